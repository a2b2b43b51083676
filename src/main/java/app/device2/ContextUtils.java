/*
 * Gives app-level facts: the application context, the version code and name, and the current
 * process name. The version fields are static caches that loadVersionInfo fills lazily, with zero
 * or empty meaning not yet known, and package lookups go through PackageManagerInvokeRedirect with
 * this class's class loader.
 */
package app.device2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

public class ContextUtils {

    public static String versionName = "";
    /**
     * Zero means not loaded, so a package reporting version code 0 is looked up again on each
     * getVersionCode call.
     */
    public static int versionCode;
    /**
     * A null input, or one with no application context, is returned as given.
     */
    public static Context getAppContext(Context inContext) {
        Context context = null;
        if (inContext != null) {
            context = inContext.getApplicationContext();
        }
        if (context != null) {
            return context;
        }
        return inContext;
    }


    public static int getVersionCode(final Context context) {
        if (versionCode == 0) {
            loadVersionInfo(context);
        }
        return versionCode;
    }

    public static void loadVersionInfo(final Context context) {
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo pi = getPackageInfo_shadow(packageManager, context.getPackageName(), 0);
                // Each field is filled only while still unset; any failure, such as a null
                // PackageInfo, is swallowed and leaves both fields unchanged.
                if (versionCode == 0 && pi.versionCode != 0) {
                    versionCode = pi.versionCode;
                }
                if (TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(pi.versionName)) {
                    versionName = pi.versionName;
                }
            } catch (Throwable e) {

            }
        }
    }

    public static PackageInfo getPackageInfo_shadow(PackageManager packageManager, String packageName, int flags) throws PackageManager.NameNotFoundException{
        return PackageManagerInvokeRedirect.getPackageInfo(ContextUtils.class.getClassLoader(),packageName,flags);
    }

    /**
     * Returns the name of the running process whose pid matches this one, or null if none matches
     * or the lookup throws.
     */
    public static String getProcessName(final Context context) { // context used to get the ActivityManager
        ActivityManager manager;
        int pid;

        pid = android.os.Process.myPid();

        try {
            manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo rap : manager.getRunningAppProcesses()) {
                if (rap != null && rap.pid == pid) {
                    return rap.processName;
                }
            }
        } catch (Exception e) {
        }

        return null;
    }
}
