/*
 * Adds a step that produces a View for a ProductStatus, using a NativeAdBinder's layout, a weakly
 * held Activity and a listener.
 */
package com.mobile.business.callback;

import android.app.Activity;
import android.view.View;

import com.mobile.business.nativead.binder.NativeAdBinder;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.StateListener;

import java.lang.ref.WeakReference;

public interface ViewAdCallback extends AdCallback {
    View createView(WeakReference<Activity> act, ProductStatus status, NativeAdBinder binder, StateListener listener);
}
