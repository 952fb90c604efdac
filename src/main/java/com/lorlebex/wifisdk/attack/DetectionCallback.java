package com.lorlebex.wifisdk.attack;

/**
 * Callbacks from async threat detection workflow.
 * Callbacks occur one after another.
 * See {@link WifiThreatChecker}
 * <p>
 */
public abstract class DetectionCallback {
    /**
     * Called before detection starts (in UI thread)
     */
    public abstract void onStart();

    /**
     * Called after current SSID is confirmed (in UI thread)
     * See {@link android.net.wifi.WifiManager#getConnectionInfo()}
     */
    public abstract void onSsidFound(String ssid);

    /**
     * Called after each type of check finishes (in UI thread)
     * <p>
     * e.g.
     * <p>
     * Running an ARPSpoofing check
     * &nbsp;&nbsp;&nbsp;&nbsp;[====          ] 40%
     * <p>
     * percentage will increase by (1/threat type count in number) * 100%
     */
    public abstract void onProgress(int index, int end, ThreatEntry entry);

    /**
     * Called after no error occurs during detection (in UI thread)
     */
    public abstract void onComplete(WifiCheckResult result);

    /**
     * Called if any failure occurs during detection.
     * (in UI thread)
     */
    public abstract void onError(int code);

    /**
     * Called when detection is cancelled (in UI thread)
     */
    public abstract void onCancelled();
}
