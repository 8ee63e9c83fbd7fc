package com.solneto.xbqsdk.core.ui.product.vip

import androidx.annotation.LayoutRes
import java.io.Serializable

/**
 * What the VIP screen shows: the feature bought, the title, and an optional layout shown above the
 * products.
 */
class XbqVipUIData(
    val feature: String,
    val title: String,
    @LayoutRes val headerLayout: Int = 0
) : Serializable
