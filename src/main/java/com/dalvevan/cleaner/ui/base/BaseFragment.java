/*
 * Abstract fragment base that adds two services on top of StoragePermissionFragment. The first
 * maps a small numeric event code to one tracking call sent to AppsFlyerTracker and one sent to
 * AnalyticsReporter. The second is a per-fragment map from view id to found view, so repeated
 * lookups skip the view-tree search. The map fills lazily on the first lookup and is emptied in
 * onDestroyView, so views from a destroyed hierarchy are not returned after the view is recreated.
 * Concrete subclasses must also supply updateJunkSize.
 */
package com.dalvevan.cleaner.ui.base;

import android.content.Context;
import android.view.View;

import com.dalvevan.cleaner.ui.base.lazy.StoragePermissionFragment;
import com.mobile.common.analytics.AppsFlyerTracker;
import com.mobile.common.analytics.AnalyticsReporter;
import com.mobile.common.app.AppContextHolder;

import java.util.HashMap;

import static com.dalvevan.main.StringDecoder.decode;

/**
 * fragment基类
 *
 */

public abstract class BaseFragment extends StoragePermissionFragment {


    /**
     * Each concrete subclass supplies how it refreshes its displayed junk size; this class itself
     * never calls it.
     */
    public abstract void updateJunkSize();

    /**
     * Codes 1 through 8 each send exactly one event to AppsFlyerTracker and one through
     * AnalyticsReporter's default logger, and every case passes the same trailing null and 2
     * arguments. Any other byte value, such as 0 or 9, matches no case and reports nothing.
     */
    public final void reportEvent(byte n) {
        final String s2 = decode("");
        final int length = s2.length();
        final StringBuilder sb = new StringBuilder(new StringBuffer().append(s2).append(decode("")).toString());
        for (int i = length - 1; i >= 0; --i) {
            sb.append(s2.charAt(i));
        }
        final CharSequence charSequence = sb.toString();
        if (charSequence != null) {
            switch (n) {
                case 1: {
                    AppsFlyerTracker.Companion.getInstance().trackEvent(decode(""), null);
                    AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), decode(""), null, 2, null);
                    break;
                }
                case 2: {
                    AppsFlyerTracker.Companion.getInstance().trackEvent(decode(""), null);
                    AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), decode(""), null, 2, null);
                    break;
                }
                case 3: {
                    AppsFlyerTracker.Companion.getInstance().trackEvent(decode(""), null);
                    AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), decode(""), null, 2, null);
                    break;
                }
                case 4: {
                    AppsFlyerTracker.Companion.getInstance().trackEvent(decode(""), null);
                    AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), decode(""), null, 2, null);
                    break;
                }
                case 5: {
                    AppsFlyerTracker.Companion.getInstance().trackEvent(decode(""), null);
                    AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), decode(""), null, 2, null);
                    break;
                }
                case 6: {
                    AppsFlyerTracker.Companion.getInstance().trackEvent(decode(""), null);
                    AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), decode(""), null, 2, null);
                    break;
                }
                case 7: {
                    AppsFlyerTracker.Companion.getInstance().trackEvent(decode(""), null);
                    AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), decode(""), null, 2, null);
                    break;
                }
                case 8: {
                    AppsFlyerTracker.Companion.getInstance().trackEvent(decode(""), null);
                    AnalyticsReporter.logEventDefault(AnalyticsReporter.EventBus.getInstance(), decode(""), null, 2, null);
                    break;
                }
            }
        }
        final Context context2 = AppContextHolder.Companion.getContext();
        if (context2 != null) {
            if (context2.getPackageName() == null) {
            }
        }
    }

    /**
     * Keys are boxed view ids. A null lookup result is stored too, but get returns null for it
     * just as for a missing key, so that id is searched again on the next call.
     */
    private HashMap viewCache;

    @Override
    public View getCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // viewId is autoboxed to Integer, so keys compare by value rather than by identity.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            // getView is null before the view is created or after it is destroyed; return null
            // without caching anything.
            if (rootView == null) return null;
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after super so the next view hierarchy starts clean; otherwise views from the
        // old hierarchy would be handed back.
        clearViewCache();
    }
}
