/*
 * Holds a loaded app-open ad, takes its id from the mediation adapter name, and ages the ad
 * against the session timeout.
 */
package com.mobile.business.ad;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mobile.business.ads.mediation.MediationAdapterResolver;
import com.mobile.business.config.TimeoutConfig;

public class AppOpenAdWrapper extends AdWrapperBase {
    private AppOpenAd appOpenAd;

    public AppOpenAdWrapper(AppOpenAd appOpenAd, String adUnit, String placement) {
        super(adUnit, placement);
        this.appOpenAd = appOpenAd;
        this.setAdId(MediationAdapterResolver.instance.getMediationAdapterName(appOpenAd));
    }

    public AppOpenAd getAppOpenAd() {
        return appOpenAd;
    }

    @Override
    public boolean isActive() {
        // Returns true for a consumed ad, for a negative age when the clock has moved back, or for
        // an age beyond the session timeout; only a fresh, unused ad gets false.
        if (isConsumed()) return true;
        long duration = System.currentTimeMillis() - loadTime;
        if (duration < 0 || duration > TimeoutConfig.SESSION_TIMEOUT_MILLIS) {
            return true;
        }
        return false;
    }
}
