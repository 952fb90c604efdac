package com.ralrobex.base;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrobex.base.home.titleview.MainTitleView;

/**
 * Base of the view factories. Its helpers move a built view (often the first child of a wrapper
 * view) into the container of a screen, filling it.
 */
public abstract class BaseViewBuilder {

    /**
     * The title view itself goes into the title container. Both flags are false at the only call.
     */
    public static void attach(MainTitleView view, ConstraintLayout container, boolean z, boolean z2) {
        addView(view, container);
    }

    public static void attach(ViewGroup view, ViewGroup container) {
        addView(view, container);
    }

    public static void attachTitleView(ViewGroup view, ConstraintLayout container) {
        addView(view, container);
    }

    public static void addToRoot(ViewGroup view, ConstraintLayout container) {
        addView(view, container);
    }

    /**
     * Used for the splash loading view.
     */
    public static void attachView(ViewGroup view, RelativeLayout container) {
        addView(view, container);
    }

    /**
     * Takes the view out of its current parent, then adds it to the container at match_parent
     * size. A null view or container adds nothing.
     */
    public static void addView(ViewGroup view, ViewGroup container) {
        if (view == null || container == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
