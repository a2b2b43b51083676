/*
 * List entry that is either a header row, carrying a title, an old flag and a package name, or an
 * item row wrapping one NotificationInfo, built on SectionEntity.
 */
package com.cylerix.android.keepsafe.data.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NotificationSection extends SectionEntity<NotificationInfo> {
    public boolean isOld;
    public String pkgName;

    public NotificationSection(boolean isHeader, String header, boolean isOld, String pkgName) {
        super(isHeader, header);
        this.isOld = isOld;
        this.pkgName = pkgName;
    }

    /**
     * Item rows leave isOld false and pkgName null.
     */
    public NotificationSection(NotificationInfo t) {
        super(t);
    }

    public String getPkgName() {
        return pkgName;
    }

    public boolean isOld() {
        return isOld;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
