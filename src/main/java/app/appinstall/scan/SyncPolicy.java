package app.appinstall.scan;

public class SyncPolicy {

    /**
     * A no-argument constructor; the class declares no fields.
     */
    public SyncPolicy() {
    }

}
