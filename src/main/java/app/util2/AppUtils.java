package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import app.base.ui.AppContext;

import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import java.util.List;

public class AppUtils {

    /**
     * 应用是否在前台运行
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageRunning(Context context, String packageName) {
        boolean isAtTop = false;
        boolean isRunning = false;
        // 使用RunningTasks
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            String preTopPackage = list.get(0).topActivity.getPackageName();
            isAtTop = !TextUtils.isEmpty(preTopPackage) && preTopPackage.equals(packageName);
            List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
                if ((runningTaskInfo.topActivity.getPackageName().equals(packageName))
                        && (runningTaskInfo.baseActivity.getPackageName().equals(packageName))) {
                    isRunning = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAtTop || isRunning;
    }

    public static String getPackageName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = getPackageInfo_shadow(manager, context.getPackageName(), 0);
            return  info.packageName;
        }catch (Throwable e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = getPackageInfo_shadow(manager, context.getPackageName(), 0);
            return info.versionCode;
        }catch (Throwable e) {
            try {
                e.printStackTrace();
            }catch (Throwable e2) {
            }
            return 0;
        }
    }

    public static String cachedVersionName = "";
    public static String getVersionName(Context context) {
        if (StringUtils.isNotEmpty(cachedVersionName) && ClickThrottle.isFastClick()) return cachedVersionName;
        try {
            PackageManager manager = context.getPackageManager();
            cachedVersionName = getPackageInfo_shadow(manager, context.getPackageName(), 0).versionName;
        }catch (Exception e) {
            e.printStackTrace();
        }catch (Throwable throwable) {return cachedVersionName;}
        return cachedVersionName;
    }

    public static boolean isAppInForeground(Context mContext) {
        if (mContext == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
            if (appProcess == null) {
                continue;
            }
            if ((appProcess.processName.equals(mContext.getPackageName()))
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasActivityForPackage(Context context, String packageName) {
        try {
            Intent intent = new Intent().setPackage(packageName);
            List<ResolveInfo> resolveInfo = context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
            if (resolveInfo != null && resolveInfo.size() >= 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static ApplicationInfo getApplicationInfo_shadow(PackageManager packageManager, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return PackageManagerInvokeRedirect.getApplicationInfo(AppUtils.class.getClassLoader(), packageName, flags);
    }

    public static PackageInfo getPackageInfo_shadow(PackageManager packageManager, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return PackageManagerInvokeRedirect.getPackageInfo(AppUtils.class.getClassLoader(), packageName, flags);
    }

    public static String getChannelName(){
        String channelName = "ggps"; //默认是ggps
        try{
            PackageManager packageManager = AppContext.getInstance().getApplication().getPackageManager();
            ApplicationInfo applicationInfo = getApplicationInfo_shadow(packageManager, AppContext.getInstance().getApplication().getPackageName(),
                    PackageManager.GET_META_DATA);
            // 获取配置的CHANNEL_KEY
            Object object = applicationInfo.metaData.get("CHANNEL_KEY");
            if(!EmptyUtils.isEmpty(object) && !TextUtils.isEmpty(object.toString())) {
                channelName = object.toString();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        L.d("当前渠道号：" + channelName);
        return channelName;
    }

    public static void killBackgroundApps(Context context) {
        // 获取系统应用的包名
        String systemAppPackageName = "";
        if (PlatformNames.isMiui() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // MIUI 安全中心包名
            systemAppPackageName = "com.miui.securitycenter";
        } else {
            // 默认的系统应用包名
            systemAppPackageName = "com.android.settings";
        }

        // 获取ActivityManager
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // 终止该系统应用的后台进程
            activityManager.killBackgroundProcesses(systemAppPackageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查Intent是否可以被任何应用解析
     *
     * @param context 上下文对象
     * @param intent 要检查的Intent
     * @return true如果可以被解析，false如果不能
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        try {
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);

            // 如果找到了可以处理Intent的活动，则返回true
            return resolveInfos.size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
