/*
 * Process-wide coordinator that scans the device for junk into a GlobalTrash, cleans it, and
 * publishes the size to the remote view and to preferences. scan builds the GlobalTrash on an io
 * thread and passes it to a GlobalTrashObserver. When the scan completes, continueAfterScan cleans
 * if a size listener is waiting and otherwise finishes. cleanWithListener reuses a scan younger
 * than fifteen minutes or starts a new one, and cleanAllTrash runs the deletion off the main
 * thread. scanState leaves idle for scanning or cleaning, and only finishScan sets it back, after
 * it has notified and cleared every listener.
 */
package app.clean.trash;

import android.content.Context;
import android.os.Handler;

import androidx.collection.ArrayMap;

import com.cylerix.android.keepsafe.data.model.GlobalTrash;
import com.cylerix.android.keepsafe.data.model.UselessApk;
import com.cylerix.android.keepsafe.util.RemoteViewManager;
import com.pelrivik.android.base.model.AppInfo;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import app.storage.AppPaths;
import app.dimens.DensityUtils;
import app.util2.PreferenceHelper;
import app.util2.StorageUtils;
import app.util3.AutoStartPermissions;
import app.util3.FloatPermissionHelper;
import app.util3.JunkScanner;
import app.util3.Logger;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

/**
 * 全局垃圾
 */

public class TrashManager {
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    public volatile static TrashManager instance;

    public static TrashManager getInstance() {
        if (instance == null) {
            synchronized (TrashManager.class) {
                if (instance == null) {
                    instance = new TrashManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fifteen minutes in milliseconds (15 × 60 × 1000 = 900000). A scan stamped more recently than
     * this is reused instead of being run again.
     */
    private static final long MAX_SCAN_INTERVAL = 15 * 60 * 1000L;
    private static final String LAST_CLEAN_TRASH_BASE_VALUE_KEY = "last_clean_trash_base_value";
    /**
     * These are the values of scanState. The field starts at 0, which is idle.
     */
    private static final int SCAN_STATE_IDLE = 0;
    private static final int SCAN_STATE_SCANNING = 1;
    private static final int SCAN_STATE_CLEANING = 2;

    /**
     * Holds the latest scan result. GlobalTrashObserver.onNext sets it on the main thread,
     * setTrashAndRefresh replaces it and resetTrash clears it; it stays null until a scan
     * delivers.
     */
    public GlobalTrash trash;
    /**
     * Callers waiting on the current scan. finishScan gives each one onComplete or onError exactly
     * once and then empties the list.
     */
    public List<ScanListener2> scanListeners = new ArrayList<>();
    /**
     * Only one waiter is held, so a later waitForScan replaces an earlier one before that one
     * fires.
     */
    public CompleteListener completeListener;
    /**
     * Callers waiting on a clean. A non-empty list is what makes continueAfterScan clean rather
     * than just finish.
     */
    public List<SizeListener> sizeListeners = new ArrayList<>();
    public boolean showRemoteView = true;
    public int scanState = 0;
    /**
     * Handle of the running scan, kept so waitForScan can dispose it. The observer clears it when
     * the scan ends.
     */
    public Disposable scanDisposable;

    /**
     * Options for the pending or running clean. setCleanOptionsInternal merges them and finishScan
     * resets them to null.
     */
    public ScanFlags cleanOptions;

    /**
     * This value is subtracted from the total in notifySizeChangedDelta.
     */
    public long baseSize;
    /**
     * getTotalSize falls back to this value only when no trash is held and the value is positive.
     */
    public long cachedTotalSize = 0;

    public UselessApk getUselessApk() {
        return trash != null ? trash.uselessApk : null;
    }

    /**
     * 扫描完成，继续之前未完成的操作（扫描或清理）
     */
    public final void continueAfterScan() {
        // A size listener added by cleanWithListener means a clean was asked for while the scan
        // ran, so the fresh result is cleaned. Otherwise the scan simply ends.
        if (!sizeListeners.isEmpty()) {
            cleanAllTrash();
        } else {
            finishScan(true, null);
        }
    }

    public void scheduleSizeChange() {
        try {
            // Any run of sizeChangeTask still queued on the main handler is dropped, and the task
            // is posted again after FloatPermissionHelper.getDelay(). Errors are printed and
            // swallowed.
            Handler handler = AppContext.getMainHandler();
            handler.removeCallbacks(sizeChangeTask);
            AppContext.postDelayed(sizeChangeTask, FloatPermissionHelper.getDelay());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void resetTrash() {
        // The scan result is forgotten and 0 is pushed to the remote view and to scan_result_size.
        // Afterwards getTotalSize can still return cachedTotalSize.
        trash = null;
        RemoteViewManager.INSTANCE.updateTrashSize(0L, notifyEnabled);
        if (!FloatPermissionHelper.isGranted()) {
            RemoteViewManager.INSTANCE.showTrashSize(0L);
        }
        PreferenceHelper.getInstance().putLong("scan_result_size", 0L);
        PreferenceHelper.getInstance().putBoolean("refresh_home_rom", true);

    }

    /**
     * Runs on the io scheduler when scan calls it. App caches and uninstall residue are gathered
     * only when the app map is non-empty, and the residue uses its "no_system_app_key" entry. Ad
     * trash, useless APKs and DCIM thumbnails are always gathered, and ramSize is fixed at 0.
     */
    public final GlobalTrash buildGlobalTrash() {
        GlobalTrash globalTrash = new GlobalTrash();
        Context context = AppContext.getInstance().getApplication();
        ArrayMap<String, List<AppInfo>> apps = DensityUtils.getAppMap(context);
        if (apps != null && !apps.isEmpty()) {
            globalTrash.appCache = JunkScanner.getInstance().getAppCaches(apps, false);
            globalTrash.uninstallResidual = JunkScanner.getInstance().getUninstallResidual(
                    AppPaths.androidDataRoot, apps.get("no_system_app_key"), false);
        }
        globalTrash.adTotalTrash = JunkScanner.getInstance().getAdTrash(false);
        globalTrash.uselessApk = JunkScanner.getInstance().getUselessApks(false);
        globalTrash.dcimThumbnails = JunkScanner.getInstance().getDcimThumbnails();
        globalTrash.ramSize = 0;
        return globalTrash;
    }

    public void saveCleanBaseValue(long value) {
        PreferenceHelper.getInstance().saveLong(LAST_CLEAN_TRASH_BASE_VALUE_KEY, value);
        Logger.INSTANCE.log("TrashCleanGlobalManager", "3.9.0推送, 更新存储空间基准值 : " + value);
    }

    public long getCleanBaseValue() {
        // Returns 0 when no base value has been stored; saveBaseValueIfLower treats 0 as unset.
        return PreferenceHelper.getInstance().loadLong(LAST_CLEAN_TRASH_BASE_VALUE_KEY, 0L);
    }

    public long getRamSize() {
        return trash != null ? trash.ramSize : 0;
    }

    public long getTotalSize() {
        // The held trash wins even when its total is 0. Without trash, a cached 2048 gives 2048
        // and a cached -1 gives 0.
        if (trash != null) {
            return trash.getTotalSize();
        } else if (cachedTotalSize > 0) {
            return cachedTotalSize;
        }
        return 0;
    }

    /**
     * A single Runnable instance is kept so that Handler.removeCallbacks can match the queued task
     * by identity.
     */
    public Runnable sizeChangeTask = this::notifySizeChanged;

    public final void notifySizeChanged() {
        long totalSize = getTotalSize();
        RemoteViewManager.INSTANCE.updateTrashSize(totalSize, notifyEnabled);
        // The floating size is shown only when the float permission is missing and showRemoteView
        // allows it.
        if (!FloatPermissionHelper.isGranted() && showRemoteView) {
            RemoteViewManager.INSTANCE.showTrashSize(totalSize);
        }
        L.log("GLOBAL_TRASH_SIZE:onSizeChange:"+totalSize);
        PreferenceHelper.getInstance().putLong("scan_result_size", totalSize);
        PreferenceHelper.getInstance().putBoolean("refresh_home_rom", true);
    }

    public void saveBaseValueIfLower(long currTotalSize) {
        long lastBaseValue = getCleanBaseValue();
        // Keeps the larger value. With a stored base of 500, a current size of 800 is saved, while
        // 300 leaves 500 in place. A stored 0 counts as unset and is always replaced.
        if (lastBaseValue == 0 || lastBaseValue < currTotalSize) {
            saveCleanBaseValue(currTotalSize);
        }
    }

    public void scan(final boolean ignoreInterval, final ScanListener2 listener) {
        // The permission check runs on the caller's thread and reports straight to the listener.
        // Everything else runs in the posted runnable.
        if (!AutoStartPermissions.hasStoragePermission()) {
            if (listener != null) {
                listener.onError(new RuntimeException("No Storage Permission"));
            }
            return;
        }
        AppContext.post(() -> {
            // The listener is registered even while a scan is running, so it hears when that scan
            // finishes.
            addScanListener(listener);
            // With ignoreInterval false, the start time is stamped. With it true, an idle manager
            // whose last scan was under 900000 ms ago finishes at once with the existing result;
            // for example, a scan 600000 ms ago is reused. Otherwise it scans without stamping.
            if (!ignoreInterval) {
                PreferenceHelper.getInstance().putLong("last_scanning_time", System.currentTimeMillis());
            } else if (System.currentTimeMillis() - PreferenceHelper.getInstance().getLong("last_scanning_time", 0L) < MAX_SCAN_INTERVAL && scanState == 0) {
                finishScan(true, null);
                return;
            }

            // Another scan or a clean is in progress, and the listener added above is served by
            // that operation's finishScan.
            if (scanState != SCAN_STATE_IDLE) {
                return;
            }
            scanState = SCAN_STATE_SCANNING;

            GlobalTrashObserver observer = new GlobalTrashObserver(this);

            // The trash is built on an io thread and delivered on the main thread, so the observer
            // writes to this manager there.
            Observable.create((ObservableOnSubscribe<GlobalTrash>) e -> {
                e.onNext(buildGlobalTrash());
                e.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        });

    }

    public void waitForScan(CompleteListener callback) {
        // When idle, the callback runs immediately. Otherwise it is stored and fires in
        // finishScan.
        if (scanState == SCAN_STATE_IDLE) {
            callback.onComplete();
            return;
        }

        completeListener = callback;

        // A running scan is cancelled rather than awaited. continueAfterScan then works on
        // whatever trash already holds, which may be an older result or null if onNext had not yet
        // arrived. While cleaning, nothing is done here and the callback waits for finishScan.
        if (scanState == SCAN_STATE_SCANNING) {
            if (scanDisposable != null) {
                scanDisposable.dispose();
                scanDisposable = null;
            }
            continueAfterScan();
        }
    }

    public final void setCleanOptionsInternal(ScanFlags newCleanOptions) {

        // Options are frozen once cleaning has started.
        if (scanState == SCAN_STATE_CLEANING) {
            // 如果已经开始清理，使用之前的配置
            return;
        }
        if (cleanOptions == null) {
            // The first caller's options are taken as they are, or defaults when null.
            cleanOptions = newCleanOptions == null ? new ScanFlags() : newCleanOptions;
        } else {
            // After the first caller, keepCache can only drop: it stays true only while later
            // callers also ask for it, and a null request counts as false. For example, true then
            // false gives false, and false then true stays false.
            if (cleanOptions.keepCache) {
                cleanOptions.keepCache = newCleanOptions != null ? newCleanOptions.keepCache : new ScanFlags().keepCache;
            }
        }
    }

    public void cleanWithListener(final SizeListener listener, final ScanFlags orions) {
        // A missing permission is reported directly, and nothing is posted.
        if (!AutoStartPermissions.hasStoragePermission()) {
            if (listener != null) {
                listener.onError(new RuntimeException("No Storage Permission"));
            }
            return;
        }
            AppContext.post(new Runnable() {
                @Override
                public void run() {
                    // The list always grows here because null becomes a no-op listener. That makes
                    // a later continueAfterScan clean rather than just finish.
                    addSizeListener(listener);
                    setCleanOptionsInternal(orions);
                    // When busy, the listener waits for the running operation. A running scan then
                    // goes on to clean because of the listener just added.
                    if (scanState != SCAN_STATE_IDLE) {
                        return;
                    }
                    // With a scan younger than 15 minutes, the held result is cleaned if it has
                    // any size; otherwise the request finishes at once and reports 0. Otherwise a
                    // scan is started, and on completion continueAfterScan cleans its result.
                    if (System.currentTimeMillis() - PreferenceHelper.getInstance().getLong("last_scanning_time", 0L) < MAX_SCAN_INTERVAL) {
                        if (getTotalSize() > 0) {
                            cleanAllTrash();
                        } else {
                            finishScan(true, null);
                        }
                    } else {
                        scan(false, null);
                    }
                }
            });
    }

    /**
     * Holds what GlobalTrash.cleanAll returned. It is passed to size listeners and reset to 0 by
     * finishScan.
     */
    public long cleanedSize;

    public final void cleanAllTrash() {
        // The state is set before the async work starts, so scan or clean requests that arrive
        // meanwhile find the manager busy.
        scanState = SCAN_STATE_CLEANING;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // With no trash, cleanedSize keeps 0 and the clean still reports success.
                if (trash != null) {
                    cleanedSize = trash.cleanAll(cleanOptions);
                }
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                finishScan(false, e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Success is handled here, and onComplete stays empty so finishScan runs only
                // once.
                finishScan(true, null);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    public final void addSizeListener(SizeListener listener) {
        if (listener == null) {
            // A null listener becomes a no-op one so that the list is non-empty and a clean is
            // triggered. Non-null listeners are added only once.
            sizeListeners.add(new SizeListener() {

                @Override
                public void onSizeChanged(long trashSize) {

                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        } else if (!sizeListeners.contains(listener)) {
            sizeListeners.add(listener);
        }
    }

    public final void addScanListener(ScanListener2 listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !scanListeners.contains(listener)) {
            scanListeners.add(listener);
        }
    }

    public boolean notifyEnabled = false;

    public void notifySizeChangedDelta(boolean needPopup) {
        // Reports the size relative to baseSize rather than the absolute total. For example, a
        // total of 5000 with baseSize 3000 shows 2000, and a baseSize above the total gives a
        // negative value.
        long delta = getTotalSize() - baseSize;
        RemoteViewManager.INSTANCE.updateTrashSize(delta, notifyEnabled);
        if (!FloatPermissionHelper.isGranted() && showRemoteView) {
            RemoteViewManager.INSTANCE.showTrashSize(delta);
        }
        L.log("GLOBAL_TRASH_SIZE:onSizeChange1:" + delta);
        PreferenceHelper.getInstance().putLong("scan_result_size", delta);
        PreferenceHelper.getInstance().putBoolean("refresh_home_rom", true);
    }

    public final void finishScan(boolean success, Throwable e) {
        // Captured before any callback runs. A non-zero value stores 0 as last_clean_trash_time,
        // and zero stores the current time.
        long totalSize = getTotalSize();

        // The delayed refresh and the scanner recalculation happen on failure as well as on
        // success.
        scheduleSizeChange();
        JunkScanner.getInstance().recalculateAndRefresh();
        for (ScanListener2 listener : scanListeners) {
            if (success) {
                listener.onComplete();
            } else {
                listener.onError(e);
            }
        }
        scanListeners.clear();

        // Clean requests stamp last_scanning_time here even when they fail, so the next clean
        // within 15 minutes reuses the held result.
        if (!sizeListeners.isEmpty()) {
            long currentTimeMillis = System.currentTimeMillis();
            PreferenceHelper.getInstance().putLong("last_scanning_time", currentTimeMillis);
            PreferenceHelper.getInstance().putLong("last_clean_trash_time", totalSize > 0 ? 0L : currentTimeMillis);
            for (SizeListener listener : sizeListeners) {
                if (success) {
                    // Size listeners receive cleanedSize, the amount removed, not the remaining
                    // total.
                    listener.onSizeChanged(cleanedSize);
                    showRemoteView = true;
                } else {
                    listener.onError(e);
                }
            }
            sizeListeners.clear();
        }
        if (completeListener != null) {
            // The callback fires once and is then dropped.
            completeListener.onComplete();
            completeListener = null;
        }

        if (success) {
            // After any success, the current used storage replaces the stored base value
            // unconditionally.
            saveCleanBaseValue(StorageUtils.getStorageStats().usedSize);
        }

        // These are reset last, so scanState is still non-idle while the callbacks above run.
        cleanOptions = null;
        cleanedSize = 0;
        scanState = SCAN_STATE_IDLE;
    }

    public void removeFromTrash(List<String> allSelectPath, boolean force) {
        if (trash != null) {
            // The refresh here is delayed and shows the absolute total, while
            // removeFromTrashAndNotify reports the delta against baseSize at once.
            trash.remove(allSelectPath, force);
        }
        scheduleSizeChange();
    }

    public void removeFromTrashAndNotify(List<String> allSelectPath, boolean force, boolean needPopup) {
        if (trash != null) {
            trash.remove(allSelectPath, force);
        }
        notifySizeChangedDelta(needPopup);
    }


    public interface SizeListener {
        /**
         * finishScan passes cleanedSize here after a clean.
         */
        void onSizeChanged(long trashSize);

        void onError(Throwable e);
    }

    public interface ScanListener2 {
        /**
         * Called once per scan from finishScan, and the listener is then dropped.
         */
        void onComplete();

        void onError(Throwable e);
    }

    public void cleanUselessApk(String path) {
        // Does nothing when there is no scan result or it holds no useless APKs.
        if (trash == null) {
            return;
        }
        UselessApk uselessApk = trash.uselessApk;
        if (uselessApk == null) {
            return;
        }
        uselessApk.clean(path);
    }

    public void setTrashAndRefresh(GlobalTrash trash) {
        // Installs an externally built result without changing scanState.
        this.trash = trash;
        scheduleSizeChange();
    }

    public interface CompleteListener {
        /**
         * Held in completeListener and fired once by waitForScan or finishScan.
         */
        void onComplete();
    }
}
