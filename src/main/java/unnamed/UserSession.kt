/*
 * Keeps the user's session in the "user_data" preferences through SPUtils, storing login data,
 * configs and features as Gson JSON under the KEY_ constants. saveLoginData stores the login
 * object, then copies its configs and features to their own keys, which the readers parse again on
 * every call. The loggedIn flag lives only in memory, so isTokenValid is false until setLoggedIn
 * runs in this process, even when a token is stored.
 */
package unnamed

import android.util.Base64
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object UserSession {

    const val PREFS_NAME = "user_data"
    const val KEY_LOGIN_DATA = "LOGIN_DATA"
    const val KEY_USER_FEATURE = "USER_FEATURE"
    const val KEY_CONFIGS = "CONFIGS"

    const val KEY_USER_TYPE = "USER_TYPE"

    const val KEY_REMEMBER_USERNAME = "remember_username"
    const val KEY_REMEMBER_PASSWORD = "remember_password"

    /**
     * Starts false in each process; only setLoggedIn sets it true and only logout sets it back to
     * false.
     */
    @JvmField
    val loggedIn = AtomicBoolean(false)

    @JvmStatic
    fun isWxLogin(): Boolean = SPUtils.getInstance(PREFS_NAME).getString(KEY_USER_TYPE,"USER_TYPE_REGISTER") =="USER_TYPE_WXLOGIN"

    @JvmStatic
    fun isTokenValid(): Boolean {
        if(!loggedIn.get()) return false

        val token = getLoginData()?.token ?: ""
        if(token.isEmpty()) return false

        // The token must split into exactly three dot-separated parts, header.payload.signature;
        // any other count is treated as invalid.
        val parts = token.split(".").toTypedArray()
        if (parts.size != 3) {
            return false
        }
        // JWT payload is the second, URL-safe Base64 encoded part
        val payload = parts[1]
        val bytes = Base64.decode(payload, Base64.URL_SAFE)
        val decodedPayload = Charset.forName("utf-8")
            .decode(ByteBuffer.wrap(bytes)).toString()
        try {
            Log.d("lhp", "token payload: $decodedPayload")
            // exp is read as epoch seconds and scaled to milliseconds, e.g. 1700000000 becomes
            // 1700000000000, then compared with the current time.
            val exp =
                JSONObject(decodedPayload).optLong("exp", Date(System.currentTimeMillis()+TimeUnit.DAYS.toMillis(1)).time) * 1000
            val now = System.currentTimeMillis()
            return exp > now
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun getLoginData(): LoginVO? {
        val json = SPUtils.getInstance(PREFS_NAME).getString(KEY_LOGIN_DATA, null)
        return if (json != null) GsonUtils.fromJson(json, LoginVO::class.java) else null
    }

    @JvmStatic
    fun saveLoginData(data: LoginVO) {
        // Passing true makes SPUtils commit synchronously, so the login JSON is written before
        // configs and features are split out.
        SPUtils.getInstance(PREFS_NAME).put(KEY_LOGIN_DATA, GsonUtils.toJson(data), true)
        val configs: Map<String, String> = data.configs
        saveConfigs(configs)
        val userFeatures: List<UserFeatureVO> = data.userFeatures
        saveUserFeatures(userFeatures)
    }

    @JvmStatic
    fun setLoggedIn() {
        loggedIn.set(true)
    }

    @JvmStatic
    fun getUserFeatures(): List<UserFeatureVO>? {
        val json = SPUtils.getInstance(PREFS_NAME).getString(KEY_USER_FEATURE, null)
        // Returns null when no feature list was ever saved.
        return  if (json != null) GsonUtils.fromJson(json, object : TypeToken<List<UserFeatureVO?>?>() {}.type)
        else
            null
    }
    

    @JvmStatic
    fun hasFeature(feature: String): Boolean {
        val featureVOS = getUserFeatures()
        if(featureVOS==null) return false

        // True only for an entry whose feature matches exactly and whose isValid is set; an empty
        // list gives false.
        return featureVOS.any { featureVO -> featureVO.feature == feature && featureVO.isValid }
    }

    @JvmStatic
    fun getSysConfig(sysConfigEnum: SysConfigEnum): String {
        // If the key is absent, falls back to the enum's own value, or to an empty string when
        // that value is null.
        return getConfig(sysConfigEnum.keyName, sysConfigEnum.value ?: "")
    }

    @JvmStatic
    fun getSysConfigBoolean(sysConfigEnum: SysConfigEnum): Boolean {
        // Only the text "true", in any letter case, yields true; an absent key with an empty
        // default yields false.
        return  getSysConfig(sysConfigEnum).toBoolean()
    }

    @JvmStatic
    fun getConfig(configName: String, defaultValue: String): String {
        var configMap: Map<String?, String?>? = null
        val json = SPUtils.getInstance(PREFS_NAME).getString(
            KEY_CONFIGS, null
        )
        if (json != null) {
            configMap = GsonUtils.fromJson<Map<String?, String?>?>(json, object :
                TypeToken<Map<String?, String?>?>() {}.type)
        }
        // A key stored with a null value passes this check but still returns the default on the
        // next lines.
        if (configMap == null || !configMap.containsKey(configName)) return defaultValue
        val res = configMap[configName]
        return res ?: defaultValue
    }

    @JvmStatic
    fun getConfigs(): Map<String, String> {
        val json = SPUtils.getInstance(PREFS_NAME).getString(KEY_CONFIGS, null)
        if (json != null) {
            val configs: Map<String, String> =
                GsonUtils.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
            return configs
        }
        // With nothing saved, callers get an empty map rather than null.
        return emptyMap()
    }

    @JvmStatic
    fun logout() {
        // KEY_CONFIGS is not removed, so getConfig keeps returning the last saved configs after
        // logout.
        loggedIn.set(false)
        SPUtils.getInstance(PREFS_NAME).remove(KEY_USER_TYPE)
        SPUtils.getInstance(PREFS_NAME).remove(KEY_LOGIN_DATA)
        SPUtils.getInstance(PREFS_NAME).remove(KEY_REMEMBER_USERNAME)
        SPUtils.getInstance(PREFS_NAME).remove(KEY_REMEMBER_PASSWORD)
        SPUtils.getInstance(PREFS_NAME).remove(KEY_USER_FEATURE)
    }

    @JvmStatic
    fun saveUserType(accountType: String?) {
        SPUtils.getInstance(PREFS_NAME).put(KEY_USER_TYPE, accountType, false)
    }

    @JvmStatic
    fun saveUserFeatures(userFeatureVOS: List<UserFeatureVO>?) {
        SPUtils.getInstance(
            PREFS_NAME
        )
            .put(
                KEY_USER_FEATURE,
                GsonUtils.toJson(userFeatureVOS),
                true
            )

    }

    @JvmStatic
    fun saveConfigs(configs: Map<String, String?>) {
        SPUtils.getInstance(PREFS_NAME).put(
            KEY_CONFIGS,
            GsonUtils.toJson(
                configs
            ),
            true
        )
    }
}
