/*
 * Caches the app's version code and name in static fields and resolves an application context.
 * loadVersionInfo reads the package info of the given context's package through
 * getPackageInfo_shadow. It fills each static field only while that field is still unset, so the
 * first non-empty values stick for the rest of the process.
 */
package app.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

public class AppVersionHelper {

    /**
     * Prefers the application context and falls back to the given context when there is none; a
     * null argument returns null.
     */
    public static Context getAppContext(Context ctx) {
        if (ctx == null) {
            return null;
        }
        Context context = ctx.getApplicationContext();
        return context != null ? context : ctx;
    }

    public static int versionCode;
    public static String versionName = "";

    /**
     * Any failure, including a missing package, is swallowed, which leaves the fields as they
     * were.
     */
    public static void loadVersionInfo(Context context) {
        if (context != null) {
            try {
                PackageInfo packageInfo = getPackageInfo_shadow(context.getPackageManager(), context.getPackageName(), 0);
                if (versionCode == 0 && packageInfo.versionCode != 0) {
                    versionCode = packageInfo.versionCode;
                }
                if (TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(packageInfo.versionName)) {
                    versionName = packageInfo.versionName;
                }
            } catch (Throwable e) {
                // ignored
            }
        }
    }

    public static PackageInfo getPackageInfo_shadow(PackageManager manager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return PackageManagerInvokeRedirect.getPackageInfo(AppVersionHelper.class.getClassLoader(), packageName, flags);
    }

}
