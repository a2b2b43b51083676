/*
 * Bridges a PermissionRequest result back to a GrantCallback: on grant it posts the callback
 * through AppContext.post, gated by the granted flag from the constructor, while a denial does
 * nothing.
 */
package app.home.presenter;

import app.base.ui.AppContext;
import app.permission.PermissionListener;

import java.util.List;

public class StoragePermissionCallback implements PermissionListener {
    public final GrantCallback callback;
    public final boolean granted;

    public StoragePermissionCallback(HomePresenterImpl presenter, boolean granted, GrantCallback callback) {
        this.granted = granted;
        this.callback = callback;
    }

    @Override
    public void onGranted(List<String> list, boolean allGranted) {
        boolean granted = this.granted;
        GrantCallback callback = this.callback;
        AppContext.post(() -> {
            // The callback runs only when granted was true at construction, whatever allGranted
            // says.
            if (granted) {
                callback.onPermissionGranted();
            }
        });
    }

    @Override
    public void onDenied(List<String> list, boolean allGranted) {
    }
}
