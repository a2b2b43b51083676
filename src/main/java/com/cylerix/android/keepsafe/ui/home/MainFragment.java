package com.cylerix.android.keepsafe.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.accelerate.AccelerateScanAndListActivity;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.ui.battery.BatteryScanAndListActivity;
import com.cylerix.android.keepsafe.ui.clean.TrashListActivity;
import com.cylerix.android.keepsafe.ui.cleanreport.CleanReportListActivity;
import com.cylerix.android.keepsafe.ui.cpu.CPUScanAndListActivity;
import com.cylerix.android.keepsafe.ui.imageclean.ImageCleanScanActivity;
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationCleanActivity;
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationListActivity;
import com.cylerix.android.keepsafe.ui.permission.DangerousPermissionsActivity;
import com.cylerix.android.keepsafe.ui.security.RiskFileActivity;
import com.cylerix.android.keepsafe.ui.security.SecurityActivity;
import com.cylerix.android.keepsafe.ui.security.SecurityFullScanActivity;
import com.cylerix.android.keepsafe.ui.security.SecurityInstallAppScanActivity;
import com.cylerix.android.keepsafe.ui.setting.Setting120Activity;
import com.honor.myclear.mysjql.R;

import app.home.presenter.HomePresenter;
import app.home.presenter.HomePresenterImpl;
import app.home.presenter.HomeView;
import app.source.base.util.AppSourceUtils;
import app.ui.base.BaseLazyFragment;
import app.util2.size.FileSize;
import app.util3.ActivityLauncher;
import notification.push.ReminderNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The home tab: the junk scan state and the main tools. It also opens the screen that a
 * notification, push or widget asks for through MainActivity's intent_param_mode.
 */
public class MainFragment extends BaseLazyFragment implements HomeView, View.OnClickListener {
    public HomePresenter presenter;
    public TextView tvJunkState;
    public boolean ready;
    public final List<Runnable> readyTasks = new ArrayList<>();
    public int pendingMode;
    public int pendingFrom;
    public String pendingJumpPage;
    public int pendingPowerType = -1;
    public String pendingExtraString;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * The intent extras MainActivity started with; they are handled once the view is ready.
     */
    public void setPendingParams(int mode, int from, String jumpPage, int powerType, String extraString) {
        pendingMode = mode;
        pendingFrom = from;
        pendingJumpPage = jumpPage;
        pendingPowerType = powerType;
        pendingExtraString = extraString;
    }

    public void runWhenReady(Runnable task) {
        if (ready) {
            task.run();
        } else {
            readyTasks.add(task);
        }
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        hideTitleBar();
        tvJunkState = view.findViewById(R.id.tv_home_junk_state);
        presenter = new HomePresenterImpl(getContext(), this);
    }

    @Override
    public void initListeners() {
        View view = getView();
        view.findViewById(R.id.layout_home_clean).setOnClickListener(this);
        view.findViewById(R.id.layout_home_boost).setOnClickListener(this);
        view.findViewById(R.id.layout_home_security).setOnClickListener(this);
        view.findViewById(R.id.layout_home_cpu).setOnClickListener(this);
        view.findViewById(R.id.layout_home_battery).setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter.checkPermissionRemind();
        presenter.onShow();
        ready = true;
        // Posted: the features tab, whose entries some modes reuse, is set up after this one.
        getView().post(() -> handleNotificationIntent(pendingMode, pendingFrom, pendingJumpPage, pendingPowerType, pendingExtraString));
        for (Runnable task : readyTasks) {
            task.run();
        }
        readyTasks.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.checkTrashScan();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    /**
     * Opens the tool that intent_param_mode or a push's page names, with the extras it reads.
     * Modes 11, 13, 16 and 20 name no screen here and stay on the home screen.
     */
    public void handleNotificationIntent(int mode, int from, String jumpPage, int powerType, String extraString) {
        if (ReminderNotifier.FROM_MEMORY_REMIND.equals(jumpPage)) {
            mode = 2;
        } else if (ReminderNotifier.FROM_CPU_REMIND.equals(jumpPage)) {
            mode = 7;
        } else if (ReminderNotifier.FROM_BATTERY_REMIND.equals(jumpPage)) {
            mode = 8;
        }
        MainActivity main = (MainActivity) getActivity();
        Class<?> target = null;
        switch (mode) {
            case 2:
                target = AccelerateScanAndListActivity.class;
                break;
            case 3:
                target = SecurityActivity.class;
                break;
            case 4:
                target = TrashListActivity.class;
                break;
            case 5:
                main.mViewPager.setCurrentItem(1, false);
                return;
            case 6:
                target = NotificationCleanActivity.class;
                break;
            case 7:
                target = CPUScanAndListActivity.class;
                break;
            case 8:
                target = BatteryScanAndListActivity.class;
                break;
            case 9:
                target = CleanReportListActivity.class;
                break;
            case 10:
                target = ImageCleanScanActivity.class;
                break;
            case 12:
                main.functionFragment.openWifiSafe();
                return;
            case 14:
                target = DangerousPermissionsActivity.class;
                break;
            case 15:
                main.functionFragment.openAppManage();
                return;
            case 28:
                RiskFileActivity.Launcher.start(main, 0);
                return;
            case 31:
                target = SecurityFullScanActivity.class;
                break;
            case 37:
                startActivity(new Intent(main, SecurityInstallAppScanActivity.class).putExtra("extra_pkg_name", extraString)
                        .putExtra("extra_app_name", AppSourceUtils.getSourceName(extraString)));
                return;
            case 39:
                startActivity(new Intent(main, Setting120Activity.class).putExtra("key_type", powerType));
                return;
            case 1001:
                startActivity(new Intent(main, NotificationListActivity.class).putExtra(NotificationListActivity.EXTRA_FROM_NOTIFICATION, true));
                return;
            case 18:
            case 1002:
                ActivityLauncher.openInformationProtection(getActivity());
                return;
            default:
                break;
        }
        if (target != null) {
            startActivityByClass(target);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_home_clean) {
            handleNotificationIntent(4, 0, null, -1, null);
        } else if (id == R.id.layout_home_boost) {
            handleNotificationIntent(2, 0, null, -1, null);
        } else if (id == R.id.layout_home_security) {
            handleNotificationIntent(3, 0, null, -1, null);
        } else if (id == R.id.layout_home_cpu) {
            handleNotificationIntent(7, 0, null, -1, null);
        } else if (id == R.id.layout_home_battery) {
            handleNotificationIntent(8, 0, null, -1, null);
        }
    }

    @Override
    public void onSucceed(int requestCode, List<String> permissions) {
        if (presenter != null) {
            presenter.checkTrashScan();
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> permissions) {
        super.onFailed(requestCode, permissions);
    }

    @Override
    public void showNoPermission() {
        tvJunkState.setText(R.string.home_junk_no_permission);
    }

    @Override
    public void showScanResult(FileSize fileSize, long total) {
        tvJunkState.setText(getString(R.string.home_junk_found, String.format(Locale.getDefault(), "%.1f %s", fileSize.value, fileSize.unit)));
    }

    @Override
    public void showCleanHistory() {
        tvJunkState.setText(R.string.home_junk_cleaned);
    }

    @Override
    public void showNoResult() {
        tvJunkState.setText(R.string.home_junk_scan);
    }

    @Override
    public void navigateTo(TargetViewId id) {
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
