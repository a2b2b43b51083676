/*
 * Drives the home screen for a HomeView held through SoftReferenceHolder, whose viewRef every view
 * access goes through. Construction registers a receiver for system-dialog close broadcasts, and
 * release unregisters it and stops the polling timer, so release belongs at the end of the view's
 * life. Cached values in PreferenceHelper decide what checkTrashScan shows, and onShow refreshes a
 * cached game list once it is over a week old. The all-files-access flow shows a dialog, requests
 * the permission, then polls each second until access appears and relaunches MainActivity.
 */
package app.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cylerix.android.keepsafe.receiver.HomeWatcherReceiver;
import com.cylerix.android.keepsafe.ui.dialog.RequestStoragePermissionDialog;
import com.cylerix.android.keepsafe.ui.home.BaseFunctionFragment;
import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.cylerix.android.keepsafe.ui.home.TargetViewId;
import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;

import analytics.event2.EventTracker;
import app.base.ui.AppContext;
import app.base.ui.SoftReferenceHolder;
import app.clean.model.SafeWebApiClient;
import com.yanzhenjie.permission.PermissionListener;
import app.launch.ActivityStarter;
import app.permission.PermissionRequest;
import app.util2.EmptyUtils;
import app.util2.PreferenceHelper;
import app.util2.StorageUtils;
import app.util3.AutoStartPermissions;
import app.util3.RemoteConfigKt;
import app.util3.StorageAccess;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenterImpl extends SoftReferenceHolder<HomeView> implements HomePresenter {
    /**
     * Set only while scheduleMainRedirect is polling; a non-null value also blocks a second
     * poller.
     */
    public Timer timer;
    public HomeWatcherReceiver watcherReceiver;

    public HomePresenterImpl(Context context, HomeView homeView) {
        super(context, homeView);
        // Registration errors are printed and swallowed so the presenter is still built.
        try {
            registerWatcher();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasLocationPermission() {
        return PermissionsHelper.hasPermissions(this.context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public boolean hasOverlayPermission() {
        return StorageAccess.hasAllFilesAccess();
    }

    @Override
    public boolean hasStoragePermission() {
        return PermissionsHelper.hasPermissions(this.context, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    public void reportStoragePermission() {
        // Sends Y or N for the current read/write storage grant, so each call reports the state at
        // that moment.
        EventTracker.trackCustomEvent("permission_storage_read", hasStoragePermission() ? "Y" : "N");
    }

    @Override
    public void reportLocationPermission() {
        EventTracker.trackCustomEvent("permission_imprecise_location", hasLocationPermission() ? "Y" : "N");
    }

    @Override
    public void checkPermissionRemind() {
        // Runs on every call; the block below runs only on the first, since the flag defaults to
        // true and is then set false. If auto-start was requested by then, a flag is left for a
        // reminder after a clean.
        AutoStartPermissions.saveAutoStartPermission();
        if (PreferenceHelper.getInstance().getBoolean("first_check_permission_remind", true)) {
            PreferenceHelper.getInstance().putBoolean("first_check_permission_remind", false);
            if (AutoStartPermissions.getAutoStartRequested()) {
                PreferenceHelper.getInstance().putBoolean("need_check_auto_start_permission_remind_after_clean", true);
            }
        }
    }

    public final void showFirstHomeEvent() {
        // The flag defaults to true and nothing in this class clears it, so the event fires on
        // every call until first_main is set false.
        if (PreferenceHelper.getInstance().getBoolean("first_main", true)) {
            EventTracker.trackEventDelayedWithContext("First_Home_Show", this.context);
        }
    }

    @Override
    public void release() {
        // Unregisters the receiver from the constructor and cancels any polling timer so no task
        // outlives the presenter.
        this.context.unregisterReceiver(this.watcherReceiver);
        this.watcherReceiver = null;
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public final boolean isActivityInvalid() {
        // True when the view or its activity is gone or finishing; checked before the dialog flow
        // and on every timer tick so neither touches a dead activity.
        return this.viewRef == null || this.viewRef.get() == null || this.viewRef.get().getBaseActivity() == null || this.viewRef.get().getBaseActivity().isFinishing();
    }

    public final void registerWatcher() {
        this.watcherReceiver = new HomeWatcherReceiver();
        this.context.registerReceiver(this.watcherReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    }

    public final void loadGameList() {
        try {
            // An unsuccessful response maps to null, which RxJava 2 turns into an error, so it
            // reaches the error handler and nothing is cached.
            SafeWebApiClient.getInstance().getGameList().compose(this.viewRef.get().source()).map(gameListModel -> {
                if (gameListModel.success) {
                    return gameListModel;
                }
                return null;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(gameListModel -> {
                // Only a response with data is stored, together with the fetch time that
                // isGameListStale later reads.
                if (!EmptyUtils.isEmpty(gameListModel) && !EmptyUtils.isEmpty(gameListModel.data)) {
                    PreferenceHelper.getInstance().putObject("game_list", gameListModel);
                    PreferenceHelper.getInstance().putLong("to_net_game_list_time", System.currentTimeMillis());
                }
            }, error -> L.error("gameList error: " + error.getMessage()));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onShow() {
        showFirstHomeEvent();
        // After the 2345 ms delay the view is checked again, since it may be gone by then.
        AppContext.postDelayed(() -> {
            if (this.viewRef != null && this.viewRef.get() != null && isGameListStale("to_net_game_list_time")) {
                loadGameList();
            }
        }, 2345);
    }

    @Override
    public void checkTrashScan() {
        // Order matters: no permission wins, then a clean inside the remote-config interval shows
        // history, and only otherwise the saved scan size decides. E.g. a saved size of 0 or a
        // missing key shows no result, while 1 byte or more shows the scan result.
        if (!hasStoragePermission()) {
            this.viewRef.get().showNoPermission();
        } else if (System.currentTimeMillis() - PreferenceHelper.getInstance().getLong("last_clean_trash_time", 0) < RemoteConfigKt.getToolbarPromptInterval()) {
            this.viewRef.get().showCleanHistory();
        } else {
            long scanSize = PreferenceHelper.getInstance().getLong("scan_result_size", 0);
            if (scanSize >= 1) {
                this.viewRef.get().showScanResult(StorageUtils.toSizeInfo(scanSize), scanSize);
            } else {
                this.viewRef.get().showNoResult();
            }
        }
    }

    public boolean isGameListStale(String timeKey) {
        // Seven days is 604,800,000 ms; a missing key reads as 0, so a list never fetched always
        // counts as stale.
        return System.currentTimeMillis() - PreferenceHelper.getInstance().getLong(timeKey, 0) > TimeUnit.DAYS.toMillis(7);
    }

    @Override
    public void requestLocationPermissions(PermissionListener callback) {
        PermissionsHelper.requestPermissions(this.viewRef.get().getBaseActivity(), callback, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
    }

    @Override
    public void requestStoragePermissions(PermissionListener callback) {
        PermissionsHelper.requestPermissions(this.viewRef.get().getBaseActivity(), callback, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    public void requestStoragePermissionsFromFragment(PermissionListener callback, BaseFunctionFragment fragment, int requestCode) {
        PermissionsHelper.requestPermissionsFromFragment(this.viewRef.get().getBaseActivity(), fragment, requestCode, callback, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void requestStoragePermissionWithCallback(GrantCallback callback, int mode, boolean grant) {
        // Nothing at all happens when the activity is gone, so the callback is not called in that
        // case.
        if (!isActivityInvalid()) {
            if (!StorageAccess.hasAllFilesAccess()) {
                // Dismissing sends the view to TargetViewId.NULL and calls the callback only when
                // grant is true; confirming asks for MANAGE_EXTERNAL_STORAGE, and 500 ms later
                // starts polling and shows the floating permission window.
                RequestStoragePermissionDialog dialog = new RequestStoragePermissionDialog();
                dialog.setOnDismiss(() -> {
                    this.viewRef.get().navigateTo(TargetViewId.NULL);
                    if (grant) {
                        callback.onPermissionGranted();
                    }
                    return null;
                });
                dialog.setOnConfirmClick(() -> {
                    PermissionRequest newRequest = PermissionRequest.newRequest(this.viewRef.get().getBaseActivity());
                    newRequest.addPermission("android.permission.MANAGE_EXTERNAL_STORAGE");
                    newRequest.request(new StoragePermissionCallback(this, grant, callback));
                    AppContext.postDelayed(() -> {
                        scheduleMainRedirect(mode);
                        FloatWindow.instance.showPermission(AppContext.getInstance().getApplication());
                    }, 500);
                    return null;
                });
                // Close only dismisses the dialog; it requests nothing.
                dialog.setDoClose(() -> {
                    dialog.dismiss();
                    return null;
                });
                dialog.showDialog(this.viewRef.get().getBaseActivity().getSupportFragmentManager());
                return;
            }
            // Access is already there: navigate and call back right away, whatever grant is.
            this.viewRef.get().navigateTo(TargetViewId.NULL);
            callback.onPermissionGranted();
        }
    }

    // Polls every second until all-files access is granted, then reopens MainActivity with the given mode.
    public final void scheduleMainRedirect(int mode) {
        // The null check keeps to one poller; the timer fires at once and then every 1000 ms on
        // its own thread.
        if (this.timer == null) {
            try {
                this.timer = new Timer();
                this.timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!isActivityInvalid()) {
                            if (StorageAccess.hasAllFilesAccess()) {
                                FloatWindow.instance.cancelDelayedShow(AppContext.getInstance().getApplication());
                                // Stopped before relaunching so a later tick cannot start
                                // MainActivity again.
                                if (HomePresenterImpl.this.timer != null) {
                                    HomePresenterImpl.this.timer.cancel();
                                    HomePresenterImpl.this.timer = null;
                                }
                                // Finishes the activity this one started with request code 10086,
                                // then opens MainActivity carrying mode as intent_param_mode.
                                HomePresenterImpl.this.viewRef.get().getBaseActivity().finishActivity(10086);
                                try {
                                    Intent intent = new Intent(HomePresenterImpl.this.context, MainActivity.class);
                                    intent.putExtra("intent_param_mode", mode);
                                    ActivityStarter.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }, 0, 1000);
            } catch (OutOfMemoryError ignored) {
            }
        }
    }
}
