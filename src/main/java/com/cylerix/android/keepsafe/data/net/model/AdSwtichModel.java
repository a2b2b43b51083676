/*
 * Response wrapper with a code, a success flag and an AdSwtich payload; the payload stores open as
 * an integer.
 */
package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseLocalModel;
import com.pelrivik.android.base.BaseModel;
public class AdSwtichModel extends BaseModel {

    public int code;
    public AdSwtich data;
    public boolean success;

    public AdSwtich getDataX() {
        return data;
    }

    public void setDataX(AdSwtich data) {
        this.data = data;
    }

    public static class AdSwtich extends BaseLocalModel {
        public int open;
        /**
         * Only 1 reads as true, so 0, the default for a missing value, and any other number read
         * as false.
         */
        public boolean getOpen () {
            return open == 1;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
