package tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does, under Robolectric: the manifest's Application, then the launcher
 * activity. It lets the main looper run, follows each activity a screen starts and prints every
 * screen reached (its class, and the ids and texts of its visible views, and of a showing dialog).
 * Not a test of the suite; run it with (see README):
 * <pre>
 *   mvn -q test-compile && mvn -q exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
 *     -Dexec.args="-Drobolectric.usePreinstrumentedJars=false -cp %classpath tools.StartApp"
 * </pre>
 * With -Dtaps=id1,id2,... inside exec.args, it taps those views (by resource id name, on the
 * screen or its showing dialog) in order, one after each screen settles; "id:n" taps the n-th
 * visible view with that id (0 first); "back" presses Back. As the window manager does, the
 * activity on top has its window visible and every activity it covers has it invisible.
 */
public final class StartApp {

    /** How long the main looper runs after each start or tap (delayed posts, ad timeouts). */
    private static final Duration SETTLE = Duration.ofSeconds(15);
    private static final int MAX_SCREENS = 12;

    private StartApp() {
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w411dp-h891dp")
    public static final class Run {

        private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
        private Activity shown;

        @Test
        public void run() {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("no launcher activity in the manifest");
            }
            launcher.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
            launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Activity current = start(launcher);
            int screens = 1;
            current = follow(current, screens);

            String taps = System.getProperty("taps", "");
            for (String name : taps.split(",")) {
                name = name.trim();
                if (name.isEmpty() || current == null) {
                    continue;
                }
                if (name.equals("back")) {
                    System.out.println("BACK");
                    current.onBackPressed();
                    settle();
                    printScreen(current);
                    current = follow(current, screens);
                    continue;
                }
                View view = find(current, name);
                if (view == null) {
                    System.out.println("TAP " + name + ": no such visible view on " + current.getClass().getName());
                    continue;
                }
                System.out.println("TAP " + name);
                view.performClick();
                settle();
                printScreen(current);
                current = follow(current, screens);
            }
            System.out.println("Done.");
        }

        /** Starts every activity the screens start, one after the other, and prints each. */
        private Activity follow(Activity current, int screens) {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && screens < MAX_SCREENS) {
                Activity started = start(next);
                if (started != null) {
                    current = started;
                    screens++;
                }
            }
            return current;
        }

        @SuppressWarnings("unchecked")
        private Activity start(Intent intent) {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
            if (name == null) {
                System.out.println("STARTED (no component): " + intent);
                return null;
            }
            Class<? extends Activity> cls;
            try {
                cls = (Class<? extends Activity>) Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("STARTED (class not found): " + name);
                return null;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            started.add(controller);
            if (shown != null) {
                setWindowVisible(shown, false);
            }
            controller.setup();
            Activity activity = controller.get();
            setWindowVisible(activity, true);
            shown = activity;
            settle();
            printScreen(activity);
            return activity;
        }

        /**
         * Robolectric leaves a window's app visibility off, so a Lottie animation never plays to its
         * end; a covered window stays off, since a visible one is drawn on every frame.
         */
        private static void setWindowVisible(Activity activity, boolean visible) {
            try {
                Object root = activity.getWindow().getDecorView().getViewRootImpl();
                java.lang.reflect.Method handle = root.getClass().getDeclaredMethod("handleAppVisibility", boolean.class);
                handle.setAccessible(true);
                handle.invoke(root, visible);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Runs the main looper's tasks due in the next {@code millis} of its clock. Unlike idleFor, it
         * stops at that time: under Robolectric each frame of a visible window moves the clock on, so
         * a view that animates without end would keep idleFor running.
         */
        private static void runLooperFor(long millis) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            long end = SystemClock.uptimeMillis() + millis;
            Duration next;
            while (!(next = looper.getNextScheduledTaskTime()).isZero() && next.toMillis() <= end) {
                looper.runOneTask();
            }
            if (SystemClock.uptimeMillis() < end) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
            }
        }

        private static void settle() {
            // the screens' java.util.Timer threads run in real time: the looper goes on beside them
            for (long waited = 0; waited < SETTLE.toMillis(); waited += 100) {
                runLooperFor(100);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }

        private static void printScreen(Activity activity) {
            System.out.println();
            System.out.println("=== SCREEN " + activity.getClass().getName()
                    + (activity.isFinishing() ? " (finishing)" : ""));
            print(activity.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                System.out.println("  --- dialog " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = idName(view);
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
            if (id != null || (text != null && text.length() > 0)) {
                System.out.println(indent + view.getClass().getSimpleName()
                        + (id != null ? " #" + id : "")
                        + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + " ");
                }
            }
        }

        private static String idName(View view) {
            int id = view.getId();
            if (id == View.NO_ID || (id >>> 24) == 0) {
                return null;
            }
            try {
                return view.getResources().getResourceEntryName(id);
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** The view named "id" (on the showing dialog first), or "id:n" for the n-th visible one. */
        private static View find(Activity activity, String name) {
            int colon = name.indexOf(':');
            int id = activity.getResources().getIdentifier(colon < 0 ? name : name.substring(0, colon),
                    "id", activity.getPackageName());
            if (id == 0) {
                return null;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean dialogShowing = dialog != null && dialog.isShowing() && dialog.getWindow() != null;
            if (colon >= 0) {
                List<View> matches = new ArrayList<>();
                if (dialogShowing) {
                    collect(dialog.getWindow().getDecorView(), id, matches);
                }
                collect(activity.getWindow().getDecorView(), id, matches);
                int index = Integer.parseInt(name.substring(colon + 1));
                return index < matches.size() ? matches.get(index) : null;
            }
            if (dialogShowing) {
                View inDialog = dialog.getWindow().getDecorView().findViewById(id);
                if (inDialog != null) {
                    return inDialog;
                }
            }
            return activity.findViewById(id);
        }

        private static void collect(View view, int id, List<View> matches) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view.getId() == id) {
                matches.add(view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), id, matches);
                }
            }
        }
    }
}
