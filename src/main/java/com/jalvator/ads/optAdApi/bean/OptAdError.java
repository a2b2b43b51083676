package com.jalvator.ads.optAdApi.bean;

/**
 * A load or show error: the SDK's code, the ad network's own code, and a message.
 */
public class OptAdError {
    public int errorCode;
    public int thirdErrorCode;
    public String errorMsg;

    public OptAdError(int errorCode, int thirdErrorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.thirdErrorCode = thirdErrorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "OptAdError{code=" + errorCode + ", thirdCode=" + thirdErrorCode + ", msg=" + errorMsg + "}";
    }
}
