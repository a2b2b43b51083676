package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseModel;

/**
 * Reply of googlePayVerifyReceipt; code 0 means the receipt was accepted.
 */
public class GooglePayVerifyReceiptModel extends BaseModel {

    public int code;
}
