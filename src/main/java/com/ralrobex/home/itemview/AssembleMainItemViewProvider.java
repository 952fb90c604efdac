/*
 * Supplies AssembleMainItemView through an ARouter IProvider that acts as a MainItemViewFactory;
 * init does no setup.
 */
package com.ralrobex.home.itemview;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrobex.base.home.itemview.MainItemView;
import com.ralrobex.base.home.itemview.MainItemViewFactory;

public final class AssembleMainItemViewProvider extends MainItemViewFactory implements IProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public MainItemView createItemView(Context context) {
        // Returns null rather than a view when context is null.
        return context != null ? new AssembleMainItemView(context) : null;
    }
}
