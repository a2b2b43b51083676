/*
 * Serializable pair of an int ip value and a date string, stored or passed as one object.
 */
package com.cylerix.android.keepsafe.data.model;

import java.io.Serializable;

public class NewWifiScanNotiInfo implements Serializable {
    /**
     * A fixed serialVersionUID lets Java deserialize instances written before compatible changes
     * to the class.
     */
    public static final long serialVersionUID = 6969823889057789630L;
    public int ip;
    public String date;

    public NewWifiScanNotiInfo(int ip, String date) {
        this.ip = ip;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public int getIp() {
        return ip;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }
}
