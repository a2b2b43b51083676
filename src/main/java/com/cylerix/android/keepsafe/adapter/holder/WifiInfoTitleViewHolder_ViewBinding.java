/*
 * Assigns the single text view of the Wi-Fi title holder from a row and releases it on unbind. The
 * lookup throws if tv_content is absent or is not a TextView. unbind throws when the binding was
 * already cleared; otherwise it nulls the field so the holder stops referencing the row.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class WifiInfoTitleViewHolder_ViewBinding implements Unbinder {
  public WifiInfoTitleViewHolder target;

  public WifiInfoTitleViewHolder_ViewBinding(WifiInfoTitleViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiInfoTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
