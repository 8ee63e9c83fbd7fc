/*
 * Drives the account activity's two ViewPager pages under Robolectric, with page 0 holding the
 * login fragment and page 1 the register fragment, against the VendorApiServer that AppTest
 * starts. The helpers work in layers: open builds the activity and shows a page, fill sets the
 * register form and reports the button state, logIn submits the login form, and untilFinished
 * waits for a RESULT_OK finish. The first test checks the register button's enable rule, registers
 * a fresh name and logs in with it. The second checks that a taken name, a name taken between
 * check and register, and a wrong password each leave the screen open with their toast.
 */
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
import org.robolectric.shadows.ShadowToast
import unnamed.UserRepository
import unnamed.UserSession
import kotlinx.coroutines.runBlocking
import com.solneto.xbqsdk.databinding.XbqFragmentRegisterBinding
import com.valvolio.chatgpt.AppTest
import com.valvolio.chatgpt.freshName
import com.valvolio.chatgpt.toastText
import com.valvolio.chatgpt.until
import com.valvolio.chatgpt.untilToast

@RunWith(RobolectricTestRunner::class)
class XbqLoginActivityTest : AppTest() {
    /**
     * Builds the activity through its whole lifecycle and switches pages without animation; idling
     * the main looper lets the pager attach the page's fragment before callers look it up in
     * supportFragmentManager.
     */
    private fun open(page: Int): XbqLoginActivity {
        val a = Robolectric.buildActivity(XbqLoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), XbqLoginActivity::class.java)).setup().get()
        a.binding.viewPager.setCurrentItem(page, false)
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    /**
     * until gives up after 15 seconds, so a request that fails and keeps the screen open shows up
     * here as a timeout rather than a hang.
     */
    private fun untilFinished(a: Activity) {
        until("finished") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    /** Fills the register tab; answers whether its button is enabled. */
    private fun XbqFragmentRegisterBinding.fill(user: String, password: String, confirm: String, agreed: Boolean): Boolean {
        etUserName.setText(user)
        etPassword.setText(password)
        etPasswordConfirm.setText(confirm)
        ckbReadPrivacyAlready.isChecked = agreed
        return btnRegister.isEnabled
    }

    /** Opens the login tab and logs in. */
    private fun logIn(name: String, password: String): XbqLoginActivity {
        val login = open(0)
        // single() fails when the pager has attached no login fragment or more than one.
        val l = login.supportFragmentManager.fragments.filterIsInstance<XbqLoginFragment>().single().binding
        l.etUserName.setText(name)
        l.etPassword.setText(password)
        l.btnLogin.performClick()
        return login
    }

    @Test
    fun registerTabEnablesByItsRuleThenRegistersAndLoginTabLogsIn() {
        val a = open(1)
        val b = a.supportFragmentManager.fragments.filterIsInstance<XbqRegisterFragment>().single().binding
        // fill sets all four inputs on each call, so each of these three cases differs from a
        // valid form in one input only: a blank name, a mismatched confirmation, or an unticked
        // agreement.
        assertFalse(b.fill("  ", "pw123456", "pw123456", true))
        assertFalse(b.fill("reg", "pw123456", "pw654321", true))
        assertFalse(b.fill("reg", "pw123456", "pw123456", false))
        val name = freshName("reg")
        // Spaces around the name and the confirmation still enable the button, and the later login
        // with the bare name succeeds.
        assertTrue(b.fill("$name ", "pw123456", " pw123456", true))
        b.btnRegister.performClick()
        untilFinished(a)

        // Logging out first makes the login below obtain a new token instead of keeping the one
        // from registration.
        UserSession.logout()
        untilFinished(logIn(name, "pw123456"))
        assertTrue(UserSession.isTokenValid())
    }

    @Test
    fun takenNameAndWrongPasswordKeepTheScreenOpen() {
        val name = freshName("taken")
        val again = open(1)
        val fragment = again.supportFragmentManager.fragments.filterIsInstance<XbqRegisterFragment>().single()
        // Registers the name straight through the fragment's repository, so the form's submit
        // meets a name that is already taken.
        runBlocking { assertTrue(fragment.userRepository.register(name, "pw123456").success()) }
        fragment.binding.fill(name, "pw123456", "pw123456", true)
        fragment.binding.btnRegister.performClick()
        untilToast("用户名已存在")
        // The name is free at the check but taken before the register request: its error shows.
        val real = fragment.userRepository
        // Kotlin delegation sends every call to real except checkUser, which lets the check answer
        // first and then registers the name, so the register request that follows fails.
        fragment.userRepository = object : UserRepository by real {
            override suspend fun checkUser(userName: String, password: String) =
                real.checkUser(userName, password).also { real.register(userName, password) }
        }
        fragment.binding.fill(freshName("late"), "pw123456", "pw123456", true)
        // The expected text equals the previous toast, so untilToast would pass at once; counting
        // toasts waits for a new one instead.
        val shown = ShadowToast.shownToastCount()
        fragment.binding.btnRegister.performClick()
        until("register answered") { ShadowToast.shownToastCount() > shown }
        assertEquals("用户名已存在", toastText())
        // A failed register stays on page 1 rather than moving to the login page.
        assertEquals(1, again.binding.viewPager.currentItem)
        val login = logIn(name, "wrong")
        untilToast("用户名或密码错误")
        assertFalse(again.isFinishing)
        assertFalse(login.isFinishing)
    }
}
