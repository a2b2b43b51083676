/*
 * Connects the reminder activity to its layout. It fills mLayoutRemind and mTvContent, then wires
 * layout_main and iv_close to close() and layout_remind_bottom to toOpenSetting(), so tapping the
 * backdrop closes the screen just as the close icon does. Listeners are debounced, so quick repeat
 * taps are dropped. unbind clears the listeners and the fields and may run only once.
 */
package com.cylerix.android.keepsafe.ui.permission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;

public class AutoStartPermissionRemindActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as already cleared.
   */
  public AutoStartPermissionRemindActivity target;

  public View layoutMain;

  public View ivClose;

  public View layoutRemindBottom;

  public AutoStartPermissionRemindActivity_ViewBinding(final AutoStartPermissionRemindActivity target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is not in the layout, and the quoted text names what
    // needed it in that error.
    target.mLayoutRemind = Utils.findRequiredView(source, R.id.layout_remind, "field 'mLayoutRemind'");
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    layoutMain = Utils.findRequiredView(source, R.id.layout_main, "method 'close'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start the close animation twice.
    layoutMain.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    ivClose = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    layoutRemindBottom = Utils.findRequiredView(source, R.id.layout_remind_bottom, "method 'toOpenSetting'");
    layoutRemindBottom.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toOpenSetting();
      }
    });
  }

  @Override
  public void unbind() {
    AutoStartPermissionRemindActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRemind = null;
    target.mTvContent = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // back into the activity.
    layoutMain.setOnClickListener(null);
    layoutMain = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
    layoutRemindBottom.setOnClickListener(null);
    layoutRemindBottom = null;
  }
}
