/*
 * Same shape as ActivityAdLoader: initialization plus showing over an activity with lifecycle
 * callbacks.
 */
package com.mobile.business.ads.loader;

import android.app.Activity;

import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.StateListener;

public interface FullScreenAdLoader extends AdInitializer {
   void showAd(Activity activity, ProductStatus productStatus, StateListener stateListener);
}
