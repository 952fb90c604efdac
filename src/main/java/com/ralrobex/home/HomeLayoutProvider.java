/*
 * Adjusts the home screen layout around the base controller's bind steps, calling the superclass
 * version first in each hook. Before binding, it sets the header container to 360dp tall with a
 * 60dp top margin. After binding, it makes the scroll view fill its viewport and pins the bottom
 * layout to the parent's bottom with no margin. Both hooks throw NullPointerException when the
 * needed container or its layout params are absent.
 */
package com.ralrobex.home;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrobex.base.home.HomeViewController;
import com.mobile.common.util.DimensionUtils;

public final class HomeLayoutProvider extends HomeViewController implements IProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public void onBeforeBind(Activity activity, NestedScrollView scrollView, ConstraintLayout container, RelativeLayout headerContainer, ConstraintLayout layoutBottom) {
        super.onBeforeBind(activity, scrollView, container, headerContainer, layoutBottom);

        if (headerContainer != null) {
            ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
            if (lp != null) {
                lp.height = DimensionUtils.dpToPx(360);
            }
        }
        // A null headerContainer passes the height block silently but fails here; the params must
        // be ConstraintLayout.LayoutParams, or the cast throws ClassCastException.
        ViewGroup.LayoutParams layoutParams = headerContainer != null ? headerContainer.getLayoutParams() : null;
        if (layoutParams == null) {
            throw new NullPointerException(com.dalvevan.main.StringDecoder.decode(""));
        }
        ((ConstraintLayout.LayoutParams) layoutParams).topMargin = DimensionUtils.dpToPx(60);
    }


    @Override
    public void onAfterBind(Activity activity, NestedScrollView scrollView, ConstraintLayout container, RelativeLayout headerContainer, ConstraintLayout layoutBottom) {
        super.onAfterBind(activity, scrollView, container, headerContainer, layoutBottom);
        if (scrollView != null) {
            scrollView.setFillViewport(true);
        }

        ViewGroup.LayoutParams layoutParams = layoutBottom != null ? layoutBottom.getLayoutParams() : null;
        if (layoutParams == null) {
            throw new NullPointerException(com.dalvevan.main.StringDecoder.decode(""));
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
        // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the bottom edge is constrained to the
        // parent's bottom edge.
        params.bottomToBottom = 0;
        params.bottomMargin = DimensionUtils.dpToPx(0);
    }

}
