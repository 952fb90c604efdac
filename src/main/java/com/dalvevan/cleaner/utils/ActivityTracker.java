/*
 * Counts this app's started activities through lifecycle callbacks and answers whether the app is
 * in the foreground. getInstance registers the single instance with the Application, and from then
 * on the framework drives the callbacks. onActivityStarted and onActivityStopped raise and lower
 * the shared static counters. isAppInForeground falls back on activeCount when the process list
 * does not report foreground importance. Resume, pause and destroy toggle a visibility flag for
 * activities picked by class simple name, and one of them gets a ProgressHelper attached on resume
 * and released on destroy.
 */
package com.dalvevan.cleaner.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.mvp.presenter.ProgressHelper;
import com.dalvevan.cleaner.statusbar.StatusBarHelper;
import com.dalvevan.cleaner.statusbar.api.Marker;
import com.dalvevan.cleaner.ui.activitys.base.BaseCallback;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import app.sampling.RandomSampler;
import app.sampling.SamplingConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Tracks activity lifecycle events and keeps counts of started activities.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set on the first getInstance call and reused after that, so the callbacks are registered
     * with the Application only once.
     */
    private static ActivityTracker instance;

    private static final String TAG = ActivityTracker.class.getSimpleName();

    /**
     * 用来记录当前app的activity的数量
     */
    public static int activeCount = 0;

    /**
     * Number of BaseCallback activities that are started and not yet stopped, raised in
     * onActivityStarted and lowered in onActivityStopped.
     */
    public static int baseActivityCount = 0;

    public static int pendingCount = 0;

    /**
     * Started-minus-stopped count of activities whose simple name passes isTrackedActivity.
     */
    public static int matchedCount = 0;

    /**
     * Most recently created activity, overwritten on every onActivityCreated that has a non-null
     * activity and an app context.
     */
    private static Activity createdActivity;

    /**
     * True while one of the activities matched by name in onActivityResumed is resumed; cleared
     * again when it is paused or destroyed.
     */
    private static boolean isSpecialActivityVisible = false;

    /**
     * Last created activity whose simple name matched the name checked in onActivityCreated.
     */
    private static Activity mainActivity;

    /**
     * Holds the ProgressHelper only weakly, so onActivityResumed must check get() for null and
     * build a new helper when it has been collected.
     */
    private WeakReference<ProgressHelper> presenterRef;
    /**
     * Strong reference that keeps the attached helper alive until onActivityDestroyed releases it
     * and sets it to null.
     */
    private ProgressHelper presenter;
    private Activity currentActivity;

    /**
     * 判断当前的apper是否处于前台
     *
     * @return 当前的apper是否处于前台
     */
    public static boolean isAppInForeground() {
        boolean foreground = false;
        // Below API 16 the process lookup is skipped entirely, so foreground stays false unless
        // set below.
        if (Build.VERSION.SDK_INT >= 16) {

            ActivityManager am = BoostApplication
                    .getInstance2().getSystemService(ActivityManager.class);
            if (am != null && am.getRunningAppProcesses() != null) {

                final String packageName = BoostApplication.getInstance2().getPackageName();
                if (packageName != null && am.getRunningAppProcesses() != null) {

                    for (ActivityManager.RunningAppProcessInfo app : am.getRunningAppProcesses()) {
                        // Only the entry whose process name equals this package counts, and only
                        // at IMPORTANCE_FOREGROUND; for example, a visible but non-foreground
                        // importance does not match.
                        if (app.processName.equals(packageName)
                                && app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            foreground = true;
                            break;
                        }
                    }

                    // 若通过IMPORTANCE_FOREGROUND判断失败，则需要进一步判断
                    if (!foreground && activeCount != 0) {
                        foreground = true;
                    }
                }
            }
        }
        // Any exception while decoding or logging these labels makes the method return false,
        // whatever the process check found.
        try {
            ArrayList<String> al = new ArrayList<String>(4);
            String decode;
            decode = StringDecoder.decode("");
            al.add(decode);
            decode = StringDecoder.decode("");
            al.add(decode);
            decode = StringDecoder.decode("");
            al.add(decode);

            if (al.isEmpty()) {
                return false;
            }

            for (int i = 0; i < al.size(); i++) {
                String s = "" + al.get(i);
                Logger.logInfo(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return foreground;
    }

    /**
     * Lazily creates the tracker; on later calls the app argument is ignored and no second
     * registration happens.
     */
    public static ActivityTracker getInstance(Application app) {
        if (instance == null) {
            instance = new ActivityTracker();
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (activity != null) {
            String className = activity.getClass().getSimpleName();
            if (TextUtils.equals(className, StringDecoder.decode(""))
                    || TextUtils.equals(className, StringDecoder.decode(""))
                    || TextUtils.equals(className, StringDecoder.decode(""))) {
                isSpecialActivityVisible = true;
            }

            if (TextUtils.equals(className, StringDecoder.decode(""))) {
                // Kept so that onAttach below receives this activity.
                currentActivity = activity;
                if (presenterRef == null) {
                    presenterRef = new WeakReference<>(new ProgressHelper());
                }
                // The new helper is referenced only weakly until stored in presenter, so get() can
                // return null and a fresh helper is then created.
                presenter = presenterRef.get();
                if (presenter == null) {
                    presenterRef = null;
                    presenterRef = new WeakReference<>(new ProgressHelper());
                    presenter = presenterRef.get();
                }
                presenter.onAttach(currentActivity);
            }
        }
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ArrayList<String> al = new ArrayList<>(5);
        // Adds entries only for even i (0, 2 and 4), so the list ends with three items and the
        // check below passes.
        for (int i = 0; i < 5; i++) {
            String s;
            if (i % 2 == 0) {
                s = StringDecoder.decode("") + i;
                al.add(s);
            }
        }

        if (!al.isEmpty()) {
            String className = activity.getClass().getSimpleName();
            if (TextUtils.equals(className, StringDecoder.decode(""))
                    || TextUtils.equals(className, StringDecoder.decode(""))
                    || TextUtils.equals(className, StringDecoder.decode(""))) {
                isSpecialActivityVisible = false;
            }
        }

        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Nothing is recorded when no app context is held yet.
        if (AppContextHolder.Companion.getContext() != null) {
            if (activity != null) {
                // Stores the creation time under a decoded preference key on every activity
                // creation.
                PrefStore.INSTANCE.getInstance().putLong(
                        StringDecoder.decode(""),
                        System.currentTimeMillis()
                );
                createdActivity = activity;
                String activityName = activity.getClass().getSimpleName();
                if (TextUtils.equals(activityName, StringDecoder.decode(""))) {
                    mainActivity = activity;
                }
                if (isTrackedActivity(activityName)) {
                    // Status bar styling is applied only to tracked activities, and only when the
                    // random sampler selects this call at the configured percent.
                    if (RandomSampler.INSTANCE.shouldSample(SamplingConfig.INSTANCE.getPercent())) {
                        StatusBarHelper.applyStatusBarStyle(activity);
                    }
                }
            }
        }
        try {
            ArrayList<String> al = new ArrayList<String>(8);
            String decode;
            decode = StringDecoder.decode("");
            al.add(decode);
            decode = StringDecoder.decode("");
            al.add(decode);
            decode = StringDecoder.decode("");
            al.add(decode);

            if (al.isEmpty()) {
                return;
            }

            for (int i = 0; i < al.size(); i++) {
                String s = "" + al.get(i);
                Logger.logInfo(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counting needs a non-null app context and activity; each increment here has a matching
        // decrement in onActivityStopped that uses the same type and name tests.
        if (AppContextHolder.Companion.getContext() != null) {
            if (activity != null) {
                if (activity instanceof BaseCallback) {
                    baseActivityCount++;
                }
                String activityName = activity.getClass().getSimpleName();

                if (isTrackedActivity(activityName)) {
                    matchedCount++;
                }
                // An activity that is both a Marker and a BaseCallback still adds one to
                // activeCount, because the conditions are joined with or.
                if (activity instanceof Marker
                        || activity instanceof BaseCallback
                        || isTrackedActivity(activityName)) {
                    activeCount++;
                }
            }
        }

        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Counters are only updated when the labels were logged without failure
        boolean logged;
        try {
            ArrayList<String> al = new ArrayList<String>(10);
            String decode;
            decode = StringDecoder.decode("");
            al.add(decode);
            decode = StringDecoder.decode("");
            al.add(decode);
            decode = StringDecoder.decode("");
            al.add(decode);

            logged = !al.isEmpty();

            for (int i = 0; i < al.size(); i++) {
                String s = "" + al.get(i);
                Logger.logInfo(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logged = false;
        }

        if (logged) {
            if (activity instanceof Marker
                    || activity instanceof BaseCallback
                    || isTrackedActivity(activity.getClass().getSimpleName())) {
                // Same test as the increment in onActivityStarted, so one start followed by one
                // stop leaves activeCount unchanged.
                activeCount--;
            }
            if (activity instanceof BaseCallback) {
                baseActivityCount--;
            }
            if (isTrackedActivity(activity.getClass().getSimpleName())) {
                matchedCount--;
            }
        }

        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        if (activity != null) {
            try {
                String activityName = activity.getClass().getSimpleName();

                if (TextUtils.equals(activityName, StringDecoder.decode(""))
                        || TextUtils.equals(
                        activityName,
                        StringDecoder.decode("")
                )
                        || TextUtils.equals(
                        activityName,
                        StringDecoder.decode("")
                )) {
                    isSpecialActivityVisible = false;
                }

                // Releases the helper attached on resume and drops the strong reference, so the
                // next resume attaches a new or recovered helper.
                if (TextUtils.equals(activityName, StringDecoder.decode(""))) {
                    if (presenter != null) {
                        presenter.release();
                    }
                    presenter = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AppContextHolder.Companion.getContext();
    }

    /**
     * Returns false for every name, so the name test adds nothing to the counters and the sampled
     * styling step is not reached.
     */
    private boolean isTrackedActivity(String activityName) {
        return false;
    }
}
