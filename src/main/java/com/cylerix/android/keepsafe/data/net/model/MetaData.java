package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseLocalModel;

/**
 * Device and user facts sent as the meta data header.
 */
public class MetaData extends BaseLocalModel {

    public String deviceId;
    public String deviceModel;
    public int appVersion;
    public String outerVersion;
    public String sysVersion;
    public String down;
    public String sysLang;
    public String lang;
    public String userid;
    public String token;
    public String snId;
    public String timezone;
}
