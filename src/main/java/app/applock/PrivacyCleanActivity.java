/*
 * Runs a privacy-clean screen that empties the system clipboard while a looping scanning animation
 * plays, then after three seconds switches to a one-shot done animation and opens
 * ResultPageActivity. initViews fires events, shows two ad placements, stores the ClipboardManager
 * and starts the scan through registerFinishReceiver. A Timer task hands the finish step back to
 * the UI thread, where unregisterFinishReceiver plays the done animation; its end listener calls
 * openResultScreen. pendingText, pageIndex and selectedFlag can be restored from saved state and
 * are forwarded to the result page. Views are looked up through a shared cache, and onDestroy
 * cancels the timer so a pending finish step does not run.
 */
package app.applock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ads2.AdConfig;
import com.dalvevan.cleaner.ads2.AdScheduler;
import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.ManagerProvider;
import com.mobile.business.activitytracker.EventDispatcher;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.statusbar.StatusBarBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述：隐私清理界面
 */
public final class PrivacyCleanActivity extends BaseActivity {

    /**
     * Single instance through which other screens call start to launch this activity.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Text forwarded to the result page under its bundle key; onRestoreStateCompat replaces it
     * when saved state is present.
     */
    private String pendingText = StringDecoder.decode("");
    /**
     * Page index forwarded to the result page; restoring from saved state falls back to 1 when the
     * key is missing.
     */
    private int pageIndex = 1;
    private boolean selectedFlag;
    /**
     * Created in registerFinishReceiver and cancelled either by its own task or in onDestroy,
     * which also sets it to null.
     */
    private Timer timer;
    /**
     * Read by the clipboard-clearing runnable, which checks it for null before each use.
     */
    private ClipboardManager clipboardManager;
    /**
     * Lazily created map from view id (boxed Integer) to the view found for it, used only by
     * findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Chooses dark or light status-bar icons from a resource flag and tints the bar with the
     * privacy-clean theme colour.
     */
    @Override
    protected StatusBarBuilder applyBarConfig(StatusBarBuilder barConfig) {
        Intrinsics.checkNotNullParameter(barConfig, StringDecoder.decode(""));
        boolean darkFont = getResources().getBoolean(R.bool.dark_font_privacy_detail);
        return barConfig.enableStatusBar(darkFont).withColor(R.color.color_fun_privacy_clean_theme);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_clean;
    }

    /**
     * The ClipboardManager is stored before registerFinishReceiver posts the clearing runnable, so
     * that runnable finds a manager to use.
     */
    @Override
    protected void initViews() {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        EventDispatcher.dispatchEvent(getAppContext(), StringDecoder.decode(""));
        EventDispatcher.dispatchEvent(getAppContext(), StringDecoder.decode(""));
        // Shows two ad placements, each with an id taken from the ad scheduler or ad
        // configuration.
        ManagerProvider.getStorageManager().show(getAppContext(), AdScheduler.INSTANCE.resolveAdId());
        ManagerProvider.getTaskManager().show(getAppContext(), AdConfig.PlacementIds.INSTANCE.getResultNativeId());
        this.clipboardManager = getSystemService(ClipboardManager.class);
        registerFinishReceiver();
        // Back closes the screen without reaching the result page; onDestroy then cancels any
        // pending timer task.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyCleanActivity.this.finish();
            }
        });
        AppContextHolder.Companion companion = AppContextHolder.Companion;
        companion.getContext();
    }

    /**
     * Restores the three values forwarded to the result page; with a null bundle they keep their
     * defaults, and missing keys give 1 for pageIndex and false for selectedFlag.
     */
    @Override
    protected void onRestoreStateCompat(Bundle savedState) {
        String seed = StringDecoder.decode("");
        int length = seed.length();
        StringBuilder checkBuilder = new StringBuilder(new StringBuffer().append(seed)
                .append(StringDecoder.decode("")).toString());
        for (int i = length - 1; i >= 0; i--) {
            checkBuilder.append(seed.charAt(i));
        }
        if (checkBuilder.toString() != null) {
            super.onRestoreStateCompat(savedState);
            if (savedState != null) {
                String extractData = savedState.getString(StringDecoder.decode(""), StringDecoder.decode(""));
                Intrinsics.checkNotNullExpressionValue(extractData, StringDecoder.decode(""));
                this.pendingText = extractData;
                this.pageIndex = savedState.getInt(StringDecoder.decode(""), 1);
                this.selectedFlag = savedState.getBoolean(StringDecoder.decode(""), false);
            }
        }
        HashSet validateNames = new HashSet();
        validateNames.add(StringDecoder.decode(""));
        validateNames.add(StringDecoder.decode(""));
        validateNames.add(StringDecoder.decode(""));
        if (validateNames.isEmpty()) {
            return;
        }
        validateNames.add(StringDecoder.decode(""));
    }

    /**
     * Cancels the timer after the base teardown so the three-second task cannot play the done
     * animation on a destroyed screen, then stops a still-running scanning animation.
     */
    @Override
    protected void onDestroy() {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));

        super.onDestroy();
        if (this.timer != null) {
            this.timer.cancel();
        }

        this.timer = null;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.findCachedView(R.id.lottieView);
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, StringDecoder.decode(""));
        if (lottieAnimationView.isAnimating()) {
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this.findCachedView(R.id.lottieView);
            lottieAnimationView2.clearAnimation();
        }
        AppContextHolder.Companion companion = AppContextHolder.Companion;
        if (companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }

    }

    private native byte K();

    /**
     * Starts the scan phase: the Lottie view loops anim_scanning forever (repeat count -1), the
     * progress text shows the cleaning message, a posted runnable clears the clipboard, and a
     * one-shot timer starts the finish phase after 3000 ms.
     */
    private final void registerFinishReceiver() {

        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

        LottieAnimationView lottieAnimationView1;
        label24:
        {
            lottieAnimationView1 = (LottieAnimationView) this.findCachedView(R.id.lottieView);
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView1, StringDecoder.decode(""));
            lottieAnimationView1.setVisibility(View.VISIBLE);
            lottieAnimationView1 = (LottieAnimationView) this.findCachedView(R.id.lottieView);
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView1, StringDecoder.decode(""));
            lottieAnimationView1.setImageAssetsFolder(StringDecoder.decode(""));
            lottieAnimationView1 = (LottieAnimationView) this.findCachedView(R.id.lottieView);
            lottieAnimationView1.setAnimation(R.raw.anim_scanning);
            lottieAnimationView1 = (LottieAnimationView) this.findCachedView(R.id.lottieView);
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView1, StringDecoder.decode(""));
            lottieAnimationView1.setRepeatCount(-1);
            TextView textView = (TextView) this.findCachedView(R.id.tv_progress);
            Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
            textView.setText(this.getResources().getString(R.string.privacy_cleanning));
            lottieAnimationView1 = (LottieAnimationView) this.findCachedView(R.id.lottieView);

            // Posting runs the clearing on the UI thread after the current layout pass instead of
            // inside initViews.
            lottieAnimationView1.post((new Runnable() {
                public final void run() {
                    // String.valueOf of a long is never empty, so this block always runs.
                    if (!TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
                        try {
                            ClipboardManager manager = clipboardManager;
                            boolean hasClip = false;
                            ClipData primaryClip;
                            if (manager != null) {
                                primaryClip = manager.getPrimaryClip();
                            } else {
                                primaryClip = null;
                            }

                            Integer itemCount;
                            if (primaryClip != null) {
                                itemCount = primaryClip.getItemCount();
                            } else {
                                itemCount = null;
                            }

                            // A clip counts only if it exists and has at least one item; a null
                            // manager, a null clip or a count of 0 all leave the clipboard
                            // untouched.
                            if (itemCount != null && itemCount.intValue() > 0) {
                                hasClip = true;
                            }

                            // Empty the clipboard; clearPrimaryClip is only available from API 28
                            if (hasClip) {
                                if (Build.VERSION.SDK_INT >= 28) {
                                    manager = clipboardManager;
                                    if (manager != null) {
                                        manager.clearPrimaryClip();
                                    }
                                } else {
                                    // Below API 28 the clip is overwritten with an empty
                                    // plain-text clip with a null label instead of being removed.
                                    manager = clipboardManager;
                                    if (manager != null) {
                                        manager.setPrimaryClip(ClipData.newPlainText(null, ""));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }));
            // java.util.Timer runs its task on its own background thread, so all view work inside
            // it goes through runOnUiThread.
            this.timer = new Timer();
            if (this.timer != null) {
                this.timer.schedule((new TimerTask() {
                    public void run() {
                        HashSet names = new HashSet();
                        names.add(StringDecoder.decode(""));
                        names.add(StringDecoder.decode(""));
                        names.add(StringDecoder.decode(""));
                        // The set holds at least one element after the adds, so the finish step is
                        // always posted.
                        if (!names.isEmpty()) {
                            names.add(StringDecoder.decode(""));
                            PrivacyCleanActivity.this.runOnUiThread((new Runnable() {
                                public final void run() {
                                    LottieAnimationView lottieView = (LottieAnimationView) PrivacyCleanActivity.this.findCachedView(R.id.lottieView);
                                    Intrinsics.checkNotNullExpressionValue(lottieView, StringDecoder.decode(""));
                                    if (lottieView.isAnimating()) {
                                        ((LottieAnimationView) PrivacyCleanActivity.this.findCachedView(R.id.lottieView)).clearAnimation();
                                    }

                                    // The task has already fired once; cancelling ends the timer's
                                    // thread so it is not left idle.
                                    Timer runningTimer = PrivacyCleanActivity.this.timer;
                                    if (runningTimer != null) {
                                        runningTimer.cancel();
                                    }

                                    // Hands over to the done animation, which leads to the result
                                    // page.
                                    PrivacyCleanActivity.this.unregisterFinishReceiver();
                                }
                            }));
                        }
                        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }), 3000L);
            }
            if (!TextUtils.isEmpty(StringDecoder.decode(""))) {
                break label24;
            }

            if (!TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
                break label24;
            }
        }
    }

    /**
     * Finish phase: hides the top bar, clears the progress text and plays anim_done once (repeat
     * count 0); when it ends, the result page opens.
     */
    private final void unregisterFinishReceiver() {

        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

        RelativeLayout relativeLayout = (RelativeLayout) this.findCachedView(R.id.rl_pc_top_bar);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, StringDecoder.decode(""));
        relativeLayout.setVisibility(View.GONE);
        TextView textView = (TextView) this.findCachedView(R.id.tv_progress);
        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
        textView.setText("");
        LottieAnimationView lottieAnimationView1 = (LottieAnimationView) this.findCachedView(R.id.lottieView);
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView1, StringDecoder.decode(""));
        lottieAnimationView1.setVisibility(View.VISIBLE);
        lottieAnimationView1 = (LottieAnimationView) this.findCachedView(R.id.lottieView);
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView1, StringDecoder.decode(""));
        lottieAnimationView1.setRepeatCount(0);
        lottieAnimationView1 = (LottieAnimationView) this.findCachedView(R.id.lottieView);
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView1, StringDecoder.decode(""));
        lottieAnimationView1.setImageAssetsFolder(StringDecoder.decode(""));
        lottieAnimationView1 = (LottieAnimationView) this.findCachedView(R.id.lottieView);
        lottieAnimationView1.setAnimation(R.raw.anim_done);
        lottieAnimationView1 = (LottieAnimationView) this.findCachedView(R.id.lottieView);
        lottieAnimationView1.addAnimatorListener((new AnimatorListenerAdapter() {
            // Removing every listener keeps this callback from firing again if the view is
            // animated later.
            public void onAnimationEnd(Animator animation) {
                LottieAnimationView lottieView = (LottieAnimationView) PrivacyCleanActivity.this.findCachedView(R.id.lottieView);
                if (lottieView != null) {
                    lottieView.removeAllAnimatorListeners();
                }

                // Skips navigation when the screen was destroyed while the done animation was
                // still playing.
                if (!PrivacyCleanActivity.this.isDestroyed()) {
                    PrivacyCleanActivity.this.openResultScreen();
                }

            }
        }));
        lottieAnimationView1 = (LottieAnimationView) this.findCachedView(R.id.lottieView);
        lottieAnimationView1.playAnimation();
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Logs the tag list, records the clean time, schedules a resident task and opens
     * ResultPageActivity with pendingText, pageIndex and selectedFlag in a bundle.
     */
    private final void openResultScreen() {

        openScreen:
        {
            try {
                ArrayList tags = new ArrayList(9);
                tags.add(StringDecoder.decode(""));
                tags.add(StringDecoder.decode(""));
                tags.add(StringDecoder.decode(""));
                // Three tags were added, so size is 3 and the loop logs each one.
                int size = tags.size();
                if (size == 0) {
                    break openScreen;
                }

                for (int i = 0; i < size; i++) {
                    Logger.logInfo((new StringBuffer()).append("").append(tags.get(i)).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                break openScreen;
            }
            CleanTimeStore store = CleanTimeStore.getInstance();
            Intrinsics.checkNotNullExpressionValue(store, StringDecoder.decode(""));
            // Stores the current time in milliseconds as the clean timestamp through
            // setSeventhTime.
            store.setSeventhTime(System.currentTimeMillis());
            ResidentTaskScheduler.Companion.getInstance().schedule(StringDecoder.decode(""));
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), this.pendingText);
            bundle.putInt(StringDecoder.decode(""), this.pageIndex);
            bundle.putBoolean(StringDecoder.decode(""), this.selectedFlag);
            Class targetClass = ResultPageActivity.class;
            this.openActivity(targetClass, bundle);
        }
        HashSet validateNames = new HashSet(7);
        validateNames.add(StringDecoder.decode(""));
        validateNames.add(StringDecoder.decode(""));
        if (!validateNames.isEmpty()) {
            validateNames.add(StringDecoder.decode(""));
        }

    }

    /**
     * Returns the cached view for the id, looking it up with findViewById on the first request. A
     * null result is stored too, but the next call sees null and looks it up again; for example, a
     * view missing from the layout is searched for on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);
        View foundView;
        if (cachedView == null) {
            foundView = this.findViewById(id);
            this.viewCache.put(id, foundView);
        } else {
            foundView = cachedView;
        }

        return foundView;
    }

    /**
     * Static accessor that gives code outside the instance the clipboard manager.
     */
    public static final ClipboardManager getClipboardManager(PrivacyCleanActivity $this) {
        return $this.clipboardManager;
    }

    /**
     * Static entry point into the done-animation step.
     */
    public static final void startFinishAnimation(PrivacyCleanActivity $this) {
        $this.unregisterFinishReceiver();
    }

    /**
     * Static accessor for the current timer, which is null before the scan starts and after
     * onDestroy.
     */
    public static final Timer getTimer(PrivacyCleanActivity $this) {
        return $this.timer;
    }

    /**
     * Opens the result page directly through launchResultPage, without the done animation.
     */
    public static final void navigateToResult(PrivacyCleanActivity $this) {
        $this.launchResultPage();
    }

    private final void launchResultPage() {
        this.openResultScreen();
    }

    public static final class Companion {
        /**
         * Builds an explicit intent with the page index and selection flag as extras; Intrinsics
         * rejects a null context before any intent is made.
         */
        public final void start(Context context,
                                int pageIndex,
                                boolean selectedFlag) {

            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent(context, PrivacyCleanActivity.class);
            intent.putExtra(StringDecoder.decode(""), pageIndex);
            intent.putExtra(StringDecoder.decode(""), selectedFlag);
            context.startActivity(intent);
        }

        /**
         * Private so that the outer class's static field holds the only instance.
         */
        private Companion() {
        }

        /**
         * Takes an ignored marker so the outer class can create the instance with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
