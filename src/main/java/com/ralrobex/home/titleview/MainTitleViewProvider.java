/*
 * Registered as an ARouter IProvider and creates the cleaner title view. init does nothing, so the
 * provider needs no setup before createTitleView.
 */
package com.ralrobex.home.titleview;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrobex.base.home.titleview.MainTitleView;
import com.ralrobex.base.home.titleview.MainTitleViewFactory;

public final class MainTitleViewProvider extends MainTitleViewFactory implements IProvider {

    @Override
    public void init(Context p0) {

    }

    @Override
    public MainTitleView createTitleView(Context context) {
        // A null context returns null instead of reaching the requireNonNull in
        // CleanerMainTitleView.
        return context != null ? new CleanerMainTitleView(context) : null;
    }
}
