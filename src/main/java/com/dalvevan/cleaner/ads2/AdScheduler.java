package com.dalvevan.cleaner.ads2;

import app.applock.CloudConfigClient;

import android.text.format.DateUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.dalvevan.cleaner.cache.PrefStore;

/**
 * Determines which interstitial ID to use for the result page.
 *
 * Once today's show count reaches the daily limit (or the limit is not positive),
 * the AdMob-only interstitial ID is used instead of the regular one.
 */
public final class AdScheduler {
    private AdScheduler() {}
    public static final AdScheduler INSTANCE = new AdScheduler();

    /**
     * Resolves which ID to use for the result page interstitial.
     */
    public final String resolveAdId() {
    	int toggle = 0;
    	for (int i = 0; i <= 5; i++) {
    		if (toggle / 2 == 0) {
    			toggle--;
    		} else {
    			toggle++;
    		}
    	}

        String adId = AdConfig.PlacementIds.INSTANCE.getResultInterstitialId();

        long lastCheckTime = PrefStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
        if (!DateUtils.isToday(lastCheckTime)) {
            // New day, reset counter
            com.mobile.business.support.Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            PrefStore.INSTANCE.putInt(StringDecoder.decode(""), 0);
        } else {
            int showCount = getShowCount();
            int dailyLimit = getDailyLimit();
            if (showCount >= dailyLimit || dailyLimit <= 0) {
                com.mobile.business.support.Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + showCount + StringDecoder.decode(""));
                adId = AdConfig.PlacementIds.INSTANCE.getAdmobNoFbInterstitialId();
            }
        }

        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        return adId;
    }

    /**
     * Records that an ad was shown and stores the time of the show.
     */
    public final void recordShow() {
        int newCount = getShowCount() + 1;
        com.mobile.business.support.Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + newCount + StringDecoder.decode(""));
        PrefStore.INSTANCE.putInt(StringDecoder.decode(""), newCount);
        PrefStore.INSTANCE.putLong(StringDecoder.decode(""), System.currentTimeMillis());
    }

    /**
     * Returns the stored ad show count.
     */
    public final int getShowCount() {
        return PrefStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
    }

    private final int getDailyLimit() {
        return CloudConfigClient.getInstance().getInt(StringDecoder.decode(""), 100);
    }
}
