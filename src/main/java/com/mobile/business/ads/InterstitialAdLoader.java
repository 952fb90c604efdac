/*
 * Loads an interstitial ad for one ad unit through Google Mobile Ads and shows it full screen
 * later. init logs three entries and starts the asynchronous load only if that logging does not
 * throw. A loaded ad is wrapped in an InterstitialAdWrapper and handed to the ResultHandler, which
 * the caller passes back to showAd as the ProductStatus. showAd extracts the ad, registers a
 * content callback that relays show, dismiss, failure and click events to the StateListener and
 * starts DailyStatsTask runs, displays the ad and then refreshes the wrapper. Load errors reach
 * the handler only when their own logging block completes.
 */
package com.mobile.business.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mobile.business.ad.InterstitialAdWrapper;
import com.mobile.business.ads.loader.ActivityAdLoader;
import com.mobile.business.dailystat.DailyStatsTask;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.ResultHandler;
import com.mobile.business.status.StateListener;

import java.util.ArrayList;
import java.util.HashSet;

public class InterstitialAdLoader implements ActivityAdLoader {
    /**
     * Used for the load request and passed as both identifiers to every wrapper.
     */
    private String adUnitId;

    public InterstitialAdLoader(String adUnitId){
        this.adUnitId = adUnitId;
    }

    @Override
    public void init(Context context, ResultHandler resultHandler) {
        // the ad is only requested when the log lines were written without error
        loadAd:
        {
            try {
                ArrayList array = new ArrayList<>(1);
                array.add(StringDecoder.decode(""));
                array.add(StringDecoder.decode(""));
                array.add(StringDecoder.decode(""));

                if (array.isEmpty()) {
                    // Leaving the labeled block jumps past the load straight to the code after it.
                    break loadAd;
                }
                for(int i=0,n=array.size();n>i;i++) {
                    Logger.logInfo(""+array.get(i));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                break loadAd;
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            // Unlike the app-open loader, no orientation is passed; the call returns at once and
            // the callback runs later.
            InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    com.mobile.business.support.Logger.info(StringDecoder.decode(""));

                    if (resultHandler != null) {
                        resultHandler.onResult(wrapAd(interstitialAd));
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // the error is only reported when the log lines were written without error
                    report:
                    {
                        try {
                            ArrayList condition = new ArrayList<>(3);
                            condition.add(StringDecoder.decode(""));
                            condition.add(StringDecoder.decode(""));
                            condition.add(StringDecoder.decode(""));

                            if (condition.isEmpty()) {
                                break report;
                            }
                            for(int i=0,n=condition.size();n>i;i++) {
                                Logger.logInfo(""+condition.get(i));
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            break report;
                        }
                        // The code goes as the first argument; the message is decoded prefix,
                        // domain, decoded separator and the error message.
                        if (resultHandler != null) {
                            resultHandler.onError(loadAdError.getCode(), StringDecoder.decode("") + loadAdError.getDomain()
                                    + StringDecoder.decode("") + loadAdError.getMessage());
                        }
                        // The debug line repeats domain, code and message in that order.
                        com.mobile.business.support.Logger.debug(StringDecoder.decode("") + loadAdError.getDomain()
                                + StringDecoder.decode("") + loadAdError.getCode()
                                + StringDecoder.decode("") + loadAdError.getMessage());
                    }
                    HashSet redeem = new HashSet<>(1);
                    redeem.add(StringDecoder.decode(""));
                    redeem.add(StringDecoder.decode(""));

                    if (redeem.isEmpty()) {
                        return;
                    }

                    redeem.add(StringDecoder.decode(""));
                }
            });
        }
        HashSet set = new HashSet<>(2);
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));

        if (set.isEmpty()) {
            return;
        }

        set.add(StringDecoder.decode(""));
    }

    @Override
    public void showAd(Activity activity, ProductStatus status, final StateListener listener) {
        Logger.logVerbose(StringDecoder.decode(""),StringDecoder.decode(""));
        InterstitialAd interstitialAd = getAd(status);
        if (interstitialAd != null) {
            final ProductStatus wrapper = status;
            // Set before show so this display's events are delivered; a click leads to onReset
            // plus the secondary stats tasks, a display to onStart plus the main tasks, and a
            // dismissal only to onStop.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    if(listener != null){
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

            // Returns without waiting for the display, and refresh on the wrapper runs immediately
            // afterwards.
            interstitialAd.show(activity);

            wrapper.refresh();

        } else {
            if(listener != null){
                listener.onFailure(10011,StringDecoder.decode(""));
            }
        }
        // Logged on both branches, after the ad was shown or the failure reported, with the
        // current time in milliseconds appended.
        Logger.logInfo(StringDecoder.decode(""),StringDecoder.decode("")+System.currentTimeMillis());
    }
    /**
     * Returns null when wrapper is null, when it is another ProductStatus type (the
     * ClassCastException is caught and printed), or when getInterstitialAd returns null.
     */
    private InterstitialAd getAd(ProductStatus wrapper) {
        Logger.logError(StringDecoder.decode(""),StringDecoder.decode(""));
        InterstitialAd ad = null;
        InterstitialAdWrapper adWrapper = null;
        try {
            adWrapper = (InterstitialAdWrapper)wrapper;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(adWrapper != null) {
            ad = adWrapper.getInterstitialAd();
        }
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
        return ad;
    }

    private ProductStatus wrapAd(InterstitialAd interstitialAd) {
        // Both identifier arguments receive adUnitId.
        return new InterstitialAdWrapper(interstitialAd, adUnitId, adUnitId);
    }
}
