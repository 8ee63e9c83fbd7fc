/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here.
 * Only the members the app calls; it serves no ads.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    /** timeout in milliseconds. */
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);
}
