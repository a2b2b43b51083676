/*
 * Contract for the home screen presenter: permission checks, requests and analytics reports, the
 * trash scan status shown on the home view, first-show work, and release of held resources.
 * HomePresenterImpl implements it against a HomeView.
 */
package app.home.presenter;

import com.cylerix.android.keepsafe.ui.home.BaseFunctionFragment;

import com.yanzhenjie.permission.PermissionListener;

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

    void requestLocationPermissions(PermissionListener callback);

    void requestStoragePermissions(PermissionListener callback);

    void requestStoragePermissionsFromFragment(PermissionListener callback, BaseFunctionFragment fragment, int requestCode);

    void requestStoragePermissionWithCallback(GrantCallback callback, int mode, boolean showAutoPayOutPermissionAlert);

}
