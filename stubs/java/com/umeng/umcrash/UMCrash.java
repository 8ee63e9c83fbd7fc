/*
 * Stand-in for the Umeng crash SDK (com.umeng.umcrash, com.uc.crashsdk), which cannot be had
 * here: it takes what the app hands it and reports nothing.
 */
package com.umeng.umcrash;

public final class UMCrash {
    private UMCrash() {
    }

    /** With no crash reports here, the callback is never asked. */
    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
    }
}
