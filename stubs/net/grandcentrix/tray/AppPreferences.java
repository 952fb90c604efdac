// Stand-in for Tray's AppPreferences (net.grandcentrix.tray, served by no registry here): a store with no items.
package net.grandcentrix.tray;

import android.content.Context;

import net.grandcentrix.tray.core.TrayItem;

import java.util.ArrayList;
import java.util.Collection;

public class AppPreferences {
    private final Collection<TrayItem> items = new ArrayList<>();

    public AppPreferences(Context context) {
    }

    public Collection<TrayItem> getAll() {
        return new ArrayList<>(items);
    }

    public boolean wipe() {
        items.clear();
        return true;
    }
}
