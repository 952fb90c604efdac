/*
 * Shared initialization step, reporting completion through a ResultHandler.
 */
package com.mobile.business.ads.loader;

import android.content.Context;

import com.mobile.business.status.ResultHandler;

public interface AdInitializer {
   void init(Context context, ResultHandler resultHandler);
}
