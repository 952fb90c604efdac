/*
 * Receives named events with optional params, errors, page shows and activity start/stop;
 * PageEventLogger and BaseEventLogger implement it.
 */
package net.renvotor;

import android.app.Activity;

public interface EventLogger {

    void logEvent(String event);

    void logEvent(String event, EventParams params);

    void logError(Throwable e);

    void logPageShow(Page page);

    void logActivityStart(Activity activity);

    void logActivityStop(Activity activity);
}
