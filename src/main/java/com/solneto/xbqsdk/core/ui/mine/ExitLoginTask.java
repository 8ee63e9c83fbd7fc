package com.solneto.xbqsdk.core.ui.mine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import unnamed.UserSession;

/**
 * Body of the logout coroutine that ExitLoginClickListener starts: clears the session and shows
 * the logged-out state.
 */
public final class ExitLoginTask
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final XbqMineFragment fragment;

    public ExitLoginTask(XbqMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        UserSession.INSTANCE.logout();
        fragment.refreshUi();
        return Unit.INSTANCE;
    }
}
