package app.source.base.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.base.ui.AppContext;

/**
 * Names the store an app came from, given the installer's package name.
 */
public class AppSourceUtils {

    /**
     * The installer's label, or null when there is no installer or it is not installed.
     */
    public static String getSourceName(String installerPackage) {
        if (TextUtils.isEmpty(installerPackage)) {
            return null;
        }
        try {
            PackageManager pm = AppContext.getInstance().getApplication().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(installerPackage, 0);
            return info.loadLabel(pm).toString();
        } catch (Throwable t) {
            return null;
        }
    }
}
