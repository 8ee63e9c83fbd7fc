/*
 * Stand-in for the Umeng crash SDK (com.umeng.umcrash, com.uc.crashsdk), which cannot be had
 * here: it keeps what the app hands it and reports nothing.
 */
package com.umeng.umcrash;

public final class UMCrash {
    private static volatile UMCrashCallback callback;

    private UMCrash() {
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
