/*
 * Stand-in for the Umeng crash SDK (com.umeng.umcrash, com.uc.crashsdk), which cannot be had
 * here: it keeps what the app hands it and reports nothing.
 */
package com.umeng.umcrash;

/** Asked for extra text to put in a crash report. */
public interface UMCrashCallback {
    String onCallback();
}
