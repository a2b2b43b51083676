/*
 * Holds the views of one group header row in the large file list (icon, type name, total size and
 * a select-all toggle), filled by LargeFileGroupItemViewHolder_ViewBinding.
 */
package com.cylerix.android.keepsafe.ui.largefile;

import android.widget.ImageView;
import android.widget.TextView;

import app.base.adapter.holder.BaseGroupViewHolder;

public class LargeFileGroupItemViewHolder extends BaseGroupViewHolder {

    public ImageView mIvIcon;

    public TextView tvTypeName;

    public TextView tvTotalSize;

    public ImageView mChooseAll;

    protected LargeFileGroupItemViewHolder() {
        super(null);
    }
}
