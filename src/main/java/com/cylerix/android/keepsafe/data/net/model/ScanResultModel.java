/*
 * Serializable model that carries only an integer scan result type.
 */
package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseModel;
import java.io.Serializable;

public class ScanResultModel extends BaseModel implements Serializable {
    public int type;
}
