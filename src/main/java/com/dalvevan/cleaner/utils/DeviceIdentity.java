/*
 * Produces a per-install identifier as a UUID, cached in a static field and in SharedPreferences.
 * The constructor fills the cache once with double-checked locking. A stored string is parsed if
 * present. Otherwise a name-based UUID is derived from the secure-settings ID or from the
 * telephony device ID, or a random UUID is made, and the result is saved. getUuid then returns the
 * cached value as text.
 */
package com.dalvevan.cleaner.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.StringUtils;
import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.main.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdentity {
    /**
     * Shared by all instances; null until the first constructor call fills it.
     */
    protected static UUID uuid = null;
    protected static final String uuidPreferenceKey = StringDecoder.decode("");
    protected static final String stringEncoder = StringDecoder.decode("");

    public DeviceIdentity() {
        Context context = BoostApplication.getInstance2();
        if (uuid == null) {
            synchronized (DeviceIdentity.class) {
                if (uuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                    final String id = prefs.getString(StringDecoder.decode(""), null);
                    // A stored value is reused as it is; UUID.fromString throws
                    // IllegalArgumentException if it is not UUID text.
                    if (id != null) {
                        uuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
                        try {
                            // The settings ID is used unless it is empty or equal to one decoded
                            // value. nameUUIDFromBytes always yields the same UUID for the same
                            // bytes.
                            if (!StringUtils.isEmpty(androidId) && !StringDecoder.decode("").equals(androidId)) {
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StringDecoder.decode("")));
                            } else {
                                final TelephonyManager tManager = context
                                        .getSystemService(TelephonyManager.class);
                                final String tmDevice = tManager != null ? tManager.getDeviceId() : null;
                                // A random UUID is used when there is no telephony service or
                                // device ID, and only the saved copy keeps it the same on later
                                // runs.
                                uuid = tmDevice != null ? UUID.nameUUIDFromBytes(tmDevice.getBytes(StringDecoder.decode("")))
                                        : UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            // getBytes with a charset name throws this checked exception for an
                            // unknown name; it is rethrown unchecked.
                            throw new RuntimeException(e);
                        }
                        // commit writes synchronously, so the value is stored before the
                        // constructor returns and later constructions read it back.
                        prefs.edit().putString(StringDecoder.decode(""), uuid.toString()).commit();
                    }
                }
            }
        }
    }

    public String getUuid() {
        // Returns an empty string when no constructor has run yet.
        String uuuid = "";
        if (uuid == null) {
            uuuid = "";
        } else {
            uuuid = uuid.toString();
        }
        return uuuid;
    }
}
