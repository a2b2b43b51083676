/*
 * Loads the installed non-system apps on an IO thread, fills each entry with its install time,
 * last-used time and storage size, then sorts the list and hands it to the view on the main
 * thread. Sizes add up into the shared totalSize. On Android O and later a size is read at once
 * through StorageStatsManager. On older releases a hidden PackageManager call is used instead, and
 * StatsObserver reports the size later through the main-thread handler. Install and uninstall
 * events from RxBus then add or remove single entries and adjust the total, but only when no full
 * load is running.
 */
package app.briritia;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import app.appinstall.scan.AppEntry;
import app.base.ui.AppContext;
import app.base.ui.RxBus;
import app.base.ui.SoftReferenceHolder;

import com.cylerix.android.keepsafe.data.model.AppInfo;
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppSizeLoader<T extends AppListView> extends SoftReferenceHolder<T> implements AppListListener {
	// total size of all apps
	public long totalSize;
	/**
	 * Main-looper handler; SizeUpdater posts through it so that the legacy size callbacks change
	 * the total and the view on the main thread.
	 */
	public Handler handler;

	// app list
	public List<AppInfo> apps;

	/**
	 * True from the start of loadApps until its result or error arrives; onAppChanged drops events
	 * while it is set.
	 */
	public boolean loading = false;


	public AppSizeLoader(Context context, T view) {
		super(context, view);
		handler = new Handler(Looper.getMainLooper());

        // Usage stats need Lollipop; below it lastUsedTimes stays null, so loadApps sorts by
        // install time and the view gets false as its last flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            usageStatsManager = (UsageStatsManager) AppContext.getInstance().getApplication()
                    .getSystemService(Context.USAGE_STATS_SERVICE);
            loadUsageStats();
        }

		// install/uninstall events
		RxBus.getInstance().toObservable(AppEntry.class)
				.compose(view.source())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(appEntry -> {
					onAppChanged(appEntry);
				}, e -> {});
	}

    /**
     * Maps a package name to its newest last-used time; null means no usage data is available,
     * which callers check before any lookup.
     */
    public Map<String, Long> lastUsedTimes = null;
    public UsageStatsManager usageStatsManager;

    public final void loadUsageStats() {
        // Yearly buckets from epoch 0 to now can list one package several times, so the loop below
        // keeps the largest time, e.g. buckets with 100 and 250 leave 250.
        List<UsageStats> usageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, 0,  System.currentTimeMillis());
        lastUsedTimes = new HashMap<>();
        for (UsageStats stat : usageStats) {
            String currentPackage = stat.getPackageName();
            long currentLastTime = stat.getLastTimeUsed();
            try {
                // The launch count is only logged; getLaunchCount already returns 0 on any
                // reflection failure.
                if (getLaunchCount(stat) != 0) {
                    L.log(currentPackage + "  mLaunchCount = " + getLaunchCount(stat));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            Long beforeLastTime = lastUsedTimes.get(currentPackage);
            if (beforeLastTime == null || beforeLastTime < currentLastTime) {
                lastUsedTimes.put(currentPackage, currentLastTime);
            }
        }
    }


    public void loadApps() {
		loading = true;
		// load apps
		Observable.just(1).map(integer -> {
            // A null or empty list skips the fill loop and is passed through as it is, so the view
            // may receive null.
            List<AppInfo> nonSystemApps = AppInstallReceiver.getNonSystemApps();
            if (nonSystemApps != null && !nonSystemApps.isEmpty()) {
                PackageManager pm = context.getPackageManager();
                for (AppInfo info : nonSystemApps) {
                    // fill app info
                    fillPackageInfo(pm, info);
                    // Only packages that have a usage entry get a last-used time; the rest keep
                    // the default value of AppInfo.
                    if (lastUsedTimes != null && lastUsedTimes.containsKey(info.getPackageName())) {
                        long lastUsed = getLastTimeUsed(info);
                        info.setLastTimeUsed(lastUsed);
                    }
                }
            }
            return nonSystemApps;
        }).compose(viewRef.get().source())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(list -> {
					// By now totalSize already holds the sizes that fillPackageInfo added
					// synchronously; below O, sizes keep arriving later through StatsObserver.
					apps = list;
					if (apps != null) {
                        //有使用记录时按上次使用时间排序，否则按安装时间排序
                        if (lastUsedTimes == null) {
                            // Sorted in descending order so the newest comes first, e.g. install
                            // times 5 and 9 give the order 9, 5.
                            Collections.sort(apps,
                                    (appInfo1, appInfo2) -> Long.compare(appInfo2.getFirstInstallTime(), appInfo1.getFirstInstallTime()));
                        } else {
                            Collections.sort(apps,
                                    (appInfo1, appInfo2) -> Long.compare(appInfo2.getLastTimeUsed(), appInfo1.getLastTimeUsed()));
                        }
					}
					// true marks a full load, while onAppChanged passes false for single changes;
					// the last flag tells the view whether the order is by usage.
					viewRef.get().showAppList(apps, totalSize, true, lastUsedTimes != null);
					// The error handler also clears the flag, so a failed load does not block
					// later change events.
					loading = false;
				}, e -> loading = false);
	}

	/**
	 * update the app list when an app is installed or uninstalled
	 */
	public final void onAppChanged(AppEntry appEntry) {
		// The list is about to be replaced by the load result, so an edit now would be lost.
		if (loading) {
			return;
		}

		// isSelected marks an install: fillPackageInfo adds the size of the new app to totalSize
		// and the entry goes to the top of the list.
		if (appEntry.isSelected) {
			PackageManager pm = context.getPackageManager();
			// fill app info
			fillPackageInfo(pm, appEntry.appInfo);
			if (apps == null)
				apps = new ArrayList<>();
			apps.add(0, appEntry.appInfo);
			viewRef.get().showAppList(apps, totalSize, false, lastUsedTimes != null);
		} else {
			if (apps == null || apps.isEmpty()) {
				return;
			}

			// An uninstall is matched by comparing the package name with appEntry.path; only the
			// first match is removed, and its size is taken off the total.
			for (Iterator<AppInfo> it = apps.iterator(); it.hasNext(); ) {
				AppInfo ai = it.next();
				if (ai.getPackageName().equals(appEntry.path)) {
					totalSize -= ai.getSize();
					it.remove();
					viewRef.get().showAppList(apps, totalSize, false, lastUsedTimes != null);
					break;
				}
			}
		}
	}

    /**
     * Reads the hidden mLaunchCount field by reflection and parses its string form; a missing
     * field, denied access or unparsable value all give 0.
     */
    public final long getLaunchCount(UsageStats usageStats) {
        try {
            Field mLaunchCountField = usageStats.getClass().getDeclaredField("mLaunchCount");
            Object countValue = mLaunchCountField.get(usageStats);
            return Long.valueOf(countValue.toString());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public final long getLastTimeUsed(AppInfo appInfo) {
        Long lastTimeUse = lastUsedTimes.get(appInfo.getPackageName());
        if (lastTimeUse == null) {
            // -1 marks a package with no usage entry.
            return -1;
        }
        return lastTimeUse;
    }

	/**
	 * Binder callback for the legacy size query; it holds the loader and the entry it measures, so
	 * the result can be matched to the right item.
	 */
	public class StatsObserver extends IPackageStatsObserver.Stub {
		private final AppInfo appInfo;
		private final AppSizeLoader loader;

		public StatsObserver(AppSizeLoader loader, AppInfo appInfo) {
			this.loader = loader;
			this.appInfo = appInfo;
		}

		@Override
		public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
			// code, data and cache bytes of the package
			long size = pStats.cacheSize + pStats.dataSize + pStats.codeSize;
			// The sum is handed to the main thread rather than applied on the calling thread.
			handler.post(new SizeUpdater(size));
		}

		public class SizeUpdater implements Runnable {
			private final long size;

			public SizeUpdater(long size) {
				this.size = size;
			}

			@Override
			public void run() {
				// Adds to the shared total first, so the view gets the running sum; a view already
				// reclaimed by the soft reference is skipped.
				loader.addTotalSize(size);
				appInfo.setSize(size);
				AppListView view = (AppListView) loader.viewRef.get();
				if (view != null) {
					view.showAppInfo(appInfo, loader.getTotalSize());
				}
			}
		}
	}

	private long getTotalSize() {
		return totalSize;
	}

	/**
	 * Synchronized because sizes are added from the IO thread in loadApps as well as from the main
	 * thread.
	 */
	private synchronized long addTotalSize(long size) {
		totalSize += size;
		return totalSize;
	}

	/**
	 * A null entry, an unknown package or a failed lookup leaves the entry unchanged, because
	 * exceptions are printed and swallowed.
	 */
	public final void fillPackageInfo(PackageManager pm, AppInfo appInfo) {
		if (appInfo == null)
			return;

		try {
			PackageInfo packageInfo = getPackageInfo_shadow(pm, appInfo.getPackageName(), PackageManager.GET_META_DATA);
			if (packageInfo == null) {
				return;
			}

			// set install time of an app
			appInfo.setFirstInstallTime(packageInfo.firstInstallTime);

			// The install time is already set, so an entry without applicationInfo still sorts by
			// install date.
			if (packageInfo.applicationInfo == null) {
				return;
			}

			// Below O this returns 0 and the real size comes later from StatsObserver, so adding 0
			// here counts nothing twice.
			long size = getPackageSize(appInfo, packageInfo.applicationInfo.uid);
			addTotalSize(size);
			appInfo.setSize(size);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final long getPackageSize(AppInfo info, int uid) throws IOException {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The uid selects the app whose storage is queried.
			return queryStorageSize(uid);
		}
		// the legacy API reports the size asynchronously through StatsObserver
		getPackageSizeLegacy(info);
		return 0;
	}

	public final long getPackageSizeLegacy(AppInfo info) {
		try {

			// getPackageSizeInfo is hidden and reached through reflection; the result arrives only
			// through the observer, so this always returns 0.
			Method method = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
			method.invoke(context.getPackageManager(), info.getPackageName(), new StatsObserver(this, info));
		} catch (Exception e) {
			e.printStackTrace();
		} catch (java.lang.AbstractMethodError e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Takes the first storage volume as the primary one and returns 0 when there is none.
	 */
	public final long queryStorageSize(int uid) throws IOException {
		Context context = AppContext.getInstance().getApplication();
		StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
		StorageManager storageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);

		List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
		StorageVolume primaryVolume = storageVolumes.size() > 0 ? storageVolumes.get(0) : null;
		if (primaryVolume == null)
			return 0;
		String uuidString = primaryVolume.getUuid();
		// A null volume UUID means the default internal storage, for which
		// StorageManager.UUID_DEFAULT is used.
		UUID uuid = (uuidString == null) ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidString);
		StorageStats statsPkg = storageStatsManager.queryStatsForUid(uuid, uid);
		// Cache, data and app bytes, the same three parts that the legacy observer sums.
		return statsPkg.getCacheBytes() + statsPkg.getDataBytes() + statsPkg.getAppBytes();
	}

	// package lookup redirected through the Shadow plugin runtime
	public static PackageInfo getPackageInfo_shadow(PackageManager pm, String packageName, int flags)
			throws PackageManager.NameNotFoundException {
		// The lookup goes through the class loader of this class rather than the PackageManager
		// passed in.
		return PackageManagerInvokeRedirect.getPackageInfo(AppSizeLoader.class.getClassLoader(), packageName, flags);
	}

}
