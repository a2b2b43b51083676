package com.cylerix.android.keepsafe.ui.notificationmanage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import i.c.b;
import i.c.c;

/**
 * Binds the views of the list page and sends clicks on the clean button to onCleanClick.
 */
public class NotificationListActivity_ViewBinding implements Unbinder {
  public NotificationListActivity target;

  public View viewBtnClean;

  public NotificationListActivity_ViewBinding(final NotificationListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = c.b(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutContent = c.a(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mDesc = c.b(source, R.id.desc, "field 'mDesc'", TextView.class);
    view = c.a(source, R.id.btn_clean, "field 'mBtnClean' and method 'onCleanClick'");
    target.mBtnClean = c.a(view, R.id.btn_clean, "field 'mBtnClean'", Button.class);
    viewBtnClean = view;
    view.setOnClickListener(new b() {
      @Override
      public void b(View v) {
        target.onCleanClick(v);
      }
    });
  }

  @Override
  public void a() {
    NotificationListActivity target = this.target;
    // Clearing twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutContent = null;
    target.mDesc = null;
    target.mBtnClean = null;

    // The click listener is removed so the button no longer refers to the page.
    viewBtnClean.setOnClickListener(null);
    viewBtnClean = null;
  }
}
