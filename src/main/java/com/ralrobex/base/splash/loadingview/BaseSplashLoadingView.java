package com.ralrobex.base.splash.loadingview;

import android.content.Context;

import com.booster.res_common.R;

/**
 * Default loading view of the splash screen, used when no factory supplies one.
 */
public final class BaseSplashLoadingView extends SplashLoadingView {

    public BaseSplashLoadingView(Context context) {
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
