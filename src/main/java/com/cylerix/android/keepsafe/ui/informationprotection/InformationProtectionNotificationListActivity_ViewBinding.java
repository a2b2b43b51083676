/*
 * Connects the activity to its layout: fills the list, empty and content view fields and routes
 * clean-button clicks, debounced, to onCleanClick. unbind reverses this and may run only once.
 */
package com.cylerix.android.keepsafe.ui.informationprotection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InformationProtectionNotificationListActivity_ViewBinding implements Unbinder {
  public InformationProtectionNotificationListActivity target;

  public View cleanButton;

  public InformationProtectionNotificationListActivity_ViewBinding(
      final InformationProtectionNotificationListActivity target, View source) {
    this.target = target;

    View view;
    // These views are required; a missing id fails here with the quoted field name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    view = Utils.findRequiredView(source, R.id.btn_clean, "method 'onCleanClick'");
    cleanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InformationProtectionNotificationListActivity target = this.target;
    // A second unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutEmpty = null;
    target.mLayoutContent = null;

    // Removes the click listener so the button no longer calls into the unbound activity.
    cleanButton.setOnClickListener(null);
    cleanButton = null;
  }
}
