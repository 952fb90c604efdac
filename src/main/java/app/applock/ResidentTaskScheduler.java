package app.applock;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevan.cleaner.cache.CleanTimeStore;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.utils.Logger2;

/**
 * Tips scheduler. It takes the triggers of the app (the resident service's one-minute tick, package and
 * Wi-Fi events from the receivers, a feature just used) and decides when a tip is shown through
 * TipNotifier.showTipNotification, whose full-screen intent is OutScreenTipActivity.
 */
public final class ResidentTaskScheduler {

    public static final Companion Companion = new Companion();

    /** Time of the last tip of any type. */
    static final String KEY_LAST_TIP = "resident_last_tip_time";
    /** Time of the last tip of one type (key + type). */
    static final String KEY_TYPE_TIP = "resident_tip_time_";
    /** Time a feature was last used (key + type), told by start/schedule/saveToList. */
    static final String KEY_TYPE_USED = "resident_used_time_";
    /** Networks a Wi-Fi tip was already shown for, one per line. */
    static final String KEY_WIFI_TIPPED = "resident_wifi_tipped";

    /** The tick shows at most one tip in this time. */
    static final long TICK_TIP_INTERVAL = 2 * 60 * 60 * 1000L;
    /** An event shows no tip of a type shown less than this ago. */
    static final long EVENT_TIP_INTERVAL = 10 * 60 * 1000L;
    /** The tick suggests a feature not used for this long. */
    static final long FEATURE_IDLE_TIME = 24 * 60 * 60 * 1000L;

    /** Layout style of TipNotifier: 2 is the small one. */
    static final int STYLE_EVENT = 1;
    static final int STYLE_TICK = 2;

    private static final String TAG = "ResidentTaskScheduler";

    private int mode;
    private boolean pendingClean;

    public static final class Companion {
        private volatile ResidentTaskScheduler instance;

        private Companion() {}

        public ResidentTaskScheduler getInstance() {
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new ResidentTaskScheduler();
                    }
                }
            }
            return instance;
        }
    }

    private ResidentTaskScheduler() {}

    /**
     * The resident service's tick: while the app is in the background (mode 0) and no tip waits for the
     * user, suggests the feature of the resident notification that was left unused the longest.
     */
    public void start(Context context) {
        if (context == null || mode != 0 || pendingClean) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - PrefStore.INSTANCE.getLong(KEY_LAST_TIP, 0L) < TICK_TIP_INTERVAL) {
            return;
        }
        String[] types = {ResidentService.cleanTarget, ResidentService.boostTarget,
                ResidentService.batteryTarget, ResidentService.coolerTarget};
        String chosen = null;
        long oldest = Long.MAX_VALUE;
        for (String type : types) {
            long used = lastUsed(type);
            if (now - used >= FEATURE_IDLE_TIME && used < oldest) {
                oldest = used;
                chosen = type;
            }
        }
        if (chosen != null) {
            showTip(context, chosen, "", STYLE_TICK);
            pendingClean = true;
        }
    }

    /** A feature was just used: the tick leaves it alone for a while. */
    public void start(String type) {
        markUsed(type);
    }

    /** A feature was just used (the clean screens). */
    public void schedule(String type) {
        markUsed(type);
    }

    /** A feature was just used (the scan result). */
    public void saveToList(String type) {
        markUsed(type);
    }

    /** 0: the app went to the background, so the tick may show tips. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** True while a tip of the tick waits for the user; the user coming back clears it. */
    public void setPendingClean(boolean pendingClean) {
        this.pendingClean = pendingClean;
    }

    /**
     * An event asks for a tip (package added / removed, Wi-Fi connected with its network name in
     * extra, a system action). Shows it unless the feature was just used, the same tip was just shown,
     * or the network already had its tip.
     *
     * @return whether the tip was shown
     */
    public boolean handleCleanRequest(Context context, String type, String subtype, String extra) {
        if (context == null || type == null || subtype == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (now - lastUsed(type) < EVENT_TIP_INTERVAL
                || now - PrefStore.INSTANCE.getLong(KEY_TYPE_TIP + type + subtype, 0L) < EVENT_TIP_INTERVAL) {
            Logger2.debug(TAG, "skip " + type + " " + subtype);
            return false;
        }
        if (!TextUtils.isEmpty(extra)) {
            String tipped = PrefStore.INSTANCE.getString(KEY_WIFI_TIPPED, "");
            for (String network : tipped.split("\n")) {
                if (network.equals(extra)) {
                    Logger2.debug(TAG, "network had its tip " + extra);
                    return false;
                }
            }
            PrefStore.INSTANCE.putString(KEY_WIFI_TIPPED, tipped.isEmpty() ? extra : tipped + "\n" + extra);
        }
        showTip(context, type, subtype, STYLE_EVENT);
        return true;
    }

    private void showTip(Context context, String type, String subtype, int style) {
        long now = System.currentTimeMillis();
        PrefStore.INSTANCE.putLong(KEY_LAST_TIP, now);
        PrefStore.INSTANCE.putLong(KEY_TYPE_TIP + type + subtype, now);
        TipNotifier.showTipNotification(context, type, subtype, style);
    }

    private void markUsed(String type) {
        if (type != null) {
            PrefStore.INSTANCE.putLong(KEY_TYPE_USED + type, System.currentTimeMillis());
        }
    }

    /** Last use of a feature: the time its screen stored in CleanTimeStore, or the one told here. */
    private long lastUsed(String type) {
        long stored = 0L;
        CleanTimeStore timeStore = CleanTimeStore.getInstance();
        if (timeStore != null) {
            stored = timeStore.getTimeFor(type);
        }
        return Math.max(stored, PrefStore.INSTANCE.getLong(KEY_TYPE_USED + type, 0L));
    }
}
