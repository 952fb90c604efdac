package com.ralrobex.base;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ralrobex.base.home.HomeViewController;
import com.ralrobex.home.HomeLayoutProvider;
import com.ralrobex.home.headerview.MainHeaderViewProvider;
import com.ralrobex.home.itemview.AssembleMainItemViewProvider;
import com.ralrobex.home.titleview.MainTitleViewProvider;

/**
 * Builds the home screen's controller and binds its title, header and item views into the given
 * containers. The providers have no routes, so they are created here directly.
 */
public final class HomeViewFactory {

    public HomeViewController createController(Activity activity, NestedScrollView scrollView,
            ConstraintLayout titleContainer, RelativeLayout headerContainer,
            ConstraintLayout itemContainer) {
        HomeViewController controller = new HomeLayoutProvider();
        controller.bind(new MainTitleViewProvider(), new MainHeaderViewProvider(),
                new AssembleMainItemViewProvider(), activity, scrollView, titleContainer,
                headerContainer, itemContainer);
        return controller;
    }
}
