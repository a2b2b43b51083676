/*
 * Shows battery details on one screen, fed by battery entries posted on an RxBus stream. Each
 * entry sets batteryModel, picks the charging or discharging layout, animates the ring, and
 * derives capacity, time-to-full or usage estimates. Battery capacity comes from the hidden
 * PowerProfile class by reflection, and current from sysfs files that depend on the chip platform.
 * At 100 percent it starts a single countdown whose length is kept in preferences; the countdown
 * is cancelled in onDestroy. View fields are filled by PowerMsgActivity_ViewBinding before the
 * listeners run.
 */
package com.cylerix.android.keepsafe.ui.charge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.model.BatteryModel;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.CircleProgressBar;
import com.pelrivik.android.base.utils.L;
import com.blankj.utilcode.util.SpanUtils;

import app.base.ui.RxBus;
import app.util2.PrefsManager;
import analytics.event2.EventTracker;
import app.appinstall.scan.BatteryEntry;
import app.appinstall.scan.SyncSession;
import app.dialog3.CommonTipDialog;
import app.main.common.module.ui.charge.ChargeCountDownTimer;
import app.util3.BatteryUtils;
import app.util3.TemperatureUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;

public class PowerMsgActivity extends BaseActivity {

    public ImageView back;
    public CircleProgressBar progressBar;
    public TextView parentBattery;
    public TextView chargeTime;

    public ImageView imgCharge1;
    public TextView tvCharge1;
    public ImageView imgCharge2;
    public TextView tvCharge2;
    public ImageView imgCharge3;
    public TextView tvCharge3;
    public RelativeLayout lyCapacity;

    public TextView health;
    public TextView capacity;
    public TextView temperature;
    public TextView voltage;
    public TextView tvCharge;

    public LinearLayout vgCharging;

    public LinearLayout vgUsing;
    public TextView txvWeb;
    public TextView txvVideo;
    public TextView txvPhone;

    public int chargeState = 0; // 0：初始状态  1：耗电  2：充电
    public int chargeLevel = 0; // 1：普通充电 2：持续充电 3：涓流充电
    /**
     * Latest battery snapshot from the bus; showCharging reads it, so it must be assigned before
     * that call, as initListeners does.
     */
    public BatteryModel batteryModel;
    public CountDownTimer countDownTimer;
    /**
     * Guards against a new countdown on every 100 percent event, so only the first full-battery
     * entry on this screen starts a timer.
     */
    public boolean countDownStarted = false;
    /**
     * Only set when the ring starts from zero; later updates skip the animation.
     */
    public ValueAnimator progressAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_power_msg;
    }

    @Override
    public void initExtras() {
    }

    @Override
    public void initData() {
        //来自桌面
        boolean chargeFromView = getIntent().getBooleanExtra("charge_from_view", false);
        // Opened from the desktop if the extra is true, otherwise treated as opened from the
        // notification bar, which also logs a click event below.
        if (chargeFromView) {
            reportEvent("BatteryProtection_Details_Show_Desk");
        } else {
            reportEvent("BatteryProtection_Details_Show_FromNotificationbar");
        }
        if (!chargeFromView) {
            reportEvent("Notificationbar_Charing_Click");
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initListeners() {
        // Each entry rebuilds the whole screen, so repeated entries are idempotent apart from the
        // one-time event and countdown flags; bindToLifecycle ends the subscription with the
        // activity lifecycle.
        RxBus.getInstance()
            .toObservableSticky(BatteryEntry.class)
            .compose(bindToLifecycle())
            .subscribe(entry -> {
                batteryModel = entry.battery;
                health.setText(batteryModel.getHealth());
                // If the temperature string is not a number, parseDouble throws and the raw string
                // is shown instead.
                try{
                    temperature.setText(TemperatureUtil.INSTANCE.formatTemperature(Double.parseDouble(batteryModel
                            .getTemperature())));
                } catch (Exception e){
                    temperature.setText(batteryModel.getTemperature());
                    e.printStackTrace();
                }
                voltage.setText(batteryModel.getVoltage());
                parentBattery.setText(batteryModel.getParent() + "");
                // The layout must be picked before the estimate below, because showDischarging
                // hides chargeTime and updateChargeEstimate shows it again.
                if (!batteryModel.isCharging()) {
                    showDischarging();
                } else {
                    showCharging();
                }
                animateProgress(progressBar, batteryModel.getParent());

                // Time to full in hours is missing charge times capacity over current. Example:
                // level 60, capacity 4000, current 800 gives 40 * 4000 / 80000 = 2.0 hours, so
                // minute is 120.
                double capacity = getBatteryCapacity();
                double time = ((100 - batteryModel.getParent()) * capacity / (batteryModel.getCurrent() * 100));
                int minute = (int) (time * 60);
                if (capacity != 0) {
                    // Current charge is capacity scaled by the level. Example: capacity 4000.0 at
                    // level 55 gives 220000 / 100 = 2200, shown as "2200mAh / 4000mAh".
                    PowerMsgActivity.this.capacity
                            .setText((int) (capacity * batteryModel.getParent()) / 100 + "mAh / " + (int) capacity + "mAh");
                    if (batteryModel.getParent() == 100) {

                        // 倒计时值为 -1 时不再倒计时
                        if (PrefsManager.getInstance()
                                .getLong("charge_count_down", 600000L) == -1L)
                            return;

                        if (!countDownStarted) {
                            countDownStarted = true;

                            // Length comes from the stored value, 600000 ms when none is saved;
                            // 60000 ms is passed as the tick interval.
                            countDownTimer =
                                    new ChargeCountDownTimer(this,
                                            PrefsManager.getInstance().getLong("charge_count_down", 600000L),
                                            60000L);

                            countDownTimer.start();
                        }

                    } else {
                        // Below 100 percent the stored countdown is reset to its default, so a
                        // later full charge starts from the full length again.
                        PrefsManager.getInstance()
                                .putLong("charge_count_down", 600000L);

                        chargeTime.setText(new SpanUtils()
                                .append(getString(R.string.ChargeProtection_LastTime))
                                .append(getString(R.string.ChargeProtection_Minutes, minute))
                                .setForegroundColor(getResources().getColor(R.color.c7))
                                .create());
                    }
                } else {
                    // Capacity 0 means the reflective lookup failed, so capacity and time-to-full
                    // are hidden; when discharging, updateChargeEstimate still makes chargeTime
                    // visible again.
                    lyCapacity.setVisibility(View.GONE);
                    chargeTime.setVisibility(View.GONE);
                }
                // Runs only when discharging and replaces any chargeTime text set above.
                if (!batteryModel.isCharging())
                updateChargeEstimate();
            }, throwable -> {
                L.log("battery error : " + throwable.toString());
                throwable.printStackTrace();
            });
        RxBus.getInstance().toObservable(SyncSession.class).compose(bindToLifecycle()).subscribe(syncSession -> {
        }, throwable -> L.log("退出应用异常:" + throwable.getMessage()));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        reportEvent("NotificationBarChargingMasterClick");
        reportEvent("Battery_Notification_charging_Click");
        reportEvent("Battery_charging_Show");
        EventTracker.trackAppOpen();
        super.titleBar.setVisibility(View.GONE);
        // Current is read here only for this log line; the time estimate uses the model's current
        // instead.
        L.log("battery PowerMsg " + getBatteryCapacity() + "  current " + readBatteryCurrent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    // 计算电池容量
    public double getBatteryCapacity() {
        // If the constructor lookup fails, the instance stays null and invoking getAveragePower on
        // it throws, which is caught, so the result stays 0. The value is shown as mAh by the
        // caller.
        Object mPowerProfile_ = null;
        double batteryCapacity = 0;
        try {
            mPowerProfile_ = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            batteryCapacity = (Double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getAveragePower", java.lang.String.class).invoke(mPowerProfile_, "battery.capacity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return batteryCapacity;
    }

    /**
     * Shows a tip only when the tapped icon or label matches the active chargeLevel. Example: at
     * chargeLevel 2, tapping img_charging_1 leaves contentId at -1 and nothing opens.
     */
    public void onDialogShow(View view) {
        CommonTipDialog commonTipDialog = new CommonTipDialog();
        int contentId = -1;
        switch (view.getId()) {
            case R.id.img_charging_1:
            case R.id.tv_normal_charge:
                if (chargeLevel == 1) {
                    contentId = R.string.ChargeProtection_Content2;
                }
                break;
            case R.id.img_charging:
            case R.id.tv_charging_2:
                if (chargeLevel == 2) {
                    contentId = R.string.ChargeProtection_Content3;
                }
                break;
            case R.id.img_charging_3:
            case R.id.tv_turbulent:
                if (chargeLevel == 3) {
                    contentId = R.string.ChargeProtection_Content4;
                }
                break;
        }
        if (contentId != -1) {
            commonTipDialog.setContent(getString(contentId));
            commonTipDialog.showDialog(getSupportFragmentManager());
        }

    }

    /**
     * 进度条动画，已有进度时直接设置
     */
    public final void animateProgress(final CircleProgressBar progressBar, final int progress) {
        // A bar with progress above zero has already been drawn once, so it jumps straight to the
        // new value; a bar still at 0 counts up from 0 over 2000 ms.
        if (progressBar.getProgress() > 0) {
            progressBar.setProgress(progress);
        } else {
            int time = 2000;
            progressAnimator = ValueAnimator.ofInt(0, progress).setDuration(time);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progressBar.setProgress((int) animation.getAnimatedValue());
                }
            });

            progressAnimator.start();
        }
    }

    /**
     * 读取设备当前电流
     */
    public final int readBatteryCurrent() {
        int current = 0;
        try {
            // Reads the ro.hardware system property by reflection, since SystemProperties is not
            // public API. A null result throws inside the try and leaves current at 0.
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getDeclaredMethod("get",
                    String.class);
            String hardware = (String) get.invoke(null, "ro.hardware");

            // Each platform has its own sysfs node; hardware names matching neither prefix return
            // 0. Five reads are averaged with no pause between them.
            if (hardware.startsWith("mt") || hardware.startsWith("MT")) {
                current = Math.round(readAverageValue("/sys/class/power_supply/battery/device/FG_Battery_CurrentConsumption", 5, 0));
                L.log("battery MTK平台 " + current);
            } else if (hardware.startsWith("qcom")) {
                current = Math.round(readAverageValue("/sys/class/power_supply/battery/current_now", 5, 0));
                L.log("battery 高通平台 " + current);
                // The qcom node can report a negative value, so it is turned into a magnitude.
                if (current < 0) {
                    current = -current;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return current;
    }

    //读取电流数据
    public final float readAverageValue(String path, int count, int intervalMs) {
        // A non-positive count returns 0 before the loop, which would otherwise divide by zero.
        if (count <= 0) {
            return 0;
        }
        float sum = 0;
        for (int i = 0; i < count; i++) {
            try {
                int item = readIntFromFile(path, 0);
                // Each read is divided by count before adding, so failed reads, which give 0,
                // still count in the divisor. Example: reads 100, 100, 0, 100, 100 give 80.
                sum += Float.valueOf(item) / count;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (intervalMs > 0) {
                try {
                    Thread.sleep(intervalMs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sum;
    }

    public final int readIntFromFile(String path, int base) {
        try (BufferedReader br = new BufferedReader(new FileReader(path))) {
            // Parses the first line in base 10; a missing file, null line or non-numeric text all
            // fall back to base, and try-with-resources closes the reader.
            return Integer.parseInt(br.readLine(), 10);
        } catch (Exception e) {
            return base;
        }
    }

    /**
     * 耗电信息填充
     */
    public final void showDischarging() {
        // The event is logged only on a change into the discharging state, not on every entry.
        if (chargeState != 1) {
            reportEvent("Battery_Discharging_Show");
            chargeState = 1;
        }
        // All three charge-stage icons and labels are reset to their dark look, because no stage
        // is active while discharging.
        chargeTime.setVisibility(View.GONE);
        tvCharge1.setTextColor(getResources().getColor(R.color.t5));
        imgCharge1.setImageResource(R.drawable.ic_charging_dark);
        tvCharge3.setTextColor(getResources().getColor(R.color.t5));
        imgCharge3.setImageResource(R.drawable.ic_turbulent_flow_dark);
        tvCharge2.setTextColor(getResources().getColor(R.color.t5));
        imgCharge2.setImageResource(R.drawable.ic_continue_charging_dark);


        vgCharging.setVisibility(View.GONE);
        vgUsing.setVisibility(View.VISIBLE);

        tvCharge.setText(getString(R.string.safety_txt_BatteryRemain));

    }

    //充电信息填充
    public final void showCharging() {
        // Like showDischarging, the event fires only on a change into the charging state.
        if (chargeState != 2) {
            reportEvent("Battery_charging_Show");
            chargeState = 2;
        }
        chargeTime.setVisibility(View.VISIBLE);
        tvCharge.setText(getString(R.string.ChargeProtection_Charing));

        // Picks the charge stage from the level: under 80 is stage 1, exactly 100 is stage 3, and
        // 80 to 99 is stage 2. Example: level 85 falls through to stage 2.
        if (batteryModel.getParent() < 80) {
            tvCharge1.setTextColor(getResources().getColor(R.color.charge_green));
            imgCharge1.setImageResource(R.drawable.ic_charging_light);
            chargeLevel = 1;

        } else if (batteryModel.getParent() == 100) {
            tvCharge3.setTextColor(getResources().getColor(R.color.charge_green));
            imgCharge3.setImageResource(R.drawable.ic_turbulent_flow_light);
            chargeLevel = 3;
            tvCharge.setText(getString(R.string.WiFiSafety_over));
        } else {
            tvCharge2.setTextColor(getResources().getColor(R.color.charge_green));
            imgCharge2.setImageResource(R.drawable.ic_continue_charging_light);
            chargeLevel = 2;
        }

        vgCharging.setVisibility(View.VISIBLE);
        vgUsing.setVisibility(View.GONE);

    }

    //根据剩余电量，估算各场景可用时长
    public final void updateChargeEstimate() {
        int remaining = BatteryUtils.getRemainingBatteryEnergy(this);
        CharSequence web;
        CharSequence video;
        CharSequence phone;
        String content_for_charge;
        // Each figure is remaining divided by a fixed constant, shown as a whole number when it is
        // at least one, otherwise to one decimal. Example: remaining 580 gives 580 / 290 = 2,
        // shown as "2"; remaining 145 gives 0, so it shows 145 / 290.0 as "0.5".
        int hour = remaining / 290;
        if (hour > 0) {
            web = hour + "";
        } else {
            web = String.format("%.1f", remaining / 290.0);
        }
        hour = remaining / 455;
        if (hour > 0) {
            video = hour + "";
        } else {
            video = String.format("%.1f", remaining / 455.0);
        }
        hour = remaining / 387;
        if (hour > 0) {
            phone = hour + "";
        } else {
            phone = String.format("%.1f", remaining / 387.0);
        }
        hour = remaining / 150;
        if (hour > 0) {
            content_for_charge = hour + "";
        } else {
            content_for_charge = String.format("%.1f", remaining / 150.0);
        }

        web = new SpanUtils()
                .append(getString(R.string.safety_txt_Batteryprotect5, web))
                .setForegroundColor(getResources().getColor(R.color.c7))
                .create();
        video = new SpanUtils()
                .append(getString(R.string.safety_txt_Batteryprotect5, video))
                .setForegroundColor(getResources().getColor(R.color.c7))
                .create();
        phone = new SpanUtils()
                .append(getString(R.string.safety_txt_Batteryprotect5, phone))
                .setForegroundColor(getResources().getColor(R.color.c7))
                .create();
        txvWeb.setText(web);
        txvVideo.setText(video);
        txvPhone.setText(phone);

        // Replaces the time-to-full text with the estimate that uses the 150 divisor, tinted
        // charge_green.
        chargeTime.setText(new SpanUtils()
                .append(getString(R.string.safety_txt_Batteryprotect4))
                .append(getString(R.string.safety_txt_Batteryprotect5, content_for_charge))
                .setForegroundColor(getResources().getColor(R.color.charge_green))
                .create());

        chargeTime.setVisibility(View.VISIBLE);
    }
}
