/*
 * Shows one bytedance express banner ad sized to this view's width. load stores the placement and
 * activity, and stores the banner code id only when AdConfig enables banners for that placement
 * and the ad SDK is initialized. Actual loading happens in loadAd, which load, attach and size
 * changes all call, and which waits until a width is known. The loading flag and mTTAd block
 * parallel or repeated requests, and detaching destroys the ad so a later attach loads a fresh
 * one.
 */
package com.solneto.xbqsdk.ad.csj

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdConfig

class TTExpressBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private var mttAdNative: TTAdNative? = null
    var mTTAd: TTNativeExpressAd? = null

    private var activityRef: WeakReference<Activity>? = null
    private var placement: String? = "bannerview"
    private var codeId = ""
    private val loading = AtomicBoolean(false)

    /**
     * Created lazily and cached; stays null while the SDK is not initialized, so later calls try
     * again.
     */
    private fun getMTTAdNative(): TTAdNative? {
        if (mttAdNative == null) {
            mttAdNative = if (TTAdSdk.isInitSuccess()) TTAdSdk.getAdManager()?.createAdNative(context) else null
        }
        return mttAdNative
    }

    fun load(placement: String?, activity: Activity) {
        this.placement = placement
        activityRef = WeakReference(activity)
        if (AdConfig.adType == "csj" && AdConfig.isBannerShow && AdConfig.appId.isNotEmpty() && AdConfig.bannerId.isNotEmpty() && TTAdSdk.isInitSuccess() && AdConfig.isPlacementEnabled(placement)) {
            codeId = AdConfig.bannerId
            loadAd()
        }
    }

    private fun loadAd() {
        if (loading.get()) {
            return
        }

        // An empty codeId means load was never called or its checks failed; zero width defers the
        // request to onSizeChanged.
        if (codeId.isEmpty() || width == 0) {
            return
        }

        if (mTTAd != null) {
            return
        }

        loading.set(true)
        val widthDp = DensityUtil.px2dp(context, width)

        val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, widthDp * 90 / 600)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()

        getMTTAdNative()?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.e("TTExpressBannerView", "onError: $message")
                // Clearing the flag lets the next attach or size change retry.
                loading.set(false)
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                if (ads.isEmpty()) {
                    loading.set(false)
                    return
                }
                mTTAd = ads[0]
                mTTAd?.setExpressInteractionListener(BannerInteractionListener(this@TTExpressBannerView))
                // The activity is held weakly; if it is gone, no dislike callback is set.
                activityRef?.get()?.let {
                    mTTAd?.setDislikeCallback(it, BannerDislikeListener(this@TTExpressBannerView))
                }
                mTTAd?.render()
                loading.set(false)
                Log.d("TTExpressBannerView", "onNativeExpressAdLoad: load success!")
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (width > 0 && AdConfig.isPlacementEnabled(placement)) {
            loadAd()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Destroying and nulling the ad lets a later attach pass the mTTAd check and load again.
        mTTAd?.destroy()
        mTTAd = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && AdConfig.isPlacementEnabled(placement)) {
            loadAd()
        }
    }
}
