/*
 * Tests LoginActivity and RegisterActivity. Empty or mismatched fields each raise a pop tip,
 * checked in a fixed order. A login for an unknown user is refused. Logging in or registering ends
 * the screen with RESULT_OK. Setup initialises DialogX so pop tips can be read, and logs out so
 * each test starts without a session. The register test also passes its result back into the login
 * screen that started it.
 */
package com.valvolio.chatgpt.activity

import android.app.Activity.RESULT_OK
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.kongzue.dialogx.DialogX
import com.valvolio.chatgpt.AppTest
import com.valvolio.chatgpt.freshName
import com.valvolio.chatgpt.popTipText
import com.valvolio.chatgpt.until
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserSession

/** The app's own login and register screens, as the settings page opens them. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : AppTest() {
    @Before
    fun dialogs() {
        // The startup's SDK init does this on a device.
        DialogX.init(RuntimeEnvironment.getApplication())
        UserSession.logout()
    }

    /**
     * JUnit creates a new instance for each test, so freshName is called once per test.
     */
    private val name = freshName("app")

    @Test
    fun loginTipsEmptyFieldsThenLogsInAndMainGreetsTheUser() {
        // The three clicks below leave the user name empty, then the password empty, then send a
        // name that isn't registered yet.
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        a.binding.btnLogin.performClick()
        assertEquals("用户名不能为空", popTipText())
        a.binding.etUserName.setText(name)
        a.binding.btnLogin.performClick()
        assertEquals("密码不能为空", popTipText())
        a.binding.etPassword.setText("pw123456")
        a.binding.btnLogin.performClick()
        // The refusal arrives after the click's work completes, so the test polls for the tip. The
        // screen must stay open.
        until("login refused") { popTipText() == "用户名或密码错误" }
        assertFalse(a.isFinishing)

        // Registers the same name directly through the repository so the next click can succeed.
        runBlocking { a.userRepository.register(name, "pw123456") }
        a.binding.btnLogin.performClick()
        until("logged in") { a.isFinishing }
        assertEquals(RESULT_OK, shadowOf(a).resultCode)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The title is the greeting followed by the user name, which shows that login stored the
        // name in the session.
        assertEquals("你好$name", main.binding.titlebar.title)
    }

    @Test
    fun registerChecksInOrderThenRegistersAndEndsLoginToo() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The register link starts RegisterActivity for a result. Idling lets that start happen,
        // and the intent is kept to route the result back later.
        login.binding.tvRegister.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(login).nextStartedActivityForResult.intent
        val a = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val b = a.binding
        // Fills every field on each call, with a fixed password, so each case below breaks exactly
        // one rule; it returns the tip shown.
        fun tipOf(user: String, confirm: String, agreed: Boolean): String? {
            b.etUserName.setText(user)
            b.etPassword.setText("pw123456")
            b.etPasswordConfirm.setText(confirm)
            b.ckAgreePolicy.isChecked = agreed
            b.btnRegister.performClick()
            return popTipText()
        }
        // The order of tips shows the name is checked before the passwords match, and the match
        // before the policy box.
        assertEquals("用户名不能为空", tipOf("", "pw123456", true))
        assertEquals("两次密码不一致", tipOf(name, "pw654321", true))
        assertEquals("请阅读并同意用户协议和隐私政策", tipOf(name, "pw123456", false))
        // The checkbox text holds two clickable spans; zip pairs them in order with the expected
        // page titles.
        val links = (b.ckAgreePolicy.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        for ((link, title) in links.zip(listOf("用户协议", "隐私政策"))) {
            link.onClick(b.ckAgreePolicy)
            assertEquals(title, shadowOf(a).nextStartedActivity.getStringExtra("title"))
        }

        // All fields are valid this time, so registration goes through.
        tipOf(name, "pw123456", true)
        until("registered") { a.isFinishing }
        assertEquals(RESULT_OK, shadowOf(a).resultCode)
        assertTrue(UserSession.isTokenValid())
        // Handing RESULT_OK back for the register intent makes the login screen finish with
        // RESULT_OK too.
        shadowOf(login).receiveResult(intent, RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.isFinishing)
        assertEquals(RESULT_OK, shadowOf(login).resultCode)
    }
}
