/*
 * Names one order by its order number, the same field OrderVO reports.
 */
package com.solneto.xbqsdk.net.common.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto

@Keep
class OrderDto(val orderNo: String) : BaseDto()
