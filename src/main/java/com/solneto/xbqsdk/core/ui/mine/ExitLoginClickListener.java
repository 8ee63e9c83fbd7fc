/*
 * Dialog button listener that runs ExitLoginTask for the stored fragment through
 * CoroutineUtils.launch when any button is pressed.
 */
package com.solneto.xbqsdk.core.ui.mine;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ExitLoginClickListener implements DialogInterface.OnClickListener {
    public final XbqMineFragment fragment;

    public ExitLoginClickListener(XbqMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Throws NullPointerException if the fragment given at construction was null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        com.solneto.xbqsdk.util.coroutine.CoroutineUtils.launch(fragment, new ExitLoginTask(fragment));
    }
}
