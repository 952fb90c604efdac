/*
 * Fans each logging call out to two receivers: first an abstract hook that a subclass implements,
 * then an optional delegate EventLogger. The event, error and activity methods all follow that
 * order, so a subclass sees every call even when no delegate is present. Together with
 * PageEventLogger it covers the whole EventLogger interface; a page show arrives here as a "pshow"
 * event through the two-argument logEvent.
 */
package net.renvotor;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

public abstract class BaseEventLogger extends PageEventLogger {

    /**
     * Optional delegate; every log method below skips it when it is null.
     */
    private EventLogger listener;

    protected final boolean hasListener() {
        return this.listener != null;
    }

    public final void logEvent(String event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.hasListener();
        // The one-argument form reaches the hook with null params, so onEvent implementations must
        // accept a null second argument.
        this.onEvent(event, null);
        EventLogger logger = this.listener;
        if(logger != null) {
            logger.logEvent(event);
        }
    }

    public final void logEvent(String event, EventParams params) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");
        this.hasListener();
        onEvent(event, params);
        if (this.listener != null) {
            this.listener.logEvent(event, params);
        }
    }

    public final void logError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        this.hasListener();
        this.onError(throwable);
        EventLogger logger = this.listener;
        if(logger != null) {
            logger.logError(throwable);
        }
    }

    /**
     * Unlike the event and error methods, the activity methods are not final, so a subclass may
     * override them and bypass the hook or the delegate.
     */
    public void logActivityStart(Activity baseActivity) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
        this.hasListener();
        onActivityStart(baseActivity);
        EventLogger logger = this.listener;
        if(logger != null) {
            logger.logActivityStart(baseActivity);
        }
    }

    public void logActivityStop(Activity baseActivity) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
        this.hasListener();
        onActivityStop(baseActivity);
        EventLogger logger = this.listener;
        if(logger != null) {
            logger.logActivityStop(baseActivity);
        }
    }

    public abstract void onEvent(String event, EventParams params);

    public abstract void onError(Throwable e);

    public abstract void onActivityStart(Activity activity);

    public abstract void onActivityStop(Activity activity);
}
