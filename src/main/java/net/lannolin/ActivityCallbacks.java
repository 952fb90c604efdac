/*
 * Base set of activity hooks with do-nothing defaults, so subclasses override only the events they
 * care about. A few defaults matter because callers read their return values. attachContext hands
 * back the given context unchanged. onSupportNavigateUp and onBackPressed return false, meaning
 * the event was not consumed. onCreateOptionsMenu, onOptionsItemSelected and onTouchEvent return
 * true, meaning the event was consumed. Hooks taking Kotlin non-null parameters throw when given
 * null, even though the default bodies do nothing else.
 */
package net.lannolin;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

public abstract class ActivityCallbacks {
    /**
     * Returns the given context unchanged, so the default leaves the activity's base context as it
     * is.
     */
    public Context attachContext(Context base) {
        return base;
    }

    /**
     * False means the up navigation was not consumed here.
     */
    public boolean onSupportNavigateUp() {
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Throws if the configuration is null; there is no other default behaviour.
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
    }

    public void onCreate(Bundle savedInstanceState) {}

    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onPause() {}

    public void onTrimMemory(int level) {}

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        // Both arrays must be non-null; each check throws on null before any override logic can
        // run.
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
    }

    public void onNewIntent(Intent intent) {}

    public void onAttachFragment(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    }

    public void onWindowFocusChanged(boolean hasFocus) {}

    /**
     * Defaults to true, which under Android's menu convention means the menu should be shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Defaults to true, marking every item selection as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Throws on a null event; otherwise every touch is reported as consumed.
        Intrinsics.checkParameterIsNotNull(event, "event");
        return true;
    }

    public void onResume() {}

    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    public void onSaveInstanceState(Bundle outState) {}

    public boolean onBackPressed() {
        // False leaves the back press unhandled, so the caller keeps its default behaviour.
        return false;
    }

    public void onRestart() {}

    public void onUserLeaveHint() {}

    public void onStart() {}

    public void onPostResume() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onUserInteraction() {}
}
