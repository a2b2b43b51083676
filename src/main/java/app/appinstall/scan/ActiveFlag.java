package app.appinstall.scan;

public class ActiveFlag {
    public boolean active;
    /**
     * Only showTip is kept, as active; the id argument is not stored.
     */
    public ActiveFlag(boolean showTip, int id) {
        active = showTip;
    }
}
