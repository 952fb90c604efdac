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

/**
 * Base class whose callbacks are all no-ops, so subclasses override only what they need. The
 * boolean defaults decide whether an event counts as handled.
 */
public abstract class ActivityCallbacks {
    /**
     * Returns base unchanged, so the activity keeps its own context unless this is overridden.
     */
    public Context attachContext(Context base) {
        return base;
    }

    /**
     * False means the back press was not consumed here.
     */
    public boolean onBackPressedHandled() {
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Throws on a null config even though nothing else happens here.
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
    }

    public void onCreate(Bundle savedInstanceState) {}

    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onLowMemory() {}

    public void onTrimMemory(int level) {}

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
    }

    public void onNewIntent(Intent intent) {}

    public void onAttachFragment(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    }

    public void onMultiWindowChanged(boolean isInMultiWindowMode) {}

    /**
     * The menu, item and touch defaults return true, so handlers that are not overridden report
     * the event as handled.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        return true;
    }

    public void onUserInteraction() {}

    public void onSaveState(Bundle outState) {}

    public void onRestoreState(Bundle savedInstanceState) {}

    /**
     * Defaults to false, unlike onCreateOptionsMenu.
     */
    public boolean onPrepareMenu() {
        return false;
    }

    public void onPause() {}

    public void onResume() {}

    public void onStart() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onRestart() {}

    public void onPostCreate() {}
}
