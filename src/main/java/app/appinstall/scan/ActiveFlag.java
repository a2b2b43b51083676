package app.appinstall.scan;

public class ActiveFlag {
    public boolean active;
    /**
     * Only charging is kept, as active; the health argument is not stored.
     */
    public ActiveFlag(boolean charging, int health) {
        active = charging;
    }
}
