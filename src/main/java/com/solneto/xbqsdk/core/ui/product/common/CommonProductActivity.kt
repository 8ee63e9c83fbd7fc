/*
 * Lists products through XbqProductAdapter and opens ChoosePayTypeDialog when pay is pressed with
 * a product selected. It then pays through XbqPayUtils with the chosen type. The dialog holds
 * payCallback only through a WeakReference, so the activity's field is what keeps the lambda
 * alive. The title comes from the title extra and falls back to 购买.
 */
package com.solneto.xbqsdk.core.ui.product.common

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.core.pay.XbqPayUtils
import com.solneto.xbqsdk.core.ui.product.vip.XbqProductAdapter
import com.solneto.xbqsdk.databinding.XbqActivityVipBinding
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.ActivityHelperProvider
import unnamed.ChoosePayTypeDialog
import unnamed.CommonApi

/**
 * Product purchase without a feature gate: lists the products and pays the selected one; it ends
 * with RESULT_OK only when the server reports the order paid.
 */
@AndroidEntryPoint
class CommonProductActivity : Hilt_CommonProductActivity<XbqActivityVipBinding>() {
    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var payUtils: XbqPayUtils

    @Inject
    lateinit var activityHelper: ActivityHelperProvider

    private val adapter = XbqProductAdapter()
    /**
     * This is a field because the dialog's WeakReference alone would let the lambda be collected.
     * If nothing is selected when the callback runs, it does nothing.
     */
    private val payCallback: (String) -> Unit = { payType ->
        adapter.selected?.let { product ->
            launch {
                // A false result keeps the screen open with a "payment not completed" toast.
                if (payUtils.pay(product, payType)) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ToastUtils.showShort("支付未完成")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.title = intent.getStringExtra("title") ?: "购买"
        binding.toolbar.setNavigationOnClickListener { finish() }
        adapter.showIn(binding.recyclerView, this, commonApi)
        val dialog = ChoosePayTypeDialog(this)
        dialog.callbackRef = WeakReference(payCallback)
        binding.btnPay.setOnClickListener {
            // Without a selection, a toast asks the user to pick a product and the dialog stays
            // closed.
            if (adapter.selected == null) ToastUtils.showShort("请选择要购买的商品") else dialog.show()
        }
    }
}
