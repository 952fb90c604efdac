/*
 * Base activity that reports every resume as a page show to the app-wide event logger it gets from
 * BaseApp.
 */
package net.brisarex;

import android.app.CallbackActivity;

import net.talrolor.BaseApp;
import net.renvotor.Page;

public abstract class AbsActivity extends CallbackActivity implements Page {
    @Override
    protected void onResume() {
        super.onResume();
        BaseApp.Companion.getApp().getAppComponent().logPageShow(this);
    }
}
