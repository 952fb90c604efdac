/*
 * Runs a timed Wi-Fi check screen. initViews first builds a WifiThreatChecker, then
 * unregisterFinishReceiver builds a list of step labels and starts a java.util.Timer that shows
 * one label per tick over about four seconds. Alongside the timer it plays two Lottie animations
 * and starts the checker, whose callback only logs. When the labels run out, the timer and checker
 * are cancelled and showResult inflates a result stub, whose animation end (or its absence) leads
 * to launchNextPage. That method records the time and the connected SSID, then opens
 * ResultPageActivity with scanStage and resultShown; onDestroy cancels the checker, the timer and
 * all three animations.
 */
package app.applock;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ads2.AdConfig;
import com.dalvevan.cleaner.ads2.AdScheduler;
import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.ManagerProvider;
import com.mobile.business.activitytracker.EventDispatcher;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.statusbar.StatusBarBuilder;
import com.mobile.common.widgets.AutoMirroredImageView;
import com.permissionx.guolindev.PermissionX;
import com.lorlebex.wifisdk.attack.DetectionCallback;
import com.lorlebex.wifisdk.attack.ThreatEntry;
import com.lorlebex.wifisdk.attack.WifiCheckResult;
import com.lorlebex.wifisdk.attack.WifiThreatChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class WifiScanningActivity extends BaseActivity {
    /**
     * Fallback for scanStage when a restored bundle has no stored value.
     */
    private static final int SCAN_STAGE_SINGLE = 1;
    /**
     * scanStage and resultShown are only written in onRestoreStateCompat and are passed unchanged
     * to ResultPageActivity by launchNextPage.
     */
    private int scanStage = 1;
    private boolean resultShown;
    
    /**
     * Created in registerFinishReceiver, which initViews calls before the checker is started;
     * every use null-checks it, so onDestroy is harmless even if initViews never ran.
     */
    private WifiThreatChecker wifiScanner;
    /**
     * Kept in a field so that both the final tick and onDestroy can cancel the same timer.
     */
    private Timer scanTimer;
    /**
     * Set only once the result ViewStub has been inflated; it stays null if inflation throws, and
     * showResult then skips the animation.
     */
    private LottieAnimationView resultAnimation;
    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    private HashMap<Integer, View> viewCache;
    
    private native String LNwLn();
    
    /**
     * The only Launcher instance, since Launcher's constructor is private.
     */
    public static final Launcher launcher = new Launcher();
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_scanning;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onRestoreStateCompat(Bundle savedInstanceState) {
        super.onRestoreStateCompat(savedInstanceState);
        // The bundle is null on a fresh start, so the defaults set in the field initialisers stay
        // in place.
        if (savedInstanceState != null) {
            // A missing value falls back to SCAN_STAGE_SINGLE (1), and resultShown falls back to
            // false.
            scanStage = savedInstanceState.getInt(StringDecoder.decode(""), SCAN_STAGE_SINGLE);
            resultShown = savedInstanceState.getBoolean(StringDecoder.decode(""), false);
        }
    }
    
    @Override
    protected StatusBarBuilder applyBarConfig(StatusBarBuilder config) {
        // Status bar font darkness comes from a resource boolean, so it can differ per resource
        // configuration; the bar colour is always the Wi-Fi security theme colour.
        return config.enableStatusBar(getResources().getBoolean(R.bool.dark_font_wifi_detail))
            .withColor(R.color.color_fun_wifi_security_theme);
    }
    
    @Override
    protected void onDestroy() {
        Logger.logError(
            StringDecoder.decode(""), 
            StringDecoder.decode("")
        );
        super.onDestroy();
        
        // Both the checker and the timer may still be null here if the screen closes before
        // initViews set them up.
        WifiThreatChecker checker = wifiScanner;
        if (checker != null) checker.cancel();
        Timer timer = scanTimer;
        if (timer != null) timer.cancel();
        
        // findCachedView returns null if the layout has no such view, which is why each animation
        // is null-checked before cancelling.
        LottieAnimationView progressAnim = (LottieAnimationView)findCachedView(R.id.lottie_scan_progress);
        if (progressAnim != null) {
            progressAnim.cancelAnimation();
        }
        LottieAnimationView contentAnim = (LottieAnimationView)findCachedView(R.id.lottie_scan_content);
        if (contentAnim != null) {
            contentAnim.cancelAnimation();
        }
        // resultAnimation is only non-null after showResult inflated the result stub, so this
        // cancel only matters once the result has been shown.
        if (this.resultAnimation != null) {
            this.resultAnimation.cancelAnimation();
        }
        
        int sdkInt = Build.VERSION.SDK_INT;
    }
    
    @Override
    protected void initViews() {
        ((AutoMirroredImageView)findCachedView(R.id.iv_back))
            .setOnClickListener((new View.OnClickListener() {
                public final void onClick(View v) {
                    finish();
                }
            }));
        
        // The order matters: the checker must exist before unregisterFinishReceiver reaches
        // registerScanListener, which starts it, and initBusiness runs once the scan is already
        // under way.
        registerFinishReceiver();
        unregisterFinishReceiver();
        initBusiness();
    }

    /**
     * The checker is built from the application object rather than this activity.
     */
    private void registerFinishReceiver() {
        wifiScanner = new WifiThreatChecker.Builder(getApp()).build();
    }
    
    /**
     * The whole scan sequence only runs when a global app context exists; without it no timer
     * starts, so showResult and launchNextPage are never reached from here.
     */
    private void unregisterFinishReceiver() {
        Context context = AppContextHolder.Companion.getContext();
        int counter = 0;
        if (context != null) {
            // Build scan steps list
            List<String> scanSteps = CollectionsKt.mutableListOf(
                getString(R.string.scan_wifi_auth),
                getString(R.string.scan_arp_spoofing),
                getString(R.string.scan_ssl_stripping),
                getString(R.string.scan_ssl_splitting),
                getString(R.string.scan_dns_spoofing)
            );
            
            // Without location permission the SSID is not read, the label stays empty and no
            // network-name step is added.
            String wifiName = hasLocationPermission() ? getCurrentSsid() : "";
            
            // Add network name if available
            if (!TextUtils.isEmpty(wifiName)) {
                // Inserted at index 0 so that the network name is the first label shown.
                scanSteps.add(0, getString(R.string.network_name) + wifiName);
            }
            
            int stepCount = scanSteps.size();
            // Integer division spreads the labels over about four seconds: with 5 labels the
            // interval is 800 ms, and with the SSID step added (6 labels) it is 4000 / 6 = 666 ms;
            // the size is at least 5, so this never divides by zero.
            long interval = 4000L / stepCount;
            
            Logger2.debug(
                StringDecoder.decode(""),
                StringDecoder.decode("") + stepCount + StringDecoder.decode("") + interval
            );
            
            // Timer setup for progress updates: shows one step per tick, then the result
            Ref.IntRef step = new Ref.IntRef();
            // The counter lives in an IntRef because the anonymous Runnable cannot reassign a
            // captured local int; it persists across all ticks.
            step.element = 0;
            
            Timer timer = new Timer();
            // Stored before scheduling so that the UI runnable can cancel this same timer once the
            // labels are used up.
            scanTimer = timer;
            
            if (timer != null) {
                // TimerTask runs on the timer's own background thread, so every view change is
                // posted to the main thread through runOnUiThread; the first run has a delay of 0
                // and later runs repeat every interval.
                timer.schedule((new TimerTask() {
                    public void run() {
                        Logger.logError(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        );
                        
                        runOnUiThread((new Runnable() {
                            public final void run() {
                                Logger.logInfo(
                                    StringDecoder.decode(""),
                                    new StringBuffer().append(StringDecoder.decode(""))
                                        .append(System.currentTimeMillis()).toString()
                                );
                                
                                // With 5 labels, ticks 1 to 5 show indices 0 to 4, and the sixth
                                // tick, at about 4000 ms, finds step equal to 5, stops the timer
                                // and moves on to the result.
                                if (step.element >= stepCount) {
                                    Timer currentTimer = scanTimer;
                                    if (currentTimer != null) {
                                        currentTimer.cancel();
                                    }
                                    stopWifiScan();
                                } else {
                                    View infoView = findCachedView(R.id.tv_scan_info);
                                    if (infoView != null) {
                                        ((AppCompatTextView)infoView).setText(scanSteps.get(step.element));
                                    }
                                    // The counter is incremented only after its label is shown, so
                                    // the index passed to get never reaches stepCount.
                                    step.element++;
                                }
                                
                                HashSet<String> markers = new HashSet<>();
                                markers.add(StringDecoder.decode(""));
                                markers.add(StringDecoder.decode(""));
                                markers.add(StringDecoder.decode(""));
                                if (markers.isEmpty()) {
                                    return;
                                }
                                markers.add(StringDecoder.decode(""));
                            }
                        }));
                        
                        Context contextCheck = AppContextHolder.Companion.getContext();
                        if (contextCheck != null) {
                            Logger.logInfo(contextCheck.getPackageName());
                        }
                    }
                }), 0L, interval);
            }
            
            LottieAnimationView progressAnim = (LottieAnimationView)findCachedView(R.id.lottie_scan_progress);
            if (progressAnim != null) {
                // Both animations start together with the timer and keep running until onDestroy
                // cancels them.
                progressAnim.playAnimation();
            }
            LottieAnimationView contentAnim = (LottieAnimationView)findCachedView(R.id.lottie_scan_content);
            if (contentAnim != null) {
                contentAnim.playAnimation();
            }
            // The checker runs in parallel with the timer; its outcome does not change which
            // labels are shown or when the result appears.
            registerScanListener();
        }
        
        int toggle = 0;
        for (; counter <= 5; counter++) {
            if (toggle / 2 == 0) {
                toggle--;
            } else {
                toggle++;
            }
        }
    }
    
    /**
     * Called from the final timer tick; the checker is cancelled even if it has not finished, and
     * the result is shown on a fixed schedule.
     */
    private void stopWifiScan() {
        WifiThreatChecker checker = wifiScanner;
        if (checker != null) {
            checker.cancel();
        }
        showResult();
    }
    
    /**
     * Inflates the result stub and sends the user on to ResultPageActivity, either at once or
     * after the result animation ends.
     */
    private void showResult() {
        HashSet<String> markers = new HashSet<>();
        markers.add(StringDecoder.decode(""));
        markers.add(StringDecoder.decode(""));
        markers.add(StringDecoder.decode(""));
        if (!markers.isEmpty()) {
            markers.add(StringDecoder.decode(""));
            try {
                // Any exception during lookup or inflation is caught and printed, leaving
                // resultAnimation as it was before this call.
                View inflatedView = ((ViewStub)findViewById(R.id.vs_result)).inflate();
                resultAnimation = inflatedView.findViewById(R.id.lottie_scan_result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            LottieAnimationView resultAnim = resultAnimation;
            // Without a result animation there is nothing to wait for, so the next page opens
            // immediately.
            if (resultAnim == null) {
                launchNextPage();
            } else if (resultAnim != null) {
                // Otherwise the next page opens from the animation's end callback, which runs on
                // the main thread.
                resultAnim.addAnimatorListener((new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        LottieAnimationView anim = resultAnimation;
                        if (anim != null) {
                            // Removing every listener keeps this end callback from firing again
                            // and launching the next page a second time.
                            anim.removeAllAnimatorListeners();
                        }
                        Logger2.debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        );
                        launchNextPage();
                    }
                }));
            }
        }
        
        HashSet<String> moreMarkers = new HashSet<>(3);
        moreMarkers.add(StringDecoder.decode(""));
        moreMarkers.add(StringDecoder.decode(""));
        if (moreMarkers.isEmpty()) {
            return;
        }
        moreMarkers.add(StringDecoder.decode(""));
    }
    
    /**
     * Records the visit, then opens ResultPageActivity unless this activity has already been
     * destroyed.
     */
    private void launchNextPage() {
        Context ctx = AppContextHolder.Companion.getContext();
        // The branch is taken when there is no global context, or when that context reports a
        // non-null package name.
        if (ctx == null || ctx.getPackageName() != null) {
            recordWifiInfo();
            
            // The animation end callback can arrive after the activity has gone, so the next page
            // is only opened while this one is alive.
            if (!isDestroyed()) {
                // Despite its name, this is a Bundle of extras passed to openActivity, carrying
                // the two state values restored earlier.
                Bundle intent = new Bundle();
                intent.putString(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                );
                intent.putInt(StringDecoder.decode(""), scanStage);
                intent.putBoolean(StringDecoder.decode(""), resultShown);
                openActivity(ResultPageActivity.class, intent);
            }
        }
        
        Context ctx2 = AppContextHolder.Companion.getContext();
        if (ctx2 == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }
    
    /**
     * Stores the time of this scan, starts a resident task and adds the current SSID to a saved,
     * separated SSID string.
     */
    private void recordWifiInfo() {
        Context appContext = AppContextHolder.Companion.getContext();
        if (appContext != null) {
            Logger.logInfo(appContext.getPackageName());
        }
        
        // Records the current wall-clock time in the clean-time store's fifth slot.
        CleanTimeStore.getInstance().setFifthTime(System.currentTimeMillis());
        ResidentTaskScheduler.Companion.getInstance().start(
            StringDecoder.decode("")
        );
        
        StringBuilder ssidBuilder = new StringBuilder();
        String storedSsid = PrefStore.INSTANCE.getInstance()
            .getString(StringDecoder.decode(""), "");
        String currentSsid = getCurrentSsid();
        
        if (!TextUtils.isEmpty(currentSsid)) {
            // The separator is appended only after an existing value, so the first saved SSID has
            // no leading separator.
            if (!TextUtils.isEmpty(storedSsid)) {
                ssidBuilder.append(storedSsid);
                ssidBuilder.append(StringDecoder.decode(""));
            }
            
            // Store the current SSID once, appended to the saved ones
            if (storedSsid != null && !StringsKt.contains(storedSsid, currentSsid, false)) {
                ssidBuilder.append(currentSsid);
                PrefStore.INSTANCE.getInstance()
                    .putString(StringDecoder.decode(""), ssidBuilder.toString());
            }
        }
        
        Logger.logError(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        );
    }
    
    private boolean hasLocationPermission() {
        // Returns PermissionX's granted state for one decoded permission name, checked against the
        // application object.
        return PermissionX.isGranted(getApp(), StringDecoder.decode(""));
    }
    
    /**
     * Returns null when there is no global context, an empty string if any lookup step throws, and
     * otherwise the reported SSID with every case-sensitive occurrence of one decoded substring
     * removed.
     */
    private String getCurrentSsid() {
        String ssid = null;
        Context ctx = AppContextHolder.Companion.getContext();
        if (ctx != null) {
            try {
                // getSystemService(Class) can return null; the explicit throw sends that case to
                // the outer catch, which yields an empty SSID.
                Object wifiService = getApp().getSystemService(WifiManager.class);
                if (wifiService == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                WifiInfo wifiInfo = ((WifiManager)wifiService).getConnectionInfo();
                String ssidResult = wifiInfo.getSSID();
                if (ssidResult != null) {
                    ssid = ssidResult;
                    try {
                        // If the replace fails, ssid keeps the raw value that getSSID reported.
                        ssid = StringsKt.replace(ssidResult, StringDecoder.decode(""), "", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // This also covers a null WifiInfo from getConnectionInfo, whose getSSID call
                // throws here.
                ssid = "";
                e.printStackTrace();
            }
        }
        
        ArrayList<String> markers = new ArrayList<>(6);
        for (int i = 0; i < 6; i++) {
            if (i % 2 == 0) {
                markers.add(new StringBuffer().append(StringDecoder.decode("")).append(i).toString());
            }
        }
        if (markers.isEmpty()) {
            return null;
        }
        return ssid;
    }
    
    /**
     * Sends two tracking events for this activity, then asks two managers to show content for this
     * screen, using an ID resolved by AdScheduler and the result native placement ID.
     */
    private void initBusiness() {
        EventDispatcher.dispatchEvent(this, StringDecoder.decode(""));
        EventDispatcher.dispatchEvent(this, StringDecoder.decode(""));
        
        ManagerProvider.getStorageManager().show(this, AdScheduler.INSTANCE.resolveAdId());
        ManagerProvider.getTaskManager().show(this, AdConfig.PlacementIds.INSTANCE.getResultNativeId());
    }
    
    private void registerScanListener() {
        Context appContext = AppContextHolder.Companion.getContext();
        if (appContext != null) {
            Logger.logInfo(appContext.getPackageName());
        }
        
        WifiThreatChecker checker = wifiScanner;
        if (checker != null) {
            // start2 runs the threat check with this callback; every callback only logs, so
            // nothing the checker reports reaches the screen.
            checker.start2((new DetectionCallback() {
                @Override
                public void onStart() {
                    Logger2.debug(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    );
                }
                
                @Override
                public void onSsidFound(String ssid) {
                    Logger2.debug(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + ssid
                    );
                }
                
                @Override
                public void onProgress(int progress, int total, ThreatEntry threat) {
                    if (!TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
                        Logger2.debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + progress + "" + total
                        );
                    }
                    Logger.logInfo(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    );
                }
                
                @Override
                public void onError(int errorCode) {
                    // The error code goes through buildStepMessage, so codes 1 to 8 get their own
                    // message text in the log.
                    String stepMessage = buildStepMessage(errorCode);
                    Logger2.debug(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + stepMessage
                    );
                }
                
                @Override
                public void onCancelled() {
                    Logger2.debug(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    );
                }
                
                @Override
                public void onComplete(WifiCheckResult result) {
                    Logger2.debug(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + (result != null ? result.getSsid() : null)
                    );
                }
            }));
        }
        
        if (TextUtils.isEmpty(StringDecoder.decode(""))) {
            if (TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
                // Unreachable block
            }
        }
    }
    
    /**
     * Maps a code from 1 to 8 to a message built around that number; any other code, such as 0 or
     * 9, gives an empty string, and the result is null when there is no global context.
     */
    private String buildStepMessage(int progress) {
        String message = null;
        Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            switch (progress) {
                case 1:
                    message = StringDecoder.decode("") + progress + StringDecoder.decode("");
                    break;
                case 2:
                    message = StringDecoder.decode("") + progress + StringDecoder.decode("");
                    break;
                case 3:
                    message = StringDecoder.decode("") + progress + StringDecoder.decode("");
                    break;
                case 4:
                    message = StringDecoder.decode("") + progress + StringDecoder.decode("");
                    break;
                case 5:
                    message = StringDecoder.decode("") + progress + StringDecoder.decode("");
                    break;
                case 6:
                    message = StringDecoder.decode("") + progress + StringDecoder.decode("");
                    break;
                case 7:
                    message = StringDecoder.decode("") + progress + StringDecoder.decode("");
                    break;
                case 8:
                    message = StringDecoder.decode("") + progress + StringDecoder.decode("");
                    break;
                default:
                    message = "";
                    break;
            }
        }
        
        Logger.logInfo(
            StringDecoder.decode(""),
            new StringBuffer().append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString()
        );
        return message;
    }
    
    /**
     * Starts this activity with the two state values as intent extras.
     */
    public static final class Launcher {
        private Launcher() {
        }
        
        /**
         * The context need not be an activity, and any activity-start rules for that context apply
         * to this startActivity call.
         */
        public final void start(Context context, int scanStage, boolean resultShown) {
            Intent intent = new Intent(context, WifiScanningActivity.class);
            intent.putExtra(StringDecoder.decode(""), scanStage);
            intent.putExtra(StringDecoder.decode(""), resultShown);
            context.startActivity(intent);
        }
    }
    
    /**
     * A lookup result that is null is stored but not reused, because get returns null for it and
     * findViewById runs again on each later call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        
        View cachedView = viewCache.get(id);
        if (cachedView == null) {
            cachedView = findViewById(id);
            viewCache.put(id, cachedView);
        }
        return cachedView;
    }
    
}
