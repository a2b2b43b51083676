package app.appinstall.scan;

public class SyncTag {

    /**
     * The id argument is not stored, so instances carry no state.
     */
    public SyncTag(String id) {

    }
}
