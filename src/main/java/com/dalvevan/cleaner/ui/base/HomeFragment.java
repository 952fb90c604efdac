/*
 * Runs the home screen, where a grid of feature tiles is painted from stored times and each tap
 * opens the matching feature. setupViews calls initData, which builds the header, title and item
 * views through HomeViewFactory and paints the tiles, and then attaches this fragment as the click
 * listener for each of them. Tiles are repainted on resume and whenever the fragment is shown
 * again, unless CallThrottle says a call was just recorded. Views are looked up once through
 * getCachedView and kept in a map that onDestroyView empties, so every lookup needs a live root
 * view.
 */
package com.dalvevan.cleaner.ui.base;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.applock.PrivacyCleanActivity;
import app.applock.SettingsActivity;
import app.applock.VirusScanActivity;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.cleaner.ui.base.lazy.StoragePermissionFragment;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.WifiScanner;
import com.dalvevan.library.throttle.CallThrottle;
import com.dalvevan.main.StringDecoder;
import com.ralrobex.base.HomeViewFactory;
import com.ralrobex.base.home.HomeViewController;
import com.ralrobex.base.home.headerview.MainHeaderView;
import com.ralrobex.base.home.itemview.MainItemView;
import com.ralrobex.base.home.titleview.MainTitleView;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private final String tag = HomeFragment.class.getSimpleName();
    /**
     * The three sub-views stay null until bindViews runs, and every later use checks for null, so
     * a call made before binding, or after the factory hands back null, simply does nothing.
     */
    private MainHeaderView headerView;
    private MainTitleView titleView;
    private MainItemView itemView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * initData has to run first because it calls bindViews, which fills the view fields that
     * bindClickListeners reads; in the other order no listener would be attached.
     */
    @Override
    protected void setupViews() {
        // Init data
        initData();
        // Bind listeners
        bindClickListeners();
    }

    /**
     * 绑定View
     */
    public final void bindViews() {
        // Each container passed to the factory comes from getCachedView, so this needs the
        // fragment's root view to exist; without it, null is passed in its place.
        HomeViewController mainFragmentViewController = new HomeViewFactory().createController(getActivity(), (NestedScrollView) getCachedView(R.id.container), (ConstraintLayout) getCachedView(R.id.root_constraint), (RelativeLayout) getCachedView(R.id.rl_header), (ConstraintLayout) getCachedView(R.id.ll_item_fun));
        headerView = mainFragmentViewController.getHeaderView();
        titleView = mainFragmentViewController.getTitleView();
        itemView = mainFragmentViewController.getItemView();

    }

    /** This fragment gone or visible */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // When no app context is held, the warning is logged and neither the lifecycle call nor
        // super.onHiddenChanged runs.
        Context context = AppContextHolder.Companion.getContext();
        if (context == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            // Hiding is treated as a pause and showing as a resume, so showing the fragment again
            // goes through onResume and repaints the tiles.
            if (hidden) {
                onPause();
            } else {
                onResume();
            }
            super.onHiddenChanged(hidden);
        }
        String string = StringDecoder.decode("");
        int length = string.length();
        StringBuilder builder = new StringBuilder(string + StringDecoder.decode(""));
        // Append the first string in reverse order
        for (int i = length - 1; i >= 0; i--) {
            builder.append(string.charAt(i));
        }
        builder.toString().isEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A true result from the throttle, checked with a null key, means a recent call was
        // recorded, so this repaint is skipped.
        if (CallThrottle.checkAndRecord(null)) {
            return;
        }
        refreshStates();
    }

    /**
     * Paints the tiles along two separate axes: whether a tile stands out, from whether its stored
     * time falls today, and whether it is in normal or rest state, from isStale on that tile's own
     * key.
     */
    private final void refreshStates() {
        // If building or logging this list throws, the method returns before any tile is painted.
        try {
            ArrayList<String> list = new ArrayList<>(4);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));

            int length = list.size();
            if (length == 0) return;
            boolean hasNext;
            int i = 0;
            do {
                Logger.logInfo(String.valueOf(list.get(i)));
                hasNext = i + 1 < length;
                i++;
            } while (hasNext);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        CleanTimeStore h = CleanTimeStore.getInstance();
        // Throws if getInstance returned null, so none of the branches below run against a missing
        // store.
        Intrinsics.checkNotNullExpressionValue(h, StringDecoder.decode(""));

        // Number of items that stand out
        int i = 1;
        //set cpu
        if (DateUtils.isToday(h.getFourthTime())) {
            // Using the CPU cooler today drops the stand-out count to 0; otherwise the count stays
            // at 1, for the cooler tile standing out.
            i = 0;
            if (this.itemView != null) {
                this.itemView.setNoStandOutStateForCpuCooler();
            }

        } else {
            if (this.itemView != null) {
                this.itemView.setStandOutStateForCpuCooler();
            }
        }

        // This choice is independent of standing out, so a tile can stand out and still be in its
        // rest state.
        if (CleanTimeStore.getInstance().isStale(StringDecoder.decode(""))) {
            if (this.itemView != null) {
                this.itemView.setNormalStateCpuCooler();
            }
        } else {
            if (this.itemView != null) {
                this.itemView.setRestStateCpuCooler();
            }
        }

        CleanTimeStore h2 = CleanTimeStore.getInstance();
        Intrinsics.checkNotNullExpressionValue(h2, StringDecoder.decode(""));
        //set Booster
        if (DateUtils.isToday(h2.getSecondTime())) {
            if (this.itemView != null) {
                this.itemView.setNoStandOutStateForPhoneBooster();
            }
        } else {
            // A booster not used today adds one more stand-out tile.
            i++;
            if (this.itemView != null) {
                this.itemView.setStandOutStateForPhoneBooster();
            }
        }

        if (CleanTimeStore.getInstance().isStale(StringDecoder.decode(""))) {
            if (this.itemView != null) {
                this.itemView.setNormalStatePhoneBooster();
            }
        } else {
            if (this.itemView != null) {
                this.itemView.setRestStatePhoneBooster();
            }
        }


        // Battery may stand out only while fewer than two tiles already do. If neither cooler nor
        // booster was used today, i is 2 and battery is forced off; if the cooler was used today
        // (i is 0) and the booster was not (i is 1), battery stands out when its third time is not
        // today. So at most two of the three tiles stand out.
        if (i < 2) {
            CleanTimeStore battery = CleanTimeStore.getInstance();
            Intrinsics.checkNotNullExpressionValue(battery, StringDecoder.decode(""));
            if (!DateUtils.isToday(battery.getThirdTime())) {
                if (this.itemView != null) {
                    this.itemView.setStandOutStateForSaveBattery();
                }
            } else {
                if (this.itemView != null) {
                    this.itemView.setNoStandOutStateForSaveBattery();
                }
            }
        } else {
            if (this.itemView != null) {
                this.itemView.setNoStandOutStateForSaveBattery();
            }
        }

        if (CleanTimeStore.getInstance().isStale(StringDecoder.decode(""))) {
            if (this.itemView != null) {
                this.itemView.setNormalStateSaveBattery();
            }
        } else {
            if (this.itemView != null) {
                this.itemView.setRestStateSaveBattery();
            }
        }

        // Virus scan, wifi security and clipboard privacy get no stand-out state here, only normal
        // or rest, each from its own key.
        if (CleanTimeStore.getInstance().isStale(StringDecoder.decode(""))) {
            if (this.itemView != null) {
                this.itemView.setNormalStateVirusScan();
            }
        } else {
            if (this.itemView != null) {
                this.itemView.setRestStateVirusScan();
            }
        }

        if (CleanTimeStore.getInstance().isStale(StringDecoder.decode(""))) {
            if (this.itemView != null) {
                this.itemView.setNormalStateWifiSecurity();
            }
        } else {
            if (this.itemView != null) {
                this.itemView.setRestStateWifiSecurity();
            }
        }

        //剪切板
        if (CleanTimeStore.getInstance().isStale(StringDecoder.decode(""))) {
            if (this.itemView != null) {
                this.itemView.setNormalStateClipboardPrivacy();
            }
        } else {
            if (this.itemView != null) {
                this.itemView.setRestStateClipboardPrivacy();
            }
        }

        int value = 0;
        for (int i1 = 0; i1 <= 8; i1++) {
            value = value / 2 == 0 ? value - 1 : value + 1;
        }
    }

    /**
     * OnClick listeners
     */
    private final void bindClickListeners() {
        // The labelled block lets an empty list or an exception jump past every listener binding
        // while the code after the block still runs.
        listeners:
        {
            try {
                ArrayList<String> list = new ArrayList<>(10);
                list.add(StringDecoder.decode(""));
                list.add(StringDecoder.decode(""));
                list.add(StringDecoder.decode(""));

                int length = list.size();
                if (length == 0) break listeners;
                boolean hasNext;
                int i = 0;
                do {
                    Logger.logInfo(String.valueOf(list.get(i)));
                    hasNext = i + 1 < length;
                    i++;
                } while (hasNext);

            } catch (Exception e) {
                e.printStackTrace();
                break listeners;
            }
            // setting
            if (this.titleView != null) {
                // Every clickable view registers this same fragment, so onClick has to tell them
                // apart by view id.
                ImageView imageView1 = this.titleView.settingView;
                if (imageView1 != null) {
                    imageView1.setOnClickListener(this);
                }
            }
            //cleaner
            if (this.headerView != null) {
                LottieAnimationView l1 = this.headerView.lottieCleaner;
                if (l1 != null) {
                    l1.setOnClickListener(this);
                }
            }

            // Item
            MainItemView itemView = this.itemView;
            // Each tile has its own null check, so a tile the item view lacks is skipped without
            // affecting the others.
            if (itemView != null) {
                RelativeLayout mRlJunkClean = itemView.junkClean;
                if (mRlJunkClean != null) {
                    mRlJunkClean.setOnClickListener(this);
                }
            }
            if (this.itemView != null) {
                RelativeLayout mRlPhoneBooster = this.itemView.phoneBooster;
                if (mRlPhoneBooster != null) {
                    mRlPhoneBooster.setOnClickListener(this);
                }
            }
            if (this.itemView != null) {
                RelativeLayout itemView2Rs = this.itemView.saveBattery;
                if (itemView2Rs != null) {
                    itemView2Rs.setOnClickListener(this);
                }
            }
            if (this.itemView != null) {
                RelativeLayout itemView3Rs = this.itemView.cpuCooler;
                if (itemView3Rs != null) {
                    itemView3Rs.setOnClickListener(this);
                }
            }
            if (this.itemView != null) {
                RelativeLayout itemView4Rs = this.itemView.wifiSecurity;
                if (itemView4Rs != null) {
                    itemView4Rs.setOnClickListener(this);
                }
            }
            if (this.itemView != null) {
                RelativeLayout itemView5Rs = this.itemView.virusScan;
                if (itemView5Rs != null) {
                    itemView5Rs.setOnClickListener(this);
                }
            }
            if (this.itemView != null) {
                RelativeLayout itemView6Rs = this.itemView.clipboardPrivacy;
                if (itemView6Rs != null) {
                    itemView6Rs.setOnClickListener(this);
                }
            }
        }

        HashSet<String> strings1 = new HashSet<>();
        strings1.add(StringDecoder.decode(""));
        strings1.add(StringDecoder.decode(""));
        strings1.add(StringDecoder.decode(""));
        if (strings1.isEmpty()) return;
        strings1.add(StringDecoder.decode(""));

    }

    private final void initData() {
        bindViews();
        refreshStates();
    }

    /**
     * Matches the clicked id against each view's id in a fixed order, and only the first match
     * acts. Each feature reports its own event code (junk 1, booster 2, battery 3, cooler 4, virus
     * 5, wifi 6, clipboard 7, header animation 8) and then opens its page with 1; the settings
     * icon reports no event.
     */
    @Override
    public void onClick(View v) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));

        // Skip repeated clicks
        if (!CallThrottle.checkAndRecord(v != null ? v.getId() : null)) {

            // A null view gives a null id, which Intrinsics.areEqual compares without throwing.
            Integer id = v != null ? v.getId() : null;

            MainItemView itemView1 = this.itemView;
            if (Intrinsics.areEqual(id, itemView1 != null ? itemView1.getPhoneBoosterId() : null)) {
                reportEvent((byte) 2);
                openDefaultPage(1);
            } else {
                MainHeaderView headerView1 = this.headerView;
                if (Intrinsics.areEqual(id, headerView1 != null ? headerView1.getLottieCleanerId() : null)) {
                    reportEvent((byte) 8);
                    // The header animation and the junk tile both request storage permission with
                    // 1 and differ only in the boolean flag.
                    requestStoragePermission(1, true);
                } else {
                    MainItemView itemView2 = this.itemView;
                    if (Intrinsics.areEqual(id, itemView2 != null ? itemView2.getJunkCleanId() : null)) {

                        reportEvent((byte) 1);

                        requestStoragePermission(1, false);
                    } else {
                        MainItemView itemView6 = this.itemView;
                        if (Intrinsics.areEqual(id, itemView6 != null ? itemView6.getSaveBatteryId() : null)) {

                            reportEvent((byte) 3);

                            openResultPage(1);
                        } else {
                            MainItemView itemView3 = this.itemView;
                            if (Intrinsics.areEqual(id, itemView3 != null ? itemView3.getCpuCoolerId() : null)) {

                                reportEvent((byte) 4);

                                openFlaggedPage(1);
                            } else {
                                MainTitleView titleView = this.titleView;
                                if (Intrinsics.areEqual(id, titleView != null ? titleView.getIvSettingId() : null)) {
                                    launchActivity(SettingsActivity.class);
                                } else {
                                    MainItemView itemView5 = this.itemView;
                                    if (Intrinsics.areEqual(id, itemView5 != null ? itemView5.getVirusScanId() : null)) {
                                        reportEvent((byte) 5);
                                        VirusScanActivity.start(context, 1, false);
                                    } else {
                                        MainItemView itemView = this.itemView;
                                        if (Intrinsics.areEqual(id, itemView != null ? itemView.getWifiSecurityId() : null)) {

                                            reportEvent((byte) 6);

                                            openPageAfterPermission(1);
                                        } else {
                                            MainItemView itemView4 = this.itemView;
                                            if (Intrinsics.areEqual(id, itemView4 != null ? itemView4.getClipboardPrivacyId() : null)) {

                                                reportEvent((byte) 7);

                                                launchActivity(PrivacyCleanActivity.class, new Bundle());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

        // Reached on every call, including throttled clicks and ids that match no view.
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the header Lottie animation so it does not keep running once the fragment is
        // destroyed.
        if (this.headerView != null) {
            LottieAnimationView lottieCleaner = this.headerView.lottieCleaner;
            if (lottieCleaner != null) {
                lottieCleaner.cancelAnimation();
            }
        }
    }

    @Override
    public void updateJunkSize() {
        // Only scrolls the container back to the top, and does nothing when there is no root view,
        // because getCachedView then returns null.
        NestedScrollView scrollView = (NestedScrollView) getCachedView(R.id.container);
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * The scanner is built on first access only, through ManagerFactory; requireActivity throws if
     * the fragment is not attached at that moment.
     */
    private final Lazy cleanerManager = LazyKt.lazy(new ManagerFactory());
    /**
     * Maps a view id to its found view; it is created on the first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Kotlin Lambda of arity zero (hence super(0)) that supplies the WifiScanner for the lazy
     * field.
     */
    private final class ManagerFactory extends Lambda<WifiScanner> implements Function0<WifiScanner> {
        ManagerFactory() {
            super(0);
        }

        @Override
        public final WifiScanner invoke() {
            return WifiScanner.getInstance(HomeFragment.this.requireActivity());
        }
    }

    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to an Integer, matching the key type that put stores below.
        View view = (View) this.viewCache.get(id);
        // A missing entry leads to a fresh findViewById; the result is stored even when it is
        // null, so an id that is not found is searched for again on the next call.
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the hierarchy is torn down, so a recreated view never receives views from
        // the old one.
        this.clearViewCache();
    }

}
