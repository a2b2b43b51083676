/*
 * Attaches a LargeFileChildItemViewHolder to its row view. The constructor finds the icon, name,
 * size, selection and extra info views by id and stores them in the holder's fields, and unbind
 * nulls them again. Each lookup throws if its view is missing or of the wrong class, and a second
 * unbind throws IllegalStateException.
 */
package com.cylerix.android.keepsafe.ui.largefile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;

import butterknife.internal.Utils;

public class LargeFileChildItemViewHolder_ViewBinding implements Unbinder {
  public LargeFileChildItemViewHolder target;

  public LargeFileChildItemViewHolder_ViewBinding(LargeFileChildItemViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.item_file_icon, "field 'mIvIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_file_name, "field 'tvName'", TextView.class);
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.item_file_size, "field 'tvTotalSize'", TextView.class);
    target.mCheckView = Utils.findRequiredViewAsType(source, R.id.item_select_media, "field 'mCheckView'", ImageView.class);
    target.mTvAddiInfo = Utils.findRequiredViewAsType(source, R.id.tv_addi_info, "field 'mTvAddiInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    LargeFileChildItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference before the fields are cleared is what makes a second unbind
    // throw.
    this.target = null;

    target.mIvIcon = null;
    target.tvName = null;
    target.tvTotalSize = null;
    target.mCheckView = null;
    target.mTvAddiInfo = null;
  }
}
