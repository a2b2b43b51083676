package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseModel;

/**
 * Reply of createOrder and verifyOrder; code 0 means the order was accepted.
 */
public class CreateOrderModel extends BaseModel {

    public int code;
}
