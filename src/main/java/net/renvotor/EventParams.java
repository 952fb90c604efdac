/*
 * Collects event attributes in an Android Bundle and exports them as a JSONObject. putInt and
 * putString return the same instance so calls can be chained, the set methods are void forms that
 * delegate to them, and the with methods write fixed keys such as "evname". Writing a key again
 * replaces its earlier value, whatever its type.
 */
package net.renvotor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报事件数据
 *
 * @see [EventParams#withName] event name
 * @see [EventParams#withId] event's unique id
 * @see [EventParams#withReason] associate event's reason
 */
public final class EventParams {

    public static final Companion Companion = new Companion(null);

    /**
     * Single backing store; every writer adds to it and toJson reads from it.
     */
    private final Bundle bundle = new Bundle();

    public EventParams() {
    }

    /**
     * Shortcut for new EventParams().putString(key, value).
     */
    public EventParams(String key, String value) {
        this();
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        putString(key, value);
    }

    public final EventParams putInt(String key, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        bundle.putInt(key, value);
        return this;
    }

    public final EventParams putString(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        bundle.putString(key, value);
        return this;
    }

    public final void setString(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        putString(key, value);
    }

    public final void setInt(String key, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        putInt(key, value);
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        for(String key : bundle.keySet()) {
            Object param = bundle.get(key);
            // A key whose value is null is left out of the JSON output.
            if (param == null) {
                continue;
            }
            // Values keep their type: an int from putInt becomes a JSON number and a string stays
            // a string.
            jsonObject.put(key, param);
        }
        return jsonObject;
    }

    /**
     * set this event happened reason
     *
     * @param value reason
     */
    public final EventParams withReason(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        setString("evreason", value);
        return this;
    }

    /**
     * set this event's unique id
     *
     * @param value id
     */
    public final EventParams withId(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        setString("evid", value);
        return this;
    }

    /**
     * set this event's name
     *
     * @param value name
     */
    public final EventParams withName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        setString("evname", value);
        return this;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker is ignored; this public constructor only gives a route to the private one so
         * the static Companion field can be built.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
