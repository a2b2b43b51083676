package com.pelrivik.android.base.common;

import com.pelrivik.android.base.BaseModel;

/**
 * The signed-in user as the server gives it and the app stores it under "user_bean_key".
 */
public class UserModel extends BaseModel {
    public String user_id;
    public String token;
    public String snid;
    public int user_level;
    public long expireTime;
}
