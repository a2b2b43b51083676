package com.jalvator.ads.optAdApi.helper;

/**
 * Asked to initialise the SDK again when a load finds it not initialised.
 */
public interface AssistCallback {
    void reInitSdk();
}
