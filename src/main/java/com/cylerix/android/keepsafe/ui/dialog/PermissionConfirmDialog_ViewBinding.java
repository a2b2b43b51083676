/*
 * Binds a PermissionConfirmDialog to its layout. The confirm button is stored in mConfirmBtn and,
 * like the close button, sends its clicks to the dialog's onClick; unbind undoes both.
 */
package com.cylerix.android.keepsafe.ui.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermissionConfirmDialog_ViewBinding implements Unbinder {
  public PermissionConfirmDialog target;

  public View viewConfirm;

  public View viewClose;

  public PermissionConfirmDialog_ViewBinding(final PermissionConfirmDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView throws if the view under
    // btn_confirm is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close button's id comes from a different resource class than btn_confirm, so the layout
    // must contain a view with that id.
    view = Utils.findRequiredView(source, com.tradplus.ads.R.id.btn_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmBtn = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
