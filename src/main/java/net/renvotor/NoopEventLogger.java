/*
 * Concrete BaseEventLogger whose hooks only check their arguments for null and do nothing else, so
 * each logging call does no more than the delegate forwarding in BaseEventLogger.
 */
package net.renvotor;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

public final class NoopEventLogger extends BaseEventLogger {
    @Override
    public void onEvent(String event, EventParams params) {
        Intrinsics.checkParameterIsNotNull(event, "event");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onActivityStart(Activity baseActivity) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
    }

    @Override
    public void onActivityStop(Activity baseActivity) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
    }
}
