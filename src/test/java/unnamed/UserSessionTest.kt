/*
 * Tests UserSession's token validity, feature checks and config defaults under Robolectric, which
 * supplies android.util.Base64. jwt builds a three-part token whose middle part is the payload,
 * encoded as URL-safe Base64 without padding or line breaks. saveToken wraps a token in a minimal
 * LoginVO for saveLoginData. resetSession runs before each test so no state carries over.
 */
package unnamed

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.valvolio.chatgpt.resetSession
import java.sql.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    @Before
    fun clean() = resetSession()

    /**
     * The first and third parts are fixed; only the payload varies between cases.
     */
    private fun jwt(payload: String) = "e30." +
        Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".c2ln"

    private fun saveToken(token: String) = UserSession.saveLoginData(
        GsonUtils.fromJson("{\"token\":\"$token\",\"userName\":\"u\",\"configs\":{},\"userFeatures\":[]}", LoginVO::class.java)
    )

    @Test
    fun tokenCountsOnlyWhileLoggedInAndBeforeExp() {
        val now = System.currentTimeMillis() / 1000
        // A token with exp one minute ahead is still not valid until setLoggedIn is called.
        saveToken(jwt("{\"exp\":${now + 60}}"))
        assertFalse(UserSession.isTokenValid())
        UserSession.setLoggedIn()
        assertTrue(UserSession.isTokenValid())

        // The cases below are all invalid: exp one minute past, a token of four parts, and a
        // payload that isn't JSON.
        saveToken(jwt("{\"exp\":${now - 60}}"))
        assertFalse(UserSession.isTokenValid())
        saveToken("e30." + jwt("{}"))
        assertFalse(UserSession.isTokenValid())
        saveToken(jwt("not json"))
        assertFalse(UserSession.isTokenValid())

        saveToken(jwt("{\"exp\":${now + 60}}"))
        // Logging out invalidates even an unexpired token and removes the login data.
        UserSession.logout()
        assertFalse(UserSession.isTokenValid())
        assertNull(UserSession.getLoginData())
    }

    @Test
    fun featureCountsOnlyWhenNamedAndValid() {
        val day = 86_400_000L
        // A null amount or expire means that limit is off. An expiry is an offset in milliseconds
        // from now.
        fun feature(name: String, amount: Int?, expire: Long?) = UserFeatureVO().apply {
            feature = name
            isLimitAmount = amount != null
            this.amount = amount ?: 0
            isLimitExpireTime = expire != null
            expireTime = expire?.let { Timestamp(System.currentTimeMillis() + it) }
        }
        // USED_UP has an amount of 0, EXPIRED ended a day ago, LEFT has 2 uses and a day left, and
        // FOREVER has no limits.
        UserSession.saveUserFeatures(
            listOf(
                feature("USED_UP", 0, null), feature("EXPIRED", null, -day),
                feature("LEFT", 2, day), feature("FOREVER", null, null)
            )
        )
        assertFalse(UserSession.hasFeature("USED_UP"))
        assertFalse(UserSession.hasFeature("EXPIRED"))
        assertTrue(UserSession.hasFeature("LEFT"))
        assertTrue(UserSession.hasFeature("FOREVER"))
        // A feature missing from the list counts as absent.
        assertFalse(UserSession.hasFeature("CHATGPT"))
    }

    @Test
    fun configsMissingFromTheServerKeepChargingOn() {
        // With no configs stored, charging reads as on and free trials as 0; a stored "false"
        // turns charging off.
        assertTrue(UserSession.getSysConfigBoolean(SysConfigEnum.IS_CHARGE))
        assertEquals(0, UserSession.getSysConfig(SysConfigEnum.FREE_TRIALS).toInt())
        UserSession.saveConfigs(mapOf("IS_CHARGE" to "false"))
        assertFalse(UserSession.getSysConfigBoolean(SysConfigEnum.IS_CHARGE))
    }
}
