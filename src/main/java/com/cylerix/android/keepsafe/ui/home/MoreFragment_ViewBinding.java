/*
 * Binds MoreFragment's view fields to the inflated layout and forwards its click and
 * checked-change events to the fragment. The constructor looks up each view by id and fails if a
 * required view is missing or of the wrong type. It keeps each view that carries a listener in a
 * field so unbind can detach it. unbind clears the fragment's view fields and listeners, and it
 * may run only once.
 */
package com.cylerix.android.keepsafe.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.android.keepsafe.widget.CommonAdContainerView;
import com.honor.myclear.mysjql.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to detect a second call.
   */
  public MoreFragment target;

  /**
   * Views that carry listeners are kept so unbind can remove them. Some of these views, such as
   * tv_feedback, have no field in the fragment.
   */
  public View viewBoost;

  public View viewSafeLevel;

  public View viewResetSubscribers;

  public View viewSetting;

  public View viewFeedback;

  public View viewShare;

  public View viewSubscribers;

  public View viewPolicy;

  public View viewUpdate;

  public View viewPermission;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // missing any of these ids fails at construction.
    target.mLayoutMain = Utils.findRequiredView(source, R.id.layout_more_main, "field 'mLayoutMain'");
    target.v_main_more_top_bg = Utils.findRequiredView(source, R.id.v_main_more_top_bg, "field 'v_main_more_top_bg'");
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onClick'");
    // castView checks the view type. tv_setting both fills a fragment field and gets a click
    // listener.
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", AppCompatImageView.class);
    viewSetting = view;
    // Every click listener here forwards to the single onClick, which switches on the view id.
    // DebouncingOnClickListener drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvUpdateRedDot = Utils.findRequiredViewAsType(source, R.id.iv_update_red_dot, "field 'mIvUpdateRedDot'", ImageView.class);
    target.iv_vip_bg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'iv_vip_bg'", ImageView.class);
    target.tv_vip_tip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'tv_vip_tip'", TextView.class);
    target.ll_vip_function = Utils.findRequiredViewAsType(source, R.id.ll_vip_function, "field 'll_vip_function'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_subscribers, "field 'txv_subscribers' and method 'onClick'");
    target.txv_subscribers = Utils.castView(view, R.id.txv_subscribers, "field 'txv_subscribers'", LinearLayout.class);
    viewSubscribers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_reset_subscribers, "field 'txv_reset_subscribers' and method 'onClick'");
    target.txv_reset_subscribers = Utils.castView(view, R.id.txv_reset_subscribers, "field 'txv_reset_subscribers'", LinearLayout.class);
    viewResetSubscribers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_vip_expire_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire_time, "field 'tv_vip_expire_time'", TextView.class);
    // tvSafeLevel binds to tv_level. The clickable tv_safe_level is a separate view.
    target.tvSafeLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvSafeLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_boost, "field 'cb_boost' and method 'onCheckedChanged'");
    target.cb_boost = Utils.castView(view, R.id.cb_boost, "field 'cb_boost'", CheckBox.class);
    viewBoost = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every checked change is forwarded, including ones made by setChecked, and the fragment
        // filters them with isPressed.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", CommonAdContainerView.class);
    // The views from here on get no fragment field, only click forwarding.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update, "method 'onClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onClick'");
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe_level, "method 'onClick'");
    viewSafeLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_permission, "method 'onClick'");
    viewPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it keeps no references to the layout's views.
    target.mLayoutMain = null;
    target.v_main_more_top_bg = null;
    target.tv_setting = null;
    target.mIvUpdateRedDot = null;
    target.iv_vip_bg = null;
    target.tv_vip_tip = null;
    target.ll_vip_function = null;
    target.txv_subscribers = null;
    target.txv_reset_subscribers = null;
    target.tv_vip_expire_time = null;
    target.tvSafeLevel = null;
    target.cb_boost = null;
    target.ad_layout = null;

    // Listeners are removed so the views stop calling into the fragment.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewSubscribers.setOnClickListener(null);
    viewSubscribers = null;
    viewResetSubscribers.setOnClickListener(null);
    viewResetSubscribers = null;
    ((CompoundButton) viewBoost).setOnCheckedChangeListener(null);
    viewBoost = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewSafeLevel.setOnClickListener(null);
    viewSafeLevel = null;
    viewPermission.setOnClickListener(null);
    viewPermission = null;
  }
}
