/*
 * Keeps an in-memory catalogue of installed apps keyed by package name and mirrors it into the
 * notification-clean and shopping databases. register listens for package add, replace and remove
 * broadcasts and fills the catalogue with a full scan on an I/O thread. Each change then updates
 * the map through putAppInfo or removal, re-syncs or deletes database rows, posts an AppEntry on
 * RxBus and refreshes the storage baseline in TrashManager. The static map and nextIndex counter
 * are shared by all callers, and the query helpers hand out the cached AppInfo objects themselves
 * after resetting their flags.
 */
package com.cylerix.android.keepsafe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.cylerix.android.keepsafe.data.local.helper.GameDaoHelper;
import com.cylerix.android.keepsafe.data.local.helper.NotificationCleanAppDaoHelper;
import com.cylerix.android.keepsafe.data.local.helper.ShoppingDaoHelper;
import com.cylerix.android.keepsafe.data.model.AppInfo;
import com.cylerix.android.keepsafe.data.model.NotificationCleanApp;
import com.cylerix.android.keepsafe.data.model.ShoppingModel;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import app.util2.AppUtils;
import app.clean.trash.TrashManager;
import app.config2.AppConfig;
import app.appinstall.scan.AppEntry;
import app.util3.FloatPermissionHelper;
import app.base.ui.AppContext;
import app.base.ui.RxBus;
import app.util2.BitmapUtil2;
import app.util2.StorageUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AppInstallReceiver extends BroadcastReceiver {

    /**
     * Maps package name to cached AppInfo; a ConcurrentHashMap because the background scan and
     * broadcast handling can write while other threads read.
     */
    public static Map<String, AppInfo> appInfoMap = new ConcurrentHashMap<>();
    /**
     * Next index for a newly created AppInfo; it only advances inside the class lock in
     * putAppInfo.
     */
    public static int nextIndex;

    public static void register(Context context) {
        try {
            //Monitor the change of the new updated uninstall application.
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry a package: data URI, so without this scheme the filter
            // would match none of them.
            intentFilter.addDataScheme("package");
            final AppInstallReceiver broadcastReceiver = new AppInstallReceiver();
            context.registerReceiver(broadcastReceiver, intentFilter);
            // The initial scan runs on an I/O thread; its failures are only printed, and the
            // receiver stays registered either way.
            Observable.just(1)
                    .map((Integer integer) -> {
                        scanInstalledPackages(context);
                        return 0;
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe((Integer integer) -> {
                    }, (Throwable throwable) -> {
                        throwable.printStackTrace();
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static List<AppInfo> getNonSystemApps() {
        if (null == appInfoMap) {
            return null;
        }
        List<AppInfo> list = new ArrayList<>();
        for (AppInfo info : appInfoMap.values()) {
            if (!info.isSys()) {
                // These are the shared cached instances, so clearing the selection here also
                // clears it for every other holder of them.
                info.setSelected(false);
                list.add(info);
            }
        }

        return list;
    }

    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // The app's own package counts as installed even though scanInstalledPackages leaves it
        // out of the map.
        if (packageName.equals(AppContext.getInstance().getApplication().getPackageName())) {
            return true;
        }
        if (null == appInfoMap) {
            return false;
        }
        return null != appInfoMap.get(packageName);
    }

    /**
     * Diffs the notification-clean table against the map. Packages new to the table are inserted
     * when they are non-system, not the detected SMS app and not in the excluded list, and rows
     * whose package is no longer mapped are deleted. Rows already present are left as they are, so
     * their stored state is kept across syncs.
     */
    public static void syncCleanNotificationApps() {
        List<AppInfo> appInfoList = new ArrayList<>(appInfoMap.values());
        List<String> blackApps = Arrays.asList(AppConfig.notificationCleanExcludedPackages);
        NotificationCleanAppDaoHelper helper = new NotificationCleanAppDaoHelper(AppContext.getInstance().getApplication());
        List<NotificationCleanApp> notificationCleanAppList = helper.loadAll();
        List<NotificationCleanApp> removeApps = new ArrayList<>();
        List<NotificationCleanApp> addApps = new ArrayList<>();
        Map<String, NotificationCleanApp> oldMap = new ArrayMap<>();
        Map<String, AppInfo> newMap = new ArrayMap<>();

        // get default msg app name
        AppInfo smsAppInfo = findSmsAppInfo();

        for (NotificationCleanApp notificationCleanApp : notificationCleanAppList) {
            oldMap.put(notificationCleanApp.getPackageName(), notificationCleanApp);
        }
        for (AppInfo appInfo : appInfoList) {
            if (!oldMap.containsKey(appInfo.getPackageName())) {
                boolean isOff = false;
                if (null != smsAppInfo && appInfo.getPackageName().equals(smsAppInfo.getPackageName())) {
                    isOff = true;
                } else {
                    isOff = blackApps.contains(appInfo.getPackageName());
                }
                // Only apps with isOff false reach the insert, so every new row is created with
                // its flag set to true. For example, a mapped package matching the detected SMS
                // app is skipped, as is any system app.
                if (!isOff && !appInfo.isSys()) {
                    addApps.add(new NotificationCleanApp(appInfo.getPackageName(), appInfo.getAppName(), !isOff));
                }
            }
            // Every mapped package, system ones included, goes into newMap, so only packages
            // missing from the map lose their rows.
            newMap.put(appInfo.getPackageName(), appInfo);
        }
        for (NotificationCleanApp notificationCleanApp : notificationCleanAppList) {
            if (!newMap.containsKey(notificationCleanApp.getPackageName())) {
                removeApps.add(notificationCleanApp);
            }
        }
        helper.insert(addApps);
        helper.delete(removeApps);
    }


    /**
     * Runs the same diff as syncCleanNotificationApps on the shopping table, without the SMS and
     * exclusion checks. Each new non-system app is stored with its name, the current time, its
     * icon as PNG bytes and whether it appears in the recent-packages list.
     */
    public static void refreshShoppingRecords() {
        List<AppInfo> appInfoList = new ArrayList<>(appInfoMap.values());

        ShoppingDaoHelper helper = new ShoppingDaoHelper();

        List<ShoppingModel> notificationCleanAppList = helper.getAll();
        List<ShoppingModel> removeApps = new ArrayList<>();
        List<ShoppingModel> addApps = new ArrayList<>();
        Map<String, ShoppingModel> oldMap = new ArrayMap<>();
        Map<String, AppInfo> newMap = new ArrayMap<>();

        for (ShoppingModel shoppingModel : notificationCleanAppList) {
            oldMap.put(shoppingModel.getPackageName(), shoppingModel);
        }
        for (AppInfo appInfo : appInfoList) {
            if (!oldMap.containsKey(appInfo.getPackageName())) {
                if (!appInfo.isSys()) {
                    boolean isRecent = FloatPermissionHelper.getRecentPackages().contains(appInfo.getPackageName());
                    Log.d("lwn", "refreshShoppingDb: ");
                    PackageManager pm = AppContext.getInstance().getApplication().getPackageManager();
                    // If the icon cannot be loaded the app is skipped; since it stays absent from
                    // the table, the next sync tries it again.
                    try {
                        byte[] icoByte = BitmapUtil2.drawableToBytes(PackageManagerInvokeRedirect.getApplicationInfo(AppInstallReceiver.class.getClassLoader(), appInfo.getPackageName(), PackageManager.GET_META_DATA)
                                .loadIcon(pm), Bitmap.CompressFormat.PNG);
                        ShoppingModel model = new ShoppingModel(appInfo.getPackageName(), appInfo.getAppName(), System.currentTimeMillis(), icoByte, isRecent);
                        Log.d("lwn", "refreshShoppingDb: " + model.getAppName());
                        addApps.add(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            newMap.put(appInfo.getPackageName(), appInfo);
        }
        for (ShoppingModel shoppingModel : notificationCleanAppList) {
            if (!newMap.containsKey(shoppingModel.getPackageName())) {
                removeApps.add(shoppingModel);
            }
        }
        Log.d("lwn", "refreshShoppingDb: " + addApps.size());
        helper.insert(addApps);
        helper.delete(removeApps);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri uri = intent.getData();
        String pkName = null;
        if (uri != null) {
            pkName = uri.getSchemeSpecificPart();
        }
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(pkName)) {
            return;
        }
        boolean isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        // An update sends ACTION_PACKAGE_ADDED with EXTRA_REPLACING set as well as
        // ACTION_PACKAGE_REPLACED; skipping the replacing ADDED means each update is handled once.
        if ((action.equals(Intent.ACTION_PACKAGE_ADDED) && !isReplacing) ||//install new package (do not broadcast on replace)
                action.equals(Intent.ACTION_PACKAGE_REPLACED)) {//update a package
            final PackageManager pm = context.getPackageManager();
            AppInfo appInfo = null;
            try {
                ApplicationInfo appAppInfo = PackageManagerInvokeRedirect.getApplicationInfo(AppInstallReceiver.class.getClassLoader(),
                        pkName, 0);
                String appName = appAppInfo.loadLabel(pm).toString();
                boolean isSys = (appAppInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                String from = "";
                try {
                    from = pm.getInstallerPackageName(pkName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // create is false, so an updated package keeps its existing AppInfo and index, and
                // only its installer, name and system flag are refreshed.
                appInfo = putAppInfo(pkName, appName, isSys, false, from);
                // Both database syncs run here on the receiver's thread, not on the I/O scheduler
                // used by register.
                syncCleanNotificationApps();
                refreshShoppingRecords();
                AppEntry appEntry = new AppEntry();
                appEntry.isSelected = true;
                appEntry.path = pkName;
                appEntry.appInfo = appInfo;
                // Installs and updates are posted with isSelected true and the refreshed AppInfo
                // attached.
                RxBus.getInstance().post(appEntry);
            } catch (Throwable throwable) {
                // Any failure, such as the package disappearing before its info is read, skips the
                // map update, the syncs and the event; the baseline below is still saved for
                // ADDED.
                throwable.printStackTrace();
            }
            if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                // Only a fresh install saves a new storage baseline here; updates do not.
                TrashManager.getInstance().saveBaseValueIfLower(StorageUtils.getStorageStats().availableSize);
            }

        } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED) && !isReplacing) {
            // The removing half of an update is excluded above, so only a full uninstall reaches
            // here and drops the package from the map and all three tables.
            AppInfo appInfo = appInfoMap.get(pkName);
            appInfoMap.remove(pkName);
            new NotificationCleanAppDaoHelper(AppContext.getInstance().getApplication()).remove(pkName);
            new GameDaoHelper().deleteLocalApp(pkName);
            new ShoppingDaoHelper().deleteLocalApp(pkName);
            // Removal events carry isSelected false and no AppInfo.
            AppEntry appEntry = new AppEntry();
            appEntry.isSelected = false;
            appEntry.path = pkName;
            RxBus.getInstance().post(appEntry);
            TrashManager.getInstance().saveBaseValueIfLower(StorageUtils.getStorageStats().availableSize);
        }
    }

    /**
     * create is true, so each scanned package gets a new AppInfo and index even if already mapped,
     * and repeated scans keep raising nextIndex. Packages that disappeared since an earlier scan
     * are not removed from the map here.
     */
    public static void scanInstalledPackages(Context context) {
        final PackageManager pm = context.getPackageManager();
        final List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos == null || packageInfos.isEmpty()) {
            return;
        }

        for (PackageInfo packageInfo : packageInfos) {
            if (TextUtils.isEmpty(packageInfo.packageName) || packageInfo.applicationInfo == null) {
                continue;
            }
            if (context.getPackageName().equals(packageInfo.packageName)) {
                continue;
            }
            boolean isSys = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            String from = "";
            try {
                from = pm.getInstallerPackageName(packageInfo.packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            putAppInfo(packageInfo.packageName, packageInfo.applicationInfo.loadLabel(pm).toString(), isSys, true, from);
        }
        syncCleanNotificationApps();
        refreshShoppingRecords();
    }


    /**
     * The Play Store installs under com.android.vending; non-system apps with a null or any other
     * installer are returned, and an empty list comes back when the map is null.
     */
    public static List<AppInfo> getNonPlayStoreApps() {
        List<AppInfo> appInfos = getNonSystemApps();
        List<AppInfo> nonPlayStoreAppInfos = new ArrayList<>();
        if (null == appInfos) {
            return nonPlayStoreAppInfos;
        }
        for (AppInfo info : appInfos) {
            if (!"com.android.vending".equals(info.getFrom())) {
                nonPlayStoreAppInfos.add(info);
            }
        }
        return nonPlayStoreAppInfos;
    }

    /**
     * Returns 0 for an empty or unmapped package. For a mapped one it reads the live version from
     * PackageManager, using the long version code on Android 9 and later; if that lookup throws,
     * the value cached in AppInfo is returned.
     */
    public static long getVersionCode(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return 0L;
        }
        if (packageName.equals(AppContext.getInstance().getApplication().getPackageName())) {
            return AppUtils.getVersionCode(AppContext.getInstance().getApplication());
        }
        if (null == appInfoMap) {
            return 0L;
        }
        if (null == appInfoMap.get(packageName)) {
            return 0L;
        }

        try {
            PackageInfo packageInfo = AppContext.getInstance().getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (Exception e) {
            return appInfoMap.get(packageName).getLongVersionCode();
        }
    }

    /**
     * Takes the first launcher activity whose package name contains "mms" or "messaging" and whose
     * application info loads, and returns its package and label; null when none qualifies or the
     * query returns null.
     */
    public static AppInfo findSmsAppInfo() {
        PackageManager pm = AppContext.getInstance().getApplication().getPackageManager();
        List<ResolveInfo> smsApps = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            smsApps = pm.queryIntentActivities(intent, 0);
        } catch (Exception e) {
        }
        if (smsApps == null) {
            return null;
        }

        for (ResolveInfo appInfo : smsApps) {
            String appName = appInfo.activityInfo.packageName;
            if (appName.contains("mms") || appName.contains("messaging")) {
                try {
                    ApplicationInfo applicationInfo = PackageManagerInvokeRedirect.getApplicationInfo(AppInstallReceiver.class.getClassLoader(), appName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
                    String name = pm.getApplicationLabel(applicationInfo).toString();
                    Drawable drawable = pm.getApplicationIcon(applicationInfo);
                    return new AppInfo(appName, name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * With create false an existing entry is updated in place and keeps its index; with create
     * true, or when no entry exists, a fresh AppInfo takes the next index. Either way the entry is
     * stored under packageName, replacing any earlier one.
     */
    public static AppInfo putAppInfo(String packageName, String appName, boolean isSys, boolean create, String from) {
        if (null == appInfoMap) {
            appInfoMap = new ConcurrentHashMap<>();
        }
        AppInfo appInfo = create ? null : appInfoMap.get(packageName);
        if (null == appInfo) {
            appInfo = new AppInfo();
            // The lock makes the read and increment one step, so concurrent callers never get the
            // same index.
            synchronized (AppInstallReceiver.class) {
                appInfo.setIndex(nextIndex++);
            }
        }
        appInfo.setFrom(from);
        appInfo.setPackageName(packageName);
        appInfo.setAppName(appName);
        appInfo.setSys(isSys);
        appInfoMap.put(packageName, appInfo);

        return appInfo;
    }

    /**
     * Like getNonSystemApps but includes system apps and also clears the notified flag on each
     * shared entry.
     */
    public static List<AppInfo> getAllAppInfos() {
        if (null == appInfoMap) {
            return null;
        }

        List<AppInfo> list = new ArrayList<>();
        for (AppInfo info : appInfoMap.values()) {
            info.setSelected(false);
            info.setNotified(false);
            list.add(info);
        }
        return list;
    }

    public static AppInfo getAppInfo(String packageName) {
        if (null == appInfoMap) {
            return null;
        }
        return TextUtils.isEmpty(packageName) ? null : appInfoMap.get(packageName);
    }


    /**
     * Returns the icon cached through a weak reference while it has not been collected; otherwise
     * loads it again and re-caches it. Returns null for an unmapped package or when loading fails.
     */
    public static Drawable getAppIcon(String packageName) {
        AppInfo appInfo = getAppInfo(packageName);
        if (null == appInfo) {
            return null;
        }

        Drawable icon = null;
        if (null != appInfo.getIcon()) {
            icon = (Drawable) appInfo.getIcon().get();
            if (null != icon) {
                return icon;
            }
        }

        PackageManager pm = AppContext.getInstance().getApplication().getPackageManager();
        try {
            ApplicationInfo applicationInfo = PackageManagerInvokeRedirect.getApplicationInfo(AppInstallReceiver.class.getClassLoader(), packageName,
                    PackageManager.GET_META_DATA);
            if (null != applicationInfo) {
                icon = applicationInfo.loadIcon(pm);
                appInfo.setIcon(new WeakReference<>(icon));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * The manager argument is not used; the lookup goes through PackageManagerInvokeRedirect with
     * this class's loader.
     */
    public static ApplicationInfo getApplicationInfo_shadow(PackageManager manager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return PackageManagerInvokeRedirect.getApplicationInfo(AppInstallReceiver.class.getClassLoader(), packageName, flags);
    }
}
