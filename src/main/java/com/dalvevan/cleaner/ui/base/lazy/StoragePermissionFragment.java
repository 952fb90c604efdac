/*
 * Gives fragments shared entry points that launch BoostProgressActivity or WifiScanningActivity
 * with an int type in a Bundle, defaulting to 1 through the no-argument overloads. Before
 * launching, some paths set a RuntimeFlags field, request permissions through PermissionX, or
 * consult a stored counter in PrefStore. It also keeps a cache of looked-up child views keyed by
 * id, emptied in onDestroyView so a recreated layout is searched afresh.
 */
package com.dalvevan.cleaner.ui.base.lazy;

import app.junk.scan.RuntimeFlags;
import app.applock.BoostProgressActivity;
import app.applock.WifiScanningActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class StoragePermissionFragment extends BasePermissionFragment {
    /**
     * Raw map from view id to the View found for it; created on first lookup and cleared when the
     * view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Yêu cầu quyền với type mặc định = 1
     *
     * @param hasFlattened
     */
    protected final void requestStoragePermission(boolean hasFlattened) {
        requestStoragePermission(1, hasFlattened);
    }

    /**
     * On full grant, sets settingA01 and launches BoostProgressActivity with the type and, when
     * hasFlattened is true, one extra string entry; otherwise shows the settings dialog with the
     * storage label.
     */
    protected final void requestStoragePermission(int type, boolean hasFlattened) {
        int index = 0;
        int counter = 0;
        for (int step = 0; step <= 5; step++) {
            if (counter / 2 == 0) {
                counter--;
            } else {
                counter++;
            }
        }
        PermissionX.init(this).
                permissions().
                request(new RequestCallback() {
                    @Override
                    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));

                        if (!allGranted) {
                            showPermissionDialog(getString(R.string.storage));
                        } else {
                            RuntimeFlags.settingA01 = true;
                            Bundle bundle = new Bundle();
                            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                            if (hasFlattened)
                                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                            bundle.putInt(StringDecoder.decode(""), type);
                            launchActivity(BoostProgressActivity.class, bundle);
                        }
                        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                });
        try {
            ArrayList<String> list = new ArrayList<>(1);
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            list.add(StringDecoder.decode(""));
            int size = list.size();
            if (size == 0) {
                return;
            }
            for (; index < size; index++) {
                Logger.logInfo(new StringBuffer().append("").append(list.get(index)).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mở trang với type mặc định = 1
     */
    protected final void openResultPage() {
        openResultPage(1);
    }

    /**
     * Sets settingA06, then launches BoostProgressActivity with one string entry and the type; for
     * example openResultPage() passes type 1.
     */
    protected final void openResultPage(int type) {

        RuntimeFlags.settingA06 = true;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putInt(StringDecoder.decode(""), type);
        launchActivity(BoostProgressActivity.class, bundle);
    }

    /**
     * Mở trang với type mặc định = 1
     */
    protected final void openFlaggedPage() {
        openFlaggedPage(1);
    }

    protected final void openFlaggedPage(int type) {
        // Same launch as openResultPage but marks settingA11 instead.
        RuntimeFlags.settingA11 = true;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putInt(StringDecoder.decode(""), type);
        launchActivity(BoostProgressActivity.class, bundle);
    }

    /**
     * Mở trang với type mặc định = 1
     */
    protected final void openDefaultPage() {
        openDefaultPage(1);
    }

    protected final void openDefaultPage(int type) {

        // Same launch again, with no RuntimeFlags field set.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putInt(StringDecoder.decode(""), type);
        launchActivity(BoostProgressActivity.class, bundle);
    }

    /**
     * Mở trang với type mặc định = 1
     */
    protected final void openPageAfterPermission() {
        openPageAfterPermission(1);
    }

    /**
     * Launches WifiScanningActivity directly once the stored count is positive; otherwise it
     * requests permissions first and launches whatever the result.
     */
    protected final void openPageAfterPermission(int type) {
        Logger.logVerbose(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        String key = StringDecoder.decode("");
        // The count defaults to 0 when the key is missing, so a first run takes the permission
        // branch.
        int has_count = PrefStore.INSTANCE.getInstance().getInt(key, 0);
        Bundle bundle = new Bundle();
        // The same Bundle serves both branches and is captured by the callback.
        bundle.putInt(StringDecoder.decode(""), type);
        if (has_count > 0) {
            launchActivity(WifiScanningActivity.class, bundle);
        } else {
            PermissionX.init(this).
                    permissions().
                    request(new RequestCallback() {
                        @Override
                        public final void onResult(boolean z, List<String> list, List<String> lst) {
                            // Storing 1 before launching means later calls skip the request even
                            // if it was denied, since the callback ignores the grant result.
                            PrefStore.INSTANCE.getInstance().putInt(key, 1);
                            launchActivity(WifiScanningActivity.class, bundle);
                        }

                    });
        }

        String order_id = StringDecoder.decode("");
        String currentTime = String.valueOf(System.currentTimeMillis());
        if (TextUtils.isEmpty(order_id) && TextUtils.isEmpty(currentTime)) {

        }
    }


    /**
     * Returns the child with the given id from the cache, or finds it in the fragment's root view
     * and stores it; returns null without caching when there is no root view yet or any more.
     */
    public View getCachedView(int ind) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(ind);
        if (view == null) {
            View view1 = this.getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(ind);
            // A null lookup result is stored too, but it reads as a miss, so that id is searched
            // again next time.
            viewCache.put(ind, view);
        }

        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout; dropping them keeps a recreated view from
        // returning stale children.
        clearViewCache();
    }

}
