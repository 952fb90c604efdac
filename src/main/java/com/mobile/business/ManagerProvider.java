/*
 * Static accessors that return the shared instance of each ad manager through its getInstance. The
 * return types show what each method gives back: FullScreenAdManager, BannerAdManager and
 * RewardAdManager, in that order.
 */
package com.mobile.business;

import com.mobile.business.ads2.BannerAdManager;
import com.mobile.business.ads2.FullScreenAdManager;
import com.mobile.business.ads2.RewardAdManager;

public class ManagerProvider {

    public static FullScreenAdManager getStorageManager() {
        return FullScreenAdManager.getInstance();
    }

    public static BannerAdManager getTaskManager() {
        return BannerAdManager.getInstance();
    }

    public static RewardAdManager getConfigManager() {
        return RewardAdManager.getInstance();
    }

}
