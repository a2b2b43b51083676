// Stand-in for SoulPermission's Permission bean (com.qw:soulpermission, not served by Maven Central).
package com.qw.soul.permission.bean;

public class Permission {
    public final String permissionName;
    public final boolean granted;
    public final boolean rationale;

    public Permission(String permissionName, boolean granted, boolean rationale) {
        this.permissionName = permissionName;
        this.granted = granted;
        this.rationale = rationale;
    }

    public boolean isGranted() {
        return granted;
    }

    /** Whether the system would still show its request dialog (not denied for good). */
    public boolean shouldRationale() {
        return rationale;
    }
}
