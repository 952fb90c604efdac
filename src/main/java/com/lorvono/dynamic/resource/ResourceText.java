package com.lorvono.dynamic.resource;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mobile.common.app.AppContextHolder;

/**
 * Reads strings and colours from the application context.
 */
public final class ResourceText {
    public static final ResourceText INSTANCE = new ResourceText();

    private ResourceText() {
    }

    public final String getString(int resId) {
        Context context = AppContextHolder.getContext();
        return context.getString(resId);
    }

    public final int getColor(int resId) {
        Context context = AppContextHolder.getContext();
        return ContextCompat.getColor(context, resId);
    }
}
