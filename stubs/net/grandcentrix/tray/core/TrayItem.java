// Stand-in for Tray's TrayItem (net.grandcentrix.tray, served by no registry here): one stored key and value.
// The member names are the library's own as the app's code calls them: IIIll1Il() = key, Il1lI11l() = value.
package net.grandcentrix.tray.core;

public class TrayItem {
    private final String key;
    private final String value;

    public TrayItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String IIIll1Il() {
        return key;
    }

    public String Il1lI11l() {
        return value;
    }
}
