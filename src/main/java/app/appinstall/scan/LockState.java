package app.appinstall.scan;

public class LockState {
    public boolean locked;
    /**
     * The public locked field holds the constructor argument until it is reassigned.
     */
    public LockState(boolean locked) {
        this.locked = locked;
    }
    public boolean isLocked() {
        return locked;
    }
}
