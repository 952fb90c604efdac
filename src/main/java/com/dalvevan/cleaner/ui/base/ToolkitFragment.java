/*
 * Builds the toolkit tab: a title bar at the top and a vertical list of six feature rows whose
 * taps are routed to feature pages. setupViews builds the title view first, then fills items and
 * wires the RecyclerView. A check posted to the title label later compares the room under the
 * title with the number of rows in items, and shows the divider line only when they won't all fit.
 * A row tap goes through the adapter's listener, which picks a base-class page helper by the row's
 * key and then reports the tap through up to two analytics calls. View lookups go through a
 * per-view-id cache that is emptied in onDestroyView.
 */
package com.dalvevan.cleaner.ui.base;

import app.applock.PrivacyCleanActivity;
import app.applock.VirusScanActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.model.Record;
import com.dalvevan.cleaner.ui.adapter.ToolkitAdapter;
import com.dalvevan.cleaner.ui.base.lazy.StoragePermissionFragment;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.ralrobex.base.BaseViewBuilder;
import com.ralrobex.base.home.titleview.BaseMainTitleView;
import com.ralrobex.base.home.titleview.MainTitleView;
import com.ralrobex.base.home.titleview.MainTitleViewFactory;
import com.mobile.common.analytics.AppsFlyerTracker;
import com.mobile.common.analytics.AnalyticsReporter;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.util.DimensionUtils;
import com.mobile.common.util.DisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Extends StoragePermissionFragment, whose helpers (openResultPage, requestStoragePermission,
 * launchActivity and others) carry out the navigation that row taps pick here.
 */
public class ToolkitFragment extends StoragePermissionFragment {

    /**
     * Single shared factory object; callers obtain new fragments through Companion.create().
     */
    public static final Companion Companion = new Companion();
    /**
     * Lazily created map from boxed view id to the View found under getView(); getCachedView fills
     * it and clearViewCache empties it.
     */
    private HashMap viewCache;
    /**
     * Gap between rows in dp. It sets the bottom offset of SpaceItemDecoration and, plus 50, the
     * per-row height in canFitAllItems, so changing it moves both.
     */
    private final int itemSpacing = 15;
    /**
     * Stays null when setupTitleView finds no host context; every reader checks for null before
     * touching its label.
     */
    private MainTitleView titleView;
    /**
     * Rows shown in the list and the count canFitAllItems compares against; null until
     * createToolkitItems runs.
     */
    private ArrayList<Record> items;
    private ToolkitAdapter adapter;

    @Override
    protected void setupViews() {
        // The title's fit check is posted, so it runs after setupRecyclerView below has filled
        // items. If it ran earlier, the row count would be 0 and the divider would always be
        // hidden.
        this.setupTitleView();
        this.setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_toolkit;
    }

    /**
     * Builds the title bar from the host activity's base context and, once the label is laid out,
     * toggles the divider by canFitAllItems. With no activity, nothing is built and only the final
     * debug log can run.
     */
    private final void setupTitleView() {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        Context baseContext;
        MainTitleViewFactory factory;
        if (this.getActivity() != null) {
            FragmentActivity hostActivity = this.getActivity();
            baseContext = hostActivity != null ? hostActivity.getBaseContext() : null;
        } else {
            baseContext = null;
        }

        if (baseContext != null) {
            // The title view comes from an ARouter-provided MainTitleViewFactory when one is
            // registered; otherwise a plain BaseMainTitleView is created with the same base
            // context.
            factory = ARouter.getInstance().navigation(MainTitleViewFactory.class);
            if (factory != null) {
                Activity factoryActivity = this.getActivity();
                this.titleView = factory.createTitleView(factoryActivity != null ? factoryActivity.getBaseContext() : null);
            } else {
                Activity fallbackActivity = this.getActivity();
                this.titleView = new BaseMainTitleView(fallbackActivity != null ? fallbackActivity.getBaseContext() : null);
            }

            // Mounts the title view inside the title_constraint container, looked up through the
            // view cache.
            BaseViewBuilder.attachTitleView(this.titleView, (ConstraintLayout) this.getCachedView(R.id.title_constraint));
            if (this.titleView != null) {
                ImageView labelView = this.titleView.appLabelView;
                if (labelView != null) {
                    labelView.setImageResource(R.drawable.ic_main_label_toolkit);
                }
            }

            if (this.titleView != null) {
                ImageView postedLabelView = this.titleView.appLabelView;
                if (postedLabelView != null) {
                    // Posting defers the check until the UI thread handles its queue, which is
                    // after setupViews has returned and the list is filled.
                    postedLabelView.post((new Runnable() {
                        @Override
                        public final void run() {
                            HashSet set = new HashSet();
                            set.add(StringDecoder.decode(""));
                            set.add(StringDecoder.decode(""));
                            set.add(StringDecoder.decode(""));
                            int index = 0;
                            // The set holds at least one entry after the adds above, so this
                            // branch always runs.
                            if (!set.isEmpty()) {
                                set.add(StringDecoder.decode(""));
                                MainTitleView currentTitleView = ToolkitFragment.this.titleView;
                                if (currentTitleView != null) {
                                    ImageView label = currentTitleView.appLabelView;
                                    if (label != null) {
                                        View labelAsView = label;
                                        boolean layoutRequested = labelAsView.isLayoutRequested();
                                        // If the label has not been laid out yet, or a new layout
                                        // is pending, its bottom edge is not final, so the check
                                        // waits for the next layout pass instead of reading stale
                                        // positions.
                                        if (!ViewCompat.isLaidOut(labelAsView) || layoutRequested) {
                                            labelAsView.addOnLayoutChangeListener((new View.OnLayoutChangeListener() {
                                                @Override
                                                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                                    Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
                                                    // Removed on the first callback, so the divider is
                                                    // decided once rather than on every later relayout.
                                                    v.removeOnLayoutChangeListener(this);
                                                    // The divider is hidden when every row fits and
                                                    // shown when the list will scroll.
                                                    if (ToolkitFragment.this.canFitAllItems()) {
                                                        View lineView = ToolkitFragment.this.getCachedView(R.id.v_line);
                                                        lineView.setVisibility(View.INVISIBLE);
                                                    } else {
                                                        View lineView = ToolkitFragment.this.getCachedView(R.id.v_line);
                                                        lineView.setVisibility(View.VISIBLE);
                                                    }

                                                    Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                                                }
                                            }));
                                        } else if (ToolkitFragment.this.canFitAllItems()) {
                                            View lineView = ToolkitFragment.this.getCachedView(R.id.v_line);
                                            lineView.setVisibility(View.INVISIBLE);
                                        } else {
                                            View lineView = ToolkitFragment.this.getCachedView(R.id.v_line);
                                            lineView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }

                            int counter = 0;

                            for (; index <= 5; ++index) {
                                if (counter / 2 == 0) {
                                    --counter;
                                } else {
                                    ++counter;
                                }
                            }
                        }
                    }));
                }
            }
        }

        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }

    }

    /**
     * Rebuilds items as a fresh list of six rows, each with an icon, a title string and the key
     * that the click listener and trackClick switch on. The same list object is stored in items
     * and returned, so the adapter and canFitAllItems see the same rows.
     */
    private final ArrayList<Record> createToolkitItems() {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        this.items = new ArrayList<>();
        ArrayList<Record> itemList = this.items;
        itemList.add(new Record(R.drawable.ic_main_junk_clean, R.string.junk_clean, StringDecoder.decode("")));
        itemList = this.items;
        itemList.add(new Record(R.drawable.ic_main_phone_booster, R.string.phone_booster, StringDecoder.decode("")));
        itemList = this.items;
        itemList.add(new Record(R.drawable.ic_main_battery_saver, R.string.battery_saver, StringDecoder.decode("")));
        itemList = this.items;
        itemList.add(new Record(R.drawable.ic_main_cpu_cooler, R.string.cpu_cooler, StringDecoder.decode("")));
        itemList = this.items;
        itemList.add(new Record(R.drawable.ic_main_wifi_security, R.string.wifi_security2, StringDecoder.decode("")));
        itemList = this.items;
        itemList.add(new Record(R.drawable.ic_main_clipboard_privacy, R.string.privacy_clean, StringDecoder.decode("")));
        itemList = this.items;
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        return itemList;
    }

    /**
     * Creates the adapter over new items, attaches a layout manager and a bottom gap per row, then
     * routes row clicks by key.
     */
    private final void setupRecyclerView() {
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }

        Context adapterContext = this.context;
        ArrayList<Record> toolkitItems = this.createToolkitItems();
        this.adapter = new ToolkitAdapter(adapterContext, toolkitItems);
        // A LinearLayoutManager built from only a context lays rows out vertically, which is what
        // the height arithmetic in canFitAllItems assumes.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        ((RecyclerView) this.getCachedView(R.id.rv_content)).setLayoutManager(layoutManager);
        ((RecyclerView) this.getCachedView(R.id.rv_content)).setAdapter(this.adapter);
        ((RecyclerView) this.getCachedView(R.id.rv_content)).addItemDecoration(new SpaceItemDecoration(DimensionUtils.dpToPx(this.itemSpacing)));
        if (this.adapter != null) {
            // Each click opens at most one page, chosen by the row's key, and is then tracked.
            this.adapter.setOnItemClickListener((new ToolkitAdapter.OnItemClickListener() {
                @Override
                public final void onItemClick(String functionKey) {
                    // Indices 0, 2 and 4 pass the even test, so the list ends with three entries
                    // and the dispatch block below always runs.
                    ArrayList itemList = new ArrayList(5);
                    int index = 0;

                    for (int limit = 5; index < limit; ++index) {
                        if (index % 2 == 0) {
                            itemList.add(new StringBuffer().append(StringDecoder.decode("")).append(index).toString());
                        }
                    }

                    if (!itemList.isEmpty()) {
                        if (functionKey != null) {
                            // Matches on hashCode first and confirms with equals, so a different
                            // key that shares a hash reaches break with no page opened. A null key
                            // skips the switch but still reaches trackClick.
                            switch (functionKey.hashCode()) {
                                case -1322300785:
                                    if (functionKey.equals(StringDecoder.decode(""))) {
                                        // Every branch passes the same page type, 15, to a
                                        // different helper, then logs the feature through
                                        // navigateTo.
                                        ToolkitFragment.dispatchIntTwo(ToolkitFragment.this, 15);
                                        ToolkitFragment.dispatchString(ToolkitFragment.this, StringDecoder.decode(""));
                                    }
                                    break;
                                case -626905011:
                                    if (functionKey.equals(StringDecoder.decode(""))) {
                                        ToolkitFragment.dispatchIntThree(ToolkitFragment.this, 15);
                                        ToolkitFragment.dispatchString(ToolkitFragment.this, StringDecoder.decode(""));
                                    }
                                    break;
                                case 2664213:
                                    if (functionKey.equals(StringDecoder.decode(""))) {
                                        ToolkitFragment.dispatchIntFour(ToolkitFragment.this, 15);
                                        ToolkitFragment.dispatchString(ToolkitFragment.this, StringDecoder.decode(""));
                                    }
                                    break;
                                case 63384451:
                                    if (functionKey.equals(StringDecoder.decode(""))) {
                                        ToolkitFragment.dispatchIntOne(ToolkitFragment.this, 15);
                                        ToolkitFragment.dispatchString(ToolkitFragment.this, StringDecoder.decode(""));
                                    }
                                    break;
                                case 64208425:
                                    if (functionKey.equals(StringDecoder.decode(""))) {
                                        ToolkitFragment.dispatchIntBool(ToolkitFragment.this, 15, false);
                                        ToolkitFragment.dispatchString(ToolkitFragment.this, StringDecoder.decode(""));
                                    }
                                    break;
                                case 81679069:
                                    if (functionKey.equals(StringDecoder.decode(""))) {
                                        // This key starts VirusScanActivity directly with the
                                        // fragment's context instead of going through a base-class
                                        // helper.
                                        VirusScanActivity.start(ToolkitFragment.getContext(ToolkitFragment.this), 15, false);
                                        ToolkitFragment.dispatchString(ToolkitFragment.this, StringDecoder.decode(""));
                                    }
                                    break;
                                case 1186196854:
                                    if (functionKey.equals(StringDecoder.decode(""))) {
                                        // PrivacyCleanActivity receives the page type inside an
                                        // extras Bundle handed to launchActivity.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt(StringDecoder.decode(""), 15);
                                        ToolkitFragment.openActivityWithBundle(ToolkitFragment.this, PrivacyCleanActivity.class, bundle);
                                        ToolkitFragment.dispatchString(ToolkitFragment.this, StringDecoder.decode(""));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        // Runs for every click, matched or not; trackClick sends an empty event
                        // name when the key matches no case.
                        ToolkitFragment.dispatchStringTwo(ToolkitFragment.this, functionKey);
                    }

                    Logger.logInfo(StringDecoder.decode(""), new StringBuffer().append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString());
                }
            }));
        }

        if (TextUtils.isEmpty(StringDecoder.decode("")) && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
        }

    }

    // Whether every toolkit row fits below the title without scrolling.
    public final boolean canFitAllItems() {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Starts true, so with no fragment context the rows count as fitting, unless the
        // global-context check below returns false.
        boolean result = true;
        if (this.context != null) {
            DisplayHelper displayHelper = DisplayHelper.getInstance(this.context);
            Activity hostActivity = this.getActivity();
            // Visible screen height for the host activity; the title, divider and margins are
            // subtracted from this budget.
            int screenHeight = displayHelper.getVisibleHeight(hostActivity);
            // Stays 0 when there is no title label, so the whole visible height counts as
            // available.
            int titleLabelBottom = 0;
            if (this.titleView != null) {
                ImageView labelView = this.titleView.appLabelView;
                if (labelView != null) {
                    titleLabelBottom = labelView.getBottom();
                }
            }

            View lineView = this.getCachedView(R.id.v_line);
            int lineViewHeight = lineView.getHeight();
            lineView = this.getCachedView(R.id.v_line);
            ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
            ViewGroup.MarginLayoutParams lineParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                lineParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                lineParams = null;
            }

            // Despite its name, this holds the divider's height plus its top margin: the full
            // vertical space the divider takes.
            int lineViewTopMargin = lineViewHeight + (lineParams != null ? lineParams.topMargin : 0);
            RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.rv_content);
            layoutParams = recyclerView.getLayoutParams();
            ViewGroup.MarginLayoutParams listParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                listParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                listParams = null;
            }

            // Room left for rows is the visible height minus label bottom, divider block, list top
            // margin and a fixed 45 dp. For example, if dpToPx gives 135 for 45: 1920 − 300 − 22 −
            // 30 − 135 = 1433 px.
            float availableSpace = (float) (screenHeight - titleLabelBottom - lineViewTopMargin - (listParams != null ? listParams.topMargin : 0) - DimensionUtils.dpToPx(45));
            // Each row counts as 50 dp plus the itemSpacing gap, 65 dp in total.
            float itemHeightWithPadding = (float) DimensionUtils.dpToPx(this.itemSpacing + 50);
            // Number of rows that fit, as a fraction. In the example, with 65 dp as 195 px, 1433 /
            // 195 ≈ 7.35, so six rows fit and the result stays true; below 6.0 it becomes false.
            float totalItemHeight = 1.0F * availableSpace / itemHeightWithPadding;
            ArrayList<Record> currentItems = this.items;
            // A null items list counts as zero rows, which fit unless the available space is
            // negative.
            int itemCount = currentItems != null ? currentItems.size() : 0;

            if (totalItemHeight < (float) itemCount) {
                result = false;
            }
        }

        // Without an application context from AppContextHolder the method reports false,
        // overriding the computed result.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
            return false;
        }

        return result;
    }

    /**
     * Records the feature name on the analytics event bus with the fragment's context and no extra
     * parameters.
     */
    private final void navigateTo(String featureName) {
        AnalyticsReporter.EventBus.getInstance().logEvent(this.context, featureName, null);
    }

    /**
     * Reports a click to the tracker singleton under an event name chosen by key. When
     * AppContextHolder has no context, it only logs a warning.
     */
    private final void trackClick(String functionName) {
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            String eventName;
            if (functionName != null) {
                // Uses the same hash-then-equals matching as the click listener; a null key, an
                // unknown key or a hash collision with different text all yield an empty event
                // name.
                switch (functionName.hashCode()) {
                    case -1322300785:
                        if (functionName.equals(StringDecoder.decode(""))) {
                            eventName = StringDecoder.decode("");
                            break;
                        }
                        eventName = "";
                        break;
                    case -626905011:
                        if (functionName.equals(StringDecoder.decode(""))) {
                            eventName = StringDecoder.decode("");
                            break;
                        }
                        eventName = "";
                        break;
                    case 2664213:
                        if (functionName.equals(StringDecoder.decode(""))) {
                            eventName = StringDecoder.decode("");
                            break;
                        }
                        eventName = "";
                        break;
                    case 63384451:
                        if (functionName.equals(StringDecoder.decode(""))) {
                            eventName = StringDecoder.decode("");
                            break;
                        }
                        eventName = "";
                        break;
                    case 64208425:
                        if (functionName.equals(StringDecoder.decode(""))) {
                            eventName = StringDecoder.decode("");
                            break;
                        }
                        eventName = "";
                        break;
                    case 81679069:
                        if (functionName.equals(StringDecoder.decode(""))) {
                            eventName = StringDecoder.decode("");
                            break;
                        }
                        eventName = "";
                        break;
                    case 1186196854:
                        if (functionName.equals(StringDecoder.decode(""))) {
                            eventName = StringDecoder.decode("");
                            break;
                        }
                        eventName = "";
                        break;
                    default:
                        eventName = "";
                        break;
                }
            } else {
                eventName = "";
            }

            // Parameters are passed as null, so only the event name is sent.
            AppsFlyerTracker.Companion.getInstance().trackEvent(eventName, null);
        }

        HashSet set = new HashSet();
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (set.isEmpty()) {
            return;
        }
        set.add(StringDecoder.decode(""));

    }

    /**
     * Forwards to openPageAfterPermission with the given page type. The click listener reaches the
     * fragment's members through this and the other static forwarders below, each calling exactly
     * one instance method.
     */
    public static final void dispatchIntFour(ToolkitFragment fragment, int pageType) {
        fragment.openPageAfterPermission(pageType);
    }

    /**
     * Looks the id up in viewCache and falls back to findViewById under getView(), storing what it
     * finds; returns null when the fragment has no view. A null result is stored but still reads
     * as a miss, so it is searched again on the next call.
     */
    @Override
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        Object cached = cache.get(viewId);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(viewId);
            cache.put(viewId, cached);
        }

        return (View) cached;
    }

    /**
     * Does nothing when the cache was never created.
     */
    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Clears the cache after the view is destroyed, so a recreated view hierarchy is searched
     * afresh instead of returning views from the old one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Returns the title view, which is null until setupTitleView has built one.
     */
    public static final MainTitleView getTitleView(ToolkitFragment fragment) {
        return fragment.titleView;
    }

    /**
     * Forwards the page type to openResultPage.
     */
    public static final void dispatchIntOne(ToolkitFragment fragment, int pageType) {
        fragment.openResultPage(pageType);
    }

    /**
     * Forwards both arguments to requestStoragePermission; the click listener passes 15 and false.
     */
    public static final void dispatchIntBool(ToolkitFragment fragment, int pageType, boolean flag) {
        fragment.requestStoragePermission(pageType, flag);
    }

    /**
     * Forwards the target class and extras to launchActivity.
     */
    public static final void openActivityWithBundle(ToolkitFragment fragment, Class activityClass, Bundle extras) {
        fragment.launchActivity(activityClass, extras);
    }

    /**
     * Forwards to navigateTo, which logs the feature name on the event bus.
     */
    public static final void dispatchString(ToolkitFragment fragment, String featureName) {
        fragment.navigateTo(featureName);
    }

    /**
     * Forwards the page type to openDefaultPage.
     */
    public static final void dispatchIntTwo(ToolkitFragment fragment, int pageType) {
        fragment.openDefaultPage(pageType);
    }

    /**
     * Returns the fragment's inherited context field rather than calling Fragment.getContext().
     */
    public static final Context getContext(ToolkitFragment fragment) {
        return fragment.context;
    }

    /**
     * Forwards the page type to openFlaggedPage.
     */
    public static final void dispatchIntThree(ToolkitFragment fragment, int pageType) {
        fragment.openFlaggedPage(pageType);
    }

    /**
     * Forwards the key to trackClick.
     */
    public static final void dispatchStringTwo(ToolkitFragment fragment, String functionName) {
        fragment.trackClick(functionName);
    }

    /**
     * Holder for the static factory; its private constructor leaves the Companion field as the
     * only instance.
     */
    public static final class Companion {
        public ToolkitFragment create() {
            return new ToolkitFragment();
        }

        private Companion() {
        }
    }

    /**
     * Adds a fixed gap under every row by setting only the bottom offset; setupRecyclerView passes
     * dpToPx(itemSpacing).
     */
    public static final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int offset;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = this.offset;
        }

        /**
         * The offset is in pixels, already converted from dp by the caller.
         */
        public SpaceItemDecoration(int offset) {
            this.offset = offset;
        }
    }
}
