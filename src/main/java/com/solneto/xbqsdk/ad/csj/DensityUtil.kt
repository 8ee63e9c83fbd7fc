package com.solneto.xbqsdk.ad.csj

import android.content.Context

object DensityUtil {
    /** Pixels to dp at the screen's density, e.g. 720 px at density 2 is 360 dp. */
    fun px2dp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density
}
