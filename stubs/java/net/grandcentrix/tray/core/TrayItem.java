// Stand-in for Tray (not served): TrayItem, one stored key and its value.
package net.grandcentrix.tray.core;

public class TrayItem {

    private final String key;
    private final String value;

    public TrayItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
