/*
 * Wraps a native ad that is attached after construction, keeps a StateListener alongside it, and
 * ages the wrapper against the sync interval.
 */
package com.mobile.business.ad;

import com.google.android.gms.ads.nativead.NativeAd;
import com.mobile.business.ads.mediation.MediationAdapterResolver;
import com.mobile.business.config.TimeoutConfig;
import com.mobile.business.status.StateListener;

public class NativeAdWrapper extends AdWrapperBase {
    private NativeAd nativeAd;
    private StateListener listener;

    public StateListener getListener() {
        return listener;
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public NativeAdWrapper(String adUnit, String placement) {
        super(adUnit, placement);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // The id is set only here, so getProductName returns null until a native ad is attached.
        this.setAdId(MediationAdapterResolver.instance.getMediationAdapterName(nativeAd));
    }

    @Override
    public boolean isActive() {
        if (isConsumed()) return true;
        // loadTime is fixed in the constructor, so the age counts from when the wrapper was
        // created, not from setNativeAd.
        long duration = System.currentTimeMillis() - loadTime;
        if (duration < 0 || duration > TimeoutConfig.SYNC_INTERVAL_MILLIS) {
            return true;
        }
        return false;
    }
}
