/*
 * Builds a native ad view through a NativeAdHelper and reports what happens while it is shown.
 * fetchInto, overridden from TaskQueue, passes loading to the renderer. createView checks the held
 * activity and asks the renderer for a view, handing it a StateListener. That listener times the
 * display, drives an ActivityTracker, sends numbered events through ProcessLauncher, bumps
 * UsageLimiter counters and forwards callbacks to the caller's listener. Unlike the interstitial
 * path, the next ad is preloaded as soon as one starts, not when it stops. The returned view is
 * null whenever the activity is gone or finishing.
 */
package com.mobile.business.ads.controller;

import kotlin.Unit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.dalvevan.main.StringDecoder;
import com.mobile.business.activitytracker.ActivityTracker;
import com.mobile.business.activitytracker.ProcessLauncher;
import com.mobile.business.ads.NativeAdHelper;
import com.mobile.business.ads.loader.NativeAdRenderer;
import com.mobile.business.callback.ViewAdCallback;
import com.mobile.business.nativead.binder.NativeAdBinder;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.ResultHandler;
import com.mobile.business.status.StateListener;
import com.mobile.business.support.Logger;
import com.mobile.business.support.UsageLimiter;
import com.mobile.common.app.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public class NativeAdLoader extends TaskQueue implements ViewAdCallback {

    /**
     * The renderer does the loading and reports through resultHandler.
     */
    @Override
    protected void fetchInto(Context context, ResultHandler resultHandler) {
        this.loader.init(context, resultHandler);
    }


    public NativeAdLoader(String tag) {
        super(tag);
        // this.tag is read after super has run, so the renderer and the queue share one tag.
        this.loader = createLoader(this.tag);
    }

    /**
     * Set once in the constructor and shared by fetchInto and createView.
     */
    private final NativeAdRenderer loader;

    @Override
    public View createView(WeakReference<Activity> weakReference, ProductStatus productStatus, NativeAdBinder nativeAdBinder, StateListener stateListener) {
        // Stays null unless the renderer is reached, so callers must handle a null view.
        View view = null;
        // The right-hand test never fails, since a millisecond count always has digits, so the
        // activity check below runs on every call.
        if (!TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            final Activity activity = weakReference.get();

            if (activity != null && !activity.isFinishing()) {
                // The application context, not the activity, goes to the renderer and to preload,
                // so neither holds the activity itself.
                final Context context = activity.getApplicationContext();

                final Application application = activity.getApplication();
                view = this.loader.createView(context, productStatus, nativeAdBinder, new StateListener() {
                    // Built when the listener is created, before any callback; its duration
                    // callback is sent as event 7 through launchTracked.
                    private final ActivityTracker tracker = new ActivityTracker(application,
                                    StringDecoder.decode(""),
                                    NativeAdLoader.this.tag,
                            (sessionDuration) -> {
                                return launchTracked(activity, productStatus, sessionDuration);
                            }
                    );


                    // Set in onStart and read in onReset; it is 0 if reset comes first.
                    private long startTime;

                    /**
                     * Reports the tracked session duration.
                     *
                     * @param activity        The activity context.
                     * @param productStatus   The product status.
                     * @param sessionDuration The session duration.
                     * @return Always returns null.
                     */
                    private Unit launchTracked(final Activity activity, final ProductStatus productStatus, Long sessionDuration) {
                        (new ProcessLauncher()).launchExtended(activity, (byte) 7,
                                NativeAdLoader.this.tag, productStatus.getProductName(), "", sessionDuration);

                        return null;
                    }


                    @Override
                    public void onStart() {
                        com.dalvevan.cleaner.utils.Logger.logInfo(StringDecoder.decode(""),
                                new StringBuffer().append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString());
                        // Unlike the interstitial listener, start work here does not depend on
                        // AppContextHolder having a context.
                        this.startTime = SystemClock.elapsedRealtime();
                        Logger.debug(StringDecoder.decode(""));
                       this.tracker.startTracking();

                        (new ProcessLauncher()).launchSimple(activity, (byte) 3,
                                NativeAdLoader.this.tag, productStatus.getProductName());

                        if (null != stateListener) {
                            stateListener.onStart();
                        }

                        // The first counter counts starts; onReset bumps the second.
                        UsageLimiter.incrementFirstCounter();

                        // The next ad is requested as soon as this one starts, so it can be ready
                        // before this one stops.
                        NativeAdLoader.this.preload(context);

                        if (AppContextHolder.Companion.getContext() == null) {
                            com.dalvevan.cleaner.utils.Logger.logWarning(StringDecoder.decode(""));
                        }

                    }


                    @Override
                    public void onReset() {
                        // Reset work needs a context; without one the tracker keeps running and
                        // the caller's listener is not told.
                        if (AppContextHolder.Companion.getContext() != null) {
                            Logger.debug(StringDecoder.decode(""));
                            this.tracker.suspendTracking();

                            (new ProcessLauncher()).launchExtended(activity, (byte) 4,
                                    NativeAdLoader.this.tag, productStatus.getProductName(), "", SystemClock.elapsedRealtime() - this.startTime);

                            if (null != stateListener) {
                                stateListener.onReset();
                            }

                            UsageLimiter.incrementSecondCounter();
                        } else {
                            com.dalvevan.cleaner.utils.Logger.logWarning(StringDecoder.decode(""));
                        }

                        HashSet<String> set = new HashSet<>(4);
                        set.add(StringDecoder.decode(""));
                        set.add(StringDecoder.decode(""));
                        if (set.isEmpty()) {
                            return;
                        }
                        set.add(StringDecoder.decode(""));
                    }


                    @Override
                    public void onFailure(int code, String message) {

                         // With no context only a warning is logged, so the caller's listener
                         // never hears about the failure.
                         if (AppContextHolder.Companion.getContext() == null) {
                            com.dalvevan.cleaner.utils.Logger.logWarning(StringDecoder.decode(""));
                         } else {
                             Logger.debug(StringDecoder.decode(""));
                             tracker.stopTracking();
            
                             (new ProcessLauncher()).launchExtended(activity, (byte) 6,
                                  NativeAdLoader.this.tag,
                                  productStatus.getProductName(),
                                  code+ StringDecoder.decode("") +message,
                                  0L);

                               if(null!= stateListener) {
                                 stateListener.onFailure(code,message);                                 
                               }
                         }

                         Context appContext = AppContextHolder.Companion.getContext();
                         if (appContext != null && appContext.getPackageName() == null) {
                         }
                    }


                    @Override
                    public void onStop() {
                        // Stopping only forwards the event; preloading already happened in
                        // onStart.
                        Logger.debug(StringDecoder.decode(""));
                        if (null != stateListener) {
                            stateListener.onStop();
                        }
                    }
                });

            } else {
                Logger.debug(StringDecoder.decode(""));
                if (null != stateListener) {
                    // Error 10010 is the same code the interstitial path reports for a gone or
                    // finishing activity.
                    stateListener.onFailure(10010, StringDecoder.decode(""));
                }
            }
        }

        com.dalvevan.cleaner.utils.Logger.logVerbose(StringDecoder.decode(""),
                StringDecoder.decode(""));
            // Null when the activity was unusable, or whatever the renderer returned otherwise.
            return view;
        }
    

    /**
     * Always returns a NativeAdHelper for the given tag.
     */
    private NativeAdRenderer createLoader(String tag) {
        return new NativeAdHelper(tag);
    }
}
