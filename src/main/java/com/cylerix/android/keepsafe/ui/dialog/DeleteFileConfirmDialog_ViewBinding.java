/*
 * Binds a DeleteFileConfirmDialog to its layout. It fills the title and subtitle fields from the
 * source view and sends both the confirm and cancel buttons to the dialog's single onClick, which
 * tells them apart by view id. unbind clears the fields and listeners, and it throws if called
 * twice.
 */
package com.cylerix.android.keepsafe.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeleteFileConfirmDialog_ViewBinding implements Unbinder {
  public DeleteFileConfirmDialog target;

  public View viewConfirm;

  public View viewCancel;

  public DeleteFileConfirmDialog_ViewBinding(final DeleteFileConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title_desc, "field 'tvSubTitle'", TextView.class);
    // Each button gets its own debouncing listener. The clicked view is passed through so that
    // onClick's switch on getId can pick the branch.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteFileConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;

    // Removing the listeners stops the views from keeping the dialog reachable after unbind.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
