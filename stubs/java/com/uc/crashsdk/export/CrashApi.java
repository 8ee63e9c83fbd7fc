/*
 * Stand-in for the Umeng crash SDK (com.umeng.umcrash, com.uc.crashsdk), which cannot be had
 * here: it keeps what the app hands it and reports nothing.
 */
package com.uc.crashsdk.export;

import android.os.Bundle;

public final class CrashApi {
    private static final CrashApi INSTANCE = new CrashApi();
    private final Bundle customInfo = new Bundle();

    private CrashApi() {
    }

    public static CrashApi getInstance() {
        return INSTANCE;
    }

    /** Adds the given entries to the crash handler's settings. */
    public synchronized void updateCustomInfo(Bundle info) {
        customInfo.putAll(info);
    }
}
