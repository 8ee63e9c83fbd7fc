/*
 * Tests the personal-centre fragment as hosted in SettingActivity. next pops the intent
 * Robolectric recorded as started, click lays out the list and taps a row, and openMine builds
 * SettingActivity and returns its one XbqMineFragment. Posting UserInfoChanged on the EventBus
 * makes the fragment redraw after the tests change the session behind its back. The tests cover
 * the logged-out and logged-in states and the menu rows. They also cover deleting a password
 * account and a WeChat account, logging out with its cancel path, and the share screen's QR code
 * and share intent.
 */
package com.solneto.xbqsdk.core.ui.mine

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.core.event.WxAuthEvent
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity
import com.solneto.xbqsdk.core.ui.XbqWebviewActivity
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.valvolio.chatgpt.activity.LoginActivity
import com.valvolio.chatgpt.activity.SettingActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.UserSession
import com.valvolio.chatgpt.AppTest
import com.valvolio.chatgpt.freshName
import com.valvolio.chatgpt.row
import com.valvolio.chatgpt.toastText
import com.valvolio.chatgpt.until
import com.valvolio.chatgpt.untilToast

@RunWith(RobolectricTestRunner::class)
class XbqMineFragmentTest : AppTest() {
    /**
     * Each call removes one recorded intent; if nothing was started it returns null and the
     * callers' !! fails.
     */
    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * row lays the list out on 1080 by 8000 pixels first, so every row has a view holder to click.
     */
    private fun RecyclerView.click(position: Int) = row(position).performClick()

    private fun openMine() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        .supportFragmentManager.fragments.filterIsInstance<XbqMineFragment>().single()

    @Test
    fun personalCentreStatesButtonsAndRegisteredAccountDeletion() {
        UserSession.logout()
        val fragment = openMine()
        val b = fragment.binding
        assertEquals(View.VISIBLE, b.notLogin1.visibility)
        assertEquals(View.GONE, b.btnExit.visibility)
        // Logged out the list has five rows; logged in it has six, and the tests use row 5 for
        // account deletion.
        assertEquals(5, fragment.adapter.itemCount)
        b.notLogin1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, next().component!!.className)

        val name = freshName("mine")
        // The registration bypasses the fragment, so only the UserInfoChanged post below makes it
        // show the new user.
        assertTrue(runBlocking { fragment.userRepository.registerAndLogin(name, "pw123456").success() })
        EventBus.getDefault().post(UserInfoChanged())
        assertEquals("用户名：$name", b.tvUserName.text.toString())
        assertEquals(View.VISIBLE, b.btnExit.visibility)
        assertEquals(6, fragment.adapter.itemCount)

        // Entries follow rows 0 to 4: the first two open the webview with the entry as the "title"
        // extra, the others open the named activity.
        val opened = listOf("用户协议", "隐私政策", XbqFeedbackActivity::class.java.name,
            XbqShareAppActivity::class.java.name, XbqAboutActivity::class.java.name)
        opened.forEachIndexed { i, what ->
            b.recyclerview.click(i)
            val intent = next()
            if (i < 2) {
                assertEquals(XbqWebviewActivity::class.java.name, intent.component!!.className)
                assertEquals(what, intent.getStringExtra("title"))
            } else {
                assertEquals(what, intent.component!!.className)
            }
        }

        // Deletion finishes in the background, so until waits for the row count to drop back to
        // five.
        b.recyclerview.click(5)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("account deleted") { fragment.adapter.itemCount == 5 }
        assertFalse(UserSession.isTokenValid())
        assertEquals(View.VISIBLE, b.notLogin1.visibility)
        // The failed login shows the account is gone on the server, not only from the local
        // session.
        assertFalse(runBlocking { fragment.userRepository.login(name, "pw123456").success() })
    }

    @Test
    fun weChatAccountDeletionAnswersInOnWxAuthEventAndLogOut() {
        val fragment = openMine()
        runBlocking { fragment.userRepository.registerAndLogin(freshName("wx"), "pw123456") }
        // Marking the session as a WeChat login sends row 5 down the WeChat authorisation path
        // instead of the confirm dialog.
        UserSession.saveUserType("USER_TYPE_WXLOGIN")
        EventBus.getDefault().post(UserInfoChanged())
        fragment.binding.recyclerview.click(5)
        // No WeChat app on this machine: the auth request is not sent.
        until("auth refused") { toastText()?.startsWith("注销失败") == true }
        // Posts the authorisation answer with the "delete_user" tag; the fragment answers with the
        // invalid-auth toast and the token stays valid.
        EventBus.getDefault().post(WxAuthEvent(true, null, "code", "delete_user"))
        untilToast("微信授权无效，无法注销")
        assertTrue(UserSession.isTokenValid())
        fragment.binding.btnExit.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(UserSession.isTokenValid())
        fragment.binding.btnExit.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("logged out") { !UserSession.isTokenValid() }
        assertEquals(View.VISIBLE, fragment.binding.notLogin1.visibility)
    }

    @Test
    fun shareShowsQrCodeOfDownloadUrl() {
        val url = "http://127.0.0.1:18089/download/app.apk"
        // The config is saved before the activity is built, and setup already shows the QR image
        // for this URL.
        UserSession.saveConfigs(mapOf(SysConfigEnum.APP_DOWNLOAD_URL.name to url))
        val activity = Robolectric.buildActivity(XbqShareAppActivity::class.java).setup().get()
        val bitmap = (activity.binding.image.drawable as BitmapDrawable).bitmap
        // RGBLuminanceSource takes one ARGB int per pixel, so a 300 by 300 bitmap needs 90000
        // ints; HybridBinarizer then turns them into the black and white image QRCodeReader
        // decodes.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(url, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        activity.binding.shareButton.performClick()
        // The share button starts a chooser; the ACTION_SEND intent it wraps sits in its
        // EXTRA_INTENT extra.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", send.action to send.type)
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
