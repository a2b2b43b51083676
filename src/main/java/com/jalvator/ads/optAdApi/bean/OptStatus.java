package com.jalvator.ads.optAdApi.bean;

public enum OptStatus {
    STATUS_SUCCESS,
    STATUS_FAILED
}
