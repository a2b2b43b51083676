/*
 * Same shape as AppWhiteListConfig: a versioned string list with a flag saying whether it is the
 * latest.
 */
package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseModel;
import java.util.List;

public class WhiteListConfig extends BaseModel {

    public long version;
    public long loacl_version;
    public boolean is_latest;
    public List<String> white_list;
}
