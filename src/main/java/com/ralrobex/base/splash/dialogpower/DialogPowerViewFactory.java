/*
 * Builder whose subclasses choose which BaseSplashPowerDialogView to create for a given Context.
 */
package com.ralrobex.base.splash.dialogpower;

import android.content.Context;

import com.ralrobex.base.BaseViewBuilder;

public abstract class DialogPowerViewFactory extends BaseViewBuilder {
    public abstract BaseSplashPowerDialogView createDialogView(Context context);
}
