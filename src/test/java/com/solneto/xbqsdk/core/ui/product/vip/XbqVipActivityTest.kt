package com.solneto.xbqsdk.core.ui.product.vip

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solneto.vendorapi.VendorApiServer
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class XbqVipActivityTest {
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

    private fun texts(v: View): String =
        if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else (v as? TextView)?.text?.toString() ?: ""

    @Test
    fun listsProductsAndPayAttemptEndsUnpaid() {
        val intent = XbqSdk.vipActivityIntentFactory(RuntimeEnvironment.getApplication(), "CHATGPT")
        val a = Robolectric.buildActivity(XbqVipActivity::class.java, intent).setup().get()
        val name = "vip" + System.nanoTime() % 1000000
        runBlocking {
            UserRepositoryImpl(a.commonApi).register(name, "pw123456")
            UserRepositoryImpl(a.commonApi).login(name, "pw123456")
        }
        val list = a.binding.recyclerView
        until("products") { list.adapter!!.itemCount > 0 }
        a.binding.btnPay.performClick()
        assertNull(ShadowDialog.getLatestDialog())

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNotNull(a.viewModel.selectedProduct)
        a.binding.btnPay.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(dialog.listView, 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("pay answered unpaid") { ShadowToast.getLatestToast()?.view?.let(::texts) == "支付未完成" }
        assertFalse(a.isFinishing)
        assertFalse(UserSession.hasFeature("CHATGPT"))
    }
}
