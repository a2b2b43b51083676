/*
 * Drives a junk-file scan and clean screen through its TrashCleanView. startScan checks storage
 * permission and either replays the stage callbacks on a timer, when a clean happened in the last
 * ten minutes, or waits on TrashManager and runs a chain of stages: uninstall residue, ad trash,
 * useless APKs, DCIM thumbnails, then onScanCompleted. Each stage scans on the io scheduler,
 * builds a checked TrashGroup and adds its paths to mSelectedPaths, then reports on the main
 * thread and starts the next stage, even after an error. The group, child and detail check
 * handlers keep mTrashSize, the 0/1/2 selection states and the selected paths in step.
 * onActionClick then either asks for permission, restarts the scan or deletes the selection, based
 * on mStatus.
 */
package app.clean.trash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.cylerix.android.keepsafe.data.local.helper.TrashWhiteListInfoDaoHelper;
import com.cylerix.android.keepsafe.data.model.AdTotalTrash;
import com.cylerix.android.keepsafe.data.model.AdTrash;
import com.cylerix.android.keepsafe.data.model.ApkInfo;
import com.cylerix.android.keepsafe.data.model.AppCache;
import com.cylerix.android.keepsafe.data.model.BaseAdModel;
import com.cylerix.android.keepsafe.data.model.DCIMThumbnails;
import com.cylerix.android.keepsafe.data.model.GlobalTrash;
import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.model.TrashFile;
import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.cylerix.android.keepsafe.data.model.TrashWhiteListInfo;
import com.cylerix.android.keepsafe.data.model.TrasjChildDetails;
import com.cylerix.android.keepsafe.data.model.UninstallResidual;
import com.cylerix.android.keepsafe.data.model.UselessApk;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.model.AppInfo;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;

import app.clean.media.PathChangeNotifier;
import app.appinstall.scan.NamedItem;
import app.appinstall.scan.ScheduleParams;
import app.appinstall.scan.TimedFlag;
import app.storage.AppPaths;
import app.util3.ActivityLauncher;
import app.util3.AdDisplayer;
import app.util3.JunkScanner;
import app.util3.SizeFormatUtil;
import base.BasePresenter;
import app.base.ui.RxBus;
import app.dimens.DensityUtils;
import app.util2.DateUtils2;
import app.util2.BitmapUtil2;
import app.util2.PrefsManager;
import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.base.ui.AppContext;
import analytics.event2.EventTracker;
import stats.event.ScanTimeEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TrashCleanPresenter extends BasePresenter<TrashCleanView> implements TrashCleanContract {
    /**
     * 0: no storage permission, 1: scanning, 2: scan finished
     */
    public int mStatus;
    /**
     * Read from the launching intent by parseIntent; it is only passed on to
     * ActivityLauncher.startTrashClean after a clean.
     */
    public boolean mIsFirstRiskScanning;
    /**
     * Filled lazily by loadInstalledApps; the residual stage reads its "no_system_app_key" entry
     * to decide which data folders are residue.
     */
    public ArrayMap<String, List<AppInfo>> mInstalledApps;
    /**
     * In this class only restoreState assigns it. It is still read by isScanDataReady, saveState,
     * onScanCompleted and ignoreTrash.
     */
    public AppCache mAppCache;
    public UninstallResidual mUninstallResidual;
    public AdTotalTrash mAdTotalTrash;
    public UselessApk mUselessApk;
    public DCIMThumbnails mDcimThumbnails;
    /**
     * Size of the trash currently checked. It is reset to 0 before the real scan chain and
     * replaced by TrashManager's total in onScanCompleted. After that the check handlers adjust
     * it, and onActionClick compares it with mTotalSize.
     */
    public long mTrashSize;
    /**
     * Total trash found, set equal to mTrashSize when the scan completes. ignoreTrash lowers it,
     * and so does subtracting mRemovedSize at clean time. If it still equals mTrashSize then,
     * everything is checked.
     */
    public long mTotalSize;
    public long mRemovedSize;
    /**
     * True while a type 5 group or child is checked. It is reset to false at each scan start and
     * passed to TrashManager.removeFromTrash and to the result screen.
     */
    public boolean mCheckedType5;
    /**
     * Chooses which clean-click event name onActionClick reports: 0, 2 and 3 each have their own
     * name, and other values report nothing. It is also forwarded to the result screens.
     */
    public int mEntrance;
    /**
     * Each stage overwrites this with its own subscription, so disposeScan cancels only the stage
     * that was started last.
     */
    public Disposable mScanDisposable;
    /**
     * True when the last full clean was under ten minutes before startScan; it selects the
     * replayed scan and is forwarded to the result screen.
     */
    public boolean mRecentlyCleaned;
    public Disposable mPrepareDisposable;
    /**
     * Mirrors the checked state of the last toggled trash type 0 child. While it is false
     * (including never toggled), the clean step calls saveCleanedPackages.
     */
    public boolean mCheckedType0 = false;
    /**
     * Receives the booleans pushed by postCheckState.
     */
    public PublishProcessor<Boolean> mCheckProcessor = PublishProcessor.create();
    /**
     * Once stopScan sets this it stays true. The waitForScan callback then returns without
     * starting the chain, and later stopScan calls do nothing.
     */
    public boolean mStopped = false;
    /**
     * Residual children keyed by path, filled by addResidualGroup. onActionClick looks up selected
     * paths here to total the residue being deleted.
     */
    public Map<String, TrashChild> mResidualChildren = new HashMap<>();
    public long mScanStartTime;
    /**
     * Paths to delete. addPath keeps entries unique, and every group builder adds all of its paths
     * because new groups start fully checked. The check handlers then add and remove paths as
     * boxes change.
     */
    public List<String> mSelectedPaths;
    /**
     * File lists of checked children of trash types 3, 31 and 32, keyed by type. They are copied
     * into mSelectedPaths only when the clean button is tapped.
     */
    public SparseArray<List<String>> mTypedPaths;
    /**
     * Only groups with a non-empty child list get in, because every group goes through addGroup.
     */
    public List<TrashGroup> mTrashGroups;

    /**
     * mStatus keeps its default 0 until startScan sets it, so the screen starts in the
     * no-permission state.
     */
    public TrashCleanPresenter(Context context, TrashCleanView view) {
        super(context, view);
        new ArrayList<>();
        mScanStartTime = 0L;
        mSelectedPaths = new ArrayList<>();
        mTypedPaths = new SparseArray<>();
        mTrashGroups = new ArrayList<>();
    }

    public int getStatus() {
        return mStatus;
    }

    public List<TrashGroup> getTrashGroups() {
        return mTrashGroups;
    }

    public long getTrashSize() {
        return mTrashSize;
    }

    /**
     * True when the view reference is missing or cleared, the view has no activity, or that
     * activity is finishing. The delayed callbacks and checkState use this so they do not touch a
     * closing screen.
     */
    public final boolean isViewGone() {
        SoftReference<TrashCleanView> viewRef = this.mViewRef;
        return viewRef == null || viewRef.get() == null || this.mViewRef.get().getActivity() == null
                || this.mViewRef.get().getActivity().isFinishing();
    }

    public final boolean isViewAlive() {
        return !isViewGone();
    }

    /**
     * True only when all five stage results are non-null; mAppCache is set only by restoreState,
     * so this holds only after a restore.
     */
    public boolean isScanDataReady() {
        return mDcimThumbnails != null && mAdTotalTrash != null && mUninstallResidual != null && mUselessApk != null && mAppCache != null;
    }

    /**
     * Acts on mStatus: 0 reports an event and asks for permission, 1 restarts the scan, and 2
     * deletes the selection and opens the result screen. Any other status does nothing.
     */
    public void onActionClick() {
        int status = this.mStatus;
        if (status == 0) {
            mViewRef.get().reportEvent("JunkFiles_PermissionApplication_Click");
            mViewRef.get().requestPermission();
        } else if (status == 1) {
            // Tapping during a scan cancels it and starts the scan again from the beginning.
            JunkScanner.getInstance().cancelScan();
            // Disposing first stops the running stage from delivering its result and starting the
            // next stage. The lists are then emptied so the new scan does not inherit old groups
            // or paths.
            disposeScan();
            mTrashGroups.clear();
            mSelectedPaths.clear();
            mTypedPaths.clear();
            mResidualChildren.clear();
            startScan();
        } else if (status == 2) {
            int entrance = this.mEntrance;
            if (entrance == 0) {
                mViewRef.get().reportEvent("Scan_ScanResult_ButtonClean_Click");
            } else if (entrance == 2) {
                mViewRef.get().reportEvent("JunkFiles_ScanResult_ButtonClean_Click");
            } else if (entrance == 3) {
                mViewRef.get().reportEvent("Notification_ScanResult_ButtonClean_Click");
            }
            // With nothing checked the tap only reports the event; no files are removed and the
            // screen stays open.
            if (mTrashSize == 0L) {
                return;
            }
            int i = 0;
            // Typed children keep their file lists apart until now; this copies every list into
            // mSelectedPaths with addAll before the residual total and the delete use them.
            for (int index = 0; index < mTypedPaths.size(); index++) {
                int keyAt = mTypedPaths.keyAt(index);
                mSelectedPaths.addAll(mTypedPaths.get(keyAt));
            }
            // Totals the selected paths that are residual children. For example, two residual
            // paths of 10 and 30 bytes post ScheduleParams(3, 40, 2); with no match, nothing is
            // posted.
            if (mResidualChildren.size() > 0) {
                long residualSize = 0L;
                int residualCount = 0;
                for (; i < mSelectedPaths.size(); i++) {
                    String path = mSelectedPaths.get(i);
                    if (mResidualChildren.containsKey(path)) {
                        residualSize += mResidualChildren.get(path).getSize();
                        residualCount++;
                    }
                }
                if (residualCount > 0) {
                    RxBus.getInstance().post(new ScheduleParams(3, residualSize, residualCount));
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (!mCheckedType0) {
                JunkScanner.getInstance().saveCleanedPackages();
            }
            mTotalSize -= mRemovedSize;
            // If nothing was unchecked, the two sizes match and TrashManager.cleanAllTrash runs.
            // The current time is stored, so a scan in the next ten minutes is only replayed.
            // Otherwise only mSelectedPaths is removed and the clean time is reset to 0, so the
            // next scan is real. For example, total 500 and checked 500 cleans all; checked 300
            // cleans only the selection.
            if (mTotalSize != mTrashSize) {
                PrefsManager.getInstance().putLong("last_clean_trash_time", 0L);
                TrashManager.getInstance().removeFromTrash(mSelectedPaths, mCheckedType5);
            } else {
                PrefsManager.getInstance().putLong("last_clean_trash_time", currentTimeMillis);
                TrashManager.getInstance().cleanAllTrash();
            }
            // Drops the results that saveState parked, so a later restoreState does not bring back
            // trash that was just deleted.
            ScanResultHolder.INSTANCE.clearAll();
            PrefsManager.getInstance().putLong("last_scanning_time", currentTimeMillis);
            JunkScanner.getInstance().addCleanedTrashSize(mTrashSize);
            // -1 is Activity.RESULT_OK. The activity is finished before the result screen starts,
            // but the reference is still usable to launch it.
            mViewRef.get().getActivity().setResult(-1);
            mViewRef.get().getActivity().finish();
            clearGroups();
            PrefsManager.getInstance().putBoolean("has_complete_first_trash_clean", true);
            // The cast holds because the constructor creates mSelectedPaths as an ArrayList.
            ActivityLauncher.startTrashClean(mViewRef.get().getActivity(), (ArrayList<String>) mSelectedPaths, mTrashSize, mCheckedType5, this.mEntrance, mIsFirstRiskScanning, mRecentlyCleaned);
        }
    }

    /**
     * Runs JunkScanner.ensureCacheDir on the io scheduler, bound to the view's lifecycle; both the
     * value and any error are ignored. onScanCompleted disposes it.
     */
    public final void startPrepare() {
        mPrepareDisposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            JunkScanner.getInstance().ensureCacheDir();
            emitter.onNext(true);
        }).compose(mViewRef.get().bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {}, error -> {});
    }

    /**
     * Walks the view through every scan stage without scanning, used right after a recent clean.
     */
    public void playRecentScan() {
        // 3000 ms split into four gives a step of 750 ms. The five callbacks fire at 750, 1500,
        // 2250, 3000 and 3750 ms, in the same order as the real stages. Each checks isViewAlive
        // because the screen may have closed by then.
        long step = TimeUnit.MILLISECONDS.toMillis(3000L) / 4L;
        AppContext.postDelayed(() -> {
            if (isViewAlive()) {
                this.mViewRef.get().onCacheScanDone();
            }
        }, step);
        AppContext.postDelayed(() -> {
            if (isViewAlive()) {
                this.mViewRef.get().onUninstallScanDone();
            }
        }, 2L * step);
        AppContext.postDelayed(() -> {
            if (isViewAlive()) {
                this.mViewRef.get().onAdScanDone();
            }
        }, 3L * step);
        AppContext.postDelayed(() -> {
            if (isViewAlive()) {
                this.mViewRef.get().onApkScanDone();
            }
        }, 4L * step);
        AppContext.postDelayed(() -> {
            if (isViewAlive()) {
                this.mViewRef.get().onBestCompleted();
            }
        }, step * 5L);
    }

    /**
     * Third stage of the chain. It reads ad trash, builds its group off the main thread and then
     * hands over to scanUselessApk, whether it succeeded or failed.
     */
    public final void scanAdTrash() {
        // addGroup keeps only groups whose child list is non-empty, so this entry is stored only
        // if TrashGroup starts with children.
        addPlaceholderGroup();
        mScanDisposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            long currentTimeMillis = System.currentTimeMillis();
            mAdTotalTrash = JunkScanner.getInstance().getAdTrash(true);
            L.d("\u5e7f\u544a\u5783\u573e onNext  size \uff1a " + mAdTotalTrash.getTotalSize());
            // Building the group inside the emitter means mTrashGroups and mSelectedPaths are
            // changed on the io thread.
            addAdTrashGroup();
            reportScanDuration(4, currentTimeMillis);
            emitter.onNext(mAdTotalTrash);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            TrashCleanView view = mViewRef.get();
            if (view != null) {
                view.onAdScanDone();
            }
            scanUselessApk();
        }, error -> {
            scanUselessApk();
            L.d("scanAdTrash err : " + error.getMessage());
        });
    }

    /**
     * Final step after the DCIM stage. It reports the whole scan time, stops the scanner and the
     * prepare task, and then shows either the empty result or the found trash.
     */
    public void onScanCompleted() {
        reportScanDuration(1, mScanStartTime);
        JunkScanner.getInstance().cancelScan();
        Disposable prepareDisposable = this.mPrepareDisposable;
        if (prepareDisposable != null) {
            prepareDisposable.dispose();
        }
        TrashCleanView view = this.mViewRef.get();
        L.d("onChildCheckListener scanCompleted mTrashSize = " + mTrashSize);
        // Nothing found: the current time is saved as the clean time, so a rescan in the next ten
        // minutes is replayed. TrashManager is cleared and the view shows its best state straight
        // away, without the analysing delay.
        if (mTrashSize == 0L) {
            PrefsManager.getInstance().putLong("last_clean_trash_time", System.currentTimeMillis());
            TrashManager.getInstance().setTrashAndRefresh(null);
            SoftReference<TrashCleanView> viewRef = this.mViewRef;
            if (viewRef != null && viewRef.get() != null) {
                this.mViewRef.get().onBestCompleted();
            }
        } else {
            GlobalTrash trash = new GlobalTrash();
            trash.appCache = mAppCache;
            trash.uninstallResidual = mUninstallResidual;
            trash.adTotalTrash = mAdTotalTrash;
            trash.uselessApk = mUselessApk;
            trash.dcimThumbnails = mDcimThumbnails;
            TrashManager.getInstance().setTrashAndRefresh(trash);
            // The checked size is taken from TrashManager after it receives the combined result,
            // not summed from the stage results. Both sizes start equal because everything begins
            // checked.
            mTrashSize = TrashManager.getInstance().getTotalSize();
            mTotalSize = mTrashSize;
            L.d("onChildCheckListener scanCompleted mTotalSize = " + mTotalSize);
            FileSize totalSize = StorageUtils.toSizeInfo(mTotalSize);
            // "Analyzing" text with 0-2 animated dots, one tick per second
            Flowable.intervalRange(0L, AdDisplayer.INSTANCE.getRetryInterval(), 0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.mViewRef.get().bindToLifecycle())
                    .doOnNext((Consumer<Long>) tick -> {
                String dots = "";
                // The dot count is the tick modulo 3, so ticks 0, 1, 2, 3 show none, one, two and
                // again no dots.
                for (int index = 0; index < tick % 3L; index++) {
                    dots = dots + ".";
                }
                RxBus.getInstance().post(new NamedItem(mContext.getString(R.string.home_txt_analyzing) + dots));
            }).doOnComplete(() -> {
                // view was read before the timer started, so a view lost meanwhile is only
                // null-checked here. mStatus becomes 2 even without a view.
                if (view != null) {
                    view.onScanFinished(0L, 1, totalSize, totalSize);
                }
                mStatus = 2;
                if (view != null) {
                    view.onScanStateChanged(mStatus);
                }
            }).subscribe();
        }
    }

    /**
     * Last stage. It posts the thumbnail size, adds a group only when that size is above 0, and
     * calls onScanCompleted on success and on error alike.
     */
    public final void scanDcimThumbnails() {
        mScanDisposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            mDcimThumbnails = JunkScanner.getInstance().getDcimThumbnails();
            RxBus.getInstance().post(new TimedFlag(mDcimThumbnails.getTotalSize(), true));
            if (mDcimThumbnails.getTotalSize() > 0L) {
                addDcimGroup();
            }
            emitter.onNext(mDcimThumbnails);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            onScanCompleted();
        }, error -> {
            onScanCompleted();
            L.d("scanDcimThumbnails err : " + error.getMessage());
        });
    }

    /**
     * First stage of the chain. It loads the installed-app map once, compares it with the app data
     * root, adds the residual group and moves on to scanAdTrash even on error.
     */
    public final void scanUninstallResidual() {
        mScanDisposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            long currentTimeMillis = System.currentTimeMillis();
            loadInstalledApps();
            mUninstallResidual = JunkScanner.getInstance().getUninstallResidual(AppPaths.androidDataRoot, mInstalledApps.get("no_system_app_key"), true);
            RxBus.getInstance().post(new TimedFlag(mUninstallResidual.getTotalSize(), true));
            addResidualGroup();
            reportScanDuration(3, currentTimeMillis);
            emitter.onNext(mUninstallResidual);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            L.d("scanUninstallCompleted");
            TrashCleanView view = mViewRef.get();
            if (view != null) {
                view.onUninstallScanDone();
            }
            scanAdTrash();
        }, error -> {
            scanAdTrash();
            L.d("scanUninstallResidual err : " + error.getMessage());
        });
    }

    /**
     * Fourth stage. It reads leftover APKs, builds their group with whitelisted paths left out,
     * and moves on to scanDcimThumbnails even on error.
     */
    public final void scanUselessApk() {
        mScanDisposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            long currentTimeMillis = System.currentTimeMillis();
            mUselessApk = JunkScanner.getInstance().getUselessApks(true);
            addApkGroup();
            reportScanDuration(5, currentTimeMillis);
            emitter.onNext(mUselessApk);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            TrashCleanView view = mViewRef.get();
            if (view != null) {
                view.onApkScanDone();
            }
            scanDcimThumbnails();
        }, error -> {
            scanDcimThumbnails();
            L.d("scanUninstallResidual err : " + error.getMessage());
        });
    }

    /**
     * Resumes the scanner before the permission check. Without permission it only reports status
     * 0. With permission it sets status 1 and starts the cache-dir task, the daily counter and the
     * real or replayed scan.
     */
    public void startScan() {
        PrefsManager sp = PrefsManager.getInstance();
        if (!sp.getBoolean("is_scanned", false)) {
            PrefsManager.getInstance().putBoolean("is_scanned", true);
        }
        if (PrefsManager.getInstance().getBoolean("is_first_to_clean", true)) {
            PrefsManager.getInstance().putBoolean("is_first_to_clean", false);
        }
        JunkScanner.getInstance().resumeScan();
        if (!checkStoragePermission()) {
            mStatus = 0;
            mViewRef.get().onScanStateChanged(mStatus);
            return;
        }
        PrefsManager.getInstance().putLong("last_scanning_time", System.currentTimeMillis());
        mCheckedType5 = false;
        mStatus = 1;
        mViewRef.get().onScanStateChanged(mStatus);
        startPrepare();
        L.d("XYKEYscanningTrash");
        // The counter key ends with the current date, so each day starts from 0; each scan that
        // passes the permission check adds one.
        int usedToday = PrefsManager.getInstance().getInt("x_real_junkfiles_alarm_today_used_threshold" + DateUtils2.getCurrentDate(), 0);
        PrefsManager prefs = PrefsManager.getInstance();
        String key = "x_real_junkfiles_alarm_today_used_threshold" + DateUtils2.getCurrentDate();
        int count = usedToday + 1;
        prefs.putInt(key, count);
        L.d("XYKEY:X_KEY:" + count);
        mScanStartTime = System.currentTimeMillis();
        // cleaned within the last 10 minutes: skip the real scan
        mRecentlyCleaned = System.currentTimeMillis() - PrefsManager.getInstance().getLong("last_clean_trash_time", 0L) < 600000L;
        if (mRecentlyCleaned) {
            playRecentScan();
        } else {
            // Sizes are reset only when TrashManager runs this callback. If stopScan ran first,
            // the chain is never started.
            TrashManager.getInstance().waitForScan(() -> {
                if (mStopped) {
                    return;
                }
                mTrashSize = 0L;
                scanUninstallResidual();
            });
        }
    }

    /**
     * Sets mStopped and then cancels both the scanner and the current stage.
     */
    public void stopScan() {
        if (mStopped) {
            return;
        }
        mStopped = true;
        JunkScanner.getInstance().cancelScan();
        disposeScan();
    }

    /**
     * Opens the junk result screen with a cleaned size of 0 and finishes this screen with
     * RESULT_OK.
     */
    public void openEmptyResult() {
        ActivityLauncher.showJunkCleanResult(mViewRef.get().getActivity(), mEntrance, 0L);
        mViewRef.get().getActivity().setResult(-1);
        mViewRef.get().getActivity().finish();
    }

    /**
     * Whether the screen is in the foreground; a task that needs the screen waits in mPendingTask
     * while it is not.
     */
    public boolean mForeground = true;
    /**
     * Held by whoever defers it; runPendingTask runs and clears it.
     */
    public Runnable mPendingTask;

    public void setForeground(boolean foreground) {
        mForeground = foreground;
    }

    /**
     * Tells the screen the current status again, e.g. after it comes back.
     */
    public void checkState() {
        if (isViewAlive()) {
            mViewRef.get().onScanStateChanged(mStatus);
        }
    }

    public boolean hasPendingTask() {
        return mPendingTask != null;
    }

    /**
     * The field is cleared before the task runs, so a task that stores a new pending task keeps it
     * instead of having it wiped.
     */
    public void runPendingTask() {
        Runnable task = mPendingTask;
        mPendingTask = null;
        if (task != null) {
            task.run();
        }
    }

    /**
     * A missing extra counts as false.
     */
    public void parseIntent(Intent intent) {
        mIsFirstRiskScanning = intent.getBooleanExtra("is_first_risk_scaning", false);
    }

    public void postCheckState(boolean checked) {
        mCheckProcessor.onNext(checked);
    }

    /**
     * True only when both the write and the read storage permissions are held;
     * checkStoragePermission makes the same check.
     */
    public boolean hasStoragePermission() {
        return PermissionsHelper.hasPermissions(mContext, "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Reports "Y" when both storage permissions are held, otherwise "N".
     */
    public void reportStoragePermission() {
        EventTracker.trackCustomEvent("permission_storage_read", hasStoragePermission() ? "Y" : "N");
    }

    public final void addPlaceholderGroup() {
        TrashGroup group = new TrashGroup();
        group.setType(11);
        group.setExpand(false);
        addGroup(group);
    }

    /**
     * Builds the ad group only when the total is above 0. It has one child per model with a
     * positive size, and every file path is added to the selection. An exception is caught, so a
     * failure leaves the group out. The group total is the scanner's total, not a sum of the
     * children.
     */
    public final void addAdTrashGroup() {
        try {
            if (mAdTotalTrash.getTotalSize() > 0L) {
                List<TrashChild> list = new ArrayList<>();
                TrashGroup group = new TrashGroup();
                group.setTotalSize(mAdTotalTrash.getTotalSize());
                group.setName(mContext.getString(R.string.JunkFiles_ADJunk));
                group.setExpand(false);
                group.setChecked(true);
                L.d("\u5e7f\u544a\u5783\u573e addAdTrash mAdTrash.getAdList().size : " + mAdTotalTrash.getAdList().size());
                for (BaseAdModel model : mAdTotalTrash.getAdList()) {
                    if (model.getTotalSize() > 0L) {
                        TrashChild child = new TrashChild();
                        child.setName(model.getName());
                        child.setSelect(true);
                        child.setSize(model.getTotalSize());
                        child.setTrashType(model.getType());
                        // Only AdTrash models carry the garbage type, count and cache type; other
                        // BaseAdModel children keep their defaults.
                        if (model instanceof AdTrash) {
                            AdTrash trash = (AdTrash) model;
                            child.setAdsGarbageType(trash.getAdsGarbageType());
                            child.setTotalCount(trash.getTotalCount());
                            child.setCacheType(trash.getCacheType());
                        }
                        List<String> fileList = new ArrayList<>();
                        if (model.getFileList() != null) {
                            for (TrashFile file : model.getFileList()) {
                                fileList.add(file.path);
                                addPath(file.path);
                                L.d("\u5e7f\u544a\u5783\u573e\u8def\u5f84 : " + file.path);
                            }
                        }
                        child.setFileList(fileList);
                        list.add(child);
                    }
                }
                group.setChildList(list);
                group.setType(3);
                addGroup(group);
            }
        } catch (Exception e) {
            L.d("\u5e7f\u544a\u5783\u573e addAdTrash err : " + e.getMessage());
        }
    }

    /**
     * Builds the APK group from the scanner's list, leaving out whitelisted paths. The group total
     * is recomputed from the APKs kept. For example, APKs of 10, 20 and 30 with the 20 whitelisted
     * give a group of 40. If every APK is whitelisted, no group is added.
     */
    public final void addApkGroup() {
        if (mUselessApk.getApkList() != null && mUselessApk.getTotalSize() > 0L) {
            List<TrashChild> list = new ArrayList<>();
            TrashGroup group = new TrashGroup();
            group.setTotalSize(mUselessApk.getTotalSize());
            group.setName(mContext.getString(R.string.JunkFiles_ObsoleteApkFiles));
            group.setExpand(false);
            group.setChecked(true);
            L.d("\u5e7f\u544a\u5783\u573e addApkTrash mUselessApk.getApkList().size : " + mUselessApk.getApkList().size());
            Map<String, TrashWhiteListInfo> apkInfoMap = TrashWhiteListInfoDaoHelper.getInstance().getApkInfoMap();
            long apkTotal = 0L;
            for (ApkInfo info : mUselessApk.getApkList()) {
                // whitelisted apks are skipped
                if (apkInfoMap.size() > 0 && apkInfoMap.containsKey(info.getPath())) {
                    apkInfoMap.remove(info.getPath());
                    continue;
                }
                TrashChild child = new TrashChild();
                child.setName(info.getAppName());
                child.setPath(info.getPath());
                child.setSelect(true);
                child.setSize(info.getSize());
                child.setTrashType(4);
                child.setApkInfo(info);
                list.add(child);
                apkTotal += info.getSize();
                addPath(info.getPath());
            }
            if (list.size() == 0) {
                return;
            }
            group.setTotalSize(apkTotal);
            group.setChildList(list);
            group.setType(4);
            addGroup(group);
        }
    }

    /**
     * Builds a single-child group covering the whole thumbnail folder, with a bundled icon stored
     * as PNG bytes. Its path is added to the selection.
     */
    public final void addDcimGroup() {
        List<TrashChild> list = new ArrayList<>();
        TrashGroup group = new TrashGroup();
        group.setTotalSize(mDcimThumbnails.getTotalSize());
        group.setName(mContext.getString(R.string.JunkFiles_ResultSaveMoreSpace));
        group.setExpand(false);
        group.setChecked(true);
        TrashChild child = new TrashChild();
        child.setName(mContext.getString(R.string.JunkFiles_CleaningResult_Gallery));
        child.setSelect(true);
        child.setIcon(BitmapUtil2.drawableToBytes(mContext.getResources().getDrawable(R.drawable.ic_advertisingtrash5), Bitmap.CompressFormat.PNG));
        child.setSize(mDcimThumbnails.getTotalSize());
        child.setTrashType(7);
        child.setPath(mDcimThumbnails.getFile().path);
        list.add(child);
        addPath(mDcimThumbnails.getFile().path);
        group.setChildList(list);
        group.setType(7);
        addGroup(group);
    }

    /**
     * Adds one child per residual file, named after the last path segment and all checked. Each
     * child is also put in mResidualChildren so onActionClick can total selected residue.
     */
    public final void addResidualGroup() {
        if (mUninstallResidual.getTotalSize() > 0L) {
            List<TrashChild> list = new ArrayList<>();
            TrashGroup group = new TrashGroup();
            group.setTotalSize(mUninstallResidual.getTotalSize());
            group.setName(mContext.getString(R.string.JunkFiles_ResidualJunkFiles));
            group.setExpand(false);
            group.setChecked(true);
            for (TrashFile file : mUninstallResidual.getFileList()) {
                File residualFile = new File(file.path);
                TrashChild child = new TrashChild();
                child.setName(residualFile.getName());
                child.setPath(file.path);
                child.setSelect(true);
                child.setSize(file.size);
                child.setTrashType(2);
                list.add(child);
                addPath(file.path);
                mResidualChildren.put(file.path, child);
            }
            group.setChildList(list);
            group.setType(2);
            addGroup(group);
        }
    }

    public final boolean checkStoragePermission() {
        return PermissionsHelper.hasPermissions(mContext, "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    public final void clearGroups() {
        for (TrashGroup group : mTrashGroups) {
            handleCleanedGroup(group);
        }
    }

    /**
     * The field is nulled only when a live subscription was disposed; an already disposed one
     * stays in place.
     */
    public void disposeScan() {
        Disposable disposable = this.mScanDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.mScanDisposable.dispose();
            this.mScanDisposable = null;
        }
    }

    /**
     * Built on the first call and reused afterwards.
     */
    public final void loadInstalledApps() {
        if (mInstalledApps == null) {
            mInstalledApps = DensityUtils.getAppMap(mContext);
        }
    }

    /**
     * The contains check keeps the list free of duplicates, at a linear cost for each add.
     */
    public final void addPath(String path) {
        if (!mSelectedPaths.contains(path)) {
            mSelectedPaths.add(path);
        }
    }

    public void setEntrance(int entrance) {
        this.mEntrance = entrance;
    }

    /**
     * Removing a type that is absent does nothing.
     */
    public final void removeTypedPaths(int trashType) {
        mTypedPaths.remove(trashType);
    }

    public final void removePath(String path) {
        if (mSelectedPaths.contains(path)) {
            mSelectedPaths.remove(path);
        }
    }

    public void addTrashSize(long size) {
        mTrashSize += size;
        L.d("countTrashSize = " + mTrashSize);
    }

    /**
     * Drops null groups and groups with no children, so every stored group has at least one child.
     */
    public final void addGroup(TrashGroup group) {
        if (group != null) {
            List<TrashChild> childList = group.childList;
            if (childList != null && !childList.isEmpty()) {
                mTrashGroups.add(group);
            }
        }
    }

    public final void handleCleanedGroup(TrashGroup group) {
        int type = group.type;
    }

    /**
     * Hands the five stage results to ScanResultHolder so restoreState can read them back; any
     * throwable is printed and swallowed.
     */
    public void saveState(Bundle bundle) {
        try {
            ScanResultHolder.INSTANCE.setAdTotalTrash(mAdTotalTrash);
            ScanResultHolder.INSTANCE.setAppCache(mAppCache);
            ScanResultHolder.INSTANCE.setDcimThumbnails(mDcimThumbnails);
            ScanResultHolder.INSTANCE.setUninstallResidual(mUninstallResidual);
            ScanResultHolder.INSTANCE.setUselessApk(mUselessApk);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleans a whole child: cleanTrash with no details collects the child's own path or file list.
     */
    public void cleanChild(TrashChild child, TrashGroup group) {
        cleanTrash(child, group, null);
    }

    /**
     * For a type 4 group, the child's APK path is dropped from mUselessApk and announced as
     * changed. For a type 1 group, the detail path (or the child path without details) is dropped
     * from mAppCache. In both cases TrashManager reschedules its size, and mTotalSize falls by the
     * detail size only when details are given.
     */
    public void ignoreTrash(TrashGroup group, TrashChild child, TrasjChildDetails details) {
        if (group.type == 4 && child != null) {
            List<String> list = new ArrayList<>();
            list.add(child.getPath());
            PathChangeNotifier.INSTANCE.notifyChanged(child.getPath());
            mUselessApk.remove(list);
        } else if (group.type == 1) {
            List<String> list = new ArrayList<>();
            list.add(details == null ? child.getPath() : details.getPath());
            mAppCache.remove(list);
        }
        TrashManager.getInstance().scheduleSizeChange();
        if (details != null) {
            mTotalSize -= details.getSize();
        }
    }

    /**
     * @return 0 none selected, 1 partly selected, 2 all selected
     */
    public final int calcChildrenStatus(List<TrashChild> list) {
        List<TrashChild> selectedList = new ArrayList<>();
        boolean hasPartial = false;
        for (TrashChild child : list) {
            if (child.isSelect() || child.getStatus() == 2) {
                selectedList.add(child);
            }
            if (child.getStatus() == 1) {
                hasPartial = true;
            }
        }
        if (selectedList.size() == 0) {
            return 0;
        }
        if (hasPartial) {
            return 1;
        }
        if (selectedList.size() == list.size()) {
            return 2;
        }
        return 1;
    }

    /**
     * Collects the paths to delete: the detail's path when one is given, the file list for trash
     * types 1 and 33, otherwise the child path or, if that is empty, its file list. It then
     * removes them through TrashManager and announces each non-empty path as changed.
     */
    public void cleanTrash(TrashChild child, TrashGroup group, TrasjChildDetails details) {
        List<String> list = new ArrayList<>();
        if (details != null) {
            if (!list.contains(details.getPath())) {
                list.add(details.getPath());
            }
        } else {
            int trashType = child.trashType;
            if (trashType != 1 && trashType != 33) {
                if (!TextUtils.isEmpty(child.path)) {
                    if (!list.contains(child.path)) {
                        list.add(child.path);
                    }
                } else if (child.getFileList() != null && child.getFileList().size() > 0) {
                    for (String path : child.getFileList()) {
                        if (!list.contains(path)) {
                            list.add(path);
                        }
                    }
                }
            } else {
                for (String path : child.getFileList()) {
                    if (!list.contains(path)) {
                        list.add(path);
                    }
                }
            }
        }
        // Residual children post the same ScheduleParams(3, size, count) that the clean button
        // sends, here with a count of 1.
        if (child.trashType == 2) {
            RxBus.getInstance().post(new ScheduleParams(3, child.getSize(), 1));
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Storing 0 as the clean time means the next scan runs for real rather than being
        // replayed.
        PrefsManager.getInstance().putLong("last_clean_trash_time", 0L);
        TrashManager.getInstance().removeFromTrash(list, mCheckedType5);
        PrefsManager.getInstance().putLong("last_scanning_time", currentTimeMillis);
        // Counts only the detail's size when a detail was cleaned; otherwise the whole child's
        // size.
        JunkScanner.getInstance().addCleanedTrashSize(details != null ? details.getSize() : child.getSize());
        handleCleanedGroup(group);
        PrefsManager.getInstance().putBoolean("has_complete_first_trash_clean", true);
        L.d("trashList.size ==>> " + list.size());
        for (String path : list) {
            if (!TextUtils.isEmpty(path)) {
                PathChangeNotifier.INSTANCE.notifyChanged(path);
                L.d("\u6e05\u7406\u4e86\u5783\u573e \uff1a" + path + " >>>> " + JunkScanner.getInstance().getFileSize(path));
            }
        }
        L.d("clean trashList.size ==>> end");
    }

    /**
     * @return 0 none selected, 1 partly selected, 2 all selected
     */
    public final int calcDetailsStatus(List<TrasjChildDetails> list) {
        List<TrasjChildDetails> selectedList = new ArrayList<>();
        for (TrasjChildDetails details : list) {
            if (details.isSelect()) {
                selectedList.add(details);
            }
        }
        if (selectedList.size() == 0) {
            return 0;
        }
        if (selectedList.size() == list.size()) {
            return 2;
        }
        return 1;
    }

    /**
     * The type says which scan was timed here: 1 whole scan, 3 residue, 4 ads, 5 APKs.
     */
    public final void reportScanDuration(int type, long startTime) {
        EventTracker.trackObject(new ScanTimeEvent(type, System.currentTimeMillis() - startTime));
    }

    /**
     * Reads back what saveState gave ScanResultHolder; fields may become null if the holder was
     * cleared. Any throwable is printed and swallowed.
     */
    public void restoreState(Bundle bundle) {
        try {
            mAdTotalTrash = ScanResultHolder.INSTANCE.getAdTotalTrash();
            mAppCache = ScanResultHolder.INSTANCE.getAppCache();
            mDcimThumbnails = ScanResultHolder.INSTANCE.getDcimThumbnails();
            mUninstallResidual = ScanResultHolder.INSTANCE.getUninstallResidual();
            mUselessApk = ScanResultHolder.INSTANCE.getUselessApk();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds each group's full total when its status is 2 and its chosen size when it is 1; other
     * statuses add nothing. For example, a status 2 group of 100 and a status 1 group with 30
     * chosen give 130.
     */
    public final long calcCheckedSize(List<TrashGroup> list) {
        long checkedSize = 0L;
        for (TrashGroup group : list) {
            int status = group.getStatus();
            if (status != 0) {
                long totalSize;
                if (status != 1) {
                    if (status != 2) {
                        continue;
                    }
                    totalSize = group.getTotalSize();
                } else {
                    totalSize = group.getChooseSize();
                }
                checkedSize += totalSize;
            }
        }
        return checkedSize;
    }

    /**
     * Toggles a whole group: statuses 0 and 1 become fully checked, 2 becomes unchecked, and the
     * incoming checked value is replaced accordingly. Paths, children and details follow, and
     * mTrashSize is recomputed over every group rather than adjusted.
     */
    public void onGroupCheck(int groupPosition, boolean checked, TrashGroup group, List<TrashGroup> list) {
        int status = group.getStatus();
        if (status != 0) {
            if (status != 1) {
                if (status == 2) {
                    L.v("----- -= group-3: " + StorageUtils.formatSize(group.getTotalSize()));
                    group.chooseSize = 0L;
                    group.setStatus(0);
                    checked = false;
                }
            } else {
                L.v("----- += group-2: " + StorageUtils.formatSize(group.getTotalSize() - group.getChooseSize()));
                group.chooseSize = group.getTotalSize();
                group.setStatus(2);
                checked = true;
            }
        } else {
            L.v("----- += group-1: " + StorageUtils.formatSize(group.getTotalSize()));
            group.chooseSize = group.getTotalSize();
            group.setStatus(2);
            checked = true;
        }
        int type = group.type;
        // Type 5 groups change no paths. Types 1 and 3 use each child's file list. In a type 1
        // group only children of trash type 1 count, while a type 3 group takes every child with a
        // list. Other groups use each child's own path.
        if (type != 5) {
            if (type != 1 && type != 3) {
                try {
                    for (TrashChild child : group.childList) {
                        if (checked) {
                            addPath(child.path);
                            continue;
                        }
                        removePath(child.path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                for (TrashChild child : group.childList) {
                    if (child.trashType != 1 && group.type != 3 || child.getFileList() == null) {
                        continue;
                    }
                    for (String path : child.getFileList()) {
                        if (checked) {
                            addPath(path);
                            continue;
                        }
                        removePath(path);
                    }
                }
            }
        }
        if (group.type == 5) {
            setCheckedType5(group.getStatus() != 0);
        }
        setChildrenStatus(checked, group.getStatus(), group.childList);
        // Recomputing from all groups undoes any drift left by the incremental child and detail
        // updates.
        mTrashSize = calcCheckedSize(list);
        FileSize size = StorageUtils.toSizeInfo(mTrashSize);
        mViewRef.get().onTotalSizeChanged(groupPosition, -1, SizeFormatUtil.formatSizeValue(size) + size.unit);
    }

    /**
     * Toggles one child: status 0 adds its full size, 1 adds the missing part, and 2 removes it.
     * For example, a child of 100 with 40 chosen adds 60 to mTrashSize and the group. Paths,
     * details and the group status then follow.
     */
    public void onChildCheck(int groupPosition, int childPosition, boolean checked, TrashGroup group, TrashChild child) {
        L.d("onChildCheckListener ----- -= child mTrashSize : " + mTrashSize);
        if (child.getTrashType() == 0) {
            this.mCheckedType0 = checked;
        }
        int status = child.getStatus();
        if (status != 0) {
            if (status != 1) {
                if (status == 2) {
                    L.d("onChildCheckListener ----- -= child getSize : " + child.getSize());
                    mTrashSize -= child.getSize();
                    L.d("onChildCheckListener----- -= child-3: " + StorageUtils.formatSize(child.getSize()) + "  mTrashSize " + mTrashSize);
                    group.remChooseSize(child.getSize());
                    child.setChooseSize(0L);
                    child.setStatus(0);
                    checked = false;
                }
            } else {
                mTrashSize += child.getSize() - child.getChooseSize();
                L.d("onChildCheckListener----- += child-2: " + StorageUtils.formatSize(child.getSize() - child.getChooseSize()));
                group.addChooseSize(child.getSize() - child.getChooseSize());
                child.setChooseSize(child.getSize());
                child.setStatus(2);
                checked = true;
            }
        } else {
            mTrashSize += child.getSize();
            L.d("onChildCheckListener----- += child-1: " + StorageUtils.formatSize(child.getSize()));
            group.addChooseSize(child.getSize());
            child.setChooseSize(child.getSize());
            child.setStatus(2);
            checked = true;
        }
        if (checked) {
            int trashType = child.trashType;
            // Types 3, 31 and 32 keep their whole file list in mTypedPaths. Type 5 changes no
            // paths. Types 1 and 33 use the file list, and all other types use the child path.
            if (trashType != 3 && trashType != 31 && trashType != 32) {
                if (trashType != 5) {
                    if (trashType != 1 && trashType != 33) {
                        addPath(child.path);
                    } else {
                        for (String path : child.getFileList()) {
                            addPath(path);
                        }
                    }
                }
            } else {
                mTypedPaths.put(child.trashType, child.getFileList());
            }
        } else {
            int trashType = child.trashType;
            if (trashType != 3 && trashType != 31 && trashType != 32) {
                if (trashType != 5) {
                    if (trashType != 1 && trashType != 33) {
                        removePath(child.path);
                    } else {
                        for (String path : child.getFileList()) {
                            removePath(path);
                        }
                    }
                    // For the path-based types the child path is removed as well, which covers
                    // children whose paths were added either way.
                    removePath(child.path);
                }
            } else {
                removeTypedPaths(child.trashType);
                if (child.getFileList() != null) {
                    for (String path : child.getFileList()) {
                        removePath(path);
                    }
                }
            }
        }
        if (child.getTrashType() == 5) {
            setCheckedType5(checked);
        }
        setDetailsSelected(checked, child.getDetails());
        // The group status is derived from its children afterwards, so checking the last unchecked
        // child turns the group to 2.
        group.setStatus(calcChildrenStatus(group.childList));
        FileSize size = StorageUtils.toSizeInfo(mTrashSize);
        mViewRef.get().onTotalSizeChanged(groupPosition, childPosition, SizeFormatUtil.formatSizeValue(size) + size.unit);
    }

    /**
     * Adds or subtracts one detail's size in mTrashSize, the child and the group. Children of
     * trash type 5 keep detail paths out of the selection. Child and group statuses are then
     * recomputed.
     */
    public void onDetailCheck(int groupPosition, int childPosition, boolean checked, TrashGroup group, TrashChild child, TrasjChildDetails details) {
        if (checked) {
            mTrashSize += details.getSize();
            L.v("----- += detail-1: " + StorageUtils.formatSize(details.getSize()));
            child.addChooseSize(details.getSize());
            group.addChooseSize(details.getSize());
            if (child.trashType != 5) {
                addPath(details.getPath());
            }
        } else {
            mTrashSize -= details.getSize();
            L.v("----- -= detail-2: " + StorageUtils.formatSize(details.getSize()));
            child.remChooseSize(details.getSize());
            group.remChooseSize(details.getSize());
            if (child.trashType != 5) {
                removePath(details.getPath());
            }
        }
        child.setStatus(calcDetailsStatus(child.getDetails()));
        // The child's flag follows its derived status, so a partly selected child (status 1)
        // counts as selected.
        child.setSelect(child.getStatus() != 0);
        group.setStatus(calcChildrenStatus(group.childList));
        FileSize size = StorageUtils.toSizeInfo(mTrashSize);
        mViewRef.get().onTotalSizeChanged(groupPosition, childPosition, SizeFormatUtil.formatSizeValue(size) + size.unit);
    }

    /**
     * Gives every child the same status and flag and sets all of their details the same way; a
     * null list is ignored.
     */
    public final void setChildrenStatus(boolean selected, int status, List<TrashChild> list) {
        if (list == null) {
            return;
        }
        for (TrashChild child : list) {
            child.setStatus(status);
            child.setSelect(selected);
            setDetailsSelected(selected, child.getDetails());
        }
    }

    /**
     * A null list is ignored.
     */
    public final void setDetailsSelected(boolean selected, List<TrasjChildDetails> list) {
        if (list != null) {
            for (TrasjChildDetails details : list) {
                details.setSelect(selected);
            }
        }
    }

    public void setCheckedType5(boolean checked) {
        this.mCheckedType5 = checked;
    }
}
