/*
 * Builds the home screen's card grid from a configuration loaded by ItemListLoader, tints the page
 * with the configured theme color, and routes card taps to settings, cleaning, scanning or
 * permission screens. setupViews first builds the grid and adapter, then refreshCleanState marks
 * cards as selected or not, depending on whether stored clean times fall on today. onResume
 * repeats that refresh and tells the visible card holders that the page is shown, and onPause
 * tells them it is hidden. onHiddenChanged maps show and hide onto the same two calls. The adapter
 * and a lazily filled view cache are the shared state, and the cache is emptied when the view is
 * destroyed.
 */
package com.dalvevan.cleaner.ui.base;

import kotlin.text.StringsKt;

import app.applock.PrivacyCleanActivity;
import app.applock.SettingsActivity;
import app.applock.VirusScanActivity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.cleaner.ui.adapter.ItemListAdapter;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.library.throttle.CallThrottle;
import com.dalvevan.main.StringDecoder;
import com.dalvevan.cleaner.ui.base.lazy.StoragePermissionFragment;
import com.ralrobex.base.items.ItemListLoader;
import com.ralrobex.base.style.model.CardConfig;
import com.ralrobex.base.style.model.CardStyle;
import com.lorvono.dynamic.bean.DynamicItem;
import com.lorvono.dynamic.layout.CardSpanSizeLookup;
import com.lorvono.dynamic.layout.SpaceItemDecoration;
import com.lorvono.dynamic.listener.AttachAware;
import com.lorvono.dynamic.listener.ClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class MainFragment extends BaseFragment {

    /**
     * Maps view ids to the views found under the fragment's root, so repeated getCachedView calls
     * skip findViewById; it is created on first use.
     */
    private HashMap viewCache;
    /**
     * Stays null when setupRecycler ran with no host activity, so every use below checks for null
     * first.
     */
    private ItemListAdapter itemAdapter;

    /**
     * Static bridge that lets the anonymous click listener in setupRecycler reach the private
     * handleItemClick.
     */
    public static final void access$forwardItemDispatch(
            MainFragment fragment, View view, DynamicItem dynamicItem, int i) {
        fragment.handleItemClick(view, dynamicItem, i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void setupViews() {
        // The adapter must exist before refreshCleanState runs; otherwise its selection updates
        // are skipped.
        setupRecycler();
        refreshCleanState();
    }

    private final void setupRecycler() {
        if (!TextUtils.isEmpty(StringDecoder.decode(""))
                || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            List<CardStyle> cardStyles;
            CardConfig cardConfig;
            FragmentActivity activity = getActivity();
            // Null when detached; the value goes to SpaceItemDecoration so the spacing can account
            // for the status bar.
            Integer statusBarHeight = activity != null
                    ? Integer.valueOf(ImmersionBar.getStatusBarHeight(activity))
                    : null;
            cardConfig = ItemListLoader.instance.loadConfig();
            cardStyles = cardConfig.getItems();
            String themeColor = cardConfig.getThemeColor();

            List<DynamicItem> items = ItemListLoader.instance.buildItems(cardStyles);
            // Color.parseColor throws IllegalArgumentException on a malformed color, so only a
            // non-empty value reaches it.
            if (!TextUtils.isEmpty(themeColor)) {
                ((FrameLayout) getCachedView(R.id.fl_main_parent)).setBackgroundColor(Color.parseColor(themeColor));
            }
            Context activity2 = getActivity();
            // Six spans per row; CardSpanSizeLookup below decides how many of the six each card
            // takes, so cards of different widths can share a row.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity2, 6);

            RecyclerView rv_main = (RecyclerView) getCachedView(R.id.rv_main);
            rv_main.setLayoutManager(gridLayoutManager);

            ((RecyclerView) getCachedView(R.id.rv_main)).addItemDecoration(new SpaceItemDecoration(statusBarHeight, items));
            gridLayoutManager.setSpanSizeLookup(new CardSpanSizeLookup(items));
            FragmentActivity activity3 = getActivity();
            // Without an activity no adapter is built, the RecyclerView is left with a null
            // adapter, and no click listener is attached.
            this.itemAdapter = activity3 != null ? new ItemListAdapter(activity3) : null;
            RecyclerView rv_main2 = (RecyclerView) getCachedView(R.id.rv_main);
            rv_main2.setAdapter(this.itemAdapter);
            if (this.itemAdapter != null) {
                this.itemAdapter.replaceItems(items);
            }
            if (this.itemAdapter != null) {
                this.itemAdapter.setOnClickListener(new ClickListener() {
                    @Override
                    public void onItemClick(
                            View view,
                            DynamicItem dynamicItem,
                            int i) {
                        // CallThrottle is given the item position; when it returns true, the tap
                        // is dropped before any navigation.
                        if (CallThrottle.checkAndRecord(i)) {
                            return;
                        }
                        MainFragment.access$forwardItemDispatch(MainFragment.this, view, dynamicItem, i);
                    }
                });
            }
        }
        // Checked on every call, whether or not the grid was built.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    @Override
    public void updateJunkSize() {
        // Scrolls the grid back to its first card; the null check covers calls made after the view
        // is gone.
        RecyclerView rv_main = (RecyclerView) getCachedView(R.id.rv_main);
        if (rv_main != null) {
            rv_main.scrollToPosition(0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.logError(StringDecoder.decode(""),
                StringDecoder.decode(""));
        // Show and hide do not drive onResume and onPause themselves, so they are forwarded here,
        // which also refreshes clean state each time the page is shown.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
        super.onHiddenChanged(hidden);
        HashSet set = new HashSet(3);
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        if (set.size() == 0) {
            return;
        }
        set.add(StringDecoder.decode(""));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before refreshCleanState, so holders are notified before their selection flags
        // change.
        applyTransition(true);
        refreshCleanState();
    }

    @Override
    public void onPause() {
        super.onPause();
        applyTransition(false);
    }

    // Notifies the visible item holders that the page was shown or hidden.
    private final void applyTransition(boolean shown) {
        transition: {
            // If building or logging the list throws, the break skips the holder notification
            // below.
            try {
                List arrayList = new ArrayList(4);
                arrayList.add(StringDecoder.decode(""));
                arrayList.add(StringDecoder.decode(""));
                arrayList.add(StringDecoder.decode(""));
                int size = arrayList.size();
                if (size == 0) {
                    break transition;
                }
                for (int i = 0; i < size; i++) {
                    Logger.logInfo(new StringBuffer().append("").append(arrayList.get(i)).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                break transition;
            }
            if (this.itemAdapter != null) {
                if (this.itemAdapter.getData() != null
                        && ((RecyclerView) getCachedView(R.id.rv_main)) != null) {
                    List<DynamicItem> data = this.itemAdapter.getData();
                    // findViewHolderForAdapterPosition returns null for positions not currently
                    // laid out, so only bound holders that implement AttachAware get notified; the
                    // others fail the instanceof test.
                    for (int position = 0; position < data.size(); position++) {
                        RecyclerView.ViewHolder holder = ((RecyclerView) getCachedView(
                                R.id.rv_main)).findViewHolderForAdapterPosition(position);
                        if (holder instanceof AttachAware) {
                            if (shown) {
                                ((AttachAware) holder).onAttached();
                            } else {
                                ((AttachAware) holder).onDetached();
                            }
                        }
                    }
                }
            }
        }
        AppContextHolder.Companion.getContext();
    }

    /**
     * Counts in i how many of the fourth and second stored clean times are not today. For example,
     * if the fourth time is today and the second was yesterday, i is 1, so the third card follows
     * its own date check. If both were yesterday, i is 2 and the third card is cleared whatever
     * its date.
     */
    private final void refreshCleanState() {
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }

        int i;
        CleanTimeStore cleanTimeStore = CleanTimeStore.getInstance();
        long fourthTime = cleanTimeStore.getFourthTime();
        // A clean done today clears that card's selected flag; an older time, including a
        // never-set zero, sets it and counts toward i.
        if (DateUtils.isToday(fourthTime)) {
            if (this.itemAdapter != null) {
                this.itemAdapter.setItemSelected(StringDecoder.decode(""), false);
            }
            i = 0;
        } else {
            if (this.itemAdapter != null) {
                this.itemAdapter.setItemSelected(StringDecoder.decode(""), true);
            }
            i = 1;
        }

        CleanTimeStore cleanTimeStore2 = CleanTimeStore.getInstance();
        long secondTime = cleanTimeStore2.getSecondTime();
        if (DateUtils.isToday(secondTime)) {
            if (this.itemAdapter != null) {
                this.itemAdapter.setItemSelected(StringDecoder.decode(""), false);
            }
        } else {
            i++;
            if (this.itemAdapter != null) {
                this.itemAdapter.setItemSelected(StringDecoder.decode(""), true);
            }
        }

        // Below two stale times, the third card's flag follows whether its own time is today.
        if (i < 2) {
            CleanTimeStore cleanTimeStore3 = CleanTimeStore.getInstance();

            if (DateUtils.isToday(cleanTimeStore3.getThirdTime())) {
                if (this.itemAdapter != null) {
                    this.itemAdapter.setItemSelected(StringDecoder.decode(""), false);
                }
            } else {
                if (this.itemAdapter != null) {
                    this.itemAdapter.setItemSelected(StringDecoder.decode(""), true);
                }
            }
        } else {
            if (this.itemAdapter != null) {
                this.itemAdapter.setItemSelected(StringDecoder.decode(""), false);
            }
        }
        // setItemSelected only records flags; this call applies them to the displayed cards.
        if (this.itemAdapter != null) {
            this.itemAdapter.refreshItemStates();
        }
        Context context2 = AppContextHolder.Companion.getContext();
        if (context2 != null) {
            context2.getPackageName();
        }
    }

    private final void handleItemClick(
            View view,
            DynamicItem dynamicItem,
            int i) {
        Logger.logError(StringDecoder.decode(""),
                StringDecoder.decode(""));
        // The settings icon is checked first by view id, so a tap on it never reaches the type
        // dispatch.
        if (view.getId() == R.id.iv_item_title_setting) {
            launchActivity(SettingsActivity.class);
        } else {
            String type = dynamicItem.getType();
            // Dispatch uses only the hashCode of the item's type string. Each branch reports a
            // numeric event code, then opens its screen with the argument 1.
            switch (type.hashCode()) {
                case -314498168:
                    reportEvent((byte) 7);
                    launchActivity(PrivacyCleanActivity.class);
                    break;
                case 98728:
                    reportEvent((byte) 4);
                    openFlaggedPage(1);
                    break;
                case 3522941:
                    reportEvent((byte) 3);
                    openResultPage(1);
                    break;
                case 3649301:
                    reportEvent((byte) 6);
                    openPageAfterPermission(1);
                    break;
                case 93922211:
                    reportEvent((byte) 2);
                    openDefaultPage(1);
                    break;
                case 94746185:
                    String viewType = dynamicItem.getViewType();
                    // Case-sensitive prefix test on the view type. A match requests storage
                    // permission with the flag true and reports event 8; otherwise the flag is
                    // false and event 1 is reported.
                    if (StringsKt.startsWith(viewType, StringDecoder.decode(""), false)) {
                        reportEvent((byte) 8);
                        requestStoragePermission(1, true);
                        break;
                    } else {
                        reportEvent((byte) 1);
                        requestStoragePermission(1, false);
                        break;
                    }
                case 112216829:
                    reportEvent((byte) 5);
                    VirusScanActivity.start(getActivity(), 1, false);
                    break;
                // A type whose hash matches no case is ignored, apart from the debug log.
                default:
                    break;
            }
        }
        Logger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    @Override
    public View getCachedView(int viewId) {
        // Built on first lookup, so a call before setupViews still works.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = getView();
            // Returns null without caching while the fragment has no view, so a later call after
            // the view exists can still fill the entry.
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            // A missing id stores null, which the check above treats as uncached, so that id is
            // looked up again next time.
            hashMap.put(Integer.valueOf(viewId), view);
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
        // Views in the cache belong to the destroyed hierarchy; clearing it ensures that a
        // recreated view is looked up fresh, not served stale instances.
        clearViewCache();
    }

}
