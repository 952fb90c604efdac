package com.lorlebex.wifisdk.attack;

/**
 * The five threat checks, in the order {@link WifiThreatChecker} runs them.
 */
public enum ThreatType {
    WifiAuth,
    ARPSpoofing,
    SSLStrip,
    SSLSplit,
    DNSSpoofing
}
