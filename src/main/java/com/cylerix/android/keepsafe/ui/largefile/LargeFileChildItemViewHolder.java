/*
 * Holds the views of one child row in the large file list;
 * LargeFileChildItemViewHolder_ViewBinding fills the fields.
 */
package com.cylerix.android.keepsafe.ui.largefile;

import android.widget.ImageView;
import android.widget.TextView;

import ext.base.core.common.ui.list.expandable.holder.BaseChildViewHolder;
import app.config2.AppConfig;

import java.util.HashMap;

public class LargeFileChildItemViewHolder extends BaseChildViewHolder {

    public ImageView mIvIcon;

    public TextView tvName;

    public TextView tvTotalSize;

    public ImageView mCheckView;

    public TextView mTvAddiInfo;

    /**
     * The external storage path from AppConfig.sdCardPath with "/Android/data/" appended, fixed
     * once when the class loads.
     */
    public static final String androidDataPath = AppConfig.sdCardPath + "/Android/data/";

    static {
        androidDataPath.length();
        new HashMap<>();
    }

    protected LargeFileChildItemViewHolder() {
        super(null);
    }
}
