/*
 * Runs a splash-screen ad flow. It requests a full-screen ad from one of two managers, chosen by a
 * static ad source value read once from remote config, and falls back to a native ad from the task
 * manager when the request errors or a 10-second timeout fires. showAd checks a frequency cap,
 * arms the timeout and requests the ad. A non-null result, returned at once or through onResult,
 * goes via scheduleRetry to loadInterstitial; onError goes via scheduleRetry to loadView. The
 * fields startTime, finished, ready and timeoutHandler are shared by these callbacks, and reset
 * clears them so the instance can run showAd again.
 */
package com.dalvevan.cleaner.ads;

import app.applock.CloudConfigClient;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.dalvevan.cleaner.ads2.AdConfig;
import com.dalvevan.cleaner.ads.frequency.AdFrequency;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.ManagerProvider;
import com.mobile.business.activitytracker.EventDispatcher;
import com.mobile.business.nativead.SplashNativeAdBinder;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.ResultHandler;
import com.mobile.business.status.StateListener;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All delayed work is posted to handlers on the main looper, so listener callbacks scheduled here
 * run on the main thread.
 */
public class SplashAdLoader {
    /**
     * Set by showAd. scheduleRetry measures its minimum wait from it, and loadInterstitial's
     * onFailure uses it to allow a fallback only within 10000 ms. Zero after reset.
     */
    private long startTime;
    /**
     * Set to true only by checkReady when the timeout fires. While it is true, onError and
     * onResult schedule nothing, so a response arriving after the 10 s timeout is ignored until
     * reset clears it.
     */
    private boolean finished;
    /**
     * Becomes true only when the full-screen ad's onStart runs. checkReady reads it to choose
     * between loading the native fallback and reporting onAdRewarded(1).
     */
    private AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Holds only the 10 s timeout. removeCallbacksAndMessages(null) on it cancels that timeout
     * without touching the separate handlers created by scheduleRetry and finishAfterDelay.
     */
    private Handler timeoutHandler;
    /**
     * Because it is static, the first non-zero value read by initConfig serves every instance for
     * the rest of the process.
     */
    private static int adSource = 0; // 0 = not loaded yet; 2 selects the config manager, anything else the storage manager
    private static final String TAG = StringDecoder.decode("");

    /**
     * Clears ready, makes sure adSource is loaded, then sends one tracking event. The flag selects
     * which event, and startAd appends the source suffix to it.
     */
    public SplashAdLoader(final Context context, boolean isTestConfig) {
        ready.set(false);
        initConfig();

        if (isTestConfig) {
            startAd(context, StringDecoder.decode(""));
        } else {
            startAd(context, StringDecoder.decode(""));
        }
    }

    /**
     * Calls initConfig first so adSource is settled, then calls show on the manager that showAd
     * will later request from, plus the task manager's backup native placement that loadView uses.
     */
    public void preloadAd(final Context context) {
        Logger.logVerbose(StringDecoder.decode(""), 
                StringDecoder.decode(""));
        initConfig();

        // Source 2 maps to the config manager with the app-open placement, and anything else to
        // the storage manager with the interstitial placement. showAd and loadInterstitial use the
        // same mapping, so the placements here match those requested later.
        if (adSource == 2) {
            ManagerProvider.getConfigManager().show(context, 
                    AdConfig.PlacementIds.INSTANCE.getSplashAppOpenId());
        } else {
            ManagerProvider.getStorageManager().show(context, 
                    AdConfig.PlacementIds.INSTANCE.getSplashInterstitialId());
        }

        ManagerProvider.getTaskManager().show(context, 
                AdConfig.PlacementIds.INSTANCE.getBackupNativeId());

        AppContextHolder.Companion.getContext();
    }

    /**
     * Reads adSource from the remote config client only while it is still 0, defaulting to 1. A
     * missing key therefore gives 1 (storage manager) and a stored 2 gives the config manager. If
     * the config returns 0, the next call reads it again.
     */
    private void initConfig() {
        Set<String> configSet = new HashSet<>();
        configSet.add(StringDecoder.decode(""));
        configSet.add(StringDecoder.decode(""));
        configSet.add(StringDecoder.decode(""));

        if (!configSet.isEmpty()) {
            configSet.add(StringDecoder.decode(""));
            
            Logger2.debug(TAG, StringDecoder.decode("") + adSource);
            
            if (adSource == 0) {
                // Only this line assigns adSource, so the manager choice stays fixed after the
                // first non-zero read.
                adSource = CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 1);
                Logger2.debug(TAG, StringDecoder.decode("") + adSource);
            }
        }

        if (TextUtils.isEmpty(StringDecoder.decode(""))
                && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
        }
    }

    /**
     * The event name is suffixed with getSourceName(), so the same event is recorded under a
     * different name when adSource is 2.
     */
    private void startAd(final Context context, final String event) {
        EventDispatcher.dispatchEvent(context, event + getSourceName());
    }

    /**
     * Entry point. If the frequency cap refuses, the listener receives onAdClosed and then
     * onAdRewarded(0) after 1.5 s. Otherwise a full-screen request starts, with a native fallback
     * on error or timeout.
     */
    public void showAd(final Activity activity, final boolean showSplash, final SplashAdListener listener) {
        int sum = 0;
        for (int i = 0; i <= 1; i++) {
            if ((sum / 2) == 0) {
                --sum;
            } else {
                ++sum;
            }
        }

        // A refused cap sends no ad request and arms no timeout, so finished and ready keep their
        // current values.
        if (!AdFrequency.shouldShowAd(StringDecoder.decode(""))) {
            finishAfterDelay(listener);
            startAd(activity, StringDecoder.decode(showSplash ? "" : ""));
        } else {
            initConfig();
            // Marks the start of the wait. The 1500 ms minimum in scheduleRetry and the 10000 ms
            // retry window in loadInterstitial are both measured from here.
            startTime = System.currentTimeMillis();
            
            final SplashAdLoader self = this;
            // A fresh handler replaces any earlier one. After 10000 ms it runs checkReady unless
            // onError or onResult cancels it first.
            timeoutHandler = new Handler(Looper.getMainLooper());
            timeoutHandler.postDelayed(new Runnable() {
                public void run() {
                    self.checkReady(listener, activity, showSplash);
                }
            }, 10000L);

            if (showSplash) {
                startAd(activity, StringDecoder.decode(""));
            } else {
                startAd(activity, StringDecoder.decode(""));
            }

            // Both callbacks cancel the timeout before acting and act only while finished is
            // false. The first of timeout or response wins, and the other does nothing.
            ResultHandler resultHandler = new ResultHandler() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    Logger.logDebug(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    
                    if (timeoutHandler != null) {
                        timeoutHandler.removeCallbacksAndMessages(null);
                    }
                    
                    if (!finished) {
                        // On error, scheduleRetry(false) ends in loadView, so the native backup ad
                        // is shown instead.
                        scheduleRetry(false, activity, null, showSplash, listener);
                    }
                    
                    Logger.logError(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }

                @Override
                public void onResult(ProductStatus productStatus) {
                    Context currentContext = AppContextHolder.Companion.getContext();
                    // With no app context, onResult only logs. The timeout stays armed and
                    // checkReady handles the outcome at 10 s.
                    if (currentContext != null) {
                        if (timeoutHandler != null) {
                            timeoutHandler.removeCallbacksAndMessages(null);
                        }
                        
                        if (!finished) {
                            if (showSplash) {
                                startAd(activity, StringDecoder.decode(""));
                                startAd(activity, StringDecoder.decode(""));
                            } else {
                                startAd(activity, StringDecoder.decode(""));
                                startAd(activity, StringDecoder.decode(""));
                            }
                            // Passing true routes through dispatchLoad to loadInterstitial, which
                            // displays the productStatus just received.
                            scheduleRetry(true, activity, productStatus, showSplash, listener);
                        }
                    }
                    
                    Logger.logInfo(StringDecoder.decode(""),
                            new StringBuffer().append(StringDecoder.decode(""))
                            .append(System.currentTimeMillis()).toString());
                }
            };

            ProductStatus result = null;
            // requestAd may return a status at once. In that case the full-screen ad is scheduled
            // here directly, without waiting for onResult.
            if (adSource == 2) {
                result = ManagerProvider.getConfigManager().requestAd(activity,
                        AdConfig.PlacementIds.INSTANCE.getSplashAppOpenId(), resultHandler);
            } else {
                result = ManagerProvider.getStorageManager().requestAd(activity,
                        AdConfig.PlacementIds.INSTANCE.getSplashInterstitialId(), resultHandler);
            }

            if (result != null) {
                scheduleRetry(true, activity, result, showSplash, listener);
                
                if (showSplash) {
                    startAd(activity, StringDecoder.decode(""));
                    startAd(activity, StringDecoder.decode(""));
                } else {
                    startAd(activity, StringDecoder.decode(""));
                    startAd(activity, StringDecoder.decode(""));
                }
                
                startAd(activity, StringDecoder.decode(""));
            }
        }

        Context appContext = AppContextHolder.Companion.getContext();
        if (appContext == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * Runs from the 10 s timeout. Setting finished stops any later response from scheduling a
     * load. If no full-screen ad has started, it loads the native fallback; otherwise it reports
     * onAdRewarded(1).
     */
    private void checkReady(final SplashAdListener listener, final Activity activity, final boolean showSplash) {
        Set<String> configSet = new HashSet<>();
        configSet.add(StringDecoder.decode(""));
        configSet.add(StringDecoder.decode(""));
        configSet.add(StringDecoder.decode(""));

        if (!configSet.isEmpty()) {
            configSet.add(StringDecoder.decode(""));
            
            finished = true;
            Logger2.debug(TAG, StringDecoder.decode(""));
            
            if (!ready.get()) {
                Logger2.debug(TAG, StringDecoder.decode(""));
                loadView(activity, showSplash, listener);
            } else {
                Logger2.debug(TAG, StringDecoder.decode(""));
                listener.onAdRewarded(1);
            }
        }

        Context appContext = AppContextHolder.Companion.getContext();
        if (appContext == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * After 1500 ms on the main thread, calls onAdClosed and then onAdRewarded(0). With no app
     * context nothing is posted, and the listener gets neither call.
     */
    private void finishAfterDelay(final SplashAdListener listener) {
        Context appContext = AppContextHolder.Companion.getContext();
        if (appContext == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAdClosed();
                    listener.onAdRewarded(0);
                }
            }, 1500L);
        }
        
        Logger.logError(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    /**
     * Calls onAdClosed immediately, then posts dispatchLoad so it runs no earlier than 1500 ms
     * after showAd began and never sooner than 500 ms from now.
     */
    private void scheduleRetry(final boolean useTaskManager, final Activity activity, 
            final ProductStatus productStatus, final boolean showSplash, final SplashAdListener listener) {
        Set<String> configSet = new HashSet<>();
        configSet.add(StringDecoder.decode(""));
        configSet.add(StringDecoder.decode(""));
        configSet.add(StringDecoder.decode(""));

        if (!configSet.isEmpty()) {
            configSet.add(StringDecoder.decode(""));
            
            listener.onAdClosed();
            
            // Example: 400 ms elapsed gives 1100 ms. 1200 ms elapsed gives 300, which is raised to
            // 500. After reset startTime is 0, so the elapsed time is huge and the delay is also
            // 500.
            long delay = 1500L - (System.currentTimeMillis() - startTime);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchLoad(useTaskManager, activity, productStatus, showSplash, listener);
                }
            }, delay <= 500L ? 500L : delay);
        }

        Context appContext = AppContextHolder.Companion.getContext();
        if (appContext == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * true shows the already-fetched full-screen ad; false falls back to the native ad.
     */
    private void dispatchLoad(boolean useTaskManager, Activity activity, 
            ProductStatus productStatus, boolean showSplash, SplashAdListener listener) {
        if (useTaskManager) {
            loadInterstitial(activity, productStatus, showSplash, listener);
        } else {
            loadView(activity, showSplash, listener);
        }
    }

    /**
     * Native fallback. It requests the backup native placement from the task manager with no
     * result handler and uses only the status returned synchronously. A null status or a null view
     * ends with onAdRewarded(0); a built view goes to onAdViewReady.
     */
    private void loadView(final Activity activity, final boolean showSplash, final SplashAdListener listener) {
        List<String> values = new ArrayList<>(8);
        for (int i = 0; i < 8; ++i) {
            if ((i % 2) == 0) {
                values.add(new StringBuffer().append(StringDecoder.decode(""))
                        .append(i).toString());
            }
        }

        // The loop above adds four entries (i = 0, 2, 4, 6), so this block always runs.
        if (!values.isEmpty()) {
            ProductStatus status = ManagerProvider.getTaskManager().requestAd(activity,
                    AdConfig.PlacementIds.INSTANCE.getBackupNativeId(), null);

            if (status != null) {
                startAd(activity, StringDecoder.decode(""));
                
                if (showSplash) {
                    startAd(activity, StringDecoder.decode(""));
                    // This event's name is picked directly by adSource rather than suffixed by
                    // startAd.
                    EventDispatcher.dispatchEvent(activity, 
                            StringDecoder.decode(adSource == 2 ? "" : ""));
                } else {
                    startAd(activity, StringDecoder.decode(""));
                    startAd(activity, StringDecoder.decode(""));
                }

                View adView = ManagerProvider.getTaskManager().loadView(activity, status,
                        new SplashNativeAdBinder(), new StateListener() {
                    // Per-listener flag, so the second event in onStop is sent at most once even
                    // if onStop runs repeatedly.
                    private boolean dispatched = false;
                    
                    @Override
                    public void onStart() {
                        Context context = AppContextHolder.Companion.getContext();
                        if (context == null) {
                            Logger.logWarning(StringDecoder.decode(""));
                        } else {
                            Logger2.debug(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            // This native onStart passes 2 to onAdFailed, while the full-screen
                            // onStart in loadInterstitial passes 1. It does not set ready, so only
                            // the full-screen path counts as ready for checkReady.
                            listener.onAdFailed(2);
                            
                            if (showSplash) {
                                startAd(activity, StringDecoder.decode(""));
                            } else {
                                startAd(activity, StringDecoder.decode(""));
                            }
                            
                            // Records the showing with AdFrequency only when an app context
                            // exists; the context-null branch records nothing.
                            AdFrequency.recordAdShown(StringDecoder.decode(""));
                        }
                        Logger.logError(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                    
                    @Override
                    public void onStop() {
                        Logger.logVerbose(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        
                        if (showSplash) {
                            startAd(activity, StringDecoder.decode(""));
                        } else {
                            startAd(activity, StringDecoder.decode(""));
                        }
                        
                        if (!dispatched) {
                            dispatched = true;
                            if (showSplash) {
                                startAd(activity, StringDecoder.decode(""));
                            } else {
                                startAd(activity, StringDecoder.decode(""));
                            }
                        }
                        
                        try {
                            ArrayList<String> logList = new ArrayList<>(3);
                            logList.add(StringDecoder.decode(""));
                            logList.add(StringDecoder.decode(""));
                            logList.add(StringDecoder.decode(""));

                            int size = logList.size();
                            if (size != 0) {
                                for (int i = 0; i < size; ++i) {
                                    Logger.logInfo(new StringBuffer().append("").append(logList.get(i)).toString());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        Logger2.debug(StringDecoder.decode(""),
                                StringDecoder.decode("") + errorCode +
                                StringDecoder.decode("") + errorMessage);
                        // A native display failure ends the flow with onAdRewarded(0), and no
                        // further fallback is tried.
                        listener.onAdRewarded(0);
                    }
                    
                    @Override
                    public void onReset() {
                        Logger2.debug(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                });

                // The view is handed to the listener, which places it; this class does not attach
                // it to any layout.
                if (adView != null) {
                    Logger2.debug(TAG, StringDecoder.decode(""));
                    listener.onAdViewReady(adView);
                } else {
                    Logger2.debug(TAG, StringDecoder.decode(""));
                    listener.onAdRewarded(0);
                }
            } else {
                Logger2.debug(TAG, StringDecoder.decode(""));
                listener.onAdRewarded(0);
            }
        }

        Logger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    /**
     * Displays the full-screen ad held in productStatus through the manager chosen by adSource.
     * With no app context nothing is loaded, and the listener receives no callback from this path.
     */
    private void loadInterstitial(final Activity activity, final ProductStatus productStatus, 
            final boolean showSplash, final SplashAdListener listener) {
        Context appContext = AppContextHolder.Companion.getContext();
        if (appContext == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            initConfig();
            
            StateListener stateListener = new StateListener() {
                private boolean dispatched = false;
                
                @Override
                public void onStart() {
                    Context currentContext = AppContextHolder.Companion.getContext();
                    if (currentContext == null) {
                        Logger.logWarning(StringDecoder.decode(""));
                    } else {
                        // Marks that the full-screen ad began. If checkReady still runs
                        // afterwards, it reports onAdRewarded(1) instead of loading the native
                        // fallback.
                        ready.set(true);
                        listener.onAdFailed(1);
                        
                        if (showSplash) {
                            startAd(activity, StringDecoder.decode(""));
                        } else {
                            startAd(activity, StringDecoder.decode(""));
                        }
                        
                        AdFrequency.recordAdShown(StringDecoder.decode(""));
                    }
                    AppContextHolder.Companion.getContext();
                }
                
                @Override
                public void onStop() {
                    List<String> adIds = new ArrayList<>(6);
                    for (int i = 0; i < 6; ++i) {
                        if ((i % 2) == 0) {
                            adIds.add(new StringBuffer().append(StringDecoder.decode(""))
                                    .append(i).toString());
                        }
                    }

                    // Three entries are added (i = 0, 2, 4), so this block always runs.
                    if (!adIds.isEmpty()) {
                        if (showSplash) {
                            startAd(activity, StringDecoder.decode(""));
                        } else {
                            startAd(activity, StringDecoder.decode(""));
                        }
                        
                        // Same once-only guard as the native listener, so this event is sent a
                        // single time per load.
                        if (!dispatched) {
                            dispatched = true;
                            if (showSplash) {
                                startAd(activity, StringDecoder.decode(""));
                            } else {
                                startAd(activity, StringDecoder.decode(""));
                            }
                        }
                    }
                    
                    try {
                        ArrayList<String> logList = new ArrayList<>(9);
                        logList.add(StringDecoder.decode(""));
                        logList.add(StringDecoder.decode(""));
                        logList.add(StringDecoder.decode(""));

                        int size = logList.size();
                        if (size != 0) {
                            for (int i = 0; i < size; ++i) {
                                Logger.logInfo(new StringBuffer().append("").append(logList.get(i)).toString());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    Logger2.debug(StringDecoder.decode(""),
                            StringDecoder.decode("") + errorCode +
                            StringDecoder.decode("") + errorMessage);
                    
                    // Falls back to the native ad only within 10 s of showAd. Example: a failure
                    // at 4000 ms gives scheduleRetry(false), and the delay 1500 − 4000 is raised
                    // to 500 ms. A failure after 10 s reports nothing to the listener.
                    if (System.currentTimeMillis() - startTime < 10000L) {
                        scheduleRetry(false, activity, null, showSplash, listener);
                    }
                }
                
                @Override
                public void onReset() {
                    // A reset from the manager is reported as onAdRewarded(1), the same value
                    // checkReady uses when a full-screen ad had started.
                    listener.onAdRewarded(1);
                }
            };

            // Must use the same manager as the request in showAd, because the status came from
            // that manager.
            if (adSource == 2) {
                ManagerProvider.getConfigManager().load(activity, productStatus, stateListener);
            } else {
                ManagerProvider.getStorageManager().load(activity, productStatus, stateListener);
            }
        }

        try {
            ArrayList<String> logList = new ArrayList<>(2);
            logList.add(StringDecoder.decode(""));
            logList.add(StringDecoder.decode(""));
            logList.add(StringDecoder.decode(""));

            int size = logList.size();
            if (size != 0) {
                for (int i = 0; i < size; ++i) {
                    Logger.logInfo(new StringBuffer().append("").append(logList.get(i)).toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only source 2 gets a decoded suffix; every other source returns the literal empty string, so
     * startAd sends the bare event name.
     */
    public String getSourceName() {
        return adSource == 2 ? StringDecoder.decode("") : "";
    }

    /**
     * Clears per-show state so showAd can run again. adSource is static and is kept. Posts already
     * made by scheduleRetry or finishAfterDelay use their own handlers and are not cancelled here.
     */
    public void reset() {
        Set<String> configSet = new HashSet<>();
        configSet.add(StringDecoder.decode(""));
        configSet.add(StringDecoder.decode(""));
        configSet.add(StringDecoder.decode(""));

        if (!configSet.isEmpty()) {
            configSet.add(StringDecoder.decode(""));
            
            // With startTime at 0, any scheduleRetry before the next showAd falls to the 500 ms
            // floor.
            startTime = 0L;
            
            // Cancelling before dropping the reference stops a pending timeout from running
            // checkReady and setting finished on the cleared state.
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler = null;
            }
            
            finished = false;
            ready.set(false);
        }

        int sum = 0;
        for (int i = 0; i <= 8; i++) {
            if ((sum / 2) == 0) {
                --sum;
            } else {
                ++sum;
            }
        }
    }
}
