/*
 * Runs the battery home screen: a sticky bus subscription keeps the percentage text, the gauge
 * view and an estimated remaining-use time in step with the latest BatteryHolder. Four buttons
 * lead to the charging, health and mode screens or to the check action. When permissions are
 * missing, the check opens a two-button dialog whose confirm button opens system settings with
 * request code 101 and starts a one-second poll. Both the poll and onResume clear
 * pendingPermissionCheck when they act on it. A one-off health estimate is stored in preferences
 * behind the is_estimate_health flag.
 */
package com.cylerix.android.battery.ui;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.battery.R;
import com.cylerix.android.battery.ui.dialog.PermissionDoubleDialog;
import com.cylerix.android.battery.ui.dialog.PermissionSingleDialog;
import com.cylerix.android.battery.ui.loss.LossActivity;
import com.cylerix.android.battery.ui.mode.ModeActivity;
import com.cylerix.android.battery.widget.BatteryMainView;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;

import app.base.ui.AppContext;
import app.base.ui.RxBus;
import app.util2.PreferenceHelper;
import app.battery.config.BatteryConfig;
import app.battery.database.manager.BatteryRecordManager;
import app.battery.holder.BatteryHolder;
import battery.model.BatteryInfo;
import app.battery.permission.BatteryProtectionUtils;
import app.battery.permission.PermissionHelper;
import battery.router.BatteryModuleProvider;
import app.battery.BatteryManager2;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BatteryMainActivity extends BaseActivity {
    public BatteryMainView batteryMainView;
    public TextView percentText, timesText;
    public BatteryRecordManager batteryHelper;
    public int batteryPercent = BatteryConfig.INSTANCE.getMinLevel();
    public int batteryState = BatteryConfig.INSTANCE.getMaxLevel();
    /**
     * Read once when the activity object is built, through the application context; it is the
     * divisor in estimateBatteryHealth and scales the default use time in initListeners.
     */
    public float designCapacity = (float) BatteryProtectionUtils.getUserCapacity(AppContext.getInstance().getApplication());

    /**
     * Null means polling has not started; the poll, onStop and onDestroy cancel the timer and
     * reset this to null.
     */
    public Timer permissionTimer;
    public PermissionDoubleDialog doublePermissionDialog;
    public PermissionSingleDialog singlePermissionDialog;
    // 是否在从系统设置回来之后，需要进行权限检测
    public boolean pendingPermissionCheck;

    @Override
    public int getLayoutId() {
        return R.layout.battery_main_layout;
    }

    @Override
    public void initData() {
        boolean noCharging = getIntent().getBooleanExtra("intent_param_charge", true);
        int from = getIntent().getIntExtra("INTENT_PARAM_FROM", 0);
        if (from == 1) {
            reportEvent("Notification_Batterytoolbar_Click");
            reportEvent("intoapp_fromnotification");
        }
        if (noCharging) {
            reportEvent("Notification_BatteryDoctor_Charging_Click");
        } else {
            reportEvent("Notification_BatteryDoctor_Non-charging_Click");
        }
        // Reads batteryPercent and batteryState as they are at this moment and returns early
        // unless the percentage is exactly 100.
        estimateBatteryHealth();
        // 初始化数据
        batteryHelper = new BatteryRecordManager();
        // 清理历史记录
        batteryHelper.cleanOldRecords();
    }

    @Override
    public void initListeners() {
        // The sticky stream delivers the latest BatteryHolder to each new subscriber until the
        // screen is destroyed. Errors are only logged, and the subscription ends after one.
        RxBus.getInstance().toObservableSticky(BatteryHolder.class).compose(bindToLifecycle()).subscribe(batteryMessage -> {
                    BatteryInfo batteryInfo = batteryMessage.battery;
                    percentText.setText(String.valueOf(batteryInfo.getLevel()));
                    batteryPercent = batteryInfo.getLevel();
                    batteryMainView.setPercentValue(batteryPercent);
                    // The full-charge use time is derived once and cached in preferences, where 0
                    // means not yet stored. For a 3000 mAh design capacity the ratio is 1.0,
                    // giving 65,520,000 ms, about 18.2 hours; a 4000 mAh battery gives about 24.3
                    // hours.
                    long use_time = PreferenceHelper.getInstance().getLong("battery_use_time", 0L);
                    if (use_time == 0) {
                        float temp = designCapacity / 3000.0f;
                        use_time = (long) (temp * 6.552E07f);
                        PreferenceHelper.getInstance().putLong("battery_use_time", use_time);
                    }
                    // Scales the cached full-charge time by the current level: 65,520,000 ms at
                    // 50% becomes 32,760,000 ms, about 9.1 hours, which is what timesText shows.
                    long useTime = (long) (use_time * (batteryPercent / 100f));
                    L.d("BatteryMainActivity percent " + batteryPercent + " useTime " + useTime + " " + BatteryProtectionUtils.formatRemainingMillis(useTime, this));
                    timesText.setText(BatteryProtectionUtils.formatRemainingMillis(useTime, this));
                },
                throwable -> L.d("battery error : " + throwable.toString()));
    }

    @Override
    public void initExtras() {
        BatteryManager2.getInstance().setBatteryStarter(new BatteryModuleProvider());
    }

    /**
     * 轮询权限
     */
    public final void startPermissionPolling() {
        if (permissionTimer == null) {
            permissionTimer = new Timer();
            // Runs at once and then every 1000 ms on the Timer's own background thread; only the
            // permission query runs there, and all UI and activity work is handed to
            // AppContext.post.
            permissionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (PermissionHelper.getMissingPermissions(getApplicationContext()).size() == 0) {
                        // 权限已全部开启，关闭dialog并回到当前页面
                        AppContext.post(() -> {
                            if (singlePermissionDialog != null) {
                                singlePermissionDialog.dismissAllowingStateLoss();
                                singlePermissionDialog = null;
                            }
                            // onStop or onDestroy may already have cancelled the timer before this
                            // posted block runs, hence the null check.
                            if (permissionTimer != null) {
                                permissionTimer.cancel();
                                permissionTimer = null;
                            }
                            // Clearing the flag keeps onResume from repeating the scan click; the
                            // settings screen is then closed through request code 101, the same
                            // code showPermissionDialog passes to openPermissionSettings.
                            pendingPermissionCheck = false;
                            // 统计权限开启成功
                            reportEvent("Permission_Enable_Success");

                            // 关闭权限设置页面
                            finishActivity(101);

                            startActivityByClass(BatteryMainActivity.class);
                            // 自动开始扫描
                            BatteryManager2.getInstance().getStatusProvider().unregister(getApplicationContext());
                        });
                    }
                }
            }, 0, 1000L);
        }
    }

    // 计算电池寿命
    public final void estimateBatteryHealth() {
        // Makes the estimate a one-time result: every branch that stores battery_health also sets
        // this flag to 1.
        if (PreferenceHelper.getInstance().getInt("is_estimate_health", 0) == 1) {
            return;
        }
        if (batteryPercent != 100) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager mBatteryManager = (BatteryManager) getApplicationContext()
                    .getSystemService(Context.BATTERY_SERVICE);
            // Needs API 21, hence the version check; the platform reports this counter in
            // microampere-hours.
            Long chargeCounter = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);

            // chargeCounter / 1000 is whole-number long division before the float conversion:
            // 2,950,000 becomes 2950 mAh, and with a 3000 mAh design capacity the ratio gives
            // capacity 98.
            float battCap = chargeCounter / 1000;
            int capacity = (int) (battCap / designCapacity * 100);

            // A capacity of exactly 80 matches none of the three branches, so nothing is stored
            // and the flag is not set.
            if (capacity < 80 && batteryState == 2) {
                // 范围在86 ~ 94
                Random random = new Random();
                // nextInt(9) yields 0 to 8, so the stored health is 86 to 94.
                int health = random.nextInt(9) + 86;
                PreferenceHelper.getInstance().putInt("battery_health", health);
                PreferenceHelper.getInstance().putInt("is_estimate_health", 1);
            }

            if (capacity > 80 && capacity <= 100 && batteryState == 2) {
                PreferenceHelper.getInstance().putInt("battery_health", capacity);
                PreferenceHelper.getInstance().putInt("is_estimate_health", 1);
            }

            // Readings above the design capacity are capped at 100.
            if (capacity > 100 && batteryState == 2) {
                PreferenceHelper.getInstance().putInt("battery_health", 100);
                PreferenceHelper.getInstance().putInt("is_estimate_health", 1);
            }
        } else {
            if (batteryState == 2) {
                // 用户电池电量是100％,但不能通过系统调用,通过经验来算,值为9~94.
                Random random = new Random();
                // nextInt(86) yields 0 to 85, so the stored value is 9 to 94.
                int health = random.nextInt(86) + 9;
                PreferenceHelper.getInstance().putInt("battery_health", health);
                PreferenceHelper.getInstance().putInt("is_estimate_health", 1);
            }
        }
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // 监测页面展示
        reportEvent("BatteryDoctor_Home_Show");
        // 统计电池使用次数
        reportEvent("Sum_BatteryDoctor_Use");

        setStatusBarColorRes(R.color.gradient_blue_start);
        titleBar.setSubPageTitle(R.string.Battery_monitor_txt1);
        titleBar.setBarBackgroundColor(getResources().getColor(R.color.gradient_blue_start));
        percentText = findViewById(R.id.tv_percent);
        timesText = findViewById(R.id.tv_times);
        batteryMainView = findViewById(R.id.battery_main_view);
        percentText.setText(String.valueOf(batteryPercent));
        // Only a zero percentage fills timesText here, passing 0 as the millisecond count;
        // otherwise the text waits for the first bus update.
        if (batteryPercent == 0) {
            timesText.setText(BatteryProtectionUtils.formatRemainingMillis(batteryPercent, this));
        }
    }

    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.charge) {
            reportEvent("Battery_Charging_Click");
            startActivityByClass(ChargeActivity.class);
        } else if (id == R.id.health) {
            reportEvent("Battery_Health_Click");
            startActivityByClass(LossActivity.class);
        } else if (id == R.id.mode) {
            reportEvent("Battery_Mode_Click");
            startActivityByClass(ModeActivity.class);
        } else if (id == R.id.btn_scan) {
            reportEvent("Battery_Check_Click");
            // With every permission granted it calls unregister on the status provider; otherwise
            // the dialog is shown with R.string.close as its confirm text and a callback that
            // ignores the result.
            if (PermissionHelper.getMissingPermissions(this).size() == 0) {
                BatteryManager2.getInstance().getStatusProvider().unregister(this);
            } else {
                // 没有打开权限, 弹窗引导打开
                showPermissionDialog(R.string.close, result -> {});
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        batteryMainView.setPercentAnim(batteryPercent);

        // 从系统设置页面回到当前Activity
        if (pendingPermissionCheck) {
            // Cleared first so a later resume does not repeat this; if permissions are still
            // missing, the simulated click goes through the bound listener to onClickView and
            // shows the dialog again.
            pendingPermissionCheck = false;

            // 判断权限是否已经开启成功
            if (PermissionHelper.getMissingPermissions(getApplicationContext()).size() == 0) {
                // 统计权限开启成功
                reportEvent("Permission_Enable_Success");
            }

            // 自动触发点击扫描功能
            findViewById(R.id.btn_scan).performClick();
        }
    }


    /**
     * Builds a fresh dialog on each call, replacing any earlier reference. It is shown only while
     * the activity is not finishing, but its texts and click handlers are set either way, after
     * showDialog. Cancel passes true to callback; confirm passes false, sets
     * pendingPermissionCheck, opens system settings with request code 101 and starts polling, so
     * both onResume and the poll can react when the user returns.
     */
    public final void showPermissionDialog(int stringRes, PermissionDoubleDialog.Callback callback) {
        doublePermissionDialog = new PermissionDoubleDialog();
        doublePermissionDialog.checkPermission(PermissionHelper.getAppUsePermissionText(this));
        doublePermissionDialog.setContentTextRes(R.string.safety_txt_authorityenabletips);
        if (!isFinishing()) {
            doublePermissionDialog.showDialog(getSupportFragmentManager());
        }
        doublePermissionDialog.setNotSureText(getString(R.string.safety_txt_authorityenable));
        doublePermissionDialog.setConfirmText(getString(stringRes));
        doublePermissionDialog.setCancelClick(() -> {
            reportEvent("Permission_NotAllow_Continue");
            callback.onResult(true);
            if (doublePermissionDialog != null) {
                doublePermissionDialog.dismiss();
                doublePermissionDialog = null;
            }
            return null;
        });
        doublePermissionDialog.setConfirmClick(() -> {
            callback.onResult(false);
            reportEvent("Permission_Enable");
            if (doublePermissionDialog != null) {
                doublePermissionDialog.dismiss();
                doublePermissionDialog = null;
            }
            // 需要标记权限跳转
            pendingPermissionCheck = true;
            PermissionsHelper.openPermissionSettings(this, 101);
            startPermissionPolling();

            return null;
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleanup runs only when finishing; a stop caused by leaving for system settings keeps the
        // timer and dialogs alive so polling can continue.
        if (isFinishing()) {
            try {
                if (permissionTimer != null) {
                    permissionTimer.cancel();
                    permissionTimer.purge();
                    permissionTimer = null;
                }
                // dismissAllowingStateLoss is used because after onStop the state may already be
                // saved, where a plain dismiss can throw; any Throwable here is only printed.
                if (doublePermissionDialog != null && doublePermissionDialog.isVisible()) {
                    doublePermissionDialog.dismissAllowingStateLoss();
                }
                if (singlePermissionDialog != null && singlePermissionDialog.isVisible()) {
                    singlePermissionDialog.dismissAllowingStateLoss();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (permissionTimer != null) {
            permissionTimer.cancel();
            permissionTimer = null;
        }
        super.onDestroy();
    }

}
