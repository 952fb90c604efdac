/*
 * Declares an int store keyed by strings; SharedPrefsStore implements it over SharedPreferences.
 */
package net.calveto;

public interface IntStore {

    Holder INSTANCE = Holder.INSTANCE;

    void putInt(String key, int value);

    int getInt(String key, int defaultValue);

    final class Holder {

        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
