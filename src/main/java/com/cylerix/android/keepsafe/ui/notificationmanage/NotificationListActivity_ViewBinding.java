/*
 * Binds the activity's view fields by resource id and routes clicks on the clean button to
 * onCleanClick through a debouncing listener.
 */
package com.cylerix.android.keepsafe.ui.notificationmanage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationListActivity_ViewBinding implements Unbinder {
  public NotificationListActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View viewBtnClean;

  public NotificationListActivity_ViewBinding(final NotificationListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    // One lookup serves both the mBtnClean field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_clean, "field 'mBtnClean' and method 'onCleanClick'");
    target.mBtnClean = Utils.castView(view, R.id.btn_clean, "field 'mBtnClean'", Button.class);
    viewBtnClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationListActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutContent = null;
    target.mDesc = null;
    target.mBtnClean = null;

    // Detaching the listener stops the view from calling onCleanClick after unbind.
    viewBtnClean.setOnClickListener(null);
    viewBtnClean = null;
  }
}
