/*
 * Drives StartupActivity under Robolectric through its privacy dialog. Agreeing must open
 * MainActivity, fill AdConfig and seed example chats that every topic screen then shows; declining
 * must finish with nothing started. The agree test is one long sequence because each later step
 * uses the state the first start left in the session, AdConfig and the database: the main screen,
 * the eight topic screens and a second start. privacyButton waits for the dialog's view before it
 * returns a button, since the dialog's view appears only after setup.
 */
package com.valvolio.chatgpt

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.valvolio.chatgpt.activity.ChatActivity
import com.valvolio.chatgpt.activity.MainActivity
import com.valvolio.chatgpt.activity.SettingActivity
import com.valvolio.chatgpt.adapter.ChatAdapter
import com.xiaoyukeji.chatgpt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import unnamed.AdConfig
import unnamed.SingletonComponentImpl
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class StartupActivityTest : AppTest() {

    private fun privacyButton(a: StartupActivity, id: Int): View {
        // Waits until some DialogFragment has a created view. Without this wait, requireView below
        // could throw on a fragment that is added but not yet laid out.
        until("privacy dialog") { a.supportFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        return a.supportFragmentManager.fragments.first { it is DialogFragment }.requireView().findViewById<View>(id)!!
    }

    @Test
    fun agreeingSeedsChatsParsesAdConfigAndOpensMainWhoseTopicsShowExamples() {
        // Starts from a logged-out session so that earlier tests don't change what the startup
        // does.
        UserSession.logout()
        val a = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        privacyButton(a, R.id.btnConfirm).performClick()
        // The main screen is started after the click's work completes, so the test polls for it.
        // peek leaves the intent queued for the assertion below, which consumes it.
        until("main screen") { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // isFinishing shows the startup closed itself after handing over to the main screen.
        assertTrue(a.isFinishing)
        // The stand-in's ad_config/ad_show_config use full-width commas.
        assertEquals("csj", AdConfig.adType)
        assertEquals("5000001", AdConfig.appId)
        assertEquals("887000001", AdConfig.splashId)
        assertEquals("946000001", AdConfig.bannerId)
        // Both show flags must come out true from the parsed show config.
        assertTrue(AdConfig.isSplashAdShow && AdConfig.isBannerShow)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no logged-in user, the title holds only the greeting and no name; LoginActivityTest
        // checks the form with a name.
        assertEquals("你好", main.binding.titlebar.title)
        main.binding.titlebar.menu.performIdentifierAction(R.id.action_setting, 0)
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Each pass clicks one topic button and takes the intent that click started, so the order
        // of this list doesn't affect the checks.
        val buttons = listOf(R.id.btnBaishitong, R.id.btnFanyi, R.id.btnJiehuo, R.id.btnXuanji,
            R.id.btnZuojia, R.id.btnChushi, R.id.btnShiren, R.id.btnBiancheng)
        for (id in buttons) {
            main.findViewById<View>(id)!!.performClick()
            val intent: Intent = shadowOf(main).nextStartedActivity
            assertEquals(ChatActivity::class.java.name, intent.component!!.className)
            // Building ChatActivity from the started intent keeps its topic extra, so the screen
            // loads that topic's seeded messages.
            val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
            val adapter = chat.binding.recyclerview.adapter as ChatAdapter
            // At least two rows means an example exchange exists. The first row must be the user's
            // and the last the AI's, as aibot marks them.
            until("examples of ${intent.getStringExtra("topic")}") { adapter.itemCount >= 2 }
            assertFalse(adapter.data.first().aibot)
            assertTrue(adapter.data.last().aibot)
        }

        // The next start (privacy agreed already) seeds nothing more.
        val dao = ((a.application as App).generatedComponent() as SingletonComponentImpl).database.get().messageDao()
        val seeded = runBlocking { dao.countMessages() }
        val again = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // Waiting until this start has finished on its own means any seeding it might do has run
        // before the recount.
        until("second start") { again.isFinishing }
        assertEquals(seeded, runBlocking { dao.countMessages() })
    }

    @Test
    fun decliningPrivacyFinishes() {
        val a = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        privacyButton(a, R.id.btnCancel).performClick()
        // Runs the main looper's pending tasks so the cancel click's effects have happened before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(a.isFinishing)
        // A null peek means declining started no activity at all.
        assertEquals(null, shadowOf(a).peekNextStartedActivity())
    }
}
