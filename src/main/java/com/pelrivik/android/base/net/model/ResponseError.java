package com.pelrivik.android.base.net.model;

/**
 * An error answer of the server, with its code and message.
 */
public class ResponseError extends RuntimeException {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
