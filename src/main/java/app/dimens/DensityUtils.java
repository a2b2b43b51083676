/*
 * Static helpers for display metrics, device and system facts, memory and storage figures,
 * installed apps and manufacturer checks. Most read platform services afresh on each call and keep
 * no state. Methods without a Context take their resources from Resources.getSystem() or from
 * AppContext's application. Many public methods are aliases that only call another method here, so
 * each pair always returns the same result.
 */
package app.dimens;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.collection.ArrayMap;

import com.pelrivik.android.base.model.AppInfo;
import com.pelrivik.android.base.utils.RomUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import app.base.ui.AppContext;
import app.util2.SystemPropertyUtils;
import app.util3.SizeFormatUtil;

public class DensityUtils {
    public DensityUtils() {
    }

    /**
     * Divides by the density and rounds half up by adding 0.5 before truncating. If the metrics
     * can't be read, the density stays 1 and px comes back rounded. Example: 45px at density 3
     * gives 15.
     */
    public static int pxToDp(Context context, float px) {
        float pixelAsdipi = 1F;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            pixelAsdipi = dm.density;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) (px / pixelAsdipi + 0.5f);
    }

    /**
     * Multiplies by the density and rounds. Example: 10dp at density 2.75 is 27.5, and adding 0.5
     * then truncating gives 28.
     */
    public static int dpToPx(Context context, float dp) {
        float dpAsPixel = 1F;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            dpAsPixel = dm.density;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) (dp * dpAsPixel + 0.5f);
    }

    /**
     * Bytes in a binary gigabyte (1073741824), used to turn StatFs byte counts into fractional GB.
     */
    private static final double GB = 1024.0 * 1024.0 * 1024.0;

    /**
     * Takes the density from Resources.getSystem(), so it needs no Context.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks up the platform's status_bar_height dimen by name and returns 0 when no such id
     * exists.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static String getScreenSize() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Width and height in pixels, e.g. 1080x2400.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getDpi() {
        return String.valueOf(Resources.getSystem().getDisplayMetrics().densityDpi);
    }

    private static int smallestWidthDp() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp;
    }

    /**
     * The screen is classed by its smallest width in dp: 600 or more is large and under 360 is
     * small. Widths from 360 to 599 are neither.
     */
    public static boolean isLargeScreen() {
        return smallestWidthDp() >= 600;
    }

    public static boolean isSmallScreen() {
        return smallestWidthDp() < 360;
    }

    public static boolean isFoldScreen() {
        // Decided by whether the device declares the hinge angle sensor feature.
        return AppContext.getInstance().getApplication().getPackageManager()
                .hasSystemFeature("android.hardware.sensor.hinge_angle");
    }

    public static boolean isTablet(Context context) {
        // Masks out the screen size bucket, so both LARGE and XLARGE count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isScreenOn(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId() {
        return getDeviceId(AppContext.getInstance().getApplication());
    }

    /**
     * The CPU's name from /proc/cpuinfo, or the board's hardware name.
     */
    public static String getCpuModel() {
        // Returns the trimmed text after the first colon on the first line that starts with
        // Hardware or model name. Example: "Hardware : ABC123" gives ABC123. If no line matches or
        // the file can't be read, it falls back to Build.HARDWARE.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Build.HARDWARE;
    }

    /**
     * Fills a new MemoryInfo from the ActivityManager. Every memory method calls this again, so
     * each figure is current at the time of its call.
     */
    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getTotalMemory() {
        return memoryInfo(AppContext.getInstance().getApplication()).totalMem;
    }

    public static long getTotalRam() {
        return getTotalMemory();
    }

    public static String getRam() {
        return SizeFormatUtil.formatByteSize(getTotalMemory());
    }

    public static long getAvailableMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    public static long getFreeRam(Context context) {
        return getAvailableMemory(context);
    }

    /**
     * Memory in use: total less available.
     */
    public static long getActiveMemory(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        // Example: a total of 8000000000 bytes with 3000000000 available gives 5000000000.
        return info.totalMem - info.availMem;
    }

    public static double getTotalStorageGb() {
        // Measures the primary external storage volume. Example: 68719476736 bytes divided by GB
        // gives 64.0.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getTotalBytes() / GB;
    }

    public static double getUsedStorageGb(Context context) {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Used space is total bytes less available bytes, converted to GB the same way.
        return (stat.getTotalBytes() - stat.getAvailableBytes()) / GB;
    }

    public static String formatFileSize(long size) {
        return SizeFormatUtil.formatByteSize(size);
    }

    public static String formatSize(long size) {
        return SizeFormatUtil.formatByteSize(size);
    }

    /**
     * Compares each name case-insensitively with both the manufacturer and the brand. It returns
     * true at the first match, and false for an empty list.
     */
    private static boolean manufacturerIs(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) return true;
        }
        return false;
    }

    public static boolean isHuawei() {
        return manufacturerIs("huawei", "honor");
    }

    public static boolean isXiaomi() {
        return manufacturerIs("xiaomi", "redmi");
    }

    public static boolean isMi() {
        return isXiaomi();
    }

    public static boolean isMiui() {
        return RomUtils.isMiui();
    }

    public static boolean isOppo() {
        return manufacturerIs("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return manufacturerIs("vivo");
    }

    public static boolean isSamsung() {
        return manufacturerIs("samsung");
    }

    /**
     * The vivo Funtouch OS version, e.g. 3.2; 0 when unknown.
     */
    public static double getRomVersion() {
        // Reads the system property. An empty value gives 0, and so does one that doesn't parse:
        // "3.2.1" makes parseDouble throw, so it also yields 0.
        String version = SystemPropertyUtils.getSystemProperty("ro.vivo.os.version", "");
        try {
            return TextUtils.isEmpty(version) ? 0 : Double.parseDouble(version);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Build time of the MIUI system in seconds; 0 on other systems.
     */
    public static long checkMiUiCodeTime() {
        // A missing property defaults to "0", and a non-numeric value is caught and also gives 0.
        if (!RomUtils.isMiui()) return 0;
        try {
            return Long.parseLong(SystemPropertyUtils.getSystemProperty("ro.build.date.utc", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** MIUI asks for its own permission to open screens from the background. */
    public static boolean needsBackgroundPopPermission() {
        return isMiui();
    }

    /** vivo and OPPO ask for their own permission to start the app from the background. */
    public static boolean needsBackgroundStartPermission() {
        return isVivo() || isOppo();
    }

    /** Systems on which the background permission is granted in a confirm dialog of their own. */
    public static boolean isCustomRom() {
        return isMiui();
    }

    /**
     * This alias and the next one both return isCustomRom().
     */
    public static boolean isLegacyConfirmRom() {
        return isCustomRom();
    }

    public static boolean isConfirmDialogRomLegacy() {
        return isCustomRom();
    }

    /**
     * This alias and the next two all return needsBackgroundStartPermission().
     */
    public static boolean isPermissionSupported() {
        return needsBackgroundStartPermission();
    }

    public static boolean isManualConfirmRom() {
        return needsBackgroundStartPermission();
    }

    public static boolean isConfirmDialogRom() {
        return needsBackgroundStartPermission();
    }

    /** The message hook guards against the system toast crash of Android 7. */
    public static boolean shouldInstallHook() {
        // True only for API levels 24 and 25.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }

    public static boolean isAdbEnabled() {
        // Reads the global ADB setting; a missing value counts as 0, which means off.
        return Settings.Global.getInt(AppContext.getInstance().getApplication().getContentResolver(),
                Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static boolean isActivityAvailable(Context context, String packageName, String className) {
        Intent intent = new Intent().setComponent(new ComponentName(packageName, className));
        // Resolves an explicit component with MATCH_DEFAULT_ONLY and returns false when it doesn't
        // resolve.
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    public static List<AppInfo> getInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        // Flags 0 ask for basic package info only. Each AppInfo gets the label, the system flag
        // and a data path formed from the external storage root plus /Android/data/ plus the
        // package name.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            AppInfo app = new AppInfo();
            app.setPackageName(info.packageName);
            app.setName(info.applicationInfo.loadLabel(pm).toString());
            app.setApplicationInfo(info.applicationInfo);
            app.setSys((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
            app.setExternalPath(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + info.packageName);
            apps.add(app);
        }
        return apps;
    }

    /**
     * Installed apps under "install_app_key", the ones that aren't system apps under
     * "no_system_app_key".
     */
    public static ArrayMap<String, List<AppInfo>> getAppMap(Context context) {
        // The non-system list holds the same AppInfo objects as the full list, so a change to an
        // entry shows in both.
        List<AppInfo> all = getInstalledApps(context);
        List<AppInfo> user = new ArrayList<>();
        for (AppInfo app : all) {
            if (!app.isSys()) user.add(app);
        }
        ArrayMap<String, List<AppInfo>> map = new ArrayMap<>();
        map.put("install_app_key", all);
        map.put("no_system_app_key", user);
        return map;
    }

    public static ArrayMap<String, List<AppInfo>> getAppInfoMap(Context context) {
        return getAppMap(context);
    }
}
