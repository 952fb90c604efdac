/*
 * Shows a full-screen ad through an AppOpenAdLoader and reports what happens while it is on
 * screen. fetchInto, overridden from TaskQueue, passes loading to the loader. show checks the held
 * activity and gives the loader a StateListener. That listener times the display, drives an
 * ActivityTracker, sends numbered events through ProcessLauncher, bumps UsageLimiter counters and
 * forwards each callback to the caller's listener. When the ad stops, the inherited preload is
 * called, so each shown ad leads to the next load; startTime, set in onStart, is read by onReset.
 */
package com.mobile.business.ads.controller;

import kotlin.Unit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dalvevan.main.StringDecoder;
import com.mobile.business.activitytracker.ActivityTracker;
import com.mobile.business.activitytracker.ProcessLauncher;
import com.mobile.business.ads.AppOpenAdLoader;
import com.mobile.business.ads.loader.FullScreenAdLoader;
import com.mobile.business.callback.ActivityAdLoader;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.ResultHandler;
import com.mobile.business.status.StateListener;
import com.mobile.business.support.Logger;
import com.mobile.business.support.UsageLimiter;
import com.mobile.common.app.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class InterstitialLoader extends TaskQueue implements ActivityAdLoader {

    public InterstitialLoader(String tag) {
        super(tag);
        // The loader gets this.tag as held by the base class after super has run, not the raw
        // argument, so queue and loader share one tag.
        this.loader = createLoader(this.tag);
    }


    private FullScreenAdLoader createLoader(String tag) {
        return new AppOpenAdLoader(tag);
    }

    /**
     * Set once in the constructor; fetchInto and show both use this one instance.
     */
    private final FullScreenAdLoader loader;


    /**
     * Loading is passed straight to the loader, which reports its outcome through resultHandler.
     */
    @Override
    protected void fetchInto(Context context, ResultHandler resultHandler) {
        this.loader.init(context, resultHandler);
    }


    @Override
    public void show(WeakReference<Activity> weakReference, ProductStatus productStatus, StateListener stateListener) {
        Set<String> adrType = new HashSet<String>();

        adrType.add(StringDecoder.decode(""));
        adrType.add(StringDecoder.decode(""));
        adrType.add(StringDecoder.decode(""));

        // After three adds the set holds at least one entry, even if a decoded value is null, so
        // this branch runs on every call.
        if(!adrType.isEmpty()) {
            adrType.add(StringDecoder.decode(""));
            // The weak reference may already be cleared or the activity may be closing; either way
            // no ad is shown and the caller gets failure 10010 instead.
            final Activity activity_tmp = weakReference.get();

            if (activity_tmp != null && !activity_tmp.isFinishing()) {
                // Captured here because the tracker below needs the Application and the anonymous
                // listener can outlive this call.
                final Application application=activity_tmp.getApplication();
                this.loader.showAd(activity_tmp, productStatus, new StateListener() {

                    // The tracker calls back with a session duration, which launchTracked sends as
                    // event 7.
                    private final ActivityTracker tracker = new ActivityTracker(application, 
                       StringDecoder.decode(""), InterstitialLoader.this.tag, (sessionDuration) -> {
                           return launchTracked(activity_tmp, productStatus, sessionDuration);
                       });

                    // Stays 0 until onStart does its work; onReset subtracts it from the current
                    // elapsed time.
                    private long startTime;

                    private Unit launchTracked(Activity activity, ProductStatus productStatus, Long sessionDuration) {
                        (new ProcessLauncher()).launchExtended(activity, (byte)7, 
                            InterstitialLoader.this.tag, productStatus.getProductName(), "", sessionDuration);

                        // The null return stands in for kotlin Unit, which the tracker's callback
                        // type requires.
                        return null;
                    }


                    @Override
                    public void onStart() {
                        // Start work happens only while AppContextHolder has a context; without
                        // one only a warning is logged and startTime keeps its old value.
                        if (AppContextHolder.Companion.getContext() != null) {
                            startTime = SystemClock.elapsedRealtime();
                            Logger.debug(StringDecoder.decode("") + productStatus.getExpiryTime());
                            this.tracker.startTracking();
                            (new ProcessLauncher()).launchSimple(activity_tmp, (byte) 3, InterstitialLoader.this.tag, productStatus.getProductName());
                            if (null != stateListener) {
                                stateListener.onStart();
                            }

                            // The first counter counts starts; onReset bumps the second counter.
                            UsageLimiter.incrementFirstCounter();
                        }

                        if (AppContextHolder.Companion.getContext() == null) {
                            com.dalvevan.cleaner.utils.Logger.logWarning(StringDecoder.decode(""));
                        }

                    }


                    // Sends event 4 with the time since onStart; for example onStart at 5000 ms
                    // and reset at 8000 ms gives 3000. If onStart skipped its work, startTime is 0
                    // and the whole elapsedRealtime is sent.
                    @Override
                    public void onReset() {
                        com.dalvevan.cleaner.utils.Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                        this.tracker.suspendTracking();
                        (new ProcessLauncher()).launchExtended(activity_tmp, (byte) 4, InterstitialLoader.this.tag,
                           productStatus.getProductName(), "", SystemClock.elapsedRealtime() - startTime);
 
                        if (null != stateListener) {
                            stateListener.onReset();
                        }

                        UsageLimiter.incrementSecondCounter();
                          
                        AppContextHolder.Companion.getContext();

                    }


                    @Override
                    public void onFailure(int code, String message) {
                         // The second operand is never empty, since a millisecond count has at
                         // least one digit, so every failure reaches the tracker and the listener.
                         boolean param1=!TextUtils.isEmpty(StringDecoder.decode("")) ||
                              !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()));
                                        
                       if (param1) {
                        this.tracker.stopTracking();

                       (new ProcessLauncher()).launchExtended(activity_tmp, (byte) 6, InterstitialLoader.this.tag, 
                              productStatus.getProductName(), code + StringDecoder.decode("") + message, 0L);
                    
                       if (null != stateListener) {
                           stateListener.onFailure(code, message);
                       }
                       }

                       // Builds the decoded value followed by its reverse; the result is not used
                       String trimedtring=StringDecoder.decode("");
                       int strBuilderLength = trimedtring.length();
                       StringBuilder sb = new StringBuilder(new StringBuffer().append(trimedtring)
                        .append(StringDecoder.decode("")).toString());
                       for (int differentAlgorithm = strBuilderLength - 1; differentAlgorithm >= 0; differentAlgorithm--) {
                           char c = trimedtring.charAt(differentAlgorithm);
                           sb.append(c);
                       }

                       sb.toString().isEmpty();
                    }


                    // The caller is told first, then preload runs with the application context of
                    // the activity captured when show was called.
                    @Override
                    public void onStop() {
                        if (null != stateListener) {
                            stateListener.onStop();
                        }
                        InterstitialLoader.this.preload(activity_tmp.getApplicationContext());
                    }

                });
            } else {
                Logger.debug(StringDecoder.decode(""));
                if (null != stateListener) {
                    // The caller's listener is optional; with none, a closed activity is only
                    // logged.
                    stateListener.onFailure(10010, StringDecoder.decode(""));
                }
            }
        }

       com.dalvevan.cleaner.utils.Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
