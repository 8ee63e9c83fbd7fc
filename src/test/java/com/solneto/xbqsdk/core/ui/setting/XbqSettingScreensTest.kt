/*
 * Builds the about, settings, other settings and common product screens in turn and checks what
 * each shows. These are the app name and the support QQ label, and a hidden logout button when
 * logged out. The test also checks that other settings is opened from the settings screen with a
 * battery optimisation status and a manifest that declares the permission for it. Last, the
 * product list must fill from the server.
 */
package com.solneto.xbqsdk.core.ui.setting

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.solneto.xbqsdk.core.ui.product.common.CommonProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserSession
import com.valvolio.chatgpt.AppTest
import com.valvolio.chatgpt.until

@RunWith(RobolectricTestRunner::class)
class XbqSettingScreensTest : AppTest() {
    @Test
    fun aboutSettingsAndProductScreensShowTheirContent() {
        val about = Robolectric.buildActivity(XbqAboutActivity::class.java).setup().get()
        assertEquals(AppUtils.getAppName(), about.binding.appName.text.toString())
        // The text is the label alone, so no number follows it in this setup.
        assertEquals("客服QQ：", about.binding.kefuQq.text.toString())

        // Logging out first makes the hidden logout button a certain state.
        UserSession.logout()
        val setting = Robolectric.buildActivity(XbqSettingActivity::class.java).setup().get()
        assertEquals(View.GONE, setting.binding.logoutButton.visibility)
        setting.binding.otherSettingButton.performClick()
        val other = shadowOf(setting).nextStartedActivity
        assertEquals(OtherSettingActivity::class.java.name, other.component!!.className)
        // Building the activity from the recorded intent gives it whatever the settings screen put
        // in that intent.
        val o = Robolectric.buildActivity(OtherSettingActivity::class.java, other).setup().get()
        assertEquals("未加入电池优化白名单", o.binding.batteryOptimizeDesc.text.toString())
        val requested = o.packageManager.getPackageInfo(o.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        assertTrue(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS in requested!!)

        val products = Robolectric.buildActivity(CommonProductActivity::class.java).setup().get()
        // The product list fills asynchronously, so until polls the looper until the adapter has a
        // row.
        until("products") { products.binding.recyclerView.adapter!!.itemCount > 0 }
    }
}
