/*
 * Builds the home screen from three parts: a title, a header and an item view. Each part comes
 * from an optional factory and is placed into its own container. bind runs onBeforeBind, then
 * attaches the header, title and item in that order, then runs onAfterBind, and subclasses can
 * override both hooks. The created views are kept in fields so the getters can return them after
 * bind. Title and header fall back to base views when no factory or view is given, while a missing
 * item is simply left out.
 */
package com.ralrobex.base.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.ralrobex.base.BaseViewBuilder;
import com.ralrobex.base.home.headerview.BaseMainHeaderView;
import com.ralrobex.base.home.headerview.MainHeaderView;
import com.ralrobex.base.home.headerview.MainHeaderViewFactory;
import com.ralrobex.base.home.itemview.MainItemView;
import com.ralrobex.base.home.itemview.MainItemViewFactory;
import com.ralrobex.base.home.titleview.BaseMainTitleView;
import com.ralrobex.base.home.titleview.MainTitleView;
import com.ralrobex.base.home.titleview.MainTitleViewFactory;
import com.mobile.common.app.AppContextHolder;

import java.util.HashSet;

/**
 * Its only state is the three created views, and each call to bind reassigns all three fields.
 */
public class HomeViewController {

    private MainTitleView titleView;
    private MainHeaderView headerView;
    private MainItemView itemView;

    /**
     * Null until bind has run; afterwards it is not null, because bindHeader falls back to
     * BaseMainHeaderView.
     */
    public final MainHeaderView getHeaderView() {
        return headerView;
    }

    /**
     * Null until bind has run; afterwards it is not null, because bindTitle falls back to
     * BaseMainTitleView.
     */
    public final MainTitleView getTitleView() {
        return titleView;
    }

    /**
     * Stays null after bind when no item factory is given or the factory returns no view, so
     * callers must check it.
     */
    public final MainItemView getItemView() {
        return itemView;
    }

    /**
     * The scroll view reaches only the two hooks; the attach steps use the three containers alone.
     */
    public void bind(MainTitleViewFactory titleFactory, MainHeaderViewFactory headerFactory, MainItemViewFactory itemFactory, Activity activity, NestedScrollView scrollView, ConstraintLayout titleContainer, RelativeLayout headerContainer, ConstraintLayout itemContainer) {
        onBeforeBind(activity, scrollView, titleContainer, headerContainer, itemContainer);
        bindAll(titleFactory, headerFactory, itemFactory, activity, titleContainer, headerContainer, itemContainer);
        onAfterBind(activity, scrollView, titleContainer, headerContainer, itemContainer);
    }

    /**
     * Runs the attach steps in header, title, item order; if the header step throws, title and
     * item are not bound by this call.
     */
    private final void bindAll(MainTitleViewFactory titleFactory, MainHeaderViewFactory headerFactory, MainItemViewFactory itemFactory, Activity activity, ConstraintLayout titleContainer, RelativeLayout headerContainer, ConstraintLayout itemContainer) {
        bindHeader(headerFactory, activity, headerContainer);
        bindTitle(titleFactory, activity, titleContainer);
        bindItem(itemFactory, activity, itemContainer);
    }

    private final void bindTitle(MainTitleViewFactory titleFactory, Context activity, ConstraintLayout titleContainer) {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        // A null factory and a factory that returns null are treated alike: both lead to the base
        // title view.
        titleView = titleFactory != null ? titleFactory.createTitleView(activity) : null;
        if (titleView == null) {
            titleView = new BaseMainTitleView(activity);
        }
        MainTitleView tempTitleView = titleView;
        if (tempTitleView != null) {
            // Unlike header and item, the title view itself, not its first child, is attached,
            // with both boolean flags passed as false.
            BaseViewBuilder.attach(tempTitleView, titleContainer, false, false);
        }
        if (!TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            return;
        }
    }

    private final void bindHeader(MainHeaderViewFactory headerFactory, Context activity, RelativeLayout headerContainer) {
        HashSet hashSet = new HashSet(8);
        hashSet.add(StringDecoder.decode(""));
        hashSet.add(StringDecoder.decode(""));
        if (!hashSet.isEmpty()) {
            hashSet.add(StringDecoder.decode(""));
            // As with the title, a null factory or a null result falls back to the base header
            // view.
            headerView = headerFactory != null ? headerFactory.createHeaderView(activity) : null;
            if (headerView == null) {
                headerView = new BaseMainHeaderView(activity);
            }
            MainHeaderView tempHeaderView = headerView;
            if (tempHeaderView != null) {
                // Only the header's first child is moved into headerContainer, so it must exist
                // and be a ViewGroup; otherwise the NullPointerException below or a
                // ClassCastException on the cast ends bind.
                View baseView = tempHeaderView != null ? tempHeaderView.getChildAt(0) : null;
                if (baseView == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                BaseViewBuilder.attach((ViewGroup) baseView, headerContainer);
            }
        }
        // Logs a warning when the shared application context is unset; the header has already been
        // attached either way.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    private final void bindItem(MainItemViewFactory itemFactory, Context activity, ConstraintLayout itemContainer) {
        // There is no base item view: a null factory or null result leaves itemView null, clears
        // any view from an earlier bind, and adds nothing to itemContainer.
        itemView = itemFactory != null ? itemFactory.createItemView(activity) : null;
        if (itemView == null) {
            return;
        }
        MainItemView tempItemView = itemView;
        if (tempItemView != null) {
            // As with the header, the first child is required and must be a ViewGroup for the cast
            // to succeed.
            View baseView = tempItemView != null ? tempItemView.getChildAt(0) : null;
            if (baseView == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            BaseViewBuilder.attach((ViewGroup) baseView, itemContainer);
        }
    }

    /**
     * Empty hook that runs before any view is created; override it to prepare the scroll view or
     * containers.
     */
    public void onBeforeBind(Activity activity, NestedScrollView scrollView, ConstraintLayout titleContainer, RelativeLayout headerContainer, ConstraintLayout itemContainer) {
    }

    /**
     * Empty hook that runs after all three parts are attached, when the getters already return the
     * new views.
     */
    public void onAfterBind(Activity activity, NestedScrollView scrollView, ConstraintLayout titleContainer, RelativeLayout headerContainer, ConstraintLayout itemContainer) {
    }
}
