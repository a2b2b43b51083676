/*
 * Reads the magnetometer, shows the field strength as a number and feeds each reading into a
 * SoundWaveView that scrolls the recent history. initData registers the sensor listener and gets
 * the vibrator. setupViews binds the text views and sizes the wave view, whose overflow callback
 * vibrates and changes the tip text when the newest sample is over the shared threshold.
 * onSensorChanged writes to valueText and waveView, so it needs setupViews to have run first. The
 * listener is removed once, either in onPause while finishing or in onDestroy.
 */
package com.cylerix.android.keepsafe.ui.camdetect;

import android.app.Dialog;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.ui.camdetect.view.SoundWaveView;
import com.honor.myclear.mysjql.R;

import app.dialog.DialogUtils;
import app.util.ScreenUtils;

import java.math.BigDecimal;

public class ManualScanActivity extends BaseActivity implements SensorEventListener {
    public TextView tipText;
    public TextView valueText;
    /**
     * Latest rounded magnitude in μT, overwritten by each sensor event.
     */
    public float currentValue = 0;
    public SoundWaveView waveView;
    public android.hardware.SensorManager mSensorManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camdetect_manual_scan;
    }

    @Override
    public void initData() {
        // 注册监听器
        registerSensor();

        initVibrator();
    }

    /**
     * Registers for the default magnetic-field sensor at normal delay; readings then arrive in
     * onSensorChanged until unregisterSensor runs.
     */
    public final void registerSensor() {
        mSensorManager = (android.hardware.SensorManager) getSystemService(SENSOR_SERVICE);
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public Vibrator vibrator;

    public final void initVibrator() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * Gives the wave view the full screen width and a height of 0.85 times that, e.g. a 1080 px
     * wide screen yields 918 px, then hooks the overflow callback.
     */
    public final void initWaveView() {
        waveView = (SoundWaveView) findViewById(R.id.wv_wave);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) ((double) layoutParams.width * 0.85);
        waveView.setLayoutParams(layoutParams);
        waveView.setOverflowCallback(new SoundWaveView.OverflowCallback() {
            @Override
            public void onOverflowChanged(boolean isOverflow) {
                // SoundWaveView calls this from every onDraw, so while the newest sample stays
                // over the threshold, each redraw vibrates again and resets the tip text.
                if (isOverflow) {
                    vibrate();
                    tipText.setText(R.string.Camerasearch_singal_yes);

                    tipText.setTextColor(0xFFD81E06);
                } else {
                    tipText.setText(R.string.Camerasearch_singal_not);
                    tipText.setTextColor(ManualScanActivity.this.getResources().getColor(R.color.t6));
                }
            }
        });
    }

    /**
     * Guards stopSensorOnce so the listener is removed at most once, even though onPause and
     * onDestroy both call it.
     */
    public boolean sensorStopped = false;

    public final void stopSensorOnce() {
        if (!sensorStopped) {
            unregisterSensor();
            sensorStopped = true;
        }
    }

    public final void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initExtras() {
    }

    @Override
    public void setupViews(Bundle bundle) {
        setDefaultBackground();
        titleBar.setSubPageTitle(R.string.Camerasearch_title_test);
        // Adds a right-hand title button; its clicks arrive in onRightClick, which opens the help
        // dialog.
        titleBar.setPageRightBtn(this, 0, R.string.Camerasearch_Intro_tips);

        // 获取PageRight文字
        TextView pageRight = titleBar.getPageRight();
        if (pageRight != null) {
            // 设置文字和图标间距为 5点
            pageRight.setGravity(Gravity.CENTER_VERTICAL);
            pageRight.setCompoundDrawablePadding(ScreenUtils.dp2px(5));
            // 设置图标
            pageRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tip, 0);
        }
        tipText = findViewById(R.id.tv_signal_tip);
        valueText = findViewById(R.id.tv_signal_value);

        initWaveView();
    }

    public void vibrate() {
        // Vibrates for 200 ms; vibrator is set in initVibrator, which initData calls.
        vibrator.vibrate(200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSensorOnce();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a finishing activity stops the sensor here, so a pause with another screen on top
        // keeps the listener registered.
        if (isFinishing()) {
            stopSensorOnce();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            StringBuilder sb = new StringBuilder();

            // Magnitude of the field vector, sqrt(x² + y² + z²); e.g. readings (30, 40, 0) give
            // 50.0.
            float currentSquareSum = (event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
            //进行开根运算
            double currentSum = Math.sqrt(currentSquareSum);

            // BigDecimal.valueOf goes through the double's decimal string, so half-up rounding to
            // two places acts on those digits, e.g. 47.125 becomes 47.13.
            BigDecimal exact   = BigDecimal.valueOf(currentSum);
            BigDecimal decimal = exact.setScale(2, BigDecimal.ROUND_HALF_UP);

            currentValue = decimal.floatValue();
            // Uses the same static threshold as the wave view, so the number changes color at the
            // same point where bars switch to the high color.
            if (currentValue > SoundWaveView.threshold) {
                valueText.setTextColor(0xFFFF8400);
            } else {
                valueText.setTextColor(0xFF3FFDFF);
            }
            sb.append(currentValue);
            sb.append("μT");

            valueText.setText(sb.toString());
            // Pushes the value into the wave view, which clamps it at 300 and schedules a redraw.
            waveView.setNewData(currentValue);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onRightClick() {
        reportEvent("CamDetect_tips_click");
        reportEvent("Cameradetect_tips_click");

        // Inflates the help layout into a custom dialog whose confirm button dismisses it; any
        // exception while building or showing it is printed and nothing else happens.
        try {
            View tipView = View.inflate(this, R.layout.dialog_camdetect_help, null);
            Dialog dialog  = DialogUtils.showCustomDialog(this, 0, tipView, 0, null);
            tipView.findViewById(R.id.btn_confirm).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
