/*
 * Describes one APK file on storage: its path, file name, size, mime type, package and app name,
 * version code and name, modification time, icon and display resource. It also flags whether a
 * matching app is installed and whether the item is selected. The class only stores values; no
 * field is computed from another.
 */
package com.cylerix.android.keepsafe.data.model;

import android.graphics.drawable.Drawable;

import com.pelrivik.android.base.BaseModel;

public class ApkInfo extends BaseModel {
    public String mimeType;
    public long size;
    public int imageId;
    public String title;
    public String path;
    public String fileName;
    public String pkgName;
    public String appName;
    public long longVersionCode;
    /**
     * Kept separate from longVersionCode; both stay 0 until set.
     */
    public long installedLongVersionCode;
    public long lastModified;
    public String appVersionName;
    /**
     * Both flags start false and change only through their setters.
     */
    public boolean isInstalled = false; //是否安装
    public boolean isSelected = false; //是否选中
    /**
     * Held as a direct reference, unlike the WeakReference used for icons in AppInfo.
     */
    public Drawable icon;

    public ApkInfo() {
    }

    /**
     * Sets only the image id, title and path; every other field keeps its default of 0, null or
     * false.
     */
    public ApkInfo(int imageId, String title, String path) {
        this.imageId = imageId;
        this.title = title;
        this.path = path;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public long getSize() {
        return this.size;
    }

    public int getImageId() {
        return this.imageId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPath() {
        return this.path;
    }

    public String getPkgName() {
        return this.pkgName;
    }

    public String getAppName() {
        return this.appName;
    }

    public boolean isInstalled() {
        return this.isInstalled;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public long getLongVersionCode() {
        return this.longVersionCode;
    }

    public long getInstalledLongVersionCode() {
        return this.installedLongVersionCode;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    public String getAppVersionName() {
        return this.appVersionName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLongVersionCode(long longVersionCode) {
        this.longVersionCode = longVersionCode;
    }

    public void setInstalledLongVersionCode(long installedLongVersionCode) {
        this.installedLongVersionCode = installedLongVersionCode;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setInstalled(boolean installed) {
        this.isInstalled = installed;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    @Override
    public String toString() {
        // Prints only mime type, size, image id, title, path and both version codes; file name,
        // package, app name, flags and icon are left out. The numeric size and version codes are
        // wrapped in single quotes like the strings, e.g. size='1024'.
        return "APK INFO {" +
                "mimeType='" + mimeType + '\'' +
                ", size='" + size + '\'' +
                ", imageId=" + imageId +
                ", title='" + title + '\'' +
                ", path='" + path + '\'' +
                ", longVersionCode='" + longVersionCode + '\'' +
                ", installedLongVersionCode='" + installedLongVersionCode + '\'' +
                '}';
    }
}
