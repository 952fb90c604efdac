/*
 * Holds one process-wide CacheDatabase, created and opened with the context passed to the first
 * getInstance call; later calls return that instance and ignore their context.
 */
package com.lorlebex.sdk.data;

import android.content.Context;

public class DatabaseManager {
    private static DatabaseManager instance;
    private CacheDatabase store;

    private DatabaseManager(Context context) {

        if (store == null)
            store = new CacheDatabase(context);

        store.open(context);
    }


    public static DatabaseManager getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseManager(context);
        return instance;
    }


    public CacheDatabase getStore() {
        return store;
    }

}
