/*
 * List-item model for apps. It implements MultiItemEntity, so a multi-type adapter picks the row
 * layout from itemType, and Serializable. It holds package, app name, install source, times, size,
 * version code, virus name, selection and notification flags, and a weakly held icon. Two static
 * instances typed ITEM_TYPE_LABEL1 and ITEM_TYPE_LABEL2 serve as section label rows. Two instances
 * are equal when they have the same non-null package name.
 */
package com.cylerix.android.keepsafe.data.model;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.source.base.util.AppSourceUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class AppInfo implements MultiItemEntity, Serializable {
    public boolean isSys = false; // 是否系统应用
    /**
     * Defaults to 0, ITEM_TYPE_APP, unless set by a constructor or setter.
     */
    public int itemType = 0; // item样式
    public String packageName; // 包名
    public String fromName; // 来源App名
    public long firstInstallTime; // 首次安装时间
    public long lastTimeUsed; // 上次使用时间
    public boolean isSelected = false; // 是否被选择
    public String label;
    public String virusName;
    public int index;

    /**
     * A weak reference lets the drawable be collected, so getIcon().get() can return null even
     * after setIcon.
     */
    public WeakReference<Drawable> icon;

    public AppInfo() {
    }

    /**
     * Leaves itemType at 0, so this builds a plain app row.
     */
    public AppInfo(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public boolean isSys() {
        return isSys;
    }

    public String getVirusName() {
        return virusName;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSys(boolean sys) {
        isSys = sys;
    }

    public void setVirusName(String virusName) {
        this.virusName = virusName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns this so it can be chained onto a constructor, as the label constants below do.
     */
    public AppInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public void setLastTimeUsed(long lastTimeUsed) {
        this.lastTimeUsed = lastTimeUsed;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getFromName() {
        return fromName;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isNotified;

    public boolean isNotified() {
        return isNotified;
    }

    public void setNotified(boolean notified) {
        isNotified = notified;
    }

    public AppInfo setLabel(String label) {
        this.label = label;
        return this;
    }

    public WeakReference<Drawable> getIcon() {
        return icon;
    }

    public void setIcon(WeakReference<Drawable> icon) {
        this.icon = icon;
    }

    /**
     * Each label gets a package name made from the current time, so the package-based equals tells
     * the two apart. Adding 100 keeps them different even when both read the same millisecond. The
     * ITEM_TYPE constants are compile-time constants, so using them before their declarations is
     * fine.
     */
    public static final AppInfo APP_LABEL_1 = new AppInfo(AppInfo.ITEM_TYPE_LABEL1, null).setPackageName(String.valueOf(System.currentTimeMillis()));
    public static final AppInfo APP_LABEL_2 = new AppInfo(AppInfo.ITEM_TYPE_LABEL2, null).setPackageName(String.valueOf(System.currentTimeMillis() + 100));

    public static final int ITEM_TYPE_APP = 0;
    public static final int ITEM_TYPE_LABEL1 = 1;
    public static final int ITEM_TYPE_LABEL2 = 2;
    public static final int ITEM_TYPE_SOCIAL = 3;
    public static final int ITEM_TYPE_SYSTEM = 4;
    public static final int ITEM_TYPE_OTHER = 5;

    /**
     * A call such as new AppInfo(1, null) resolves here, because the first argument is an int
     * literal.
     */
    public AppInfo(int labelType, String label) {
        itemType = labelType;
        this.label = label;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares only package names; when this.packageName is null the result is false, even
        // against an object with a null package name, unless it is the same object.
        if (o instanceof AppInfo) {
            AppInfo appInfo = (AppInfo) o;
            return (packageName != null && packageName.equals(appInfo.packageName));
        }
        return false;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getFrom() {
        return this.from;
    }

    /**
     * Also derives fromName from the new source through AppSourceUtils, so calling setFromName
     * afterwards overrides that derived name.
     */
    public void setFrom(String from) {
        this.from = from;
        setFromName(AppSourceUtils.getSourceName(this.from));
    }

    public String from;

    public String getLabel() {
        return label;
    }

    public String appName;

    public long getLongVersionCode() {
        return this.longVersionCode;
    }

    public void setLongVersionCode(long longVersionCode) {
        this.longVersionCode = longVersionCode;
    }

    public long longVersionCode;

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long size;
}
