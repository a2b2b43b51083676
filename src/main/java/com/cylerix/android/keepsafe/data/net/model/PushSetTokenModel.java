package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseModel;

public class PushSetTokenModel extends BaseModel {

    public boolean success;
}
