package com.pelrivik.android.base.net.model;

import com.pelrivik.android.base.BaseModel;

/**
 * The server's answer: a code (0 is success), a message and the data.
 */
public class ResponseModel<T> extends BaseModel {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
