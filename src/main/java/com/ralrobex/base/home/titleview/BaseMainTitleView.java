/*
 * Fills in MainTitleView with the cleaner title layout and its app-label and settings image ids.
 * All three are constants, which matters because MainTitleView reads them while its constructor
 * runs.
 */
package com.ralrobex.base.home.titleview;

import android.content.Context;

import com.booster.res_common.R;

public final class BaseMainTitleView extends MainTitleView {
    public BaseMainTitleView(Context context) {
        super(context);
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
