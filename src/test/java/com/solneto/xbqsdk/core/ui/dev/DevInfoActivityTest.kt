/*
 * Builds the developer info activity and checks its info text, its copy menu action, its log
 * switch, and the button that opens the log viewer. The log viewer shows one tab per LogUtils log
 * file.
 */
package com.solneto.xbqsdk.core.ui.dev

import android.content.ClipboardManager
import android.content.Context
import android.content.pm.SigningInfo
import com.blankj.utilcode.util.LogUtils
import com.xiaoyukeji.chatgpt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import com.valvolio.chatgpt.AppTest

@RunWith(RobolectricTestRunner::class)
class DevInfoActivityTest : AppTest() {
    @Test
    fun showsInfoCopiesItAndSwitchesLog() {
        val app = RuntimeEnvironment.getApplication()
        // The test package is unsigned: give it the (empty) signing info an installed app has.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            ReflectionHelpers.callConstructor(SigningInfo::class.java)
        val a = Robolectric.buildActivity(DevInfoActivity::class.java).setup().get()
        val text = a.binding.tvInfo.text.toString()
        // Each assertion passes the whole text as its message, so a failure prints what the
        // activity built.
        assertTrue(text, text.contains("\n包名：${a.packageName}\n"))
        assertTrue(text, text.contains("\n友盟版本：common="))
        // performIdentifierAction runs the copy item's handler as a tap would; the clipboard must
        // then hold exactly the shown text.
        a.binding.toolbar.menu.performIdentifierAction(R.id.menuCopy, 0)
        val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Reading the state before the tap lets the test pass whichever state LogUtils starts in.
        val on = LogUtils.getConfig().isLogSwitch
        a.binding.ckbLogSwitch.performClick()
        assertEquals(!on, LogUtils.getConfig().isLogSwitch)
        a.binding.btnViewLog.performClick()
        // Robolectric records the started intent without running it, so the test builds the log
        // activity from that intent itself.
        val log = shadowOf(app).nextStartedActivity
        assertEquals(XbqLogActivity::class.java.name, log.component!!.className)
        val l = Robolectric.buildActivity(XbqLogActivity::class.java, log).setup().get()
        assertEquals(LogUtils.getLogFiles().size, l.binding.tabLayout.tabCount)
    }
}
