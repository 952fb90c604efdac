/*
 * Resolves color and drawable resource IDs by name within the context's own package; getIdentifier
 * returns 0 when no resource matches.
 */
package com.mobile.common.util;

import android.content.Context;

public class ResourceIdUtils {

    public static int getColorId(Context context, String key) {
        return context.getResources().getIdentifier(key, "color",
                context.getPackageName());
    }

    public static int getDrawableId(Context context, String key) {
        return context.getResources().getIdentifier(key, "drawable",
                context.getPackageName());
    }
}
