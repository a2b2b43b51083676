/*
 * Plain record for an app in the notification cleaning feature: package name, display name, a
 * notified flag and a nullable id. Constructors without an id leave it null, and the flag defaults
 * to false when not given.
 */
package com.cylerix.android.keepsafe.data.model;

public class NotificationCleanApp {
    public Long id;
    public String packageName;
    public String appName;
    public boolean isNotified;

    public NotificationCleanApp() {
    }

    public NotificationCleanApp(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public NotificationCleanApp(Long id, String packageName, String appName, boolean isNotified) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.isNotified = isNotified;
    }

    public NotificationCleanApp(String packageName, String appName, boolean isNotified) {
        this.packageName = packageName;
        this.appName = appName;
        this.isNotified = isNotified;
    }

    public String getAppName() {
        return this.appName;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * getIsNotified and isNotified return the same field; either name works for callers.
     */
    public boolean getIsNotified() {
        return this.isNotified;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public boolean isNotified() {
        return this.isNotified;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * setIsNotified and setNotified both write the same field, so either updates what both getters
     * return.
     */
    public void setIsNotified(boolean isNotified) {
        this.isNotified = isNotified;
    }

    public void setNotified(boolean notified) {
        this.isNotified = notified;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
