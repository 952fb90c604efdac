/*
 * Router-exposed factory for the home header. createHeaderView returns a new CleanerMainHeaderView
 * on each call, or null when the context is null, so callers must handle a null result.
 */
package com.ralrobex.home.headerview;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrobex.base.home.headerview.MainHeaderView;
import com.ralrobex.base.home.headerview.MainHeaderViewFactory;

public final class MainHeaderViewProvider extends MainHeaderViewFactory implements IProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public MainHeaderView createHeaderView(Context context) {
        MainHeaderView mainHeaderView = null;
        if (context != null) {
            mainHeaderView = new CleanerMainHeaderView(context);
        }
        return mainHeaderView;
    }
}
