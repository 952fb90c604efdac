/*
 * Builder whose subclasses decide which MainTitleView to create for a given Context.
 */
package com.ralrobex.base.home.titleview;

import android.content.Context;

import com.ralrobex.base.BaseViewBuilder;

public abstract class MainTitleViewFactory extends BaseViewBuilder {
    public abstract MainTitleView createTitleView(Context context);
}
