// Stand-in for the permission library's rationale listener (not served by Maven Central).
package com.yanzhenjie.permission;

public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
