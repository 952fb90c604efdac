package app.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets the screens' java.util.Timer threads (real time) and the main looper (virtual time) run together. */
final class FlowWait {
    private FlowWait() {
    }

    /**
     * Robolectric leaves the window's app visibility off (window visibility GONE), so drawables such as
     * a LottieDrawable never turn visible and a played animation waits; the window manager does this on
     * a device when the activity shows.
     */
    static void showWindow(Activity activity) {
        try {
            Object root = activity.getWindow().getDecorView().getViewRootImpl();
            java.lang.reflect.Method handle = root.getClass().getDeclaredMethod("handleAppVisibility", boolean.class);
            handle.setAccessible(true);
            handle.invoke(root, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs both clocks until {@code activity} starts an activity of class {@code target}; returns its intent. */
    static Intent nextStarted(Activity activity, Class<?> target, long timeoutMs) {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        return found[0];
    }

    static void until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
