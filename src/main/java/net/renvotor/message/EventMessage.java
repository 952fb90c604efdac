/*
 * Pairs an event code with a derived name and an empty EventParams, then serialises the params as
 * JSON with the name added under "k1". Factory.create is the entry point: code 7 yields the name
 * "RT_7". Any exception from serialisation, including the checked JSONException, propagates
 * unchanged without being declared.
 */
package net.renvotor.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.renvotor.EventParams;

import org.json.JSONObject;

public final class EventMessage {

    public static final Factory Companion = new Factory(null);

    private final int          code;

    private final String       name;

    private final EventParams  params;

    public final String toJsonString() {
        try {
            JSONObject json = this.params.toJson();
            // Added after the params, so it overwrites any param also stored under "k1".
            json.put("k1", this.name);
            String result = json.toString();
            Intrinsics.checkExpressionValueIsNotNull(result, "json.toString()");
            return result;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler that this branch
            // ends.
            throw rethrow(thrown);
        }
    }

    public String toString() {
        return super.toString();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original object is thrown as is.
        throw (T) thrown;
    }

    private EventMessage(int code, String name, EventParams params) {
        this.code = code;
        this.name = name;
        this.params = params;
    }

    public EventMessage(int code, String name, EventParams params, DefaultConstructorMarker marker) {
        this(code, name, params);
    }

    public static final class Factory {

        public final String formatName(int eventCode) {
            return "RT_" + eventCode;
        }

        public final EventMessage create(int eventCode) {
            return new EventMessage(eventCode, formatName(eventCode), new EventParams(), null);
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
