/*
 * Base ad callback: preload takes a Context, and createAd returns a ProductStatus given a
 * ResultHandler.
 */
package com.mobile.business.callback;

import android.content.Context;

import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.ResultHandler;

public interface AdCallback {
    void preload(Context context);

    ProductStatus createAd(Context context, ResultHandler resultHandler);
}
