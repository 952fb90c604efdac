/*
 * Backs IntStore with an Android SharedPreferences file opened in private mode under the given
 * name, so each distinct name gets its own file.
 */
package net.calveto;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsStore implements IntStore {

    private final SharedPreferences prefs;

    public SharedPrefsStore(Context context, String name) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(name, "name");

        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public void putInt(String key, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getInt already sees the new value.
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Returns defaultValue when the key has never been stored.
        return prefs.getInt(key, defaultValue);
    }
}
