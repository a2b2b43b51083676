/*
 * Connects an AppInstallScanDialog to its inflated layout. The constructor looks up the icon, name
 * and spinner views by id and stores them in the dialog's public fields, then wires the clean,
 * cancel and no-more buttons to onClean, onCancel and onNomore. The button views are kept so that
 * unbind can detach their listeners and drop the references in both directions.
 */
package com.cylerix.android.keepsafe.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppInstallScanDialog_ViewBinding implements Unbinder {
  public AppInstallScanDialog target;

  public View viewClean;

  public View viewCancel;

  public View viewNoMore;

  public AppInstallScanDialog_ViewBinding(final AppInstallScanDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw if an id is missing from source or has the
    // wrong type, so a layout that drops one of these ids fails here.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_rotation = Utils.findRequiredViewAsType(source, R.id.img_rotation, "field 'img_rotation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClean'");
    viewClean = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so one quick double tap runs onClean once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClean();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_more, "method 'onNomore'");
    viewNoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNomore();
      }
    });
  }

  @Override
  public void unbind() {
    AppInstallScanDialog target = this.target;
    // Because target is cleared first, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.tv_name = null;
    target.img_rotation = null;

    viewClean.setOnClickListener(null);
    viewClean = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewNoMore.setOnClickListener(null);
    viewNoMore = null;
  }
}
