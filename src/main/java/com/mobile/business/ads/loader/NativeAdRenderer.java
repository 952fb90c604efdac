/*
 * Contract for loaders that, after initialization, build a View for a native ad using a binder and
 * report its lifecycle to a listener.
 */
package com.mobile.business.ads.loader;

import android.content.Context;
import android.view.View;

import com.mobile.business.nativead.binder.NativeAdBinder;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.StateListener;

public interface NativeAdRenderer extends AdInitializer {
   View createView(Context context, ProductStatus productStatus, NativeAdBinder nativeAdBinder, StateListener stateListener);
}
