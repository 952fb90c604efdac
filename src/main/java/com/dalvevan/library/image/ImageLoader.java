package com.dalvevan.library.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Helpers for loading images into ImageViews with Glide.
 */
public class ImageLoader {
    
    /**
     * Load image with placeholder and error resources
     * 
     * @param context Context
     * @param uri Image source
     * @param imageView Target ImageView
     * @param placeholderResId Placeholder image resource ID
     * @param errorResId Error image resource ID
     */
    public static void loadImageWithPlaceholder(Context context,
            Object uri, ImageView imageView, int placeholderResId, int errorResId) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderResId);
        options.error(errorResId);

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }
    
    /**
     * Load drawable resource into ImageView
     * 
     * @param context Context
     * @param resId Drawable resource ID
     * @param imageView Target ImageView
     */
    public static void loadDrawableResource(Context context, int resId, ImageView imageView) {
        Glide.with(context).clear(imageView);

        RequestBuilder<?> glideRequest = Glide.with(context)
                .load(Integer.valueOf(resId))
                .skipMemoryCache(true);

        glideRequest.diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }
    
    /**
     * Clear the image loaded into an ImageView
     * 
     * @param context Context
     * @param imageView ImageView to clear
     */
    public static void clearImage(Context context, ImageView imageView) {
        if (imageView != null) {
            Glide.with(context).clear(imageView);
        }
    }



}
