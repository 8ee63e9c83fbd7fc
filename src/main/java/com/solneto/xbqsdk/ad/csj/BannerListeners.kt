package com.solneto.xbqsdk.ad.csj

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/** Shows the rendered express banner in its TTExpressBannerView. */
class BannerInteractionListener(private val bannerView: TTExpressBannerView) :
    TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        bannerView.removeAllViews()
        bannerView.addView(view)
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) {
        Log.e("TTExpressBannerView", "onRenderFail: $code $message")
    }
}

/** The user closed the banner: it goes away until the view loads a new one. */
class BannerDislikeListener(private val bannerView: TTExpressBannerView) :
    TTAdDislike.DislikeInteractionCallback {

    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        bannerView.removeAllViews()
    }

    override fun onCancel() {
    }
}
