/*
 * Keeps one process-wide ScanResultStore, built and opened through openDatabase with the first
 * caller's context; every later getInstance returns it unchanged and ignores its context.
 */
package com.lorlebex.sdk.data;

import android.content.Context;

public class ResultStoreManager {
    private static ResultStoreManager instance;
    private ScanResultStore store;
    private ResultStoreManager(Context context){

        if (store == null)
            store = new ScanResultStore(context);

        store.openDatabase(context);
    }


    public static ResultStoreManager getInstance(Context context){
        if (instance == null)
            instance = new ResultStoreManager(context);
        return instance;
    }


    public ScanResultStore getStore() {
        return store;
    }

}
