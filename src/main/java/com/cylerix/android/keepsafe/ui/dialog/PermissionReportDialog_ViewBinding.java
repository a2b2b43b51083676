/*
 * Binds a PermissionReportDialog to its layout. The two row labels and their checkboxes are stored
 * in the dialog's fields, and the close icon and continue button both send clicks to onClickView,
 * which tells them apart by id. unbind clears these fields, removes both listeners, and throws if
 * it is called a second time.
 */
package com.cylerix.android.keepsafe.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermissionReportDialog_ViewBinding implements Unbinder {
  public PermissionReportDialog target;

  public View viewClose;

  public View viewContinue;

  public PermissionReportDialog_ViewBinding(final PermissionReportDialog target, View source) {
    this.target = target;

    View view;
    // These four fields must be bound before the dialog's onResume restyles them, or the style
    // calls would hit null views.
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tvBackground, "field 'tvBg'", TextView.class);
    target.checkBg = Utils.findRequiredViewAsType(source, R.id.cbBackground, "field 'checkBg'", CheckBox.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tvUsage, "field 'tvUsage'", TextView.class);
    target.checkUsage = Utils.findRequiredViewAsType(source, R.id.cbUsage, "field 'checkUsage'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickView'");
    viewClose = view;
    // Debounced, so a quick second tap is dropped before it reaches onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onClickView'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionReportDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBg = null;
    target.checkBg = null;
    target.tvUsage = null;
    target.checkUsage = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
