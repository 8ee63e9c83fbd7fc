/*
 * Builds its own binding and shows the title, the optional header layout and the feature
 * description from the XbqVipUIData in the launching intent. It lists products through
 * XbqProductAdapter and copies the selection into viewModel. pay runs XbqPayUtils and, after a
 * paid order, reloads the user's features from the server. Success is judged by
 * UserSession.hasFeature, not by the payment result. The intent must carry EXTRA_UI_DATA, as
 * newIntent provides; otherwise the lazy cast throws on first use in onCreate.
 */
package com.solneto.xbqsdk.core.ui.product.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.databinding.XbqActivityVipBinding
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.common.vo.ProductVO
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ActivityHelperProvider
import unnamed.ChoosePayTypeDialog
import unnamed.UserSession

/**
 * 开通会员: lists the products, pays the selected one with the chosen pay type, and ends with
 * RESULT_OK only when the server then grants the feature.
 */
@AndroidEntryPoint
class XbqVipActivity : Hilt_XbqVipActivity() {
    @Inject
    lateinit var activityHelper: ActivityHelperProvider

    lateinit var binding: XbqActivityVipBinding
    lateinit var choosePayTypeDialog: ChoosePayTypeDialog
    val viewModel = XbqVipViewModel()
    private val adapter = XbqProductAdapter()
    /**
     * The value is read from the intent on first use and then cached.
     */
    private val uiData by lazy { intent.getSerializableExtra(EXTRA_UI_DATA) as XbqVipUIData }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = XbqActivityVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = uiData.title
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A headerLayout of 0 means no header. Any other value is inflated and attached to
        // headerContainer.
        if (uiData.headerLayout != 0) {
            layoutInflater.inflate(uiData.headerLayout, binding.headerContainer, true)
        }
        binding.tvFeature.text = XbqSdk.featureDescriber(uiData.feature)
        adapter.showIn(binding.recyclerView, this, commonApi) { viewModel.selectedProduct = it }
        choosePayTypeDialog = ChoosePayTypeDialog(this)
        binding.btnPay.setOnClickListener(VipButtonClickListener(this, 0))
    }

    /** Pays [product]; the feature counts only once the server lists it for the user. */
    fun pay(product: ProductVO, payType: String) = launch {
        if (payUtils.pay(product, payType)) {
            val features = commonApi.getUserFeatures(BaseDto())
            // If the feature fetch fails, the previously saved features stay in place.
            if (features.success()) UserSession.saveUserFeatures(features.data)
        }
        // This check also runs after an unpaid result, so a user who already holds the feature is
        // let through with RESULT_OK.
        if (UserSession.hasFeature(uiData.feature)) {
            setResult(RESULT_OK)
            finish()
        } else {
            ToastUtils.showShort("支付未完成")
        }
    }

    companion object {
        const val EXTRA_UI_DATA = "uiData"

        fun newIntent(context: Context, uiData: XbqVipUIData): Intent =
            Intent(context, XbqVipActivity::class.java).putExtra(EXTRA_UI_DATA, uiData)
    }
}
