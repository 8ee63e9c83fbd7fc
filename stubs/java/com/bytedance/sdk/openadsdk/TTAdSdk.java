/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here.
 * Only the members the app calls; it serves no ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    /** Told once when init has finished. */
    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    private static volatile boolean initSuccess;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /** Init needs an app id; the callback is told at once. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = config != null && config.getAppId() != null && !config.getAppId().isEmpty();
        if (callback == null) {
            return;
        }
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "app id is missing");
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
