/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here.
 * Only the members the app calls; it serves no ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdManager {
    /** The code every ad request is answered with. */
    public static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                listener.onError(NO_AD, noAd(adSlot));
            }

            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                listener.onError(NO_AD, noAd(adSlot));
            }
        };
    }

    private static String noAd(AdSlot adSlot) {
        String message = "no ad for slot " + adSlot.getCodeId();
        Log.d("TTAdManager", message);
        return message;
    }
}
