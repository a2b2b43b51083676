/*
 * Shows one mode's icon, title and description in a vertically stacked, centred layout; bind
 * copies a ModeItem's icon resource, title and desc into the three views.
 */
package com.cylerix.android.battery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerix.android.battery.R;

import app.battery.common.core.model.ModeItem;

public class ModeView extends LinearLayout implements View.OnClickListener {
    public ModeView(Context context) {
        super(context);
        initViews(context);
    }

    public ModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Runs in both constructors, so the image and text fields are set before bind is called; the
     * third inflate argument attaches the inflated layout to this view.
     */
    public final void initViews(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_mode, this, true);
        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
    }

    public ImageView iconView;
    public TextView titleView;
    public TextView descView;

    public void bind(ModeItem item) {
        iconView.setImageResource(item.icon);
        titleView.setText(item.title);
        descView.setText(item.desc);
    }

    @Override
    public void onClick(View v) {
    }
}
