package app.home.presenter;

import com.cylerix.android.keepsafe.ui.home.BaseFunctionFragment;

import app.permission.PermissionCallback;

/**
 * Home screen presenter. The implementation registers a receiver on construction, and release
 * unregisters it.
 */
public interface HomePresenter {
    void release();

    void checkTrashScan();

    boolean hasLocationPermission();

    boolean hasOverlayPermission();

    boolean hasStoragePermission();

    void reportStoragePermission();

    void reportLocationPermission();

    void checkPermissionRemind();

    void onShow();

    void requestLocationPermissions(PermissionCallback callback);

    void requestStoragePermissions(PermissionCallback callback);

    void requestStoragePermissionsFromFragment(PermissionCallback callback, BaseFunctionFragment fragment, int requestCode);

    /**
     * mode reaches MainActivity as intent_param_mode once all-files access is detected. The
     * boolean decides whether the callback runs after the dialog.
     */
    void requestStoragePermissionWithCallback(GrantCallback callback, int mode, boolean showAutoPayOutPermissionAlert);

}
