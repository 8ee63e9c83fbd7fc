/*
 * Exercises the UserRepository that the app's injected singleton component supplies, against
 * VendorApiServer, and the Retrofit client that AppUtils builds. clean empties the stored session
 * before each test, so each one starts logged out. The tests cover registration and login, the
 * feature fetch, and deleting with the wrong name. They also cover login from saved data once the
 * in-memory flag is cleared, and the 401 after logout. The client test checks date conversion, the
 * logging level and the base URL rule.
 */
package com.solneto.xbqsdk.net

import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import com.valvolio.chatgpt.AppTest
import com.valvolio.chatgpt.freshName
import com.valvolio.chatgpt.resetSession
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppUtils
import unnamed.InjectingApplication
import unnamed.SingletonComponentImpl
import unnamed.UserSession

/** The vendor API as the app joins it (its component), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VendorApiTest : AppTest() {
    /**
     * A getter, so each access reads the component anew; the cast holds only while the test
     * application is an InjectingApplication with this generated component.
     */
    private val component
        get() = (RuntimeEnvironment.getApplication() as InjectingApplication).generatedComponent() as SingletonComponentImpl
    private val repo get() = component.userRepository.get()
    /**
     * JUnit makes a new instance for each test, so each test registers its own name.
     */
    private val name = freshName("user")

    @Before
    fun clean() = resetSession()

    @Test
    fun failedRegisterDoesNotLogInAndFailedDeletionKeepsTheSession() = runBlocking {
        // The password "123" is refused, and no token is stored; the name stays free, since the
        // next call registers it.
        assertFalse(repo.registerAndLogin(name, "123").success())
        assertFalse(UserSession.isTokenValid())

        val login = repo.registerAndLogin(name, "secret1")
        assertTrue(login.message, login.success())
        assertTrue(UserSession.isTokenValid())
        assertEquals(name, UserSession.getLoginData()!!.userName)
        assertTrue(repo.fetchUserFeatures().success())
        // A new account has no "CHATGPT" feature, even though its feature fetch succeeds.
        assertFalse(UserSession.hasFeature("CHATGPT"))

        // Deleting with a name that is not the account's fails, and the stored token is kept.
        assertFalse(repo.deleteSelfAccount(name + "x").success())
        assertTrue(UserSession.isTokenValid())
    }

    @Test
    fun autoLoginInANewProcessAndNoneAfterLogout() = runBlocking {
        assertTrue(repo.registerAndLogin(name, "secret1").success())
        // A new process: only what was saved remains.
        UserSession.loggedIn.set(false)
        assertTrue(repo.fetchUserFeatures().success())
        assertTrue(UserSession.isTokenValid())

        UserSession.logout()
        // After logout the request carries no valid session, and the server answers 401.
        assertEquals(401, repo.fetchUserFeatures().code)
        assertFalse(UserSession.isTokenValid())
    }

    @Test
    fun clientReadsTimesAsMillisAndNeedsSlashAtEnd() {
        val retrofit = AppUtils().createRetrofit()
        // Goes through Retrofit's own converter, so the app's parsing rules apply: 1700000000000
        // must come back as the same count of milliseconds, not be read as seconds.
        val vo = retrofit.responseBodyConverter<UserFeatureVO>(UserFeatureVO::class.java, arrayOf<Annotation>())
            .convert("{\"expireTime\":1700000000000}".toResponseBody())!!
        assertEquals(1700000000000L, vo.expireTime.time)
        // The app runs with XbqSdk.debug off: no request or response goes to the log.
        val logging = (retrofit.callFactory() as OkHttpClient).interceptors.filterIsInstance<HttpLoggingInterceptor>()
        assertEquals(HttpLoggingInterceptor.Level.NONE, logging.single().level)
        // A base URL without a slash at its end makes Retrofit's builder throw
        // IllegalArgumentException.
        System.setProperty("xbq.api.base", "http://127.0.0.1:18089/api")
        try {
            AppUtils().createRetrofit()
            throw AssertionError("a base URL without '/' at its end was taken")
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.startsWith("baseUrl must end in /"))
        } finally {
            // finally restores the slash-ended base URL, so later clients in the same JVM build
            // normally.
            System.setProperty("xbq.api.base", "http://127.0.0.1:18089/")
        }
    }
}
