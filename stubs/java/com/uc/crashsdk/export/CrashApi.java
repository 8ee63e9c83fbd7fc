/*
 * Stand-in for the Umeng crash SDK (com.umeng.umcrash, com.uc.crashsdk), which cannot be had
 * here: it takes what the app hands it and reports nothing.
 */
package com.uc.crashsdk.export;

import android.os.Bundle;

public final class CrashApi {
    private static final CrashApi INSTANCE = new CrashApi();

    private CrashApi() {
    }

    public static CrashApi getInstance() {
        return INSTANCE;
    }

    /** Takes the crash handler's settings; with no crash handler here, nothing uses them. */
    public void updateCustomInfo(Bundle info) {
    }
}
