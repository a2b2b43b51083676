package app.appinstall.scan;

public class ValueHolder {
    /**
     * Starts null; with no setter, callers assign the field directly.
     */
    public Object value;
    public Object getValue() {
        return value;
    }
}
