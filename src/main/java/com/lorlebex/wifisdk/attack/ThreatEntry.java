package com.lorlebex.wifisdk.attack;

/**
 * One threat type and its threat level.
 * <p>
 */
public class ThreatEntry {
    ThreatType type;
    int level;

    public ThreatEntry(ThreatType type, int level) {
        this.type = type;
        this.level = level;
    }
}
