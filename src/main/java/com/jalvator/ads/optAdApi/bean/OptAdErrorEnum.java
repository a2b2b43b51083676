package com.jalvator.ads.optAdApi.bean;

/**
 * Error codes of the SDK's own failures: -1xxx load, -2xxx platform init, -4xxx show.
 */
public enum OptAdErrorEnum {
    ERROR_LOAD_NO_SDK_INIT(-1002, "load failed, sdk not initialized"),
    ERROR_LOAD_NO_CONFIG(-1003, "load failed, no config for placement"),
    ERROR_LOAD_WF_NO_AD(-1004, "load failed, no ad filled in waterfall"),
    ERROR_LOAD_TIME_OUT(-1005, "load failed, time out"),
    ERROR_NO_NETWORK(-1006, "load failed, no network"),
    ERROR_LOAD_CONTEXT_MUST_ACTIVITY(-1007, "load failed, context must be an activity"),
    ERROR_INIT_PLATFORM_APPLICATION(-2001, "platform init failed, no application"),
    ERROR_INIT_PLATFORM_NOT_SUPPORTED(-2002, "platform not supported"),
    ERROR_SHOW_ERROR_NO_AD(-4003, "show failed, no ad ready"),
    ERROR_SHOW_ERROR_NOT_INIT(-4004, "show failed, platform not initialized"),
    ERROR_SHOW_ERROR_NOT_LOAD(-4005, "show failed, ad not loaded"),
    ERROR_SHOW_ERROR_IS_EXPIRED(-4006, "show failed, ad expired"),
    ERROR_SHOW_ERROR_IS_NULL(-4007, "show failed, ad is null"),
    ERROR_SHOW_ERROR_CALL_SHOW_ERROR(-4008, "show failed, platform refused show"),
    ERROR_SHOW_ERROR_TIME_OUT(-4009, "show failed, time out"),
    ERROR_SHOW_ERROR_BACKGROUND_SHOW(-4010, "show failed, app in background"),
    ERROR_SHOW_ERROR_NOT_AVAILABLE(-4011, "show failed, ad not available"),
    ERROR_SHOW_ERROR_NO_SUPPORT_COMPARE_TYPE(-4012, "show failed, ad type not supported for compare");

    private final int code;
    private final String msg;

    OptAdErrorEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
