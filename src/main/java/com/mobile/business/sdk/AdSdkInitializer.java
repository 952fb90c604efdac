/*
 * Process-wide singleton that starts two ad SDKs from one init call, Google Mobile Ads and
 * TTAdSdk, after checking the environment and that the app id is non-empty. The app id is passed
 * only to TTAdSdk. Both initializations are asynchronous and report only through log calls, and
 * neither waits for the other. A PrefsStore can be stored and read back through the setter and
 * getter.
 */
package com.mobile.business.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dalvevan.main.StringDecoder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.mobile.business.prefs.PrefsStore;
import com.mobile.business.support.IntegrityChecks;
import com.mobile.business.support.Logger;

import java.util.ArrayList;

public class AdSdkInitializer {
    
    /**
     * Computed once, when the class is initialized.
     */
    private static final String TAG = StringDecoder.decode("");
    
    private PrefsStore callback;
    
    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class, which
     * defers construction until first use.
     */
    private static class SingletonHolder {
        private static final AdSdkInitializer INSTANCE = new AdSdkInitializer();
    }
    
    public static AdSdkInitializer getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    /**
     * Both checks run before either SDK is started, so any exception they throw prevents both
     * initializations.
     */
    public void init(Context context, String appId) {
        com.dalvevan.cleaner.utils.Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        
        IntegrityChecks.verifyEnvironment(context);
        IntegrityChecks.requireNonEmpty(appId);
        
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The per-adapter status map is serialized with Gson only so it can be logged as
                // one string.
                String status = new Gson().toJson(initializationStatus.getAdapterStatusMap());
                com.mobile.business.support.Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + status);
            }
        });
        
        // Runs immediately after MobileAds.initialize returns, without waiting for its completion
        // callback.
        initSdk(context, appId);

        try {
            java.util.List<String> entries = new ArrayList<>(6);
            entries.add(StringDecoder.decode(""));
            entries.add(StringDecoder.decode(""));
            entries.add(StringDecoder.decode(""));
            int size = entries.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    com.dalvevan.cleaner.utils.Logger.logInfo(new StringBuffer().append("").append(entries.get(i)).toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void setCallback(PrefsStore callback) {
        this.callback = callback;
    }
    
    public PrefsStore getCallback() {
        return callback;
    }
    
    /**
     * Shared by every initSdk call; success and failure are only logged, with the failure code and
     * message joined into one line.
     */
    private final TTAdSdk.InitCallback initCallback = new TTAdSdk.InitCallback() {
        @Override
        public void success() {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        
        @Override
        public void fail(int code, String msg) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
        }
    };

    private void initSdk(Context context, String appId) {
        TTAdConfig config = buildConfig(appId);
        TTAdSdk.init(context, config, initCallback);
    }

    /**
     * Debug output is turned off and TextureView rendering is enabled for this app id.
     */
    private TTAdConfig buildConfig(String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .debug(false)
                .useTextureView(true)
                .coppa(0)
                .build();
    }
}
