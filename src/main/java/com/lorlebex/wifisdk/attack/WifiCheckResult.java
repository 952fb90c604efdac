package com.lorlebex.wifisdk.attack;

import java.util.List;

/**
 * Use the wifi checker and store its threat results for all types.
 * <p>
 */
public class WifiCheckResult {
    private String ssid;
    private List<ThreatEntry> threats;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public List<ThreatEntry> getThreats() {
        return threats;
    }

    public void setThreats(List<ThreatEntry> threats) {
        this.threats = threats;
    }

}
