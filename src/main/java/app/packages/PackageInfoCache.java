/*
 * Caches PackageInfo objects by package name for the whole process. Each add, change or remove is
 * passed on to every registered listener whose filter accepts the package or that has no filter.
 * The mutating methods first update the map under its own lock, then notify listeners under the
 * listeners lock, so the two locks are never held together. getInstance builds the single instance
 * on first use, preferring LauncherPackageCache and falling back to LegacyPackageCache. Missing
 * PackageInfo is fetched through getPackageInfo_shadow.
 */
package app.packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.base.ui.AppContext;

import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import java.util.HashMap;
import java.util.Map;

public abstract class PackageInfoCache {
    public static volatile PackageInfoCache instance;
    public PackageManager packageManager;
    public final Map<String, PackageInfo> packageInfos = new HashMap<>();
    /**
     * Any lookup failure, not-found included, is only printed, so a change always stores an entry
     * and notifies listeners; addPackage behaves differently here.
     */
    public void updatePackage(String packageName, PackageInfo packageInfo) {
        if (packageInfo == null) {
            try {
                packageInfo = getPackageInfo_shadow(packageManager, packageName, PackageManager.GET_META_DATA);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When the lookup gave nothing, a stub carrying only the package name is stored, so
        // listeners never see null from this path.
        if (packageInfo == null) {
            packageInfo = new PackageInfo();
            packageInfo.packageName = packageName;
        }
        synchronized (packageInfos) {
            packageInfos.put(packageName, packageInfo);
        }
        synchronized (listeners) {
            for (Map.Entry<PackageChangeListener, PackageFilter> entry : listeners.entrySet()) {
                PackageChangeListener listener = entry.getKey();
                PackageFilter filter = entry.getValue();
                // A null filter means the listener hears about every package.
                if (filter == null || filter.accept(packageName, packageInfo)) {
                    listener.onPackageChanged(packageName, packageInfo);
                }
            }
        }
    }

    /**
     * The given PackageInfo is passed on untouched and may be null, as LauncherPackageCache passes
     * null here, so filters must handle that.
     */
    public void removePackage(String packageName, PackageInfo packageInfo) {
        synchronized (packageInfos) {
            packageInfos.remove(packageName);
        }
        synchronized (listeners) {
            for (Map.Entry<PackageChangeListener, PackageFilter> entry : listeners.entrySet()) {
                PackageChangeListener listener = entry.getKey();
                PackageFilter filter = entry.getValue();
                if (filter == null || filter.accept(packageName, packageInfo)) {
                    listener.onPackageRemoved(packageName, packageInfo);
                }
            }
        }
    }

    public void addPackage(String packageName, PackageInfo packageInfo) {
        if (packageInfo == null) {
            try {
                packageInfo = getPackageInfo_shadow(packageManager, packageName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (packageInfo == null) {
            packageInfo = new PackageInfo();
            packageInfo.packageName = packageName;
        }
        synchronized (packageInfos) {
            packageInfos.put(packageName, packageInfo);
        }
        synchronized (listeners) {
            for (Map.Entry<PackageChangeListener, PackageFilter> entry : listeners.entrySet()) {
                PackageChangeListener listener = entry.getKey();
                PackageFilter filter = entry.getValue();
                if (filter == null || filter.accept(packageName, packageInfo)) {
                    listener.onPackageAdded(packageName, packageInfo);
                }
            }
        }
    }

    /**
     * Keyed by listener, so adding the same listener again replaces its filter rather than
     * notifying it twice; HashMap gives no fixed notification order.
     */
    public final Map<PackageChangeListener, PackageFilter> listeners = new HashMap<>();

    public PackageInfoCache(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public static PackageInfoCache getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (PackageInfoCache.class) {
                if (instance == null) {
                    Context context = AppContext.getInstance().getApplication();
                    if (Build.VERSION.SDK_INT >= 21) {
                        try {
                            instance = new LauncherPackageCache(context.getApplicationContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                            instance = new LegacyPackageCache(context.getApplicationContext());
                        }
                    } else {
                        instance = new LegacyPackageCache(context.getApplicationContext());
                    }
                }
            }
        }
        return instance;
    }

    public void addListener(PackageChangeListener listener, PackageFilter filter) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener, filter);
            }
        }

    }

    public static PackageInfo getPackageInfo_shadow(PackageManager packageManager, String pkgName, int flags) throws PackageManager.NameNotFoundException {
        // The lookup goes through PackageManagerInvokeRedirect with this class's loader; the
        // NameNotFoundException this method declares is what lets addPackage skip unknown names.
        return PackageManagerInvokeRedirect.getPackageInfo(PackageInfoCache.class.getClassLoader(), pkgName, flags);
    }
}
