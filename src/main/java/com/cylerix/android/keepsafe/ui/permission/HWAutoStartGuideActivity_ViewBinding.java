/*
 * Connects the Huawei guide activity to its layout: it fills mTvTip1 and mTvTip2 and wires btn_got
 * to onGotClick through a debounced listener, so repeat taps in quick succession are dropped.
 * unbind nulls the fields and removes the listener, and a second call throws.
 */
package com.cylerix.android.keepsafe.ui.permission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;

public class HWAutoStartGuideActivity_ViewBinding implements Unbinder {
  public HWAutoStartGuideActivity target;

  public View btnGot;

  public HWAutoStartGuideActivity_ViewBinding(final HWAutoStartGuideActivity target, View source) {
    this.target = target;

    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'mTvTip1'", TextView.class);
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'mTvTip2'", TextView.class);
    // The quoted text names the handler so that a missing btn_got fails with a message pointing to
    // onGotClick.
    btnGot = Utils.findRequiredView(source, R.id.btn_got, "method 'onGotClick'");
    btnGot.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotClick();
      }
    });
  }

  @Override
  public void unbind() {
    HWAutoStartGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind sees null and throws.
    this.target = null;

    target.mTvTip1 = null;
    target.mTvTip2 = null;

    btnGot.setOnClickListener(null);
    btnGot = null;
  }
}
