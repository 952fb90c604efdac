/*
 * Abstract splash loading view that inflates a layout chosen by the subclass into itself, then
 * binds four child views using ids the subclass supplies. Every constructor chains into the
 * four-argument one. That constructor inflates and binds the views, then calls the onViewsReady
 * hook, so subclasses can use the bound fields there.
 */
package com.ralrobex.base.splash.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mobile.common.widgets.CycleProgress;

public abstract class SplashLoadingView extends RelativeLayout {
    public LottieAnimationView lottieAppLogo;
    public CycleProgress progressBar;
    public ImageView ivAppSologon;
    public ImageView appLogo;

    public SplashLoadingView(Context context) {
        this(context, null);
    }

    public SplashLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SplashLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public SplashLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // This runs inside the superclass constructor, before subclass field initializers, so the
        // abstract id getters must return constants rather than subclass instance state.
        initViews(context);
        onViewsReady();
    }

    public abstract int getAppLogoId();

    public abstract int getLottieAppLogoId();

    public abstract int getIvAppSologonId();

    public abstract int getProgressBarId();

    public abstract int getSplashLoadingLayoutId();

    protected void onViewsReady() {
    }

    /**
     * The view itself is the inflation root, so the layout's views become its children;
     * findViewById yields null for any id missing from the layout, leaving that field null.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(getSplashLoadingLayoutId(), this);
        this.lottieAppLogo = findViewById(getLottieAppLogoId());
        this.ivAppSologon = findViewById(getIvAppSologonId());
        this.progressBar = findViewById(getProgressBarId());
        this.appLogo = findViewById(getAppLogoId());
    }
}
