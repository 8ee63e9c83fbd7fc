package com.solneto.xbqsdk.core.ui.mine

import androidx.annotation.DrawableRes

/**
 * One button of the personal centre grid; [visible] decides whether the grid shows it.
 */
class XbqMineButtonBean(
    val buttonId: String,
    val title: String,
    @DrawableRes val icon: Int,
    var visible: Boolean = true
)
