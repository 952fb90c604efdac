/*
 * Measures how long it takes for a chosen activity to be resumed again. The constructor takes the
 * current component from the top running task and registers lifecycle callbacks, which keep that
 * component up to date on create and resume. startTracking or suspendTracking stores the component
 * with a start time. When that same component is resumed, the elapsed milliseconds go to the
 * callback and the record is dropped. Destroying the recorded component, or calling stopTracking,
 * unregisters the callbacks and clears all records.
 */
package com.mobile.business.activitytracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

/**
 * ActivityTracker 类用于跟踪 Activity 的生命周期。
 * <p>
 * 该类使用 Application 提供的 Activity 生命周期回调来跟踪特定 Activity 的生命周期。
 * </p>
 */
public final class ActivityTracker {

    /**
     * ActivityTracker 的 Companion 对象。
     */
    public final static Companion Companion = new Companion();

    /**
     * TAG 用于日志输出中的标签。
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * Application 对象，用于注册和取消注册 Activity 生命周期回调。
     */
    private final Application application;

    /**
     * 日志前缀，由构造参数 s 和 s2 拼接而成。
     */
    private final String key;

    /**
     * 当前正在跟踪的 Activity 的 ComponentName。
     * 可能为 null，如果没有 Activity 正在跟踪。
     */
    private ComponentName currentActivity;

    /**
     * ComponentRecord 的映射表，保存开始跟踪时记录的 Activity 及其开始时间。
     */
    private final ArrayMap<String, ComponentRecord> records;

    /**
     * 记录的 Activity 再次恢复时调用的回调函数，参数为经过的毫秒数。
     * 可能为 null。
     */
    private final Function1<Long, Unit> callback;

    /**
     * Application.ActivityLifecycleCallbacks 的实例。
     * 用于接收 Activity 生命周期事件。
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * ActivityTracker 构造函数。
     *
     * @param application  Application 对象
     * @param s            日志前缀的第一部分
     * @param s2           日志前缀的第二部分
     * @param callback     记录的 Activity 再次恢复时，以经过的毫秒数调用的回调函数
     */
    public ActivityTracker(Application application, String s, String s2, Function1<? super Long, Unit> callback) {
        this.application = application;
        // The cast only narrows the generic type; the field is only ever invoked with a Long.
        this.callback = (Function1<Long, Unit>) callback;
        this.key = s + "" + s2 + StringDecoder.decode("");
        this.records = new ArrayMap<>();
        this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // A newly created activity becomes the current component even before it resumes,
                // so tracking started in between records it.
                ActivityTracker.this.currentActivity = activity.getComponentName();
                Logger2.debug(StringDecoder.decode(""), ActivityTracker.this.key + StringDecoder.decode("") + ActivityTracker.this.currentActivity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // 第二个条件恒为真，因此该分支总会执行
                if (!TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
                    ActivityTracker.this.currentActivity = activity.getComponentName();
                    Logger2.debug(StringDecoder.decode(""), ActivityTracker.this.key + StringDecoder.decode("") + ActivityTracker.this.currentActivity);
                    // Looked up with the same decoded key that startTracking and suspendTracking
                    // write under, so at most one record is pending under it at a time.
                    ComponentRecord componentRecord = ActivityTracker.this.records.get(StringDecoder.decode(""));
                    if (componentRecord != null) {
                        ComponentName componentName = ActivityTracker.this.currentActivity;
                        // The record counts only when the component just resumed equals the stored
                        // one; resuming any other activity leaves it pending.
                        ComponentRecord componentRecord2 = componentName != null && componentName.equals(componentRecord.getComponent()) ? componentRecord : null;
                        if (componentRecord2 != null) {
                            // For example, a start time of 5000 and an elapsed realtime of 12000
                            // report 7000 ms to the callback.
                            long jElapsedRealtime = SystemClock.elapsedRealtime() - componentRecord2.getStartTime();
                            Logger2.debug(StringDecoder.decode(""), ActivityTracker.this.key + StringDecoder.decode("") + jElapsedRealtime);
                            Function1 callback2 = ActivityTracker.this.callback;
                            if (callback2 != null) {
                                Unit result = (Unit) callback2.invoke(Long.valueOf(jElapsedRealtime));
                            }
                            // Removed after reporting, so later resumes report nothing until a new
                            // record is stored.
                            ActivityTracker.this.records.remove(StringDecoder.decode(""));
                        }
                    }
                }
                Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (Build.VERSION.SDK_INT >= 16) {
                    // Only the destruction of the recorded component ends tracking; other
                    // activities being destroyed leave it running.
                    ComponentRecord componentRecord = ActivityTracker.this.records.get(StringDecoder.decode(""));
                    if (componentRecord == null) {
                        componentRecord = null;
                    } else if (!activity.getComponentName().equals(componentRecord.getComponent())) {
                        componentRecord = null;
                    }
                    if (componentRecord != null) {
                        // After this no later lifecycle event is seen, and no code in this class
                        // registers the callbacks again.
                        ActivityTracker.this.unregister();
                    }
                }
                if (AppContextHolder.Companion.getContext() == null) {
                    Logger.logDebug(StringDecoder.decode(""));
                }
            }
        };
        // Sets the current component before any lifecycle event arrives, using the most recent
        // running task.
        try {
            Object systemService = this.application.getSystemService(ActivityManager.class);
            if (systemService == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            // An empty task list makes get(0) throw; this and any other failure is swallowed,
            // leaving currentActivity null until an activity is created or resumed.
            ComponentName componentName = ((ActivityManager) systemService).getRunningTasks(1).get(0).topActivity;
            if (componentName != null) {
                // Copied into a new ComponentName built from the package and class name.
                this.currentActivity = new ComponentName(componentName.getPackageName(), componentName.getClassName());
            }
        } catch (Exception unused) {
        }
        // Registered last, so callbacks only run on a fully built tracker.
        this.application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    /**
     * 记录当前 Activity 及开始时间；当前 Activity 未知时输出警告日志。
     */
    public final void startTracking() {
        if (Logger.debugEnabled) {
            Logger.logDebug(StringDecoder.decode(""));
        }
        Logger2.debug(TAG, this.key + StringDecoder.decode("") + this.currentActivity);
        if (this.currentActivity != null) {
            // put replaces any earlier record, so calling again restarts the timer from now.
            this.records.put(StringDecoder.decode(""), new ComponentRecord(this.currentActivity));
        } else {
            // Without a known component nothing is stored, and no callback will follow.
            Logger2.warn(TAG, this.key + StringDecoder.decode(""));
        }
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 记录当前 Activity 及开始时间；当前 Activity 未知时输出警告日志。
     */
    public final void suspendTracking() {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        Logger2.debug(TAG, this.key + StringDecoder.decode("") + this.currentActivity);
        if (this.currentActivity != null) {
            // Same as startTracking: overwrites the pending record and restarts its time.
            this.records.put(StringDecoder.decode(""), new ComponentRecord(this.currentActivity));
        } else {
            Logger2.warn(TAG, this.key + StringDecoder.decode(""));
        }
        AppContextHolder.Companion.getContext();
    }

    /**
     * 停止跟踪并取消注册生命周期回调。
     */
    public final void stopTracking() {
        Logger2.debug(TAG, this.key + StringDecoder.decode("") + this.currentActivity);
        // Any pending record is not reported; unregister discards it.
        unregister();
    }

    /**
     * 取消注册生命周期回调并清空记录。
     */
    private final void unregister() {
        Logger2.debug(TAG, this.key + StringDecoder.decode(""));
        this.application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        // Drops a pending record; a record stored after this never fires, because the lifecycle
        // callbacks are gone.
        this.records.clear();
    }

    /**
     * ActivityTracker 的 Companion 对象。
     */
    public static final class Companion {
        /**
         * Private, so the static Companion field holds the only instance.
         */
        private Companion() {
        }
    }
}
