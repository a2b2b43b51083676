package com.tencent.shadow.core.runtime;

import android.app.ActivityThread;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Stand-in for the plug-in framework's PackageManagerInvokeRedirect, which answered the plug-in's
 * PackageManager calls for the host. The app runs directly on Android here, so each call goes to
 * the application's own PackageManager.
 */
public class PackageManagerInvokeRedirect {
    private static PackageManager packageManager() {
        return ActivityThread.currentApplication().getPackageManager();
    }

    public static ApplicationInfo getApplicationInfo(ClassLoader classLoader, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return packageManager().getApplicationInfo(packageName, flags);
    }

    public static PackageInfo getPackageInfo(ClassLoader classLoader, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return packageManager().getPackageInfo(packageName, flags);
    }

    public static ResolveInfo resolveActivity(ClassLoader classLoader, Intent intent, int flags) {
        return packageManager().resolveActivity(intent, flags);
    }
}
