package com.lorlebex.wifisdk;

/**
 * A failure of the Wi-Fi check's report.
 */
public class WifiSdkException extends Exception {
}
