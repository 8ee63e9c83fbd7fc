package com.solneto.xbqsdk.core.ui.dev

import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.xiaoyukeji.chatgpt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevInfoActivityTest {
    @Test
    fun showsInfoCopiesItAndSwitchesLog() {
        val a = Robolectric.buildActivity(DevInfoActivity::class.java).setup().get()
        val text = a.binding.tvInfo.text.toString()
        assertTrue(text, text.contains("\n包名：${a.packageName}\n"))
        assertTrue(text, text.contains("\n友盟版本：common="))
        a.binding.toolbar.menu.performIdentifierAction(R.id.menuCopy, 0)
        val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        val on = LogUtils.getConfig().isLogSwitch
        a.binding.ckbLogSwitch.performClick()
        assertEquals(!on, LogUtils.getConfig().isLogSwitch)
    }
}
