/*
 * Gives the MainTitleView base class the layout resource and the ids iv_app_label and iv_setting
 * for the main title bar.
 */
package com.ralrobex.home.titleview;

import android.content.Context;

import com.booster.res_common.R;
import com.ralrobex.base.home.titleview.MainTitleView;

import java.util.Objects;

public final class CleanerMainTitleView extends MainTitleView {

    public CleanerMainTitleView(Context context) {
        // A null context throws NullPointerException here, before the base constructor runs.
        super(Objects.requireNonNull(context));
    }

    @Override
    public int getMainTitleLayoutId() {
        return R.layout.cleaner_main_title_view;
    }

    @Override
    public int getIvAppLabelId() {
        return R.id.iv_app_label;
    }

    @Override
    public int getIvSettingId() {
        return R.id.iv_setting;
    }
}
