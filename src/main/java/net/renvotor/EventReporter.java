/*
 * Reports an event to an EventLogger tagged with the device brand and the Android SDK level,
 * logging it twice: once under its own name and once with the brand appended. The brand is worked
 * out once and kept in a static field.
 */
package net.renvotor;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import net.velraria.DeviceBrand;

public final class EventReporter {

    public static final EventReporter INSTANCE = new EventReporter();

    private static String cachedBrand;

    private EventReporter() {
    }

    /**
     * Resolves the device brand once at start-up, so the first report does not pay for it.
     */
    public final void init() {
        brandName();
    }

    /**
     * Called when the screen monitor is registered. Nothing waits for it here.
     */
    public final void onReady() {
    }

    public final void report(EventLogger eventLogger, String event, EventParams params) {
        Intrinsics.checkParameterIsNotNull(eventLogger, "eventLogger");
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");

        String brand = brandName();
        // These writes change the caller's params, and both logEvent calls below receive that same
        // instance.
        params.setString("devbrand", brand);

        params.setInt("sdk", Build.VERSION.SDK_INT);
        eventLogger.logEvent(event, params);
        // For example, event "open" on a Xiaomi device logs "open" and then "open_xiaomi".
        eventLogger.logEvent(event + "_" + brand, params);
    }

    private final String brandName() {
        if (cachedBrand == null) {
            // Checks run in order and the first match wins; isHuaweiNotHonor excludes brand honor,
            // so those devices fall to the honor branch, and anything unmatched becomes "other1".
            cachedBrand = DeviceBrand.isVivo() ? "vivo" : DeviceBrand.isOppo() ? "oppo" : DeviceBrand.isHuaweiNotHonor() ? "huawei" : DeviceBrand.isHonor() ? "honor" : DeviceBrand.isXiaomi() ? "xiaomi" : "other1";
        }

        String brand = cachedBrand;
        if (brand == null) {
            Intrinsics.throwNpe();
        }

        return brand;
    }
}
