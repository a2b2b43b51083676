/*
 * Pairs two integer ids, resId and nameId. The constructor sets them, and they can be read and
 * changed through getters and setters.
 */
package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseLocalModel;

public class Vip extends BaseLocalModel {

    public int resId;
    public int nameId;

    public Vip(int resId, int nameId) {
        this.resId = resId;
        this.nameId = nameId;
    }

    public int getNameId() {
        return nameId;
    }

    public int getResId() {
        return resId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
