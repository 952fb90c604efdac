package android.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import net.lannolin.ActivityCallbacks;

public class Activity$Intent extends BaseActivity {
    public static final Companion Companion = new Companion();
    private ActivityCallbacks hooks;


    protected void onPause() {
        super.onPause();
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onLowMemory();
        }
    }

    public void onPostCreate(Bundle bundle, PersistableBundle bundle2) {
        super.onPostCreate(bundle, bundle2);
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onCreate(bundle, bundle2);
        }
    }

    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onActivityResult(i, i2, intent);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onRestart();
        }
    }

    public void onTrimMemory(int i) {
        super.onTrimMemory(i);
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onTrimMemory(i);
        }
    }

    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onMultiWindowChanged(z);
        }
    }

    public void onBackPressed() {
        ActivityCallbacks activityCallbacks;
        if (this.hooks == null || (activityCallbacks = this.hooks) == null || !activityCallbacks.onPrepareMenu()) {
            super.onBackPressed();
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onNewIntent(intent);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        ActivityCallbacks activityCallbacks;
        if (this.hooks == null || (activityCallbacks = this.hooks) == null) {
            return false;
        }
        return activityCallbacks.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        super.onOptionsItemSelected(menuItem);
        ActivityCallbacks activityCallbacks;
        if (this.hooks == null || (activityCallbacks = this.hooks) == null) {
            return false;
        }
        return activityCallbacks.onOptionsItemSelected(menuItem);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onCreate(bundle);
        }
    }

    protected void onResume() {
        super.onResume();
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onUserInteraction();
        }
    }

    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onResume();
        }
    }

    public void onUserInteraction() {
        super.onUserInteraction();
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onPostCreate();
        }
    }

    protected void onPostResume() {
        super.onPostResume();
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onStop();
        }
    }

    public void onSaveInstanceState(Bundle bundle, PersistableBundle bundle2) {
        super.onSaveInstanceState(bundle, bundle2);
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onRestoreState(bundle);
        }
    }

    protected void onStop() {
        super.onStop();
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onDestroy();
        }
    }

    protected void onRestart() {
        super.onRestart();
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onPause();
        }
    }

    protected void onStart() {
        super.onStart();
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onStart();
        }
    }

    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onSaveState(bundle);
        }
    }

    protected void attachBaseContext(Context context) {
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            Context attachContext = activityCallbacks.attachContext(context);
            if (attachContext != null) {
                context = attachContext;
            }
        }
        super.attachBaseContext(context);
    }

    public void startActivity(Intent intent, Bundle bundle) {
        super.startActivity(intent, bundle);
    }

    public void onAttachFragment(androidx.fragment.app.Fragment fragment) {
        super.onAttachFragment(fragment);
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onAttachFragment(fragment);
        }
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onTouchEvent(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    public boolean onSupportNavigateUp() {
        ActivityCallbacks activityCallbacks;
        if (this.hooks == null || (activityCallbacks = this.hooks) == null || !activityCallbacks.onBackPressedHandled()) {
            return super.onSupportNavigateUp();
        }
        return true;
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ActivityCallbacks activityCallbacks;
        if (this.hooks != null && (activityCallbacks = this.hooks) != null) {
            activityCallbacks.onConfigurationChanged(configuration);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
