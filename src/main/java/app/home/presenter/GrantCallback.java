/*
 * Callback the storage-permission flow invokes when it lets the caller proceed.
 */
package app.home.presenter;

public interface GrantCallback {
    void onPermissionGranted();
}
