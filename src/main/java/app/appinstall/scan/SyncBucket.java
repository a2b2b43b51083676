package app.appinstall.scan;

public class SyncBucket {
    /**
     * A no-argument constructor; the class declares no fields.
     */
    public SyncBucket() {
    }
}
