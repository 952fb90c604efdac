/*
 * Registered as an ARouter IProvider and builds the cleaner splash loading view; init does
 * nothing.
 */
package com.ralrobex.splash.loadingview;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrobex.base.splash.loadingview.SplashLoadingView;
import com.ralrobex.base.splash.loadingview.SplashLoadingViewFactory;

public final class SplashLoadingViewProvider extends SplashLoadingViewFactory implements IProvider {

    @Override
    public void init(Context p0) {

    }

    @Override
    public SplashLoadingView createSplashLoadingView(Context context) {
        // Returns null for a null context, so callers must handle a missing view.
        return context != null ? new CleanerSplashLoadingView(context) : null;
    }
}
