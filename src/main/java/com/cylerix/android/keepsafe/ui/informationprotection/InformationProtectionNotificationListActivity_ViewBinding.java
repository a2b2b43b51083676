package com.cylerix.android.keepsafe.ui.informationprotection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import i.c.b;
import i.c.c;

/**
 * Binds the list, empty and content views, and routes btn_clean clicks to onCleanClick.
 */
public class InformationProtectionNotificationListActivity_ViewBinding implements Unbinder {
  public InformationProtectionNotificationListActivity target;

  public View cleanButton;

  public InformationProtectionNotificationListActivity_ViewBinding(
      final InformationProtectionNotificationListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = c.b(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutEmpty = c.a(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutContent = c.a(source, R.id.layout_content, "field 'mLayoutContent'");
    view = c.a(source, R.id.btn_clean, "method 'onCleanClick'");
    cleanButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void b(View v) {
        target.onCleanClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InformationProtectionNotificationListActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutEmpty = null;
    target.mLayoutContent = null;

    // Removes the listener so the button no longer refers to the unbound activity.
    cleanButton.setOnClickListener(null);
    cleanButton = null;
  }
}
