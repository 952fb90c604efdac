/*
 * Abstract base holding an on/off flag and an integer mode for subclasses; they stay false and 0
 * until set.
 */
package com.lorlebex.sdk.info;

public abstract class BaseOptions {
    private boolean enabled;
    private int mode;

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getMode() {
        return this.mode;
    }
}
