/*
 * Runs the app's main screen: a ViewPager2 whose pages come from a FragmentListAdapter, a bottom
 * tab bar, volume-key handling and a back-press flow that sends the task to the background instead
 * of closing it. initViews attaches the presenter, refreshes the size estimates, builds the pager,
 * shows the tab bar when extra pages exist, and posts a one-time permission request. The
 * exitPending flag links onBackPressed to onStop: when the task goes to the background, onStop
 * refreshes the first page and switches back to the home tab. All view lookups go through
 * findViewCached, and the app-status listener registered in initViews is removed in onDestroy.
 */
package app.applock;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.dalvevan.cleaner.ads2.AdConfig;
import com.dalvevan.cleaner.ads2.AdScheduler;
import com.dalvevan.cleaner.cache.CleanSizeEstimator;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.cache.PromptGate;
import com.dalvevan.cleaner.mvp.presenter.ResultPresenter;
import com.dalvevan.cleaner.ui.ProgressListener;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.ui.adapter.FragmentListAdapter;
import com.dalvevan.cleaner.ui.base.BaseFragment;
import com.dalvevan.cleaner.ui.base.MainFragment;
import com.dalvevan.cleaner.ui.base.MeFragment;
import com.dalvevan.cleaner.ui.base.SettingsFragment;
import com.dalvevan.cleaner.ui.base.ToolkitFragment;
import com.dalvevan.cleaner.utils.DeviceIdentity;
import com.dalvevan.cleaner.utils.LocaleUtils;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.cleaner.utils.WifiScanner;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.ManagerProvider;
import com.mobile.common.analytics.AnalyticsReporter;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.statusbar.StatusBarBuilder;
import com.mobile.common.util.ProductId;
import com.mobile.common.util.ResourceIdUtils;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Main activity that hosts the ViewPager with Home, Toolkit, and Me fragments.
 */
public final class MainActivity extends BaseActivity implements View.OnClickListener, com.dalvevan.cleaner.mvp.contract.ResultView {

    public static final ConstructorMarker Companion = new ConstructorMarker(null);

    /**
     * Holds the simple class name; Logger2 calls use it as their tag, and getLogTag gives the
     * anonymous listener access to it.
     */
    private final String logTag;

    /**
     * Set only when the product id is 101 and the Toolkit and Me pages were added; initViews shows
     * the tab bar only when it is true.
     */
    private boolean hasExtraPages;
    /**
     * Set when a back press moves the task to the background; onStop acts on it once and then
     * clears it.
     */
    private boolean exitPending;
    /**
     * The first pager page, which is always a MainFragment; onStop casts it to BaseFragment, so it
     * must stay non-null once setupViewPager has run.
     */
    private Fragment currentFragment;
    /**
     * Resolved on the first registerFinishReceiver call, so no system-service lookup runs in the
     * constructor.
     */
    private final Lazy audioManagerLazy;
    /**
     * Built by PresenterInitializer on the first unregisterFinishReceiver call; initViews attaches
     * the view to this instance and onDestroy detaches it.
     */
    private final Lazy presenterLazy;
    /**
     * Registered in initViews and unregistered in onDestroy; while registered, it records
     * foreground and background transitions in PrefStore.
     */
    private final Utils.OnAppStatusChangedListener appStatusListener;
    /**
     * Maps view ids to views; it is created on first use.
     */
    private HashMap viewCache;

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Lazy factory for the AudioManager; it throws rather than returning null, so the Lazy never
     * caches a null value.
     */
    private final class AudioServiceInitializer extends Lambda<AudioManager>
            implements Function0<AudioManager> {

        private AudioServiceInitializer() {
            super(0);
        }

        @Override
        public final AudioManager invoke() {
            Object systemService = MainActivity.this.getSystemService(AudioManager.class);
            if (systemService == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            return (AudioManager) systemService;
        }
    }

    /**
     * Only creates the lazies and the listener; the service and presenter are built later, once
     * the activity has a context.
     */
    public MainActivity() {
        logTag = MainActivity.class.getSimpleName();
        audioManagerLazy = LazyKt.lazy(new AudioServiceInitializer());
        presenterLazy = LazyKt.lazy(PresenterInitializer.INSTANCE);
        appStatusListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                Logger2.info(MainActivity.getLogTag(MainActivity.this), StringDecoder.decode(""));
                // Coming to the foreground resets this stored counter to 0.
                PrefStore.INSTANCE.getInstance().putInt(StringDecoder.decode(""), 0);
            }

            @Override
            public void onBackground(Activity activity) {
                Logger2.info(MainActivity.getLogTag(MainActivity.this), StringDecoder.decode(""));
                // Going to the background stores the current time under two preference keys and
                // sets the resident scheduler's mode to 0.
                PrefStore.INSTANCE.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());
                PrefStore.INSTANCE.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());
                ResidentTaskScheduler.Companion.getInstance().setMode(0);
            }
        };
    }

    /**
     * These static accessors let the anonymous inner classes reach private members of the
     * activity.
     */
    public static final void access$checkPermissionFlag(MainActivity mainActivity) {
        mainActivity.checkPermissionFlag();
    }

    public static final void access$setExitPending$p(MainActivity mainActivity, boolean z) {
        mainActivity.exitPending = z;
    }

    public static final String getLogTag(MainActivity mainActivity) {
        return mainActivity.logTag;
    }

    @Override
    protected StatusBarBuilder applyBarConfig(StatusBarBuilder bar) {
        // The status-bar font style comes from a boolean resource, and the bar color is the home
        // navigation color.
        return bar.enableStatusBar(getResources().getBoolean(com.dalvevan.cleaner.R.bool.dark_font_main)).withColor(com.dalvevan.cleaner.R.color.color_home_navigation_bar);
    }

    @Override
    protected int getLayoutId() {
        return com.dalvevan.cleaner.R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        LocaleUtils.syncLocale(AppContextHolder.Companion.getContext());
        Logger2.debug(this.logTag, StringDecoder.decode(""));
        // The presenter is attached first, so results that arrive during the later setup steps
        // have a view to deliver to.
        unregisterFinishReceiver().attachView(this);
        initStartupTasks();
        setupViewPager();
        // Clicking the home tab runs onClick, which selects page 0 and colors the tabs, so the bar
        // starts with a highlighted tab.
        if (this.hasExtraPages) {
            showTabBar();
            ((LinearLayout) findViewCached(com.dalvevan.cleaner.R.id.ll_home)).performClick();
        }
        ((ViewPager2) findViewCached(com.dalvevan.cleaner.R.id.vp_content)).post(new Runnable() {
            @Override
            public final void run() {
                MainActivity.access$checkPermissionFlag(MainActivity.this);
            }
        });
        AppUtils.registerAppStatusChangedListener(this.appStatusListener);
        initAnalytics();
        // Passes the scheduler's resolved id and two native placement ids to the storage and task
        // managers at startup.
        ManagerProvider.getStorageManager().show(getAppContext(), AdScheduler.INSTANCE.resolveAdId());
        ManagerProvider.getTaskManager().show(getAppContext(), AdConfig.PlacementIds.INSTANCE.getResultNativeId());
        ManagerProvider.getTaskManager().show(getAppContext(), AdConfig.PlacementIds.INSTANCE.getBackupNativeId());
        if (TextUtils.isEmpty(StringDecoder.decode(""))
                && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a page view on every resume and asks PromptGate to show, with no listener attached.
        reportPageView();
        PromptGate.companion.getInstance().show(this, null);
    }

    private final void setupViewPager() {
        setup:
        {
            try {
                ArrayList list = new ArrayList<>(2);
                list.add(StringDecoder.decode(""));
                list.add(StringDecoder.decode(""));
                list.add(StringDecoder.decode(""));
                int size = list.size();
                if (size == 0) {
                    break setup;
                }
                for (int i = 0; i < size; i++) {
                    Logger.logInfo("" + list.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
                break setup;
            }
            // Page 0 is always the MainFragment. Product 101 adds Toolkit at index 1 and Me at
            // index 2, which matches the indexes used in onClick and in PageChangeListener.
            final FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(this);
            ViewPager2 viewPager2 = (ViewPager2) findViewCached(com.dalvevan.cleaner.R.id.vp_content);
            viewPager2.setAdapter(fragmentListAdapter);
            this.currentFragment = createFirstFragment();
            fragmentListAdapter.addFragment(this.currentFragment);
            if (ProductId.INSTANCE.getProductId() == 101) {
                SettingsFragment settingsFragment = new SettingsFragment();
                settingsFragment.applyTransition(false);
                fragmentListAdapter.addFragment((Fragment) ToolkitFragment.Companion.create());
                fragmentListAdapter.addFragment((Fragment) MeFragment.FACTORY.create());
                this.hasExtraPages = true;
            }
            ViewPager2 viewPager22 = (ViewPager2) findViewCached(com.dalvevan.cleaner.R.id.vp_content);
            // With swiping disabled, pages change only through tab clicks.
            viewPager22.setUserInputEnabled(false);
            ((ViewPager2) findViewCached(com.dalvevan.cleaner.R.id.vp_content)).registerOnPageChangeCallback(new PageChangeListener(fragmentListAdapter));
            ViewPager2 viewPager23 = (ViewPager2) findViewCached(com.dalvevan.cleaner.R.id.vp_content);
            viewPager23.setCurrentItem(0);
        }
        HashSet set = new HashSet<>();
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (set.isEmpty()) {
            return;
        }
        set.add(StringDecoder.decode(""));
    }

    private final Fragment createFirstFragment() {
        return new MainFragment();
    }

    /**
     * Shows the divider and the tab row, and routes clicks from all three tabs to onClick.
     */
    private final void showTabBar() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        View view = findViewCached(com.dalvevan.cleaner.R.id.v_line);
        view.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) findViewCached(com.dalvevan.cleaner.R.id.ll_tab);
        linearLayout.setVisibility(View.VISIBLE);
        LinearLayout linearLayout2 = (LinearLayout) findViewCached(com.dalvevan.cleaner.R.id.ll_home);
        linearLayout2.setOnClickListener(this);
        ((LinearLayout) findViewCached(com.dalvevan.cleaner.R.id.ll_tookit)).setOnClickListener(this);
        ((LinearLayout) findViewCached(com.dalvevan.cleaner.R.id.ll_mine)).setOnClickListener(this);
        if (TextUtils.isEmpty(StringDecoder.decode(""))
                && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
        }
    }

    private final void initAnalytics() {
        int counter = 0;
        for (int step = 0; step <= 4; step++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }
        // Sends a startup analytics event whose bundle carries the device UUID.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), new DeviceIdentity().getUuid());
        AnalyticsReporter.EventBus.getInstance().logEvent(this, StringDecoder.decode(""), bundle);
        Logger2.debug(this.logTag, StringDecoder.decode(""));
        HashSet set = new HashSet<>();
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (set.isEmpty()) {
            return;
        }
        set.add(StringDecoder.decode(""));
    }

    @Override
    public void onDestroy() {
        // Removes the listener, releases the Wi-Fi scanner tied to this activity, and detaches the
        // presenter before the base class tears down.
        AppUtils.unregisterAppStatusChangedListener(this.appStatusListener);
        WifiScanner.getInstance(this).release();
        unregisterFinishReceiver().detachView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        boolean handled = true;
        // Volume keys adjust the music stream directly.
        switch (keyCode) {
            case 24:
                registerFinishReceiver().adjustStreamVolume(3, 1, 1);
                break;
            case 25:
                registerFinishReceiver().adjustStreamVolume(3, -1, 1);
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        // Below API 16 the key is always reported as unhandled, even after the volume was changed.
        if (Build.VERSION.SDK_INT < 16) {
            return false;
        }
        return handled;
    }

    /**
     * Refreshes the CleanSizeEstimator figures. It runs from initViews and again from onNewIntent,
     * so relaunching the existing instance updates them too.
     */
    private final void initStartupTasks() {
        HashSet set = new HashSet<>();
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (!set.isEmpty()) {
            set.add(StringDecoder.decode(""));
            CleanSizeEstimator cleanSizeEstimator = CleanSizeEstimator.getInstance();
            cleanSizeEstimator.updateStorageUsed();
            cleanSizeEstimator.updateIdleMinutes();
            cleanSizeEstimator.updateMemoryMb();
            cleanSizeEstimator.updateRamFactor();
            cleanSizeEstimator.updateTrashIdleMinutes();
        }
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    @Override
    public void onBackPressed() {
        // When the context holder is null, a back press only runs the logging below. If PromptGate
        // shows something, the exit waits until its listener reports progress 2. Otherwise the
        // task moves back at once.
        if (AppContextHolder.Companion.getContext() != null) {
            Logger2.info(this.logTag, StringDecoder.decode(""));
            if (!PromptGate.companion.getInstance().show(this, new ProgressListener() {
                @Override
                public final void onProgress(int progress) {
                    if (progress == 2) {
                        // Sets exitPending so the next onStop resets the screen to the home tab.
                        MainActivity.this.moveTaskToBack(true);
                        MainActivity.access$setExitPending$p(MainActivity.this, true);
                    }
                }
            })) {
                moveTaskToBack(true);
                this.exitPending = true;
                super.onBackPressed();
            }
        }
        try {
            ArrayList list = new ArrayList<>(5);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            int size = list.size();
            if (size == 0) {
                return;
            }
            for (int i = 0; i < size; i++) {
                Logger.logInfo("" + list.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger2.debug(this.logTag, StringDecoder.decode(""));
        super.onNewIntent(intent);
        // This activity is reused rather than recreated, so the estimates are refreshed here too.
        initStartupTasks();
    }

    @Override
    protected void onStop() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
        super.onStop();
        // Runs only after a back press has sent the task away. It throws if the first page was
        // never created.
        if (this.exitPending) {
            Fragment fragment = this.currentFragment;
            if (fragment == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            ((BaseFragment) fragment).updateJunkSize();
            ((LinearLayout) findViewCached(com.dalvevan.cleaner.R.id.ll_home)).performClick();
            this.exitPending = false;
        }
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    private final void checkPermissionFlag() {
        // The default of true makes the first run request permissions. The flag is cleared before
        // requesting, so the request happens once for as long as the preference persists.
        if (PrefStore.INSTANCE.getInstance().getBoolean(StringDecoder.decode(""), true)) {
            PrefStore.INSTANCE.getInstance().putBoolean(StringDecoder.decode(""), false);
            requestPermissions();
        }
    }

    /**
     * Whatever the SDK level, the outcome goes to the shared PermissionResultListener.
     */
    private final void requestPermissions() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        (Build.VERSION.SDK_INT >= 29
                ? PermissionX.init(this).permissions()
                : PermissionX.init(this).permissions())
                .request(PermissionResultListener.instance);
        int sdkInt = Build.VERSION.SDK_INT;
    }

    /**
     * Maps the home, toolkit and mine tab ids to pages 0, 1 and 2 and logs one event per tab. A
     * null or unknown view changes no page, but updateTabColors still runs.
     */
    @Override
    public void onClick(View v) {
        Integer numValueOf;
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        if (v != null) {
            numValueOf = Integer.valueOf(v.getId());
        } else {
            numValueOf = null;
        }
        if (numValueOf != null && numValueOf.intValue() == com.dalvevan.cleaner.R.id.ll_home) {
            ViewPager2 viewPager2 = (ViewPager2) findViewCached(com.dalvevan.cleaner.R.id.vp_content);
            viewPager2.setCurrentItem(0);
            logEvent(StringDecoder.decode(""));
        } else if (numValueOf != null && numValueOf.intValue() == com.dalvevan.cleaner.R.id.ll_tookit) {
            ViewPager2 viewPager22 = (ViewPager2) findViewCached(com.dalvevan.cleaner.R.id.vp_content);
            viewPager22.setCurrentItem(1);
            logEvent(StringDecoder.decode(""));
        } else if (numValueOf != null && numValueOf.intValue() == com.dalvevan.cleaner.R.id.ll_mine) {
            ViewPager2 viewPager23 = (ViewPager2) findViewCached(com.dalvevan.cleaner.R.id.vp_content);
            viewPager23.setCurrentItem(2);
            logEvent(StringDecoder.decode(""));
        }
        // Recoloring happens after the page switch. With a null view it returns without changing
        // any colors.
        updateTabColors(v);
        ArrayList arrayList = new ArrayList<>(9);
        for (int i = 0; i < 9; i++) {
            if (i % 2 == 0) {
                arrayList.add(StringDecoder.decode("") + i);
            }
        }
        arrayList.isEmpty();
    }

    private final void reportPageView() {
        AnalyticsReporter.EventBus.getInstance().logEvent(this, StringDecoder.decode(""), null);
    }

    private final void logEvent(String eventId) {
        AnalyticsReporter.EventBus.getInstance().logEvent(this, eventId, null);
    }

    /**
     * Each child of ll_tab must be a ViewGroup with an ImageView at index 0 and a TextView at
     * index 1. The clicked child gets the accent color and every other child gets gray.
     */
    private final void updateTabColors(View selectedView) {
        update:
        {
            try {
                ArrayList list = new ArrayList<>(8);
                list.add(StringDecoder.decode(""));
                list.add(StringDecoder.decode(""));
                list.add(StringDecoder.decode(""));
                int size = list.size();
                if (size == 0) {
                    break update;
                }
                for (int i = 0; i < size; i++) {
                    Logger.logInfo("" + list.get(i));
                }
                if (selectedView == null) {
                    break update;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break update;
            }
            LinearLayout linearLayout = (LinearLayout) findViewCached(com.dalvevan.cleaner.R.id.ll_tab);
            Iterator<View> iterator = ViewGroupKt.getChildren(linearLayout).iterator();
            while (iterator.hasNext()) {
                View next = iterator.next();
                if (Objects.equals(next, selectedView)) {
                    // The accent color is looked up by resource name. A result of 0 means the name
                    // was not found, and then color_6726FF is used.
                    int colorId = ResourceIdUtils.getColorId(getAppContext(), StringDecoder.decode(""));
                    if (colorId == 0) {
                        colorId = com.dalvevan.cleaner.R.color.color_6726FF;
                    }
                    if (next == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    ViewGroup viewGroup = (ViewGroup) next;
                    View childAt = viewGroup.getChildAt(0);
                    if (childAt == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    ((ImageView) childAt).setColorFilter(getResources().getColor(colorId, null));
                    View childAt2 = viewGroup.getChildAt(1);
                    if (childAt2 == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    ((TextView) childAt2).setTextColor(getResources().getColor(colorId, null));
                } else {
                    if (next == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    ViewGroup viewGroup2 = (ViewGroup) next;
                    View childAt3 = viewGroup2.getChildAt(0);
                    if (childAt3 == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    ((ImageView) childAt3).setColorFilter(getResources().getColor(com.dalvevan.cleaner.R.color.color_909090, null));
                    View childAt4 = viewGroup2.getChildAt(1);
                    if (childAt4 == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    ((TextView) childAt4).setTextColor(getResources().getColor(com.dalvevan.cleaner.R.color.color_909090, null));
                }
            }
        }
        HashSet set = new HashSet<>(6);
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (set.isEmpty()) {
            return;
        }
        set.add(StringDecoder.decode(""));
    }

    /**
     * Returns the lazily created AudioManager; onKeyDown uses it to change the volume.
     */
    private final AudioManager registerFinishReceiver() {
        return (AudioManager) this.audioManagerLazy.getValue();
    }

    /**
     * Returns the single presenter from presenterLazy; the same instance is used by attachView and
     * detachView.
     */
    private final ResultPresenter unregisterFinishReceiver() {
        return (ResultPresenter) this.presenterLazy.getValue();
    }

    /**
     * Looks up each id once and returns the stored view after that. A null result is stored too,
     * so a missing id repeats findViewById on every call; for example, an id not in the layout
     * returns null each time.
     */
    public View findViewCached(int resourceId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(resourceId);
        if (view == null) {
            view = findViewById(resourceId);
            this.viewCache.put(resourceId, view);
        }
        return view;
    }
}
