/*
 * Concrete home header view that tells the base MainHeaderView which layout and child ids to use.
 * After base initialization, it points its Lottie animation at an assets folder for the
 * animation's images.
 */
package com.ralrobex.home.headerview;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.booster.res_common.R;
import com.ralrobex.base.home.headerview.MainHeaderView;

public final class CleanerMainHeaderView extends MainHeaderView {

    public CleanerMainHeaderView(Context context) {
        super(context);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // lottieCleaner is read only after super.onInit() and may still be null, so the folder is
        // set only when the view exists.
        LottieAnimationView lav = lottieCleaner;
        if (lav != null) {
            lav.setImageAssetsFolder(com.dalvevan.main.StringDecoder.decode(""));
        }
    }

    @Override
    public int getMainHeaderLayoutId() {
        return R.layout.cleaner_main_header_view;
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

}
