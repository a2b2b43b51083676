/*
 * Connects the permission check dialog to its layout. It fills mIvGuide and mAniView, and wires
 * tv_yes, tv_no and iv_close to onConfirmClick, onCancelClick and onCloseClick through debounced
 * listeners, so quick repeat taps are dropped. Both the image and the Lottie view are required for
 * every brand, so the layout must always contain both, even when one of them stays hidden. unbind
 * removes the listeners and nulls every reference, and a second call throws.
 */
package com.cylerix.android.keepsafe.ui.permission;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.honor.myclear.mysjql.R;

public class PermissionUserCheckDialog_ViewBinding implements Unbinder {
  public PermissionUserCheckDialog target;

  public View tvYes;

  public View tvNo;

  public View ivCloseButton;

  public PermissionUserCheckDialog_ViewBinding(final PermissionUserCheckDialog target, View source) {
    this.target = target;

    target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
    // Required even for the Huawei and OPPO guides, which never show this view.
    target.mAniView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'mAniView'", LottieAnimationView.class);
    tvYes = Utils.findRequiredView(source, R.id.tv_yes, "method 'onConfirmClick'");
    tvYes.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    tvNo = Utils.findRequiredView(source, R.id.tv_no, "method 'onCancelClick'");
    tvNo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    // Bound to onCloseClick, the same handler the back key runs.
    ivCloseButton = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    ivCloseButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionUserCheckDialog target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGuide = null;
    target.mAniView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog.
    tvYes.setOnClickListener(null);
    tvYes = null;
    tvNo.setOnClickListener(null);
    tvNo = null;
    ivCloseButton.setOnClickListener(null);
    ivCloseButton = null;
  }
}
