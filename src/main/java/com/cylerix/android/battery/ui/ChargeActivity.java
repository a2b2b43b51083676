/*
 * Shows charging details from each sticky BatteryHolder update: temperature, voltage, current and
 * design capacity, health, technology, time since the last full charge, and either an estimated
 * remaining use time or a remaining charge time. Capacity comes from
 * BatteryProtectionUtils.getUserCapacity and the discharge estimate from the battery_use_time
 * preference. Two flags make each charging or discharging analytics event fire once per change of
 * state, and animateProgress animates the ring only on its first fill.
 */
package com.cylerix.android.battery.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.battery.R;
import com.cylerix.android.battery.widget.BatteryStatus;
import com.cylerix.android.battery.widget.BatteryStatusBar;
import com.pelrivik.android.base.coustom.view.CircleProgressBar;
import com.pelrivik.android.base.utils.L;
import com.blankj.utilcode.util.SpanUtils;

import app.base.ui.RxBus;
import app.util2.PreferenceHelper;
import app.battery.holder.BatteryHolder;
import battery.model.BatteryInfo;
import app.battery.permission.BatteryProtectionUtils;
import analytics.event2.EventTracker;

public class ChargeActivity extends BaseActivity {
    public ValueAnimator progressAnimator;
    public CircleProgressBar progressBar;
    public TextView parentBattery, chargeTime, chargeStatus, health, technology, capacity, chargedTime;
    public RelativeLayout lyCapacity, layout_ad;
    public BatteryStatusBar batteryStatusBar;
    public BatteryStatus batteryTemp, batteryV, batteryElectricity;
    public TextView btnLeft;
    public BatteryInfo batteryInfo;

    // 充电/放电 状态埋点统计避免重复上报
    public boolean dischargingTrackShown = false;
    public boolean chargingTrackShown = false;

    @Override
    public void initExtras() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    public void initData() {
        EventTracker.trackAppOpen();
        // btnLeft is assigned by ChargeActivity_ViewBinding, which must have run before this call.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListeners() {
        RxBus.getInstance().toObservableSticky(BatteryHolder.class).compose(bindToLifecycle()).subscribe(batteryMessage -> {
                    batteryInfo = batteryMessage.battery;
                    // Re-read on every update; it feeds the current capacity, the capacity label
                    // and the charge-time estimate, e.g. 3000 mAh at level 40 shows 1200 mAh as
                    // current capacity.
                    double userQ = BatteryProtectionUtils.getUserCapacity(this);
                    // 电池温度、电压、电量数据
                    batteryTemp.setData(batteryInfo.getTemperature(), "\u2103",
                            getString(R.string.ChargeProtection_Temperature));
                    batteryV.setData(batteryInfo.getVoltage(), "V",
                            getString(R.string.ChargeProtection_Voltage));
                    // 当前电池容量 = 用户电池容量 * 当前电量比例
                    batteryElectricity.setData((int) ((userQ * batteryInfo.getLevel()) / 100) + "",
                            "mAh", getString(R.string.PowerSaving_Current_Capacity));
                    health.setText(batteryInfo.getHealthText());
                    capacity.setText((int) userQ + "mAh");
                    technology.setText(batteryInfo.getTechnology());
                    // 0 means no full charge has been recorded, which switches to the
                    // no-last-recharge text.
                    long lastTime = PreferenceHelper.getInstance().getLong("last_time_full_charged", 0L);
                    if (lastTime != 0) {
                        // 距上次充满电的时间
                        chargedTime.setText(BatteryProtectionUtils.formatDurationHm(System.currentTimeMillis() - lastTime));
                    } else {
                        chargedTime.setText(R.string.BatteryProtection_Recharge_Detail_noLastRecharge);
                    }
                    parentBattery.setText("" + batteryInfo.getLevel());
                    if (!batteryInfo.isCharging()) {
                        // 未充电
                        showDischargingTrack();
                        chargeStatus.setText(R.string.BatteryProtection_Recharge_Discharging);
                        // 预估使用时间 = 用户使用时长 * 电池电量百分比
                        long useTime = PreferenceHelper.getInstance().getLong("battery_use_time", 0L);
                        // Same estimate as the home screen: 65,520,000 ms stored and level 40 give
                        // 26,208,000 ms, about 7.3 hours; if the preference was never written the
                        // estimate is 0.
                        long estimate = (long) (useTime * batteryInfo.getLevel() / 100f);
                        chargeTime.setText(getString(R.string.PowerSaving_Estimate_Remain_Use)
                                + BatteryProtectionUtils.formatRemainingMillis(estimate, getApplicationContext()));
                        chargeTime.setVisibility(View.VISIBLE);
                        batteryStatusBar.setUsingStatus(batteryInfo.getLevel());
                    } else {
                        showChargingTrack();
                        chargeTime.setVisibility(View.VISIBLE);
                        chargeStatus.setText(R.string.ChargeProtection_Charing);
                        batteryStatusBar.setChargeStatus(batteryInfo.getLevel());
                        // Computed before the branch checks: userQ 3000, level 40 and power 1.5
                        // give remain 60, power 150 and needTime 3000 × 60 / 150 × 60 = 72,000,
                        // which is passed to formatRemainingMinutes.
                        double remain = 100 - batteryInfo.getLevel();
                        double power = batteryInfo.getPower() * 100;
                        int needTime = (int) (userQ * remain / power * 60);
                        // At full level needTime is not shown; a non-zero estimated capacity is
                        // shown through the minutes string instead.
                        if (batteryInfo.getLevel() == 100) {
                            if (batteryInfo.getEstimatedCapacity() != 0) {
                                SpanUtils spanUtils = new SpanUtils();
                                spanUtils.append(getString(R.string.ChargeProtection_31));
                                spanUtils.append(getString(R.string.ChargeProtection_Minutes,
                                        batteryInfo.getEstimatedCapacity()));
                                chargeTime.setText(spanUtils.create());
                            } else {
                                chargeTime.setText(R.string.ChargeProtection_Chared);
                            }
                        } else if (power == 0) {
                            chargeTime.setVisibility(View.GONE);
                        } else {
                            // Only this branch uses needTime; when power is 0 the division yields
                            // infinity or NaN, and that case hides the text before reaching here.
                            SpanUtils spanUtils = new SpanUtils();
                            spanUtils.append(getString(R.string.ChargeProtection_LastTime));
                            spanUtils.append(BatteryProtectionUtils.formatRemainingMinutes(needTime,
                                    getApplicationContext()));
                            chargeTime.setText(spanUtils.create());
                        }
                    }
                    // Runs for both states on every update.
                    animateProgress(progressBar, batteryInfo.getLevel());
                },
                throwable -> L.d("battery error : " + throwable.toString()));
    }

    /**
     * Reports once per entry into the charging state; setting the other flag false lets the
     * discharging event fire again on the next switch. For example charging, charging,
     * discharging, charging reports three events.
     */
    public final void showChargingTrack() {
        if (!chargingTrackShown) {
            EventTracker.trackEventDelayed("BatteryDoctor_Charing_Charing_Show");
            chargingTrackShown = true;
            dischargingTrackShown = false;
        }
    }

    public final void showDischargingTrack() {
        if (!dischargingTrackShown) {
            EventTracker.trackEventDelayed("BatteryDoctor_Charing_Discharing_Show-charging_Show");
            chargingTrackShown = false;
            dischargingTrackShown = true;
        }
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        reportEvent("NotificationBarChargingMasterClick");
        // The title bar is hidden here; the btnLeft wired in initData handles going back.
        titleBar.setVisibility(View.GONE);
        setStatusBarColorRes(R.color.gradient_blue_start);
    }

    /**
     * A current progress above 0 counts as already loaded and is set directly. Otherwise the ring
     * animates from 0 to progress over 1500 ms; a level of 0 keeps the ring at 0, so each such
     * update takes the animated path again.
     */
    public final void animateProgress(CircleProgressBar circleProgressBar, int progress) {
        if (circleProgressBar.getProgress() > 0) {
            // 非第一次，更新progress
            circleProgressBar.setProgress(progress);
        } else {
            // 第一次加载
            progressAnimator = ValueAnimator.ofInt(0, progress).setDuration(1500);
            progressAnimator.addUpdateListener(animation -> {
                int animatedValue = (int) animation.getAnimatedValue();
                circleProgressBar.setProgress(animatedValue);
            });
            progressAnimator.start();
        }
    }

}
