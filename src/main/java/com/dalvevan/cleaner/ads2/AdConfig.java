/*
 * Holds ad identifiers read from string resources: PangleAppId carries the Pangle app ID and
 * PlacementIds the placement IDs for result page, splash and backup slots. Each nested class reads
 * its resources once in a static initializer, which runs when that class is first used, so the
 * application returned by BoostApplication.getInstance2 must be available before any getter is
 * called. The getters are instance methods on each INSTANCE singleton but return static values.
 */
package com.dalvevan.cleaner.ads2;

import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.cleaner.R;

public final class AdConfig {
    private AdConfig() {}
    /**
     * Accessing this singleton does not initialize the nested classes; their resource reads wait
     * until each is touched itself.
     */
    public static final AdConfig INSTANCE = new AdConfig();

    /**
     * Pangle App ID from resources.
     */
    public static final class PangleAppId {
        private PangleAppId() {}
        public static final PangleAppId INSTANCE = new PangleAppId();

        private static final String appId;
        public final String getAppId() { return appId; }

        static {
            // Stored in a static final field, so the value stays fixed for the life of the
            // process.
            String id = BoostApplication.getInstance2().getString(R.string.app_id_pangle);
            appId = id;
        }
    }

    /**
     * Ad placement IDs from resources.
     */
    public static final class PlacementIds {
        private PlacementIds() {}
        public static final PlacementIds INSTANCE = new PlacementIds();

        private static final String resultNativeId;
        public final String getResultNativeId() { return resultNativeId; }

        private static final String splashInterstitialId;
        public final String getSplashInterstitialId() { return splashInterstitialId; }

        private static final String splashAppOpenId;
        public final String getSplashAppOpenId() { return splashAppOpenId; }

        private static final String resultInterstitialId;
        public final String getResultInterstitialId() { return resultInterstitialId; }

        private static final String backupNativeId;
        public final String getBackupNativeId() { return backupNativeId; }

        /** AdMob-only interstitial for result page (no Facebook mediation). */
        private static final String admobNoFbInterstitialId;
        public final String getAdmobNoFbInterstitialId() { return admobNoFbInterstitialId; }

        static {
            // All six IDs are read together, so the first use of any PlacementIds getter loads
            // every placement resource.
            String s1 = BoostApplication.getInstance2().getString(R.string.pos_id_result_page_native);
            resultNativeId = s1;

            String s2 = BoostApplication.getInstance2().getString(R.string.pos_id_splash_interstitial);
            splashInterstitialId = s2;

            String s3 = BoostApplication.getInstance2().getString(R.string.pos_id_splash_app_open);
            splashAppOpenId = s3;

            String s4 = BoostApplication.getInstance2().getString(R.string.pos_id_result_page_interstitial);
            resultInterstitialId = s4;

            String s5 = BoostApplication.getInstance2().getString(R.string.pos_id_backup_native);
            backupNativeId = s5;

            String s6 = BoostApplication.getInstance2().getString(R.string.pos_id_result_page_admob_no_fb_interstitial);
            admobNoFbInterstitialId = s6;
        }
    }
}
