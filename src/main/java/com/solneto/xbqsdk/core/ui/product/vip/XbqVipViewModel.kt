package com.solneto.xbqsdk.core.ui.product.vip

import com.solneto.xbqsdk.net.common.vo.ProductVO

/** State of the VIP screen: the product chosen for payment. */
class XbqVipViewModel {
    @JvmField
    var selectedProduct: ProductVO? = null
}
