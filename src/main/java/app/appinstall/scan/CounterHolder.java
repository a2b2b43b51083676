package app.appinstall.scan;

public class CounterHolder {
    /**
     * A public mutable counter that starts at zero.
     */
    public int count = 0;
}
