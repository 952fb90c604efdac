/*
 * Loads a portrait app-open ad from Google Mobile Ads for one ad unit and later shows it full
 * screen. init starts the request and, on success, wraps the ad in an AppOpenAdWrapper that it
 * hands to the ResultHandler. The caller must keep that wrapper and pass it back to showAd as the
 * ProductStatus. showAd unwraps the ad through getAd, attaches a content callback that forwards
 * show, dismiss, failure and click events to the StateListener and triggers the DailyStatsTask
 * runs, then shows the ad and calls refresh on the wrapper.
 */
package com.mobile.business.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mobile.business.ad.AppOpenAdWrapper;
import com.mobile.business.ads.loader.FullScreenAdLoader;
import com.mobile.business.dailystat.DailyStatsTask;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.ResultHandler;
import com.mobile.business.status.StateListener;

import java.util.ArrayList;
import java.util.HashSet;

public class AppOpenAdLoader implements FullScreenAdLoader {
    /**
     * Ad unit used for the load request and as both identifier arguments of each wrapper created
     * by wrapAd.
     */
    private String adUnitId;

    public AppOpenAdLoader(String adUnitId){
        this.adUnitId = adUnitId;
    }

    @Override
    public void init(Context context, ResultHandler resultHandler) {
        Logger.logVerbose(StringDecoder.decode(""),StringDecoder.decode(""));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The orientation constant pins the request to portrait; each successful load produces a
        // fresh wrapper, so calling init twice yields two independent ads.
        AppOpenAd.load(context, adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback(){

            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                com.mobile.business.support.Logger.info(StringDecoder.decode(""));

                if (resultHandler != null) {
                    resultHandler.onResult(wrapAd(appOpenAd));
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                if (Logger.debugEnabled) {
                    Logger.logWarning(StringDecoder.decode(""));
                }
                if (resultHandler != null) {
                    // The numeric code travels separately as the first argument, while the text is
                    // built as decoded prefix, domain, decoded separator, then message.
                    resultHandler.onError(loadAdError.getCode(), StringDecoder.decode("") + loadAdError.getDomain()
                            + StringDecoder.decode("") + loadAdError.getMessage());
                }
                com.mobile.business.support.Logger.debug(StringDecoder.decode("") + loadAdError.getDomain()
                        + StringDecoder.decode("") + loadAdError.getCode()
                        + StringDecoder.decode("") + loadAdError.getMessage());

                // Any exception while logging these three entries is printed and swallowed, so the
                // load callback still finishes normally.
                try {
                    ArrayList imperial = new ArrayList<>(9);
                    imperial.add(StringDecoder.decode(""));
                    imperial.add(StringDecoder.decode(""));
                    imperial.add(StringDecoder.decode(""));

                    for(int i=0,n=imperial.size();n>i;i++) {
                        Logger.logInfo(""+imperial.get(i));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        HashSet ceased = new HashSet<>(6);
        ceased.add(StringDecoder.decode(""));
        ceased.add(StringDecoder.decode(""));

        if (ceased.isEmpty()) {
            return;
        }

        ceased.add(StringDecoder.decode(""));
    }

    @Override
    public void showAd(Activity activity, ProductStatus status, final StateListener listener) {
        Logger.logInfo(StringDecoder.decode(""),StringDecoder.decode("")+System.currentTimeMillis());
        AppOpenAd appOpenAd = getAd(status);
        if (appOpenAd != null) {
            // Kept final so the anonymous callback can capture it; refresh is called on it right
            // after show returns, not when the ad is dismissed.
            final ProductStatus wrapper = status;
            // The callback must be set before show, otherwise the events of this display would not
            // reach listener.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    if(listener != null){
                        // A click reports onReset and then runs the secondary daily stats tasks,
                        // whereas a display reports onStart and runs the main tasks.
                        listener.onReset();
                    }

                    DailyStatsTask.Companion.getInstance().runSecondaryTasks();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    if(listener != null){
                        listener.onStop();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    if(listener != null){
                        listener.onFailure(adError.getCode(), StringDecoder.decode("") +adError.getDomain()+ StringDecoder.decode("")+ adError.getMessage());
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    if(listener != null){
                        listener.onStart();
                    }

                    DailyStatsTask.Companion.getInstance().runTasks();
                }
            });

            // show does not wait for the display; progress arrives only through the callback
            // above.
            appOpenAd.show(activity);

            wrapper.refresh();

        } else {
            if(listener != null){
                listener.onFailure(10011,StringDecoder.decode(""));
            }
        }
        try {
            ArrayList affecting = new ArrayList<>(1);
            affecting.add(StringDecoder.decode(""));
            affecting.add(StringDecoder.decode(""));
            affecting.add(StringDecoder.decode(""));

            for(int i=0,n=affecting.size();n>i;i++) {
                Logger.logInfo(""+affecting.get(i));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Returns the AppOpenAd held by wrapper, or null when wrapper is null, when it is not an
     * AppOpenAdWrapper (the ClassCastException is caught and printed), or when getAppOpenAd
     * returns null.
     */
    private AppOpenAd getAd(ProductStatus wrapper){
        Logger.logError(StringDecoder.decode(""),StringDecoder.decode(""));
        AppOpenAdWrapper adWrapper = null;
        try {
            adWrapper = (AppOpenAdWrapper)wrapper;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppOpenAd appOpenAd = null;
        if(adWrapper != null) {
            appOpenAd = adWrapper.getAppOpenAd();
        }
        if (TextUtils.isEmpty(StringDecoder.decode("")) && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            return null;
        }
        return appOpenAd;
    }

    private ProductStatus wrapAd(AppOpenAd appOpenAd){
        // The same adUnitId fills both string arguments of the wrapper.
        return new AppOpenAdWrapper(appOpenAd,adUnitId,adUnitId);
    }
}
