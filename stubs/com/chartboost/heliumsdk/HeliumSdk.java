/* Stand-in for the Chartboost Helium SDK (an ad service; see adstandin.StandInAds). */
package com.chartboost.heliumsdk;

import android.content.Context;

import adstandin.StandInAds;

public class HeliumSdk {

    public static final String NETWORK = "helium";

    private static volatile boolean started;
    private static volatile boolean subjectToCoppa;
    private static volatile boolean subjectToGDPR;
    private static volatile boolean userHasGivenConsent;
    private static volatile boolean ccpaConsent;
    private static volatile boolean debugMode;
    private static volatile boolean testMode;

    public static void start(Context context, String appId, String appSignature, HeliumSdkListener listener) {
        StandInAds.watch(context);
        Error error = appId == null || appId.isEmpty() || appSignature == null || appSignature.isEmpty()
                ? new Error("Helium app id and signature are required") : null;
        started = error == null;
        if (listener != null) {
            StandInAds.post(() -> listener.didInitialize(error));
        }
    }

    public static boolean isStarted() {
        return started;
    }

    public static void setSubjectToCoppa(boolean value) {
        subjectToCoppa = value;
    }

    public static void setSubjectToGDPR(boolean value) {
        subjectToGDPR = value;
    }

    public static void setUserHasGivenConsent(boolean value) {
        userHasGivenConsent = value;
    }

    public static void setCCPAConsent(boolean value) {
        ccpaConsent = value;
    }

    public static void setDebugMode(boolean value) {
        debugMode = value;
    }

    public static void setTestMode(boolean value) {
        testMode = value;
    }

    public interface HeliumSdkListener {
        void didInitialize(Error error);
    }
}
