/*
 * Inflates a layout holding a number, a unit and a text label into this RelativeLayout and fills
 * those three TextViews in one call.
 */
package com.cylerix.android.battery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerix.android.battery.R;

public class BatteryStatus extends RelativeLayout {

    public TextView textText;
    public TextView unitText;
    public TextView numText;

    public BatteryStatus(Context context) {
        super(context);
        initViews();
    }

    public BatteryStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Called from both constructors so the three TextView fields are set before setData can run;
     * inflating with this as root attaches the layout's children directly.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_battery_status, this);
        numText = findViewById(R.id.num);
        textText = findViewById(R.id.text);
        unitText = findViewById(R.id.unit);
    }

    public void setData(String num,String unit,String text){
        numText.setText(num);
        unitText.setText(unit);
        textText.setText(text);
    }
}
