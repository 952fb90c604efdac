/*
 * Binds the splash native layout: it makes the media view crop-fill the screen width at a height
 * of roughly 16:9, and it offers no container.
 */
package com.mobile.business.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.google.android.gms.ads.nativead.MediaView;
import com.mobile.business.R;
import com.mobile.business.nativead.binder.NativeAdBinder;

public class SplashNativeAdBinder implements NativeAdBinder {
    @Override
    public int getLayoutId() {
        return R.layout.splash_native_ad_new;
    }

    @Override
    public void bindView(View adView) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Sizing is skipped when the inflated view has no ad_media child.
        if(mediaView != null){
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

            // Height comes from the full screen width, not the view's own width; a 1080 px screen
            // gives 1080 / 1.78 = 606.7, which the cast truncates to 606.
            int width = adView.getContext().getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = mediaView.getLayoutParams();
            // (16/9)
            params.height = (int)(width/(1.78f));
            mediaView.setLayoutParams(params);
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }
}
