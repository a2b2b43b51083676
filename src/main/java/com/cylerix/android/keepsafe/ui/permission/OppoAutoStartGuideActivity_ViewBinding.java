/*
 * Connects the OPPO guide activity to its layout: it fills mTvTip1 and wires btn_got to onGotClick
 * through a debounced listener. unbind removes the listener and nulls the field and the button
 * reference; it may run only once, and a second call throws.
 */
package com.cylerix.android.keepsafe.ui.permission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;

public class OppoAutoStartGuideActivity_ViewBinding implements Unbinder {
  public OppoAutoStartGuideActivity target;

  public View btnGot;

  public OppoAutoStartGuideActivity_ViewBinding(final OppoAutoStartGuideActivity target,
      View source) {
    this.target = target;

    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'mTvTip1'", TextView.class);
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
    OppoAutoStartGuideActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip1 = null;

    btnGot.setOnClickListener(null);
    btnGot = null;
  }
}
