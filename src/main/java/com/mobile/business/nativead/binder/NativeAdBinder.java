package com.mobile.business.nativead.binder;

import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for handling the binding of various views in a native ad layout.
 */

public interface NativeAdBinder {
  /**
   * Provides the resource id of the native ad layout to which this native ad binder is linked to.
   *
   * @return A layout resource id for a native ad view that this native ad layout binder is linked to.
   */
  int getLayoutId();

  /**
   * Binds all asset views in the specified Native Ad View.
   *
   * @param adView The native ad view to bind with data values.
   */
  void bindView(View adView);

  /**
   * Gets the container that the ad should go inside.
   *
   * @return The view that the ad container should be inside.
   */
  ViewGroup getAdContainer();

}
