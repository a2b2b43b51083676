/*
 * Holds a response with an integer code and a TokenResponesData payload, through plain getters and
 * setters. toString prints both fields.
 */
package com.cylerix.android.keepsafe.util.gcs;

public class TokenRespones {

    public int code;
    public TokenResponesData data;

    public int getCode() {
        return code;
    }

    public TokenResponesData getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(TokenResponesData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TokenRespones{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
