package com.cylerix.android.keepsafe.data.model;

import com.pelrivik.android.base.BaseLocalModel;

/**
 * Body of push/setToken. platform 1 is FCM.
 */
public class SetTokenModel extends BaseLocalModel {

    public int platform;
    public String token;
}
