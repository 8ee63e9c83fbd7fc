package com.solneto.xbqsdk.core.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solneto.vendorapi.VendorApiServer
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class XbqLoginActivityTest {
    /** utilcode keeps the Application it first saw; each test has a new one. */
    @Before
    fun utils() = Utils.init(RuntimeEnvironment.getApplication())

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            System.setProperty("xbq.api.base", "http://127.0.0.1:18089/")
            VendorApiServer.start(18089)
        }
    }

    private fun open(page: Int): XbqLoginActivity {
        val a = Robolectric.buildActivity(XbqLoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), XbqLoginActivity::class.java)).setup().get()
        a.binding.viewPager.setCurrentItem(page, false)
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    private fun untilFinished(a: Activity) {
        val end = System.currentTimeMillis() + 15000
        while (!a.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(a.isFinishing)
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

    private fun texts(v: View): String =
        if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else (v as? TextView)?.text?.toString() ?: ""

    private fun untilToast(text: String) {
        val end = System.currentTimeMillis() + 15000
        while (ShadowToast.getLatestToast()?.view?.let(::texts) != text) {
            check(System.currentTimeMillis() < end) { "no toast $text" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun takenNameAndWrongPasswordKeepTheScreenOpen() {
        val name = "taken" + System.nanoTime() % 1000000
        val a = open(1)
        val b = a.supportFragmentManager.fragments.filterIsInstance<XbqRegisterFragment>().single().binding
        b.etUserName.setText(name)
        b.etPassword.setText("pw123456")
        b.etPasswordConfirm.setText("pw123456")
        b.ckbReadPrivacyAlready.isChecked = true
        b.btnRegister.performClick()
        untilFinished(a)

        val again = open(1)
        val r = again.supportFragmentManager.fragments.filterIsInstance<XbqRegisterFragment>().single().binding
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
