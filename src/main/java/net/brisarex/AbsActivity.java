package net.brisarex;

import android.app.Activity$Intent;

import net.talrolor.BaseApp;
import net.renvotor.Page;

public abstract class AbsActivity extends Activity$Intent implements Page {
    @Override
    protected void onResume() {
        super.onResume();
        // Logs a page show on every resume, including returns from other screens.
        BaseApp.Companion.getApp().getAppComponent().logPageShow(this);
    }
}
