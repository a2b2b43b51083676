/*
 * One app's special trash: package and app name, a list of media items, their combined size and a
 * selection flag.
 */
package com.cylerix.android.keepsafe.data.model;

import com.cylerix.android.keepsafe.bean.Media;

import java.util.List;

public class AppSpecialTrash {
    public String pkgName;
    public String appName;
    public long size;
    public List<Media> trashList;
    public boolean selected;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getSize() {
        return size;
    }

    public List<Media> getTrashList() {
        return trashList;
    }

    /**
     * The only place size changes: it is recomputed from the new list, e.g. items of 10 and 30
     * bytes give 40, and a null or empty list gives 0. Later changes to the list do not update
     * size.
     */
    public void setTrashList(List<Media> trashList) {
        this.trashList = trashList;
        this.size = 0;
        if (trashList != null && !trashList.isEmpty()) {
            for (Media media : trashList) {
                this.size += media.size;
            }
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
