/*
 * Extends the ad callback with a show step for a ProductStatus in a weakly held Activity.
 */
package com.mobile.business.callback;

import android.app.Activity;

import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.StateListener;

import java.lang.ref.WeakReference;

public interface ActivityAdLoader extends AdCallback {
    void show(WeakReference<Activity> act, ProductStatus status, StateListener listener);
}
