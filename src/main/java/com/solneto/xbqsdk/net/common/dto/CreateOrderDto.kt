package com.solneto.xbqsdk.net.common.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto

/**
 * Orders the product with this sku, paid by payType ("WXPAY" or "ALIPAY").
 */
@Keep
class CreateOrderDto(val sku: String, val payType: String) : BaseDto()
