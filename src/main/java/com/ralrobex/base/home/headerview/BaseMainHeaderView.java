/*
 * Concrete header that maps MainHeaderView's abstract lookups to the common layout and its three
 * view ids. Once the views are bound, it also sets the Lottie image-asset folder.
 */
package com.ralrobex.base.home.headerview;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.booster.res_common.R;
import com.dalvevan.main.StringDecoder;

/**
 * 默认的首页头部视图，提供布局和控件资源ID
 */
public final class BaseMainHeaderView extends MainHeaderView {

    public BaseMainHeaderView(Context context) {
        super(context);
    }

    @Override
    public int getLottieCleanerId() {
        return R.id.lottie_clear;
    }

    @Override
    public int getTvcleanId() {
        return R.id.tv_clean;
    }

    @Override
    public int getTvCleanDescId() {
        return R.id.tv_clean_desc;
    }

    @Override
    public int getMainHeaderLayoutId() {
        return R.layout.base_main_header_view;
    }

    @Override
    protected void onInit() {
        // onInit is called from the MainHeaderView constructor after initViews, so lottieCleaner
        // has already been looked up by this point.
        super.onInit();
        // 设置对应的 lottie 动画的 ImageAssetFolder
        LottieAnimationView view = lottieCleaner;
        // lottieCleaner is null when the inflated layout has no view with R.id.lottie_clear.
        if (view != null) {
            view.setImageAssetsFolder(StringDecoder.decode(""));
        }
    }
}
