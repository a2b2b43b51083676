package com.cylerix.android.keepsafe.data.model;

/**
 * A notification hidden by information protection. isOld turns true once the user has seen it.
 */
public class InformationProtectionNotification {
    public Long id;
    public String packageName;
    public String appName;
    public String title;
    public String text;
    public long time;
    public String icon;
    public boolean isOld;

    public InformationProtectionNotification() {
    }

    public InformationProtectionNotification(String packageName, String appName, String title, String text, long time, String icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.title = title;
        this.text = text;
        this.time = time;
        this.icon = icon;
    }

    public InformationProtectionNotification(Long id, String packageName, String appName, String title, String text, long time, String icon, boolean isOld) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.title = title;
        this.text = text;
        this.time = time;
        this.icon = icon;
        this.isOld = isOld;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean getIsOld() {
        return this.isOld;
    }

    public void setIsOld(boolean isOld) {
        this.isOld = isOld;
    }
}
