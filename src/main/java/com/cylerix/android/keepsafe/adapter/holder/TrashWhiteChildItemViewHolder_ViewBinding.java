/*
 * Binds the views of one trash-whitelist child row to the public fields of its holder and later
 * releases them. The constructor looks up each view under the given root, and unbind, which may
 * run only once, nulls every field it set so the holder stops referring to the row's views.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class TrashWhiteChildItemViewHolder_ViewBinding implements Unbinder {
  public TrashWhiteChildItemViewHolder target;

  /**
   * Each lookup throws with the quoted field name if the id is missing or, for the typed lookups,
   * the view has another class, so the layout must contain all six ids.
   */
  public TrashWhiteChildItemViewHolder_ViewBinding(TrashWhiteChildItemViewHolder target,
      View source) {
    this.target = target;

    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.item_file_icon, "field 'ivTypeIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_file_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_file_desc, "field 'tvDesc'", TextView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.item_remove, "field 'tvRemove'", TextView.class);
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
    target.mCheckView = Utils.findRequiredViewAsType(source, R.id.item_select_media, "field 'mCheckView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrashWhiteChildItemViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypeIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvRemove = null;
    target.divide = null;
    target.mCheckView = null;
  }
}
