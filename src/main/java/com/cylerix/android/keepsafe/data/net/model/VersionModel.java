package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseLocalModel;

/**
 * Latest version info. force_type 1 forces the update, 2 never adds the version to the ignore
 * set; update_type 0 shows no notification.
 */
public class VersionModel extends BaseLocalModel {

    public boolean is_lastest;
    public String version;
    public String comment;
    public int force_type;
    public int update_type;
}
