package app.base.ui.dimens.callback;

public interface PermissionCallback {
    void onPermissionGranted();

    void onPermissionDenied();

    void onPermissionRequest();

    void onPermissionCancel();

    void onPermissionSetting();

    void onPermissionResult(boolean granted);
}
