/*
 * Supplies the SplashLoadingView base class with the splash layout and the ids of its Lottie logo,
 * slogan image and progress bar.
 */
package com.ralrobex.splash.loadingview;

import android.content.Context;

import com.booster.res_common.R;
import com.ralrobex.base.splash.loadingview.SplashLoadingView;

public final class CleanerSplashLoadingView extends SplashLoadingView {

    public CleanerSplashLoadingView(Context context) {
        super(context);
    }

    @Override
    public int getSplashLoadingLayoutId() {
        return R.layout.cleaner_splash_loading_view;
    }

    @Override
    public int getLottieAppLogoId() {
        return R.id.lottie_app_logo;
    }

    @Override
    public int getAppLogoId() {
        // Returns 0 here, where the other getters return an R.id value.
        return 0;
    }

    @Override
    public int getIvAppSologonId() {
        return R.id.app_sologon;
    }

    @Override
    public int getProgressBarId() {
        return R.id.progressBar;
    }
}
