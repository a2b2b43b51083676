package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseLocalModel;
import com.pelrivik.android.base.BaseModel;

/**
 * Reply of the site check. code 0 means the check ran; data.threat_type then tells the verdict,
 * any value other than the two below being a threat.
 */
public class CheckSiteModel extends BaseModel {

    public static final int THREAT_TYPE_SAFE = 0;
    public static final int THREAT_TYPE_UNKNOWN = 1;

    public int code;
    public String msg;
    public Site data;

    public static class Site extends BaseLocalModel {
        public int threat_type;
    }
}
