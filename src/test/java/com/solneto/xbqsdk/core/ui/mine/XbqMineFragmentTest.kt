package com.solneto.xbqsdk.core.ui.mine

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.solneto.vendorapi.VendorApiServer
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity
import com.solneto.xbqsdk.core.ui.XbqWebviewActivity
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.valvolio.chatgpt.activity.LoginActivity
import com.valvolio.chatgpt.activity.SettingActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowDialog
import unnamed.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class XbqMineFragmentTest {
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

    private fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun RecyclerView.click(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun personalCentreStatesButtonsAndRegisteredAccountDeletion() {
        UserSession.logout()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<XbqMineFragment>().single()
        val b = fragment.binding
        assertEquals(View.VISIBLE, b.notLogin1.visibility)
        assertEquals(View.GONE, b.btnExit.visibility)
        assertEquals(5, fragment.adapter.itemCount)
        b.notLogin1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, next().component!!.className)

        val name = "mine" + System.nanoTime() % 1000000
        runBlocking {
            fragment.userRepository.register(name, "pw123456")
            assertTrue(fragment.userRepository.login(name, "pw123456").success())
        }
        EventBus.getDefault().post(UserInfoChanged())
        assertEquals("用户名：$name", b.tvUserName.text.toString())
        assertEquals(View.VISIBLE, b.btnExit.visibility)
        assertEquals(6, fragment.adapter.itemCount)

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

        b.recyclerview.click(5)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("account deleted") { fragment.adapter.itemCount == 5 }
        assertFalse(UserSession.isTokenValid())
        assertEquals(View.VISIBLE, b.notLogin1.visibility)
        assertFalse(runBlocking { fragment.userRepository.login(name, "pw123456").success() })
    }

    @Test
    fun shareShowsQrCodeOfDownloadUrl() {
        val url = "http://127.0.0.1:18089/download/app.apk"
        UserSession.saveConfigs(mapOf(SysConfigEnum.APP_DOWNLOAD_URL.name to url))
        val activity = Robolectric.buildActivity(XbqShareAppActivity::class.java).setup().get()
        val bitmap = (activity.binding.image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(url, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
