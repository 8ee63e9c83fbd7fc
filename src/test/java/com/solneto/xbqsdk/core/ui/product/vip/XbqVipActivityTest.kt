/*
 * Opens the VIP purchase activity for the "CHATGPT" feature with the intent XbqSdk builds, logs a
 * fresh user in, and waits for the product list. Without a selection, pay opens nothing. After a
 * row is picked, pay publishes the product's sku as the "selectedProduct" fragment result and
 * opens a payment choice dialog. Confirming its second choice ends with the unpaid toast, leaving
 * the activity open and the feature absent.
 */
package com.solneto.xbqsdk.core.ui.product.vip

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.UserSession
import com.valvolio.chatgpt.AppTest
import com.valvolio.chatgpt.freshName
import com.valvolio.chatgpt.row
import com.valvolio.chatgpt.until
import com.valvolio.chatgpt.untilToast

@RunWith(RobolectricTestRunner::class)
class XbqVipActivityTest : AppTest() {
    @Test
    fun listsProductsAndPayAttemptEndsUnpaid() {
        val intent = XbqSdk.vipActivityIntentFactory(RuntimeEnvironment.getApplication(), "CHATGPT")
        val a = Robolectric.buildActivity(XbqVipActivity::class.java, intent).setup().get()
        // Registers and logs in through a repository built on the activity's own commonApi, so the
        // pay steps below run for a logged-in user.
        runBlocking { UserRepositoryImpl(a.commonApi).registerAndLogin(freshName("vip"), "pw123456") }
        val list = a.binding.recyclerView
        until("products") { list.adapter!!.itemCount > 0 }
        a.binding.btnPay.performClick()
        // With no product selected, the pay button opens no dialog.
        assertNull(ShadowDialog.getLatestDialog())

        list.row(0).performClick()
        assertNotNull(a.viewModel.selectedProduct)
        var sku: String? = null
        // The listener uses the activity as its lifecycle owner and stores the sku the pay button
        // sends under "selectedProduct".
        a.supportFragmentManager.setFragmentResultListener("selectedProduct", a) { _, result -> sku = result.getString("sku") }
        a.binding.btnPay.performClick()
        assertEquals(a.viewModel.selectedProduct!!.sku, sku)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the item at list position 1, the second payment choice, before confirming.
        dialog.listView.performItemClick(dialog.listView, 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        untilToast("支付未完成")
        assertFalse(a.isFinishing)
        assertFalse(UserSession.hasFeature("CHATGPT"))
    }
}
