package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseModel;

public class ConfigModel extends BaseModel {

    public boolean success;
    public Config data;
}
