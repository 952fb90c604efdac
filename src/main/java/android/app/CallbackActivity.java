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

public class CallbackActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    private ActivityCallbacks hooks;


    protected void onPause() {
        super.onPause();
        if (this.hooks != null) {
            this.hooks.onPause();
        }
    }

    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        if (this.hooks != null) {
            this.hooks.onPostCreate(savedInstanceState, persistentState);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.hooks != null) {
            this.hooks.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        if (this.hooks != null) {
            this.hooks.onDestroy();
        }
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (this.hooks != null) {
            this.hooks.onTrimMemory(level);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (this.hooks != null) {
            this.hooks.onWindowFocusChanged(hasFocus);
        }
    }

    public void onBackPressed() {
        if (this.hooks == null || !this.hooks.onBackPressed()) {
            super.onBackPressed();
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (this.hooks != null) {
            this.hooks.onNewIntent(intent);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (this.hooks == null) {
            return false;
        }
        return this.hooks.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (this.hooks == null) {
            return false;
        }
        return this.hooks.onOptionsItemSelected(item);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.hooks != null) {
            this.hooks.onCreate(savedInstanceState);
        }
    }

    protected void onResume() {
        super.onResume();
        if (this.hooks != null) {
            this.hooks.onResume();
        }
    }

    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (this.hooks != null) {
            this.hooks.onUserLeaveHint();
        }
    }

    public void onUserInteraction() {
        super.onUserInteraction();
        if (this.hooks != null) {
            this.hooks.onUserInteraction();
        }
    }

    protected void onPostResume() {
        super.onPostResume();
        if (this.hooks != null) {
            this.hooks.onPostResume();
        }
    }

    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (this.hooks != null) {
            this.hooks.onSaveInstanceState(outState);
        }
    }

    protected void onStop() {
        super.onStop();
        if (this.hooks != null) {
            this.hooks.onStop();
        }
    }

    protected void onRestart() {
        super.onRestart();
        if (this.hooks != null) {
            this.hooks.onRestart();
        }
    }

    protected void onStart() {
        super.onStart();
        if (this.hooks != null) {
            this.hooks.onStart();
        }
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (this.hooks != null) {
            this.hooks.onRestoreInstanceState(savedInstanceState);
        }
    }

    protected void attachBaseContext(Context context) {
        if (this.hooks != null) {
            Context attachContext = this.hooks.attachContext(context);
            if (attachContext != null) {
                context = attachContext;
            }
        }
        super.attachBaseContext(context);
    }

    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    public void onAttachFragment(androidx.fragment.app.Fragment fragment) {
        super.onAttachFragment(fragment);
        if (this.hooks != null) {
            this.hooks.onAttachFragment(fragment);
        }
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.hooks != null) {
            this.hooks.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.hooks != null) {
            this.hooks.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public boolean onSupportNavigateUp() {
        if (this.hooks == null || !this.hooks.onSupportNavigateUp()) {
            return super.onSupportNavigateUp();
        }
        return true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.hooks != null) {
            this.hooks.onConfigurationChanged(newConfig);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
