/*
 * Connects the three public view fields of the group header holder to views in a row and clears
 * them again. A lookup throws if its id is absent or the view is not the expected class. unbind
 * throws if it runs twice; otherwise it nulls all three fields so the row's views are no longer
 * referenced.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class TrashWhiteGroupItemViewHolder_ViewBinding implements Unbinder {
  public TrashWhiteGroupItemViewHolder target;

  public TrashWhiteGroupItemViewHolder_ViewBinding(TrashWhiteGroupItemViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.trash_type, "field 'tvTypeName'", TextView.class);
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'tvTotalSize'", TextView.class);
    target.mChooseAll = Utils.findRequiredViewAsType(source, R.id.choose_all, "field 'mChooseAll'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrashWhiteGroupItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.tvTotalSize = null;
    target.mChooseAll = null;
  }
}
