/*
 * Maps PubNative and HyBid error messages to enum constants so failures can be classified, falling
 * back to OTHER_ERROR.
 */
package com.jalvator.ads.adapter.pubnative;

import android.text.TextUtils;

public enum PubNativeError {
    INVALID_ZONE_ID_ERROR("Invalid zone id provided"),
    UNSUPPORTED_AD_ERROR("The server has returned an unsupported ad asset"),
    CANNOT_PARSED_ERROR("Response cannot be parsed"),
    PARSE_ERROR("PNApiClient - Parse error"),
    NO_AD_ERROR("HyBid - No fill"),
    SERVER_ERROR("HyBid - Server error: "),
    AD_INVALID_ERROR("The provided ad is invalid."),
    AD_INVALID_ASSET_ERROR("The server has returned an invalid ad asset"),
    SERVER_RETURNED_NULL_AD_ERROR("Server returned null ad"),
    RENDERING_ERROR("An error has occurred while rendering the interstitial"),

    OTHER_ERROR("other_error");
    public final String message;

    PubNativeError(String message) {
        this.message = message;
    }

    /**
     * SERVER_ERROR is matched by containment, so text may follow its prefix: "HyBid - Server
     * error: 500" gives SERVER_ERROR. Every other constant needs an exact match, so "HyBid - No
     * fill" gives NO_AD_ERROR but "No fill" gives OTHER_ERROR.
     */
    public static PubNativeError throwableToError(Throwable throwable) {
        if (throwable == null || TextUtils.isEmpty(throwable.getMessage())) {
            return OTHER_ERROR;
        }

        if (throwable.getMessage().contains(SERVER_ERROR.message)) {
            return SERVER_ERROR;
        }
        // 在枚举中遍历匹配提示词
        for (PubNativeError error : values()) {
            if (error.message.equals(throwable.getMessage())) {
                return error;
            }
        }

        return OTHER_ERROR;
    }

    /**
     * Returning the message makes string concatenation show the error text rather than the
     * constant name.
     */
    @Override
    public String toString() {
        return message;
    }
}
