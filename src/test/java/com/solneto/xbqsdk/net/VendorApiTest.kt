package com.solneto.xbqsdk.net

import com.blankj.utilcode.util.SPUtils
import com.solneto.vendorapi.VendorApiServer
import com.solneto.xbqsdk.net.base.DeleteDto
import com.solneto.xbqsdk.net.chatgpt.constants.MessageStateEnum
import com.solneto.xbqsdk.net.chatgpt.dto.SendMessageDto
import com.solneto.xbqsdk.net.common.dto.AddFeedbackDto
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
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
class VendorApiTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            System.setProperty("xbq.api.base", "http://127.0.0.1:18089/")
            VendorApiServer.start(18089)
        }
    }

    private val component
        get() = (RuntimeEnvironment.getApplication() as InjectingApplication).generatedComponent() as SingletonComponentImpl
    private val repo get() = component.userRepository.get()
    private val name = "user" + System.nanoTime() % 100000000

    @Before
    fun clean() {
        SPUtils.getInstance(UserSession.PREFS_NAME).clear()
        UserSession.loggedIn.set(false)
    }

    @Test
    fun registerLoginConfigsFeaturesAndDeletion() = runBlocking {
        assertEquals("密码不能少于6位", repo.registerAndLogin(name, "123").message)
        assertFalse(UserSession.isTokenValid())

        val login = repo.registerAndLogin(name, "secret1")
        assertTrue(login.message, login.success())
        assertTrue(UserSession.isTokenValid())
        assertEquals(name, UserSession.getLoginData()!!.userName)
        // The configs that came with the login keep the charge/trial check in force.
        assertTrue(UserSession.getSysConfigBoolean(SysConfigEnum.IS_CHARGE))
        assertEquals("3", UserSession.getSysConfig(SysConfigEnum.FREE_TRIALS))
        assertTrue(repo.fetchUserFeatures().success())
        assertFalse(UserSession.hasFeature("CHATGPT"))
        assertEquals("用户名已存在", repo.checkUser(name, "secret1").message)
        assertTrue(repo.checkUser(name + "x", "secret1").success())

        assertEquals("只能注销自己的帐号", repo.deleteSelfAccount(name + "x").message)
        assertTrue(repo.deleteSelfAccount(name).success())
        assertFalse(UserSession.isTokenValid())
        assertEquals("用户名或密码错误", repo.login(name, "secret1").message)
    }

    @Test
    fun autoLoginInANewProcessAndConfigs() = runBlocking {
        assertTrue(repo.registerAndLogin(name, "secret1").success())
        // A new process: only what was saved remains.
        UserSession.loggedIn.set(false)
        assertTrue(repo.fetchUserFeatures().success())
        assertTrue(UserSession.isTokenValid())

        UserSession.logout()
        assertEquals(401, repo.fetchUserFeatures().code)
        assertFalse(UserSession.isTokenValid())
        assertTrue(repo.fetchConfigs().success())
        assertEquals("「I」", UserSession.getConfig("chatgpt_stop_for_me", ""))
    }

    @Test
    fun feedback() = runBlocking {
        val api = component.commonApi.get()
        assertEquals("联系方式不能为空", api.addFeedback(AddFeedbackDto("title", "content", " ")).message)
        assertTrue(api.addFeedback(AddFeedbackDto("title", "content", "13800000000")).success())
    }

    @Test
    fun chatRoundTrip() = runBlocking {
        val chat = component.aiChatApi.get()
        assertEquals("消息内容不能为空", chat.sendMessage(SendMessageDto("all", "", null)).message)
        val sent = chat.sendMessage(SendMessageDto("all", "「I」你好「Y」你好！「I」12*(3+4)「Y」", listOf("「I」", "「Y」")))
        val id = sent.data!!
        var reply = chat.getMessageReplyAsk(DeleteDto(id)).data!!
        assertEquals(MessageStateEnum.waiting, reply.state)
        val end = System.currentTimeMillis() + 10000
        while (reply.state != MessageStateEnum.replied && System.currentTimeMillis() < end) {
            Thread.sleep(200)
            reply = chat.getMessageReplyAsk(DeleteDto(id)).data!!
        }
        assertEquals("12*(3+4) = 84", reply.replyContent)
        assertEquals("消息不存在", chat.getMessageReplyAsk(DeleteDto(-1)).message)
    }

    @Test
    fun clientReadsTimesAsMillisAndNeedsSlashAtEnd() {
        val retrofit = AppUtils().createRetrofit()
        val vo = retrofit.responseBodyConverter<UserFeatureVO>(UserFeatureVO::class.java, arrayOf<Annotation>())
            .convert("{\"expireTime\":1700000000000}".toResponseBody())!!
        assertEquals(1700000000000L, vo.expireTime.time)
        System.setProperty("xbq.api.base", "http://127.0.0.1:18089/api")
        try {
            AppUtils().createRetrofit()
            throw AssertionError("a base URL without '/' at its end was taken")
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.startsWith("baseUrl must end in /"))
        } finally {
            System.setProperty("xbq.api.base", "http://127.0.0.1:18089/")
        }
    }
}
