/*
 * Base activity that, when created, hands itself to a registry and a helper before the superclass
 * runs, then logs start after each resume and stop after each pause through the app-wide
 * component.
 */
package android.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.talrolor.BaseApp;
import net.lannolin.ActivityRegistry;
import com.mobile.business.support.ActivityHelper;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both hooks run before super.onCreate, so they see the activity before the superclass
        // restores saved state.
        ActivityRegistry.dispatchActivity(this);
        ActivityHelper.onActivityCreated(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApp.Companion.getInstance().getAppComponent().logActivityStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseApp.Companion.getInstance().getAppComponent().logActivityStop(this);
    }
}
