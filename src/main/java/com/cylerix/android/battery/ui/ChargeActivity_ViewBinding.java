/*
 * Fills fifteen view fields of ChargeActivity straight from the layout and clears them again in
 * unbind. Each lookup uses findRequiredViewAsType, which throws when the id is missing or the view
 * is not of the requested class, so the layout must supply every listed id with a matching type.
 * No listeners are attached here; the activity wires its own back button in initData. unbind
 * clears target before nulling fields, so a second call throws IllegalStateException, and
 * afterwards the activity must not touch these views.
 */
package com.cylerix.android.battery.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylerix.android.battery.R;
import com.cylerix.android.battery.widget.BatteryStatus;
import com.cylerix.android.battery.widget.BatteryStatusBar;
import com.pelrivik.android.base.coustom.view.CircleProgressBar;

public class ChargeActivity_ViewBinding implements Unbinder {
  public ChargeActivity target;

  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", CircleProgressBar.class);
    // tv_num holds the level number, written as text by the activity on each update.
    target.parentBattery = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'parentBattery'", TextView.class);
    target.chargeTime = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'chargeTime'", TextView.class);
    target.chargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_charging, "field 'chargeStatus'", TextView.class);
    target.lyCapacity = Utils.findRequiredViewAsType(source, R.id.ly_capacity, "field 'lyCapacity'", RelativeLayout.class);
    // The generic desc_1 to desc_4 ids map in order to health, technology, capacity and
    // chargedTime, so the layout's desc slots must follow that order.
    target.health = Utils.findRequiredViewAsType(source, R.id.desc_1, "field 'health'", TextView.class);
    target.technology = Utils.findRequiredViewAsType(source, R.id.desc_2, "field 'technology'", TextView.class);
    target.capacity = Utils.findRequiredViewAsType(source, R.id.desc_3, "field 'capacity'", TextView.class);
    target.chargedTime = Utils.findRequiredViewAsType(source, R.id.desc_4, "field 'chargedTime'", TextView.class);
    target.batteryStatusBar = Utils.findRequiredViewAsType(source, R.id.batteryStatusBar, "field 'batteryStatusBar'", BatteryStatusBar.class);
    target.batteryTemp = Utils.findRequiredViewAsType(source, R.id.batteryTemp, "field 'batteryTemp'", BatteryStatus.class);
    target.batteryV = Utils.findRequiredViewAsType(source, R.id.batteryV, "field 'batteryV'", BatteryStatus.class);
    target.batteryElectricity = Utils.findRequiredViewAsType(source, R.id.batteryElectricity, "field 'batteryElectricity'", BatteryStatus.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.ly_ad, "field 'layout_ad'", RelativeLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.p_title_bar_left_btn, "field 'btnLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.progressBar = null;
    target.parentBattery = null;
    target.chargeTime = null;
    target.chargeStatus = null;
    target.lyCapacity = null;
    target.health = null;
    target.technology = null;
    target.capacity = null;
    target.chargedTime = null;
    target.batteryStatusBar = null;
    target.batteryTemp = null;
    target.batteryV = null;
    target.batteryElectricity = null;
    target.layout_ad = null;
    target.btnLeft = null;
  }
}
