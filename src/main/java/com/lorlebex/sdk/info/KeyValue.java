/*
 * Pairs a key, fixed at construction, with a value that stays null until setValue is called.
 */
package com.lorlebex.sdk.info;

public class KeyValue {
    private String key;
    private String value;

    public KeyValue(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
