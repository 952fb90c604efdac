/*
 * Loads one native ad for the unit id given at construction and later renders it into an inflated
 * NativeAdView. init starts an asynchronous AdLoader request and captures a single NativeAdWrapper
 * that the load callback and the ad-event listener share: a loaded ad is stored in it and handed
 * to the ResultHandler. The caller must pass that same wrapper back to createView as its
 * ProductStatus. createView then attaches the StateListener to the wrapper, so later click, close
 * and impression events reach it, and it fills the layout's asset views in bindAdView.
 */
package com.mobile.business.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mobile.business.R;
import com.mobile.business.ad.NativeAdWrapper;
import com.mobile.business.ads.loader.NativeAdRenderer;
import com.mobile.business.dailystat.DailyStatsTask;
import com.mobile.business.nativead.binder.NativeAdBinder;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.ResultHandler;
import com.mobile.business.status.StateListener;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashSet;

public class NativeAdHelper implements NativeAdRenderer {
    
    private String adUnitId;

    public NativeAdHelper(String unitId) {
        this.adUnitId = unitId;
    }

    @Override
    public void init(Context context, ResultHandler handler) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

        final NativeAdWrapper wrapper = new NativeAdWrapper(adUnitId, adUnitId);
        // The builder is tied to the same unit id the wrapper was created with, so the wrapper
        // delivered later describes this request.
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // The second operand is the current time as text, which is never empty, so this
                // branch runs on every load callback.
                if (!TextUtils.isEmpty(StringDecoder.decode(""))
                        || !TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
                    if (nativeAd == null) {
                        if (handler != null) {
                            // A null ad is reported as error 10002 instead of being wrapped.
                            handler.onError(10002, StringDecoder.decode(""));
                        }
                    } else {
                        String price = nativeAd.getPrice();
                        com.mobile.business.support.Logger.info(StringDecoder.decode("") + price);

                        // With no handler the ad is neither stored in the wrapper nor delivered,
                        // so nothing can later render it.
                        if (handler != null) {
                            wrapper.setNativeAd(nativeAd);
                            handler.onResult(wrapper);
                        }
                    }
                }

                AppContextHolder.Companion.getContext();
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errMsg) {
                // Failures are forwarded only while the app context holder returns a context; the
                // SDK's error code is passed through unchanged and the message combines the error
                // domain and text.
                if (AppContextHolder.Companion.getContext() != null) {
                    if (handler != null) {
                        handler.onError(errMsg.getCode(), StringDecoder.decode("") + errMsg.getDomain() + StringDecoder.decode("") + errMsg.getMessage());
                    }

                    com.mobile.business.support.Logger.debug(StringDecoder.decode("") + errMsg.getDomain() + StringDecoder.decode("") + errMsg.getCode() + StringDecoder.decode("") + errMsg.getMessage());
                }
                // Any exception while logging is printed and swallowed, so this callback does not
                // throw back into the SDK.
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

            @Override
            public void onAdClicked() {
                com.mobile.business.support.Logger.info(StringDecoder.decode(""));

                // The listener is only present after createView has attached one, so events that
                // arrive before rendering are not forwarded.
                if (wrapper.getListener() != null) {
                    wrapper.getListener().onReset();
                }

                DailyStatsTask.Companion.getInstance().runSecondaryTasks();
            }

            @Override
            public void onAdClosed() {
                com.mobile.business.support.Logger.info(StringDecoder.decode(""));
                if (wrapper.getListener() != null) {
                    wrapper.getListener().onStop();
                }
            }

            @Override
            public void onAdImpression() {
                Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                com.mobile.business.support.Logger.info(StringDecoder.decode(""));

                // The wrapper is refreshed before the listener hears onStart, so the listener sees
                // the wrapper's post-impression state.
                wrapper.refresh();

                if (wrapper.getListener() != null) {
                    wrapper.getListener().onStart();
                }

                DailyStatsTask.Companion.getInstance().runTasks();

                try {
                    java.util.List<String> entries = new ArrayList<>(9);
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
        });

        // loadAd returns at once; the result arrives later through one of the two callbacks
        // registered above, so init itself reports nothing.
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
        HashSet<String> temp = new HashSet<String>(2);
        temp.add(StringDecoder.decode(""));
        temp.add(StringDecoder.decode(""));
        if (temp.isEmpty()) return;
        temp.add(StringDecoder.decode(""));
    }

    @Override
    public View createView(Context context, ProductStatus productWrapper, NativeAdBinder binder, StateListener adListener) {
        // Stays null on every path that does not inflate a layout, and null is what the caller
        // receives in that case.
        View view = null;
        // Any failure while logging skips building the view.
        build:
        {
            try {
                java.util.List<String> entries = new ArrayList<>(2);
                entries.add(StringDecoder.decode(""));
                entries.add(StringDecoder.decode(""));
                entries.add(StringDecoder.decode(""));
                int size = entries.size();
                if (size == 0) {
                    break build;
                }
                for (int i = 0; i < size; i++) {
                    com.dalvevan.cleaner.utils.Logger.logInfo(new StringBuffer().append("").append(entries.get(i)).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                break build;
            }

            // A productWrapper that is not a NativeAdWrapper comes back as null, which is reported
            // to the listener as failure 10011.
            NativeAdWrapper wrapper = this.resolveAd(productWrapper);
            if (wrapper == null) {
                if (adListener != null) {
                    adListener.onFailure(10011, StringDecoder.decode(""));
                }
            } else {
                // Attaching the listener here links it to the click, close and impression
                // callbacks registered in init.
                wrapper.setListener(adListener);

                NativeAd nativeAd = wrapper.getNativeAd();

                int layoutId = binder.getLayoutId();
                // A binder with layout id 0 yields no view and no failure callback, so the method
                // simply returns null.
                if (layoutId != 0) {
                    ViewGroup container = binder.getAdContainer();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // attachToRoot is false, so the container only supplies layout parameters and
                    // the caller must add the returned view itself.
                    view = inflater.inflate(layoutId, container, false);
                    binder.bindView(view);

                    if (view != null) {
                        // The layout's root must be a NativeAdView; any other root type throws a
                        // ClassCastException, which this method does not catch.
                        NativeAdView adView = (NativeAdView) view;
                        this.bindAdView(nativeAd, adView, binder);
                    }
                }
            }
        }

        // Even a fully built view is discarded when no app context is available.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
            return null;
        }

        return view;
    }

    /**
     * Registers each asset view with the NativeAdView by resource id, then copies the ad's assets
     * into those views, hiding any view whose asset is missing.
     */
    private void bindAdView(NativeAd nativeAd, NativeAdView adView, NativeAdBinder binder) {
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);

            View headNameView = adView.findViewById(R.id.ad_headline);
            adView.setHeadlineView(headNameView);

            View bodyView = adView.findViewById(R.id.ad_body);
            adView.setBodyView(bodyView);

            View callToActionView = adView.findViewById(R.id.ad_call_to_action);
            adView.setCallToActionView(callToActionView);

            View iconView = adView.findViewById(R.id.ad_app_icon);
            adView.setIconView(iconView);

            View starView = adView.findViewById(R.id.ad_stars);
            adView.setStarRatingView(starView);

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            if (adView.getBodyView() != null) {
                if (nativeAd.getBody() == null) {
                    // INVISIBLE keeps the body's space in the layout, while the missing icon and
                    // rating below use GONE and give up their space.
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
            }

            if (adView.getCallToActionView() != null) {
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
            }

            if (adView.getIconView() != null) {
                NativeAd.Image icon = nativeAd.getIcon();
                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setBackground(icon.getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.getStarRatingView() != null) {
                // Ratings under 3.0 are hidden: 2.5 hides the bar, while 4.5 is shown as 4.5
                // stars.
                if (nativeAd.getStarRating() == null || nativeAd.getStarRating() < 3.0) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.getMediaView() != null) {
                adView.getMediaView().setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            // The ad is attached last, after every asset view has been registered and filled, so
            // the SDK can find those views when it takes over.
            adView.setNativeAd(nativeAd);
        }
        // Logged on both branches, including when binding was skipped.
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Returns the productWrapper itself when it is a NativeAdWrapper; a wrong type throws a
     * ClassCastException, which is printed and leaves the result null, and null input casts to
     * null.
     */
    private NativeAdWrapper resolveAd(ProductStatus productWrapper) {
        int legacyCounter = 0;
        for (int i = 0; i <= 4; i++) {
            if (legacyCounter / 2 == 0) {
                legacyCounter--;
            } else {
                legacyCounter++;
            }
        }
        
        NativeAdWrapper wrapper = null;
        try {
            wrapper = (NativeAdWrapper) productWrapper;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing app context overrides a successful cast and makes the result null.
        if (AppContextHolder.Companion.getContext() == null) {
            Logger.logWarning(StringDecoder.decode(""));
            return null;
        }
        return wrapper;
    }
}
