/*
 * Holds a loaded interstitial ad, uses its mediation adapter name as the id, and judges the ad's
 * age against the idle timeout.
 */
package com.mobile.business.ad;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mobile.business.ads.mediation.MediationAdapterResolver;
import com.mobile.business.config.TimeoutConfig;

public class InterstitialAdWrapper extends AdWrapperBase {
    private InterstitialAd interstitialAd;

    public InterstitialAdWrapper(InterstitialAd interstitialAd, String adUnit, String placement) {
        super(adUnit, placement);
        this.interstitialAd = interstitialAd;
        this.setAdId(MediationAdapterResolver.instance.getMediationAdapterName(interstitialAd));
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    @Override
    public boolean isActive() {
        if (isConsumed()) return true;
        // Age counts from construction: an ad loaded at 1000 and checked at 1500 has an age of
        // 500, and the method returns true only if 500 exceeds the idle timeout or the ad was
        // consumed.
        long duration = System.currentTimeMillis() - loadTime;
        if (duration < 0 || duration > TimeoutConfig.IDLE_TIMEOUT_MILLIS) {
            return true;
        }
        return false;
    }
}
