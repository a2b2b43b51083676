package app.permission;

public interface PermissionListener extends PermissionCallback {
}
