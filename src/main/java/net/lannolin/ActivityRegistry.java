/*
 * Process-wide list of listeners that dispatchActivity notifies about an activity. Listeners are
 * called one after another in list order.
 */
package net.lannolin;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityRegistry {
    public static final ActivityRegistry INSTANCE = new ActivityRegistry();
    /**
     * Starts empty, with room for four listeners before the list grows.
     */
    private static final List<ActivityListener> listeners = new ArrayList<>(4);

    private ActivityRegistry() {}

    public static final void dispatchActivity(AppCompatActivity activity) {
        // Each call is synchronous, so an exception from one listener stops the remaining ones
        // from being notified.
        for (ActivityListener listener : listeners) {
            listener.onActivity(activity);
        }
    }

    public interface ActivityListener {
        void onActivity(AppCompatActivity activity);
    }
}
