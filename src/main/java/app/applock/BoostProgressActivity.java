/*
 * Drives the animated progress screen shown between starting a scan action and its result or clean
 * screen, choosing every step by the string in scanType. initViews either starts
 * startProgressAnimation for one of four recognised types or goes straight to the result page; the
 * progress path counts one-second timer ticks and, at a threshold, kills background apps and
 * cycles app icons, opens CleanActivity, or hands off to openNextScreen. The icon cycle and the
 * finish and completion animations end in goToResultPage, which opens ResultPageActivity with the
 * same extras this screen was restored with. The fields are shared between timer threads,
 * UI-thread runnables, animation listeners and the promo dialog, so each path checks or sets flags
 * such as interstitialShown and promoShown before it navigates. onDestroy cancels both timers and
 * the running animation so that no late tick reaches a destroyed activity.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import app.junk.scan.RuntimeFlags;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.TimeUtils;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ads2.AdConfig;
import com.dalvevan.cleaner.ads2.AdScheduler;
import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.scan.settings.CleanerSettings;
import com.dalvevan.cleaner.apps.AppInfo;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.ui.dialog.PermissionGuideDialog;
import com.dalvevan.cleaner.utils.AppInfoHelper;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.cleaner.utils.StorageAccess;
import com.dalvevan.cleaner.utils.TimeUtils3;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.ManagerProvider;
import com.mobile.business.activitytracker.EventDispatcher;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.analytics.AnalyticsReporter;
import com.mobile.common.statusbar.StatusBarBuilder;
import com.mobile.common.util.ContextUtils;
import com.mobile.common.util.MainThreadHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens for clicks on this screen's views, but onClick acts only on the left icon; every other
 * state change comes from timers, animation listeners, the async app list and the promo dialog.
 */
public final class BoostProgressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stateless holder; it carries no members besides its constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Key that every type switch below tests, first by hashCode and then by equals; replaced from
     * the saved bundle in onRestoreStateCompat.
     */
    private String scanType = StringDecoder.decode("");
    /**
     * Passed through unchanged to the result and clean screens.
     */
    private String scanTarget = "";
    /**
     * Entry source; 14 suppresses the promo for the fourth scan type, and 2, 4 or 8 set the exit
     * event source to 2 in recordExitState.
     */
    private int sourceId = 1;
    /**
     * Number of ticks that sizes the progress phase; the timer acts when its counter reaches
     * progressTotal - 2, so the default 5 acts on tick 3.
     */
    private int progressTotal = 5;
    /**
     * Set once in initViews from the scan type; nothing in this class reads it back.
     */
    private String resultType = "";
    /**
     * Apps delivered by AppInfoHelper.loadAppList; their icons feed startIconCycle, and the list
     * is cleared in onDestroy.
     */
    private List<AppInfo> appItems = new ArrayList<>();
    /**
     * True while the app list load started in startProgressAnimation is still pending;
     * startIconCycle uses it to tell "list not loaded yet" from "list loaded but empty".
     */
    private boolean interstitialShown;
    /**
     * True only when the saved mode byte equals 2.
     */
    private boolean isSpecialMode;
    /**
     * Set when the promo dialog is shown, so the progress timer does not open the next screen
     * itself and the dialog's button does it instead.
     */
    private boolean promoShown;
    /**
     * Defaults to true and is replaced from CleanTimeStore.isStale for the restored type; when
     * false the progress phase is skipped, back is ignored, and the value is forwarded to the next
     * screens.
     */
    private boolean hasAccess = true;
    /**
     * Drives the tick counter in startProgressAnimation; cancelled on each navigating branch and
     * in onDestroy.
     */
    private Timer progressTimer;
    /**
     * Steps through app icons in startIconCycle and cancels itself after the last icon.
     */
    private Timer iconTimer;
    /**
     * Counts icon-cycle requests that arrived before the app list did; onAppsLoaded resets it to 0
     * and restarts the cycle when it is above zero.
     */
    private int iconCycleCount;
    /**
     * Created lazily in showPromoDialog and reused on later calls; onBackPressed checks whether it
     * is showing.
     */
    private Dialog promoDialog;
    /**
     * Looked up in initViews and emptied and released in onDestroy.
     */
    private FrameLayout adContainer;

    /**
     * Filled by collectScanTypes; it is never cleared, so each call appends to what earlier calls
     * left.
     */
    private List<String> suggestionTypes = new ArrayList<>();

    /**
     * Restores the launch parameters before the type switches run, and derives hasAccess from the
     * restored type; with no bundle every field keeps its default, including hasAccess = true.
     */
    @Override
    protected void onRestoreStateCompat(Bundle savedInstanceState) {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onRestoreStateCompat(savedInstanceState);
        if (savedInstanceState != null) {
            String type = savedInstanceState.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            // Bundle.getString with a non-null default returns that default when the key is
            // missing or maps to null, so this check cannot fail.
            Intrinsics.checkNotNull(type, StringDecoder.decode(""));
            this.scanType = type;
            String target = savedInstanceState.getString(StringDecoder.decode(""), "");
            Intrinsics.checkNotNull(target, StringDecoder.decode(""));
            this.scanTarget = target;
            // The default byte 1 means a missing key yields normal mode; only a stored 2 turns
            // isSpecialMode on, and any other value leaves it false.
            Byte mode = savedInstanceState.getByte(StringDecoder.decode(""), (byte) 1);
            this.isSpecialMode = mode != null && mode.byteValue() == 2;
            this.sourceId = savedInstanceState.getInt(StringDecoder.decode(""), 1);
            Logger2.infoObject(StringDecoder.decode("") + this.scanType);
            Logger2.infoObject(StringDecoder.decode("") + this.scanTarget);
            Logger2.infoObject(StringDecoder.decode("") + this.isSpecialMode);
            Logger2.infoObject(StringDecoder.decode("") + this.sourceId);
            // isStale is asked for the restored type only; hasAccess decides whether
            // startProgressAnimation plays the full progress phase or the short completion
            // animation.
            this.hasAccess = CleanTimeStore.getInstance().isStale(this.scanType);
        }

        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    protected StatusBarBuilder applyBarConfig(StatusBarBuilder configurator) {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(configurator, StringDecoder.decode(""));
        // Each dark-font flag comes from a boolean resource, so the choice can vary by resource
        // qualifier without code changes.
        if (!TextUtils.isEmpty(this.scanType)) {

            // hashCode only narrows the candidates; the equals in each case confirms the match, so
            // two strings with the same hash cannot pick the wrong theme.
            switch (scanType.hashCode()) {
                case -1322300785:
                    if (scanType.equals(StringDecoder.decode(""))) {
                        configurator = configurator.enableStatusBar(this.getResources().getBoolean(R.bool.dark_font_saver_detail)).withColor(R.color.color_fun_battery_saver_theme);
                    }
                    break;
                case -626905011:
                    if (scanType.equals(StringDecoder.decode(""))) {
                        configurator = configurator.enableStatusBar(this.getResources().getBoolean(R.bool.dark_font_cpu_detail)).withColor(R.color.color_fun_cpu_cooler_theme);
                    }
                    break;
                case 63384451:
                    if (scanType.equals(StringDecoder.decode(""))) {
                        configurator = configurator.enableStatusBar(this.getResources().getBoolean(R.bool.dark_font_booster_detail)).withColor(R.color.color_fun_phone_booster_theme);
                    }
                    break;
                case 64208425:
                    if (scanType.equals(StringDecoder.decode(""))) {
                        configurator = configurator.enableStatusBar(this.getResources().getBoolean(R.bool.dark_font_cleaner_detail)).withColor(R.color.color_fun_junk_clean_theme);
                    }
                    break;
                default:
                    break;
            }
        }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        return configurator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int counter = 0;
        for (int i = 0; i <= 5; i++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }
        // API 28 and above use setShowWhenLocked; older versions need the equivalent window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        super.onCreate(savedInstanceState);
        // Each event name depends on hasAccess, which is true unless a restored type was found not
        // stale by CleanTimeStore.
        EventDispatcher.dispatchEvent(getAppContext(), hasAccess ? StringDecoder.decode("") : StringDecoder.decode(""));
        EventDispatcher.dispatchEvent(getAppContext(), hasAccess ? StringDecoder.decode("") : StringDecoder.decode(""));
        // Hands the id from AdScheduler to the storage manager and the result native placement id
        // to the task manager, both with the application context.
        ManagerProvider.getStorageManager().show(getAppContext(), AdScheduler.INSTANCE.resolveAdId());
        ManagerProvider.getTaskManager().show(getAppContext(), AdConfig.PlacementIds.INSTANCE.getResultNativeId());
        try {
            List list = new ArrayList(5);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            for (Object item : list) {
                Logger.logVerbose("" + item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_increase_speed;
    }

    @Override
    protected void initViews() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
        this.adContainer = this.findViewById(R.id.fl_ad_incre);

        // Each matched hash assigns one of two decoded values depending on equals; the hash
        // -626905011 that applyBarConfig handles has no case here, so it takes the default like
        // any other type.
        switch (scanType.hashCode()) {
            case -1322300785:
                if (scanType.equals(StringDecoder.decode(""))) {
                    resultType = StringDecoder.decode("");
                } else {
                    resultType = StringDecoder.decode("");
                }
                break;
            case 63384451:
                if (scanType.equals(StringDecoder.decode(""))) {
                    resultType = StringDecoder.decode("");
                } else {
                    resultType = StringDecoder.decode("");
                }
                break;
            case 64208425:
                if (scanType.equals(StringDecoder.decode(""))) {
                    resultType = StringDecoder.decode("");
                } else {
                    resultType = StringDecoder.decode("");
                }
                break;
            default:
                resultType = StringDecoder.decode("");
                break;
        }

        // The four recognised types share the same view setup; only this first one raises
        // progressTotal to 6, which moves the timer's action from tick 3 to tick 4.
        if (Intrinsics.areEqual(this.scanType, StringDecoder.decode(""))) {
            this.prepareAnimationViews();
            // findCachedView returns null for an id missing from the layout, and checkNotNull then
            // throws instead of failing later.
            RelativeLayout container = (RelativeLayout) this.findCachedView(R.id.containerAnim);
            Intrinsics.checkNotNull(container, StringDecoder.decode(""));
            container.setVisibility(View.VISIBLE);
            LottieAnimationView lottieView = (LottieAnimationView) this.findCachedView(R.id.lottieView);
            Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
            lottieView.setVisibility(View.VISIBLE);
            // Must be set before startProgressAnimation, since the timer reads progressTotal on
            // every tick.
            this.progressTotal = 6;
            this.startProgressAnimation();
        } else if (Intrinsics.areEqual(this.scanType, StringDecoder.decode(""))) {
            this.prepareAnimationViews();
            RelativeLayout container = (RelativeLayout) this.findCachedView(R.id.containerAnim);
            Intrinsics.checkNotNull(container, StringDecoder.decode(""));
            container.setVisibility(View.VISIBLE);
            LottieAnimationView lottieView = (LottieAnimationView) this.findCachedView(R.id.lottieView);
            Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
            lottieView.setVisibility(View.VISIBLE);
            this.startProgressAnimation();
        } else if (Intrinsics.areEqual(this.scanType, StringDecoder.decode(""))) {
            this.prepareAnimationViews();
            RelativeLayout container = (RelativeLayout) this.findCachedView(R.id.containerAnim);
            Intrinsics.checkNotNull(container, StringDecoder.decode(""));
            container.setVisibility(View.VISIBLE);
            LottieAnimationView lottieView = (LottieAnimationView) this.findCachedView(R.id.lottieView);
            Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
            lottieView.setVisibility(View.VISIBLE);
            this.startProgressAnimation();
        } else if (Intrinsics.areEqual(this.scanType, StringDecoder.decode(""))) {
            this.prepareAnimationViews();
            RelativeLayout container = (RelativeLayout) this.findCachedView(R.id.containerAnim);
            Intrinsics.checkNotNull(container, StringDecoder.decode(""));
            container.setVisibility(View.VISIBLE);
            LottieAnimationView lottieView = (LottieAnimationView) this.findCachedView(R.id.lottieView);
            Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
            lottieView.setVisibility(View.VISIBLE);
            this.startProgressAnimation();
        } else {
            this.registerFinishReceiver();
            this.goToResultPage();
        }

        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Stores the current time in the CleanTimeStore slot of the current scan type and starts
     * ResidentTaskScheduler for it; an unmatched type writes no time but still starts the
     * scheduler.
     */
    private final void registerFinishReceiver() {
        HashSet<String> tags = new HashSet<>(10);
        tags.add(StringDecoder.decode(""));
        tags.add(StringDecoder.decode(""));
        // The set already holds two entries, so this branch is always taken.
        if (!tags.isEmpty()) {
            tags.add(StringDecoder.decode(""));
            long now = System.currentTimeMillis();

            CleanTimeStore store;
            // Each recognised type owns one slot (first to fourth time), so the stale check in
            // onRestoreStateCompat can later read the slot for the same type.
            switch (scanType.hashCode()) {
                case -1322300785:
                    if (scanType.equals(StringDecoder.decode(""))) {
                        store = CleanTimeStore.getInstance();
                        Intrinsics.checkNotNull(store, StringDecoder.decode(""));
                        store.setThirdTime(now);
                    }
                    break;
                case -626905011:
                    if (scanType.equals(StringDecoder.decode(""))) {
                        store = CleanTimeStore.getInstance();
                        Intrinsics.checkNotNull(store, StringDecoder.decode(""));
                        store.setFourthTime(now);
                    }
                    break;
                case 63384451:
                    if (scanType.equals(StringDecoder.decode(""))) {
                        store = CleanTimeStore.getInstance();
                        Intrinsics.checkNotNull(store, StringDecoder.decode(""));
                        store.setSecondTime(now);
                    }
                    break;
                case 64208425:
                    if (scanType.equals(StringDecoder.decode(""))) {
                        store = CleanTimeStore.getInstance();
                        Intrinsics.checkNotNull(store, StringDecoder.decode(""));
                        store.setFirstTime(now);
                    }
                    break;
                default:
                    break;
            }

            ResidentTaskScheduler.Companion.getInstance().start(this.scanType);
        }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
    }

    /**
     * Sets the themed background and the progress animation for the current type, optionally loads
     * the app list or shows the promo, then starts a repeating tick that decides when and where to
     * navigate.
     */
    private final void startProgressAnimation() {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Wrapped in IntRef so the anonymous runnables can increment it; it is only touched on the
        // UI thread, so ticks cannot race on it.
        final Ref.IntRef counter = new Ref.IntRef();
        counter.element = 0;
        boolean launchAd = false;
        switch (scanType.hashCode()) {
            case -1322300785:
                if (scanType.equals(StringDecoder.decode(""))) {
                    ((RelativeLayout) findCachedView(R.id.containerAnim)).setBackgroundResource(R.drawable.drawable_fun_battery_saver_bg);
                    // Without access the short completion path runs and returns before any timer
                    // exists, so the tick branches never fire for this visit.
                    if (!hasAccess) {
                        TextView textView = (TextView) findCachedView(R.id.tv_progress);
                        Intrinsics.checkNotNull(textView, StringDecoder.decode(""));
                        textView.setText(getString(R.string.booster_rest));
                        playCompletionAnimation();
                        return;
                    }
                    LottieAnimationView lottieView = (LottieAnimationView) findCachedView(R.id.lottieView);
                    Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
                    lottieView.setImageAssetsFolder(StringDecoder.decode(""));
                    ((LottieAnimationView) findCachedView(R.id.lottieView)).setAnimation(StringDecoder.decode(""));
                    TextView textView = (TextView) findCachedView(R.id.tv_progress);
                    Intrinsics.checkNotNull(textView, StringDecoder.decode(""));
                    textView.setText(getString(R.string.power_saving));
                    // Only the first two hash cases set launchAd, so only they load the app list
                    // that the icon cycle needs.
                    launchAd = true;
                }
                break;
            case -626905011:
                if (scanType.equals(StringDecoder.decode(""))) {
                    ((RelativeLayout) findCachedView(R.id.containerAnim)).setBackgroundResource(R.drawable.drawable_fun_cpu_cooler_bg);
                    if (!hasAccess) {
                        TextView textView = (TextView) findCachedView(R.id.tv_progress);
                        Intrinsics.checkNotNull(textView, StringDecoder.decode(""));
                        textView.setText(getString(R.string.booster_rest));
                        playCompletionAnimation();
                        return;
                    }
                    LottieAnimationView lottieView = (LottieAnimationView) findCachedView(R.id.lottieView);
                    Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
                    lottieView.setImageAssetsFolder(StringDecoder.decode(""));
                    ((LottieAnimationView) findCachedView(R.id.lottieView)).setAnimation(StringDecoder.decode(""));
                    TextView textView = (TextView) findCachedView(R.id.tv_progress);
                    Intrinsics.checkNotNull(textView, StringDecoder.decode(""));
                    textView.setText(getString(R.string.cpu_cooler_progress));
                    launchAd = true;
                }
                break;
            case 63384451:
                if (scanType.equals(StringDecoder.decode(""))) {
                    ((RelativeLayout) findCachedView(R.id.containerAnim)).setBackgroundResource(R.drawable.drawable_fun_booster_bg);
                    if (!hasAccess) {
                        TextView textView = (TextView) findCachedView(R.id.tv_progress);
                        Intrinsics.checkNotNull(textView, StringDecoder.decode(""));
                        textView.setText(getString(R.string.booster_rest));
                        playCompletionAnimation();
                        return;
                    }
                    LottieAnimationView lottieView = (LottieAnimationView) findCachedView(R.id.lottieView);
                    Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
                    lottieView.setImageAssetsFolder(StringDecoder.decode(""));
                    ((LottieAnimationView) findCachedView(R.id.lottieView)).setAnimation(StringDecoder.decode(""));
                    TextView textView = (TextView) findCachedView(R.id.tv_progress);
                    Intrinsics.checkNotNull(textView, StringDecoder.decode(""));
                    // The third type leaves launchAd false; its tick branch opens CleanActivity
                    // and never needs app icons.
                    textView.setText(getString(R.string.scanning_your_phone_now));
                }
                break;
            case 64208425:
                if (scanType.equals(StringDecoder.decode(""))) {
                    ((RelativeLayout) findCachedView(R.id.containerAnim)).setBackgroundResource(R.drawable.drawable_fun_junk_clean_bg);
                    if (!hasAccess) {
                        TextView textView = (TextView) findCachedView(R.id.tv_progress);
                        Intrinsics.checkNotNull(textView, StringDecoder.decode(""));
                        textView.setText(getString(R.string.booster_rest));
                        playCompletionAnimation();
                        return;
                    }
                    LottieAnimationView lottieView = (LottieAnimationView) findCachedView(R.id.lottieView);
                    Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
                    lottieView.setImageAssetsFolder(StringDecoder.decode(""));
                    ((LottieAnimationView) findCachedView(R.id.lottieView)).setAnimation(StringDecoder.decode(""));
                    // For the fourth type the promo is considered unless sourceId is 14; if it
                    // shows, promoShown stops the tick branch from navigating.
                    if (sourceId != 14) {
                        maybeShowPromo();
                    }
                }
                break;
            default:
                break;
        }

        // interstitialShown is raised before the asynchronous load, so an icon cycle requested
        // before the callback is deferred instead of finishing with an empty list.
        if (launchAd) {
            interstitialShown = true;
            // Runs on whatever thread AppInfoHelper calls back on; startIconCycle is posted to the
            // main thread because it touches views.
            AppInfoHelper.instance.loadAppList(this, new AppInfoHelper.AppListCallback() {
                @Override
                public void onAppsLoaded(List<AppInfo> apps) {
                    // If the logging block throws, the labelled break skips storing the apps and
                    // clearing interstitialShown.
                    loaded: {
                        try {
                            List list = new ArrayList(9);
                            list.add(StringDecoder.decode(""));
                            list.add(StringDecoder.decode(""));
                            list.add(StringDecoder.decode(""));
                            for (Object item : list) {
                                Logger.logVerbose("" + item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            break loaded;
                        }

                        Intrinsics.checkNotNullParameter(apps, StringDecoder.decode(""));
                        // Replaces the field's list with the loaded one; an empty result still
                        // clears interstitialShown.
                        appItems = apps;
                        interstitialShown = false;
                        // A positive count means startIconCycle already ran without apps, so it is
                        // restarted once now that the list exists.
                        if (iconCycleCount > 0) {
                            iconCycleCount = 0;
                            MainThreadHandler.runOnMainThread((new Runnable() {
                                @Override
                                public final void run() {
                                    startIconCycle();
                                }
                            }));
                        }
                    }
                    Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            });
        }

        // Replaces any earlier timer reference; the null check below always passes because the
        // timer was just created.
        progressTimer = new Timer();
        if (progressTimer != null) {
            // java.util.Timer runs the task on its own thread, first after 200 ms and then every
            // 1000 ms, so tick n fires near 200 + 1000 × (n - 1) ms; with progressTotal 5 the
            // action on tick 3 comes at about 2.2 s, with 6 on tick 4 at about 3.2 s.
            progressTimer.schedule((new TimerTask() {

                @Override
                public void run() {
                    Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Counter changes and view work are posted to the UI thread, since the timer
                    // thread must not touch views.
                    runOnUiThread((new Runnable() {

                        @Override
                        public final void run() {
                            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                            counter.element += 1;
                            // The counter only grows, so this equality holds on exactly one tick
                            // and each branch below runs once.
                            if (counter.element == progressTotal - 2) {
                                String type = scanType;
                                switch (type.hashCode()) {
                                    case -1322300785:
                                        if (type.equals(StringDecoder.decode(""))) {
                                            // The first two types keep the timer running; later
                                            // ticks only increment the counter, and onDestroy
                                            // cancels the timer.
                                            AppInfoHelper.instance.killBackgroundApps(BoostProgressActivity.this);
                                            startIconCycle();
                                            Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                                            return;
                                        }
                                        break;
                                    case -626905011:
                                        if (type.equals(StringDecoder.decode(""))) {
                                            AppInfoHelper.instance.killBackgroundApps(BoostProgressActivity.this);
                                            startIconCycle();
                                            Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                                            return;
                                        }
                                        break;
                                    case 63384451:
                                        if (type.equals(StringDecoder.decode(""))) {
                                            // Cancelled before navigating so no further tick can
                                            // fire after CleanActivity opens.
                                            Timer timer = progressTimer;
                                            if (timer != null) {
                                                timer.cancel();
                                            }

                                            Bundle launchArgs = new Bundle();
                                            launchArgs.putString(StringDecoder.decode(""), scanType);
                                            // The clean screen gets 1 under this key here, while
                                            // openNextScreen sends 4 under the same key.
                                            launchArgs.putInt(StringDecoder.decode(""), 1);
                                            launchArgs.putBoolean(StringDecoder.decode(""), isSpecialMode);
                                            launchArgs.putBoolean(StringDecoder.decode(""), hasAccess);
                                            launchArgs.putInt(StringDecoder.decode(""), sourceId);
                                            openActivity(CleanActivity.class, launchArgs);
                                            AppInfoHelper.instance.killBackgroundApps(BoostProgressActivity.this);
                                            Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                                            return;
                                        }
                                        break;
                                    case 64208425:
                                        if (type.equals(StringDecoder.decode(""))) {
                                            Timer timer = progressTimer;
                                            if (timer != null) {
                                                timer.cancel();
                                            }

                                            // When the promo dialog is up, navigation waits for
                                            // its button or for onActivityResult instead.
                                            if (!promoShown) {
                                                openNextScreen();
                                            }

                                            Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                                            return;
                                        }
                                        break;
                                    default:
                                        break;
                                }

                                // Reached only when the hash matched none of the cases, or a hash
                                // matched and equals did not.
                                goToResultPage();
                                Timer timer = progressTimer;
                                if (timer != null) {
                                    timer.cancel();
                                }

                            }
                            Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }));
                    HashSet<String> tags = new HashSet<>();
                    tags.add(StringDecoder.decode(""));
                    tags.add(StringDecoder.decode(""));
                    tags.add(StringDecoder.decode(""));
                    if (tags.isEmpty()) {
                        return;
                    }
                    tags.add(StringDecoder.decode(""));
                }
            }), 200L, 1000L);
        }
        List list = new ArrayList(5);
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0) {
                list.add(StringDecoder.decode("") + i);
            }
        }
        list.isEmpty();
    }

    /**
     * Plays a single run of the completion animation and opens the result page when it ends; used
     * when hasAccess is false.
     */
    private final void playCompletionAnimation() {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        LottieAnimationView lottieView = (LottieAnimationView) this.findCachedView(R.id.lottieView);
        Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
        lottieView.setVisibility(View.VISIBLE);
        lottieView = (LottieAnimationView) this.findCachedView(R.id.lottieView);
        Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
        lottieView.setImageAssetsFolder(StringDecoder.decode(""));
        ((LottieAnimationView) this.findCachedView(R.id.lottieView)).setAnimation(StringDecoder.decode(""));
        ((LottieAnimationView) this.findCachedView(R.id.lottieView)).setRepeatCount(0);
        ((LottieAnimationView) this.findCachedView(R.id.lottieView)).addAnimatorListener((new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Listeners are removed before navigating so a later replay on the same view does not
            // open the result page twice.
            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimationView view = (LottieAnimationView) findCachedView(R.id.lottieView);
                if (view != null) {
                    view.removeAllAnimatorListeners();
                }

                goToResultPage();
            }

            // Removing the listeners on cancel keeps a cancelled run from reaching goToResultPage
            // through a later end callback.
            @Override
            public void onAnimationCancel(Animator animation) {
                LottieAnimationView view = (LottieAnimationView) findCachedView(R.id.lottieView);
                if (view != null) {
                    view.removeAllAnimatorListeners();
                }

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }));
        try {
            List list = new ArrayList(9);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            for (Object item : list) {
                Logger.logVerbose("" + item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows up to eight app icons in turn over about five seconds, then records the clean time and
     * plays the finish animation; with no apps it either waits for the pending list or finishes at
     * once.
     */
    private final void startIconCycle() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        // Skipped entirely for a dead context, so a tick arriving while the activity closes does
        // nothing here.
        if (ContextUtils.isContextAlive(this)) {
            if (appItems.size() != 0) {
                ((LottieAnimationView) this.findCachedView(R.id.lottieView)).clearAnimation();
                LottieAnimationView lottieView = (LottieAnimationView) this.findCachedView(R.id.lottieView);
                Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
                lottieView.setImageAssetsFolder(StringDecoder.decode(""));
                ((LottieAnimationView) this.findCachedView(R.id.lottieView)).setAnimation(StringDecoder.decode(""));
                ((LottieAnimationView) this.findCachedView(R.id.lottieView)).playAnimation();
                // The first icon comes from the list before shuffling, so it may repeat when the
                // shuffled list later shows that same app.
                ImageView iconView = (ImageView) this.findCachedView(R.id.iv_icon);
                Intrinsics.checkNotNull(iconView, StringDecoder.decode(""));
                iconView.setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(R.id.iv_icon)).setImageResource(R.mipmap.ic_launcher_logo);
                ((ImageView) this.findCachedView(R.id.iv_icon)).setImageDrawable(appItems.get(0).getIcon());
                // Shuffles the field's list in place, so the order in appItems itself changes.
                Collections.shuffle(appItems);

                final List iconList = new ArrayList();
                // Takes at most eight entries: 5 apps gives 5 icons, 20 apps gives the first 8 of
                // the shuffled list.
                if (appItems.size() <= 8) {
                    iconList.addAll(appItems);
                } else {
                    int index = 0;
                    while (index <= 7) {
                        iconList.add(appItems.get(index));
                        index++;
                    }
                }

                // The size is at least 1 here because appItems is non-empty, so the division is
                // safe; 8 icons gives 625 ms per icon, 3 icons gives 1666 ms.
                long interval = 5000L / iconList.size();
                // IntRef so the nested runnable can advance the index; it is only changed on the
                // UI thread.
                final Ref.IntRef position = new Ref.IntRef();
                position.element = 0;
                iconTimer = new Timer();
                Timer timer = iconTimer;
                Intrinsics.checkNotNull(timer);
                // Starts without delay, so the first timed icon replaces the unshuffled one right
                // away.
                timer.schedule((new TimerTask() {
                    @Override
                    public void run() {
                        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
                        runOnUiThread((new Runnable() {
                            @Override
                            public final void run() {
                                // The second test is never empty, so this block always runs.
                                if (!TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
                                    // Shows the icon at the current index and advances, so the
                                    // index goes from 0 up to the icon count.
                                    if (position.element < iconList.size()) {
                                        ImageView iv_icon = (ImageView) findCachedView(R.id.iv_icon);
                                        iv_icon.setImageDrawable(((AppInfo) iconList.get(position.element)).getIcon());
                                        position.element += 1;
                                    }

                                    // After the last icon the timer stops itself and the looping
                                    // animation is cancelled before the finish animation takes the
                                    // view.
                                    if (position.element == iconList.size()) {
                                        Timer cycleTimer = iconTimer;
                                        if (cycleTimer != null) {
                                            cycleTimer.cancel();
                                        }

                                        if ((LottieAnimationView) findCachedView(R.id.lottieView) != null) {
                                            LottieAnimationView lottieView = (LottieAnimationView) findCachedView(R.id.lottieView);
                                            Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
                                            if (lottieView.isAnimating()) {
                                                ((LottieAnimationView) findCachedView(R.id.lottieView)).cancelAnimation();
                                            }
                                        }

                                        // The clean time is recorded only once the icon cycle
                                        // completes, before the result page opens.
                                        registerFinishReceiver();
                                        playFinishAnimation();
                                    }
                                }
                                List itemList = new ArrayList(8);

                                for (int index = 0; index < 8; ++index) {
                                    if (index % 2 == 0) {
                                        itemList.add(StringDecoder.decode("") + index);
                                    }
                                }

                                itemList.isEmpty();
                            }
                        }));

                        try {
                            List list = new ArrayList(2);
                            list.add(StringDecoder.decode(""));
                            list.add(StringDecoder.decode(""));
                            list.add(StringDecoder.decode(""));
                            for (Object item : list) {
                                Logger.logVerbose("" + item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }), 0L, interval);
            } else {
                // An empty list with the load still pending defers the cycle through
                // iconCycleCount; an empty list after loading finishes directly.
                if (interstitialShown) {
                    ++this.iconCycleCount;
                } else {
                    this.playFinishAnimation();
                }
            }
        }

        int counter = 0;
        for (int i = 0; i <= 8; i++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }

    }

    /**
     * Hides the icon and text and plays the finish animation once, then opens the result page;
     * without the animation view it opens the result page at once.
     */
    private final void playFinishAnimation() {
        Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            Logger.logVerbose(context.getPackageName());
        }

        if (((LottieAnimationView) findCachedView(R.id.lottieView)) == null) {
            goToResultPage();
        } else {
            ImageView iconView = (ImageView) findCachedView(R.id.iv_icon);
            Intrinsics.checkNotNull(iconView, StringDecoder.decode(""));
            iconView.setVisibility(View.GONE);
            TextView tv_progress = (TextView) findCachedView(R.id.tv_progress);
            Intrinsics.checkNotNull(tv_progress, StringDecoder.decode(""));
            tv_progress.setText("");
            LottieAnimationView lottieView = (LottieAnimationView) findCachedView(R.id.lottieView);
            Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
            lottieView.setVisibility(View.VISIBLE);
            lottieView = (LottieAnimationView) findCachedView(R.id.lottieView);
            Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
            // Repeat count 0 means one run, so onAnimationEnd fires after a single play.
            lottieView.setRepeatCount(0);
            lottieView = (LottieAnimationView) findCachedView(R.id.lottieView);
            Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
            lottieView.setImageAssetsFolder(StringDecoder.decode(""));
            ((LottieAnimationView) findCachedView(R.id.lottieView)).setAnimation(StringDecoder.decode(""));
            ((LottieAnimationView) findCachedView(R.id.lottieView)).addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    LottieAnimationView view = (LottieAnimationView) findCachedView(R.id.lottieView);
                    if (view != null) {
                        view.removeAllAnimatorListeners();
                    }

                    // The animation can end while the activity is being destroyed, and no new
                    // screen should open from a destroyed one.
                    if (!isDestroyed()) {
                        goToResultPage();
                    }

                }
            });
            ((LottieAnimationView) findCachedView(R.id.lottieView)).playAnimation();
        }
        Context appContext = AppContextHolder.Companion.getContext();
        if (appContext != null) {
            String packageName = appContext.getPackageName();
        }
    }

    /**
     * Collects the suggestion types, then opens ResultPageActivity with the type, target, source,
     * mode and access flag this screen holds.
     */
    private final void goToResultPageInternal() {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Runs before the bundle is built, so suggestionTypes is up to date whenever the result
        // page opens.
        this.collectScanTypes();
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(""), this.scanType);
        args.putString(StringDecoder.decode(""), this.scanTarget);
        args.putInt(StringDecoder.decode(""), this.sourceId);
        args.putBoolean(StringDecoder.decode(""), this.isSpecialMode);
        args.putBoolean(StringDecoder.decode(""), this.hasAccess);
        this.openActivity(ResultPageActivity.class, args);
        AppContextHolder.Companion.getContext();
    }

    /**
     * Every path that shows the result goes through here.
     */
    private final void goToResultPage() {
        this.goToResultPageInternal();
    }

    /**
     * Logs an analytics event with the scan type code and a source code, called right before
     * leaving for MainActivity.
     */
    private final void recordExitState() {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        // Source 2 for sourceId 2, 4 or 8 and 1 for any other id: sourceId 4 gives 2, sourceId 1
        // or 14 gives 1.
        byte eventSource = (byte) (sourceId != 2 && sourceId != 4 && sourceId != 8 ? 1 : 2);
        byte eventType = this.getScanTypeCode();
        Bundle flags = new Bundle();
        flags.putByte(StringDecoder.decode(""), eventType);
        flags.putByte(StringDecoder.decode(""), eventSource);
        AnalyticsReporter.EventBus.getInstance().logEvent(this, StringDecoder.decode(""), flags);
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Maps the scan type to a code from 1 to 7, or 0 when no case matches.
     */
    private final byte getScanTypeCode() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        byte code;
        // A matching hash that fails equals also yields 0, the same as an unknown type.
        switch (scanType.hashCode()) {
            case -1322300785:
                if (scanType.equals(StringDecoder.decode(""))) {
                    code = 3;
                    break;
                }
                code = 0;
                break;
            case -626905011:
                if (scanType.equals(StringDecoder.decode(""))) {
                    code = 4;
                    break;
                }
                code = 0;
                break;
            case 2664213:
                if (scanType.equals(StringDecoder.decode(""))) {
                    code = 6;
                    break;
                }
                code = 0;
                break;
            case 63384451:
                if (scanType.equals(StringDecoder.decode(""))) {
                    code = 2;
                    break;
                }
                code = 0;
                break;
            case 64208425:
                if (scanType.equals(StringDecoder.decode(""))) {
                    code = 1;
                    break;
                }
                code = 0;
                break;
            case 81679069:
                if (scanType.equals(StringDecoder.decode(""))) {
                    code = 5;
                    break;
                }
                code = 0;
                break;
            case 1186196854:
                if (scanType.equals(StringDecoder.decode(""))) {
                    code = 7;
                    break;
                }
                code = 0;
                break;
            default:
                code = 0;
                break;
        }
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        return code;
    }

    /**
     * Shows the permission promo at most three times in total and at most once per calendar day,
     * and only while no persisted URI permission is held.
     */
    private final void maybeShowPromo() {
        Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            PrefStore pref = PrefStore.INSTANCE.getInstance();
            // 0 is the default when nothing is stored, which TimeUtils.isToday treats as not
            // today, so the first visit qualifies.
            long lastShown = pref.getLong(StringDecoder.decode(""), 0L);
            int trackedCount = pref.getInt(StringDecoder.decode(""), 0);

            if (!StorageAccess.hasPersistedUriPermission(this)) {
                // The count goes up before the dialog shows; with a stored count of 2 and the last
                // showing yesterday, the promo shows and the count becomes 3, which blocks every
                // later showing.
                if (trackedCount < 3 && !TimeUtils.isToday(lastShown)) {
                    pref.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                    pref.putInt(StringDecoder.decode(""), trackedCount + 1);
                    // Must be set before the timer's tick reaches the fourth-type branch, or that
                    // branch would also open the next screen.
                    this.promoShown = true;
                    this.showPromoDialog();
                }
            }
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Creates the non-cancellable promo dialog once and shows it; its button dismisses it and
     * opens the next screen.
     */
    private final void showPromoDialog() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
        // A finishing activity cannot show a dialog window, so nothing happens then.
        if (!this.isFinishing()) {
            if (this.promoDialog == null) {
                Dialog dialog = (new PermissionGuideDialog(this, (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Dialog current = promoDialog;
                        if (current != null) {
                            current.dismiss();
                        }

                        BoostProgressActivity.this.openNextScreen();
                    }
                })));
                this.promoDialog = dialog;
                if (dialog != null) {
                    // Not cancellable, so back and outside taps cannot close it and the button is
                    // the only way on.
                    dialog.setCancelable(false);
                }
            }

            if (this.promoDialog != null) {
                this.promoDialog.show();
            }
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001) {
            if (resultCode == -1) {
                StorageAccess.takePersistedPermission(this, data);
            }

            // Opens the next screen even when the permission was refused, so the user is never
            // left on this screen.
            this.openNextScreen();
        }

        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logDebug(StringDecoder.decode(""));
        }

    }

    /**
     * Opens CleanActivity with the current extras and 4 under the key where the tick branch sends
     * 1.
     */
    private final void openNextScreen() {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(""), this.scanType);
        args.putString(StringDecoder.decode(""), this.scanTarget);
        args.putInt(StringDecoder.decode(""), 4);
        args.putBoolean(StringDecoder.decode(""), this.isSpecialMode);
        args.putBoolean(StringDecoder.decode(""), this.hasAccess);
        args.putInt(StringDecoder.decode(""), this.sourceId);
        this.openActivity(CleanActivity.class, args);
        String text = StringDecoder.decode("");
        int length = text.length();
        StringBuilder builder = new StringBuilder(text + StringDecoder.decode(""));
        int index = length - 1;
        if (index >= 0) {
            do {
                builder.append(text.charAt(index));
            } while (index-- != 0);
        }

        String reversed = builder.toString();
        reversed.isEmpty();
    }

    @Override
    public void onClick(View v) {
        List labels = new ArrayList(6);
        for (int i = 0; i < 6; i++) {
            if (i % 2 == 0) {
                labels.add(StringDecoder.decode("") + i);
            }
        }
        if (!labels.isEmpty()) {
            // Boxed so a null view yields a null id instead of throwing.
            Integer viewId = v != null ? v.getId() : null;
            int leftIconId = R.id.iv_left_icon;
            if (viewId != null && viewId == leftIconId) {
                this.recordExitState();
                this.openActivity(MainActivity.class);
            }
        }
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logDebug(StringDecoder.decode(""));
        }
    }

    @Override
    public void onBackPressed() {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (this.hasAccess) {
            Dialog dialog = this.promoDialog;
            if (dialog == null || !dialog.isShowing()) {
                // The exit event is logged before super.onBackPressed, while the activity is still
                // fully alive.
                this.recordExitState();
                super.onBackPressed();
                this.openActivity(MainActivity.class);
            }
        }

        int counter = 0;
        for (int i = 0; i <= 4; i++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }

    }

    @Override
    protected void onDestroy() {
        cleanup: {
            try {
                List list = new ArrayList(4);
                list.add(StringDecoder.decode(""));
                list.add(StringDecoder.decode(""));
                list.add(StringDecoder.decode(""));
                for (Object item : list) {
                    Logger.logVerbose("" + item);
                }
            } catch (Exception e) {
                e.printStackTrace();
                break cleanup;
            }
            // Each flag is only ever raised here, never lowered.
            if (!RuntimeFlags.settingA11) {
                RuntimeFlags.settingA11 = true;
            }

            if (!RuntimeFlags.settingA01) {
                RuntimeFlags.settingA01 = true;
            }

            if (!RuntimeFlags.settingA06) {
                RuntimeFlags.settingA06 = true;
            }

            // Throws if the animation view is missing from the layout, since checkNotNull runs
            // before the isAnimating test.
            LottieAnimationView lottieView = (LottieAnimationView) this.findCachedView(R.id.lottieView);
            Intrinsics.checkNotNull(lottieView, StringDecoder.decode(""));
            if (lottieView.isAnimating()) {
                ((LottieAnimationView) this.findCachedView(R.id.lottieView)).cancelAnimation();
            }

            // Cancelling stops further ticks; references are dropped afterwards so no callback
            // reuses them.
            Timer timer = this.progressTimer;
            if (timer != null) {
                timer.cancel();
            }

            this.progressTimer = null;
            if (this.adContainer != null) {
                this.adContainer.removeAllViews();
            }

            this.adContainer = null;
            timer = this.iconTimer;
            if (timer != null) {
                timer.cancel();
            }

            this.iconTimer = null;
            // Clears the list in place, and startIconCycle sees an empty list if it is still
            // reached.
            this.appItems.clear();
            super.onDestroy();
        }
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Adds up to three suggestion types whose stored times pass TimeUtils3.isStaleTimestamp with
     * 2, removes the current type, and if more than one remains drops the first.
     */
    private final void collectScanTypes() {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        if (TimeUtils3.isStaleTimestamp(CleanerSettings.instance.getCacheSize(), 2)) {
            this.suggestionTypes.add(StringDecoder.decode(""));
        }

        if (TimeUtils3.isStaleTimestamp(CleanerSettings.instance.getJunkSize(), 2)) {
            this.suggestionTypes.add(StringDecoder.decode(""));
        }

        if (TimeUtils3.isStaleTimestamp(CleanerSettings.instance.getLastCleanTime(), 2)) {
            this.suggestionTypes.add(StringDecoder.decode(""));
        }

        // With no stale entries the list is left as it is.
        if (this.suggestionTypes.size() != 0) {
            boolean exists = false;
            for (String item : this.suggestionTypes) {
                if (TextUtils.equals(item, this.scanType)) {
                    exists = true;
                }
            }

            if (exists) {
                // remove(Object) drops only the first equal entry, so a duplicate added by an
                // earlier call would stay.
                this.suggestionTypes.remove(this.scanType);
            }

            if (this.suggestionTypes.size() != 0 && this.suggestionTypes.size() > 1) {
                // Random.nextInt(1) always returns 0, so the first entry is removed: three stale
                // entries with the current type among them become two, and then one.
                this.suggestionTypes.remove(Random.Default.nextInt(1));
            }
        }
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private final void prepareAnimationViews() {
        // Nothing is set up here before the animation starts.
    }

    /**
     * The marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Maps view ids to looked-up views; created on first use in findCachedView.
     */
    private HashMap viewCache;

    /**
     * Returns the view for id, calling findViewById only on a cache miss; a null result is also
     * stored, but since get returns null for it, the lookup is repeated on every later call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
