/*
 * Holds one process-wide Android Context in a static field so code without a Context of its own,
 * such as CycleProgress, can reach it; the Companion object forwards both of its accessors to that
 * same field.
 */
package com.mobile.common.app;

import android.content.Context;

public final class AppContextHolder {
    private static Context context;

    /**
     * Returns null until setContext has been called.
     */
    public static final Context getContext() {
        return context;
    }

    public static final void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Context getContext() {
            return AppContextHolder.getContext();
        }

        public final void setContext(Context context) {
            AppContextHolder.setContext(context);
        }
    }

    public static final Companion Companion = new Companion();
}
