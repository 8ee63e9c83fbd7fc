package com.solneto.xbqsdk.core.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserSession
import kotlinx.coroutines.runBlocking
import com.valvolio.chatgpt.AppTest
import com.valvolio.chatgpt.toastText
import com.valvolio.chatgpt.until

@RunWith(RobolectricTestRunner::class)
class XbqLoginActivityTest : AppTest() {
    private fun open(page: Int): XbqLoginActivity {
        val a = Robolectric.buildActivity(XbqLoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), XbqLoginActivity::class.java)).setup().get()
        a.binding.viewPager.setCurrentItem(page, false)
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    private fun untilFinished(a: Activity) {
        until("finished") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    fun registerTabEnablesByItsRuleThenRegistersAndLoginTabLogsIn() {
        val a = open(1)
        val b = a.supportFragmentManager.fragments.filterIsInstance<XbqRegisterFragment>().single().binding
        fun enabled(user: String, password: String, confirm: String, agreed: Boolean): Boolean {
            b.etUserName.setText(user)
            b.etPassword.setText(password)
            b.etPasswordConfirm.setText(confirm)
            b.ckbReadPrivacyAlready.isChecked = agreed
            return b.btnRegister.isEnabled
        }
        assertFalse(enabled("  ", "pw123456", "pw123456", true))
        assertFalse(enabled("reg", "pw123456", "pw654321", true))
        assertFalse(enabled("reg", "pw123456", "pw123456", false))
        val name = "reg" + System.nanoTime() % 1000000
        assertTrue(enabled("$name ", "pw123456", " pw123456", true))
        b.btnRegister.performClick()
        untilFinished(a)

        UserSession.logout()
        val login = open(0)
        val l = login.supportFragmentManager.fragments.filterIsInstance<XbqLoginFragment>().single().binding
        l.etUserName.setText(name)
        l.etPassword.setText("pw123456")
        l.btnLogin.performClick()
        untilFinished(login)
        assertTrue(UserSession.isTokenValid())
    }


    private fun untilToast(text: String) = until("toast $text") { toastText() == text }

    @Test
    fun takenNameAndWrongPasswordKeepTheScreenOpen() {
        val name = "taken" + System.nanoTime() % 1000000
        val again = open(1)
        val fragment = again.supportFragmentManager.fragments.filterIsInstance<XbqRegisterFragment>().single()
        runBlocking { assertTrue(fragment.userRepository.register(name, "pw123456").success()) }
        val r = fragment.binding
        r.etUserName.setText(name)
        r.etPassword.setText("pw123456")
        r.etPasswordConfirm.setText("pw123456")
        r.ckbReadPrivacyAlready.isChecked = true
        r.btnRegister.performClick()
        untilToast("用户名已存在")
        val login = open(0)
        val l = login.supportFragmentManager.fragments.filterIsInstance<XbqLoginFragment>().single().binding
        l.etUserName.setText(name)
        l.etPassword.setText("wrong")
        l.btnLogin.performClick()
        untilToast("用户名或密码错误")
        assertFalse(again.isFinishing)
        assertFalse(login.isFinishing)
    }
}
