package app.appinstall.scan;

public class LockState {
    public boolean locked;
    /**
     * The public locked field holds the constructor argument until it is reassigned.
     */
    public LockState(boolean b) {
        locked = b;
    }
    public boolean isLocked() {
        return locked;
    }
}
