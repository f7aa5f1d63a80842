// Stand-in for Tray (not served): e_2 is TrayItem, one stored key and its value (a() = value).
package net.grandcentrix.tray.a;

public class e_2 {

    private final String key;
    private final String value;

    public e_2(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** value */
    public String a() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
