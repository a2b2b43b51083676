package com.cylerix.android.keepsafe.data.model;

/**
 * An app whose notifications information protection hides.
 */
public class InformationProtectionApp {
    public Long id;
    public String packageName;
    public String appName;

    public InformationProtectionApp() {
    }

    public InformationProtectionApp(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public InformationProtectionApp(Long id, String packageName, String appName) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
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
}
