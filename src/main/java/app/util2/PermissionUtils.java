/*
 * Checks whether the current package holds the usage-stats app op, and sends the user to the
 * launcher. ApplicationInfo is looked up through Shadow's PackageManagerInvokeRedirect with this
 * class's class loader.
 */
package app.util2;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;
import com.tencent.shadow.core.runtime.ShadowActivity;

/**
 * 权限判断工具类
 */

public class PermissionUtils {
    /**
     * 查看是否有使用情况访问权限
     */
    public static boolean hasUsageStatsPermission(Context context) {
        // Below API 19 nothing is checked and the answer is true. From 19 on only MODE_ALLOWED
        // counts, so MODE_DEFAULT or MODE_IGNORED give false, as does any exception while looking
        // up the package or the service.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                ApplicationInfo applicationInfo = getApplicationInfo_shadow(context.getPackageManager(),context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid,
                        applicationInfo.packageName);
                return (mode == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }


    /**
     * Starts the launcher's home screen, then finishes the given activity; exceptions from either
     * call are only printed.
     */
    public static void goToHome(ShadowActivity mActivity) {
        try {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            mActivity.startActivity(homeIntent);
            mActivity.finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static ApplicationInfo getApplicationInfo_shadow(PackageManager pm , java.lang.String packageName, int flags) throws PackageManager.NameNotFoundException {
        return PackageManagerInvokeRedirect.getApplicationInfo(PermissionUtils.class.getClassLoader(), packageName, flags);
    }

}
