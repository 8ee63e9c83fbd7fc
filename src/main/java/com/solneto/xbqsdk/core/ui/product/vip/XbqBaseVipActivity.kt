package com.solneto.xbqsdk.core.ui.product.vip

import com.solneto.xbqsdk.core.pay.XbqPayUtils
import javax.inject.Inject
import unnamed.CommonApi

/**
 * Base of the VIP purchase screens: the vendor API and the pay helper.
 */
abstract class XbqBaseVipActivity : Hilt_XbqBaseVipActivity() {
    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var payUtils: XbqPayUtils
}
