package com.lorlebex.sdk.task;

import java.util.List;

import com.lorlebex.sdk.info.AppScanResult;

/**
 * Used to return scan result back to caller.
 */
public abstract class ScanCallback {
    /**
     * The scan task is started successfully.
     */
    public abstract void onStart();

    /**
     * The {@code result} of the app with index {@code idx} is determined.
     *
     * @param idx    the index of the app.
     * @param cur    the current index of the app.
     * @param result the scan result of the app.
     */
    public abstract void onAppResult(int idx, int cur, AppScanResult result);

    /**
     * Full results received.
     *
     * @param results the scan results of all the apps.
     */
    public abstract void onResults(List<AppScanResult> results);

    /**
     * The error happened during the scan(or connection).
     *
     * @param code error code.
     * @param msg  description of the error.
     */
    public abstract void onError(int code, String msg);

    /**
     * Scan finished, no errors.
     */
    public abstract void onFinish();
}
