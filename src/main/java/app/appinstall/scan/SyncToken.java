package app.appinstall.scan;

public class SyncToken {
    /**
     * A no-argument constructor; the class declares no fields.
     */
    public SyncToken() {
    }
}
