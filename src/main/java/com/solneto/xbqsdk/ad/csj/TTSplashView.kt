package com.solneto.xbqsdk.ad.csj

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * The splash screen's root: asks the ad SDK for the splash ad of [splashId] and shows it over its
 * own content. [dismissAction] runs once when there is no ad or the ad has ended.
 */
class TTSplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    var splashId = ""
    var dismissAction: (() -> Unit)? = null
    private var dismissed = false

    fun loadAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(splashId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) {
                Log.e("TTSplashView", "onError: $code $message")
                dismiss()
            }

            override fun onTimeout() {
                dismiss()
            }

            override fun onSplashAdLoad(ad: TTSplashAd) {
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdSkip() = dismiss()

                    override fun onAdTimeOver() = dismiss()
                })
                addView(ad.splashView)
            }
        }, 3500)
    }

    private fun dismiss() {
        if (!dismissed) {
            dismissed = true
            dismissAction?.invoke()
        }
    }
}
