/*
 * Binds the activity's public view fields to layout views by id, ButterKnife style, and gives six
 * stage icons and labels debounced click listeners that call onDialogShow. The constructor must
 * run before the activity's listeners use the fields. unbind reverses this by nulling every field
 * and removing the six listeners. It may run only once.
 */
package com.cylerix.android.keepsafe.ui.charge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.CircleProgressBar;

public class PowerMsgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to spot a second call.
   */
  public PowerMsgActivity target;

  /**
   * The six tappable views are kept only so unbind can remove their click listeners.
   */
  public View viewImgCharge1;

  public View viewTvCharge1;

  public View viewImgCharge2;

  public View viewTvCharge2;

  public View viewImgCharge3;

  public View viewTvCharge3;

  public PowerMsgActivity_ViewBinding(PowerMsgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain every id below.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", CircleProgressBar.class);
    target.parentBattery = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'parentBattery'", TextView.class);
    target.chargeTime = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'chargeTime'", TextView.class);
    View view;
    // Clickable views are found once, stored in the activity field, and kept locally so their
    // listener can be removed later. The description string names both the field and the method
    // and is used in error messages.
    view = Utils.findRequiredView(source, R.id.img_charging_1, "field 'imgCharge1' and method 'onDialogShow'");
    target.imgCharge1 = Utils.castView(view, R.id.img_charging_1, "field 'imgCharge1'", ImageView.class);
    viewImgCharge1 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap opens
    // one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_charge, "field 'tvCharge1' and method 'onDialogShow'");
    target.tvCharge1 = Utils.castView(view, R.id.tv_normal_charge, "field 'tvCharge1'", TextView.class);
    viewTvCharge1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShow(p0);
      }
    });
    // The id img_charging belongs to stage 2, and onDialogShow checks this same id for chargeLevel
    // 2.
    view = Utils.findRequiredView(source, R.id.img_charging, "field 'imgCharge2' and method 'onDialogShow'");
    target.imgCharge2 = Utils.castView(view, R.id.img_charging, "field 'imgCharge2'", ImageView.class);
    viewImgCharge2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charging_2, "field 'tvCharge2' and method 'onDialogShow'");
    target.tvCharge2 = Utils.castView(view, R.id.tv_charging_2, "field 'tvCharge2'", TextView.class);
    viewTvCharge2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_charging_3, "field 'imgCharge3' and method 'onDialogShow'");
    target.imgCharge3 = Utils.castView(view, R.id.img_charging_3, "field 'imgCharge3'", ImageView.class);
    viewImgCharge3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turbulent, "field 'tvCharge3' and method 'onDialogShow'");
    target.tvCharge3 = Utils.castView(view, R.id.tv_turbulent, "field 'tvCharge3'", TextView.class);
    viewTvCharge3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShow(p0);
      }
    });
    target.lyCapacity = Utils.findRequiredViewAsType(source, R.id.ly_capacity, "field 'lyCapacity'", RelativeLayout.class);
    target.health = Utils.findRequiredViewAsType(source, R.id.desc_1, "field 'health'", TextView.class);
    target.capacity = Utils.findRequiredViewAsType(source, R.id.desc_2, "field 'capacity'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.desc_3, "field 'temperature'", TextView.class);
    target.voltage = Utils.findRequiredViewAsType(source, R.id.desc_4, "field 'voltage'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charging, "field 'tvCharge'", TextView.class);
    target.vgCharging = Utils.findRequiredViewAsType(source, R.id.vg_charging, "field 'vgCharging'", LinearLayout.class);
    target.vgUsing = Utils.findRequiredViewAsType(source, R.id.vg_using, "field 'vgUsing'", LinearLayout.class);
    target.txvWeb = Utils.findRequiredViewAsType(source, R.id.txv_web, "field 'txvWeb'", TextView.class);
    target.txvVideo = Utils.findRequiredViewAsType(source, R.id.txv_video, "field 'txvVideo'", TextView.class);
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerMsgActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.back = null;
    target.progressBar = null;
    target.parentBattery = null;
    target.chargeTime = null;
    target.imgCharge1 = null;
    target.tvCharge1 = null;
    target.imgCharge2 = null;
    target.tvCharge2 = null;
    target.imgCharge3 = null;
    target.tvCharge3 = null;
    target.lyCapacity = null;
    target.health = null;
    target.capacity = null;
    target.temperature = null;
    target.voltage = null;
    target.tvCharge = null;
    target.vgCharging = null;
    target.vgUsing = null;
    target.txvWeb = null;
    target.txvVideo = null;
    target.txvPhone = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewImgCharge1.setOnClickListener(null);
    viewImgCharge1 = null;
    viewTvCharge1.setOnClickListener(null);
    viewTvCharge1 = null;
    viewImgCharge2.setOnClickListener(null);
    viewImgCharge2 = null;
    viewTvCharge2.setOnClickListener(null);
    viewTvCharge2 = null;
    viewImgCharge3.setOnClickListener(null);
    viewImgCharge3 = null;
    viewTvCharge3.setOnClickListener(null);
    viewTvCharge3 = null;
  }
}
