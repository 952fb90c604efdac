/*
 * Abstract builder whose subclasses create a concrete SplashLoadingView for a given context.
 */
package com.ralrobex.base.splash.loadingview;

import android.content.Context;

import com.ralrobex.base.BaseViewBuilder;

public abstract class SplashLoadingViewFactory extends BaseViewBuilder {
    public abstract SplashLoadingView createSplashLoadingView(Context context);
}
