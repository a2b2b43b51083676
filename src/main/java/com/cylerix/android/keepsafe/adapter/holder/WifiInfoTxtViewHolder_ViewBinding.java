/*
 * Assigns the single text view of the Wi-Fi toggle holder from a row and releases it on unbind.
 * The lookup throws if tv_content is missing or is not a TextView. unbind throws on a second call;
 * otherwise it nulls the field so the holder no longer keeps the row's view.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class WifiInfoTxtViewHolder_ViewBinding implements Unbinder {
  public WifiInfoTxtViewHolder target;

  public WifiInfoTxtViewHolder_ViewBinding(WifiInfoTxtViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiInfoTxtViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
