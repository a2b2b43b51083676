/*
 * Binds the delete dialog's progress view, the two counter texts, the description and the cancel
 * button, and routes cancel clicks to the dialog's onClick; unbind nulls these fields and detaches
 * the listener.
 */
package com.cylerix.android.keepsafe.ui.clean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cylerix.android.keepsafe.widget.AppSpecialDeleteProgressView;
import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrashWhiteListDeleteDialog_ViewBinding implements Unbinder {
  public TrashWhiteListDeleteDialog target;

  /**
   * Held so that unbind can remove the listener after tvCancel has been nulled.
   */
  public View cancelButtonView;

  public TrashWhiteListDeleteDialog_ViewBinding(final TrashWhiteListDeleteDialog target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", AppSpecialDeleteProgressView.class);
    target.tvDeleteNum = Utils.findRequiredViewAsType(source, R.id.delete_num, "field 'tvDeleteNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'tvTotalNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'tvCancel' and method 'onClick'");
    // The btn_cancel view fills tvCancel after a check that it is a TextView, and the same view
    // also gets the click listener.
    target.tvCancel = Utils.castView(view, R.id.btn_cancel, "field 'tvCancel'", TextView.class);
    cancelButtonView = view;
    // Debounced, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrashWhiteListDeleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvDeleteNum = null;
    target.tvTotalNum = null;
    target.tvDesc = null;
    target.tvCancel = null;

    // Without this, the button would keep a reference to the dialog through the listener.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
