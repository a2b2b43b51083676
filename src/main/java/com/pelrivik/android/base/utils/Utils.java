package com.pelrivik.android.base.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.base.ui.AppContext;

public class Utils {

    public static Application getApp() {
        return AppContext.getInstance().getApplication();
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    /** Before Android 7 the running processes can be read from /proc. */
    public static boolean shouldUseProcFs() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }

    /** From Android 7 on, the running services tell which apps run. */
    public static boolean shouldUseRunningServices() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /** From Android 8 on, only the installed packages can be listed. */
    public static boolean shouldUseInstalledPackages() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
