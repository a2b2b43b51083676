/*
 * Attaches a LargeFileDeleteDialog to its layout. It stores the progress bar and three text views
 * in the dialog's fields, and wires the cancel button both to the tvCancel field and to the
 * dialog's onClick. unbind clears the fields and removes the click listener, so the button no
 * longer calls into the dialog. A second unbind throws IllegalStateException.
 */
package com.cylerix.android.keepsafe.ui.largefile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cylerix.android.keepsafe.widget.AppSpecialDeleteProgressView;
import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LargeFileDeleteDialog_ViewBinding implements Unbinder {
  public LargeFileDeleteDialog target;

  public View cancelView;

  public LargeFileDeleteDialog_ViewBinding(LargeFileDeleteDialog target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", AppSpecialDeleteProgressView.class);
    target.tvDeleteNum = Utils.findRequiredViewAsType(source, R.id.delete_num, "field 'tvDeleteNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'tvTotalNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvDesc'", TextView.class);
    // The cancel view is looked up once and reused for the field, the click listener and
    // cancelView; unbind needs cancelView to detach the listener.
    View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.btn_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LargeFileDeleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvDeleteNum = null;
    target.tvTotalNum = null;
    target.tvDesc = null;
    target.tvCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
