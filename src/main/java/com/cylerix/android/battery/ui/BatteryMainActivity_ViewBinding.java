/*
 * Binds BatteryMainActivity's four buttons, charge, health, mode and btn_scan, to its onClickView
 * method and keeps each view so unbind can detach it again. The constructor looks each view up in
 * source and attaches a DebouncingOnClickListener, which suppresses rapid repeated clicks before
 * forwarding the clicked view. unbind clears the target first and detaches every listener; a
 * second call throws IllegalStateException.
 */
package com.cylerix.android.battery.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.android.battery.R;

public class BatteryMainActivity_ViewBinding implements Unbinder {
  public BatteryMainActivity target;

  public View chargeView;

  public View healthView;

  public View modeView;

  public View scanView;

  public BatteryMainActivity_ViewBinding(final BatteryMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming the onClickView binding in
    // its message.
    view = Utils.findRequiredView(source, R.id.charge, "method 'onClickView'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health, "method 'onClickView'");
    healthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode, "method 'onClickView'");
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClickView'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatteryMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops clicks from reaching a target that is no longer bound.
    chargeView.setOnClickListener(null);
    chargeView = null;
    healthView.setOnClickListener(null);
    healthView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
