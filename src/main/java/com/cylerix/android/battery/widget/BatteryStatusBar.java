/*
 * Shows one of two panels for battery state: a charging panel that highlights one of three stage
 * labels by charge percent, or a usage panel with three remaining-time estimates scaled from a
 * stored usage time. The panels and labels are inflated once and cached in fields. setChargeStatus
 * and setUsingStatus each hide the other panel, so whichever was called last decides what is
 * visible.
 */
package com.cylerix.android.battery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylerix.android.battery.R;

import app.util2.PreferenceHelper;
import app.battery.permission.BatteryProtectionUtils;

public class BatteryStatusBar extends RelativeLayout {
    public ConstraintLayout usingLayout,chargeLayout;

    public TextView usingText1,usingText2,usingText3,normalChargeText,charging2Text,turbulentText;

    public BatteryStatusBar(Context context) {
        super(context);
        initViews();
    }

    public BatteryStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        // Centre children horizontally
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_battery_status_bar,this);
        chargeLayout = findViewById(R.id.layout_charge);
        usingLayout = findViewById(R.id.layout_using);
        usingText1 = findViewById(R.id.using1);
        usingText2 = findViewById(R.id.using2);
        usingText3 = findViewById(R.id.using3);
        normalChargeText = findViewById(R.id.tv_normal_charge);
        charging2Text = findViewById(R.id.tv_charging_2);
        turbulentText = findViewById(R.id.tv_turbulent);
    }

    /**
     * Picks the highlighted label by percent: below 80 the normal-charge label, exactly 100 the
     * turbulent label, anything else (80 to 99, or above 100) the charging2 label; e.g. 85
     * highlights charging2Text. The highlighted label gets colour c1 and the pressed state, the
     * other two get t7 and are unpressed.
     */
    public void setChargeStatus(int percent) {
        usingLayout.setVisibility(View.GONE);
        chargeLayout.setVisibility(View.VISIBLE);
        if(percent<80){
            normalChargeText.setTextColor(getResources().getColor(R.color.c1));
            charging2Text.setTextColor(getResources().getColor(R.color.t7));
            turbulentText.setTextColor(getResources().getColor(R.color.t7));
            normalChargeText.setPressed(true);
            charging2Text.setPressed(false);
            turbulentText.setPressed(false);
        }else if(percent==100){
            normalChargeText.setTextColor(getResources().getColor(R.color.t7));
            charging2Text.setTextColor(getResources().getColor(R.color.t7));
            turbulentText.setTextColor(getResources().getColor(R.color.c1));
            normalChargeText.setPressed(false);
            charging2Text.setPressed(false);
            turbulentText.setPressed(true);
        }else{
            normalChargeText.setTextColor(getResources().getColor(R.color.t7));
            charging2Text.setTextColor(getResources().getColor(R.color.c1));
            turbulentText.setTextColor(getResources().getColor(R.color.t7));
            turbulentText.setPressed(false);
            normalChargeText.setPressed(false);
            charging2Text.setPressed(true);
        }
    }

    public void setUsingStatus(int percent) {
        // The stored value is read with a default of 0, so with nothing saved the usage panel
        // stays hidden.
        long millis = PreferenceHelper.getInstance().getLong("battery_use_time", 0L);
        // Scales the stored millis by percent/100 in float arithmetic: 3,600,000 at 50% gives
        // 1,800,000, and a percent of 0 gives 0.
        millis=  (long)((millis*1.0f)*((percent*1.0f)/100));
        if(millis!=0){
            double x,y,z;
            // Each estimate is the scaled value times a fixed factor, truncated to long when
            // formatted: from 1,800,000, x is 1,422,000, y is 1,044,000 and z is 1,242,000.
            x = millis*0.79;
            y = millis*0.58;
            z = millis*0.69;
            usingText1.setText(BatteryProtectionUtils.formatRemainingMillis((long)x,getContext()));
            usingText2.setText(BatteryProtectionUtils.formatRemainingMillis((long)y,getContext()));
            usingText3.setText(BatteryProtectionUtils.formatRemainingMillis((long)z,getContext()));

            usingLayout.setVisibility(View.VISIBLE);
        }else{
            usingLayout.setVisibility(View.GONE);
        }
        chargeLayout.setVisibility(View.GONE);
    }
}
