/*
 * Plain record of one app scan: nullable id, package name, app name and a time kept as a string,
 * not parsed. The no-argument constructor leaves every field null.
 */
package com.cylerix.android.keepsafe.data.model;

public class SecurityScan {
    public Long id;
    public String packageName;
    public String appName;
    public String time;

    public SecurityScan() {
    }

    public String getAppName() {
        return this.appName;
    }

    public Long getId() {
        return this.id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getTime() {
        return this.time;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * This constructor leaves id null.
     */
    public SecurityScan(String packageName, String appName, String time) {
        this.packageName = packageName;
        this.appName = appName;
        this.time = time;
    }

    public SecurityScan(Long id, String packageName, String appName, String time) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.time = time;
    }
}
