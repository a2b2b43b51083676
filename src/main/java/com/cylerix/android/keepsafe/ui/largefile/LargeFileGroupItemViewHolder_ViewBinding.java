/*
 * Attaches a LargeFileGroupItemViewHolder to its header row view by looking up four views by id
 * into the holder's fields, and nulls them on unbind. A missing or wrongly typed view makes the
 * constructor throw, and calling unbind twice throws IllegalStateException.
 */
package com.cylerix.android.keepsafe.ui.largefile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class LargeFileGroupItemViewHolder_ViewBinding implements Unbinder {
  public LargeFileGroupItemViewHolder target;

  public LargeFileGroupItemViewHolder_ViewBinding(LargeFileGroupItemViewHolder target,
      View source) {
    this.target = target;

    // Each id here must exist in the group row layout with a compatible view class, or this lookup
    // throws.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.trash_type, "field 'tvTypeName'", TextView.class);
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'tvTotalSize'", TextView.class);
    target.mChooseAll = Utils.findRequiredViewAsType(source, R.id.choose_all, "field 'mChooseAll'", ImageView.class);
  }

  @Override
  public void unbind() {
    LargeFileGroupItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.tvTypeName = null;
    target.tvTotalSize = null;
    target.mChooseAll = null;
  }
}
