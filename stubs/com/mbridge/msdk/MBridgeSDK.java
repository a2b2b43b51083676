/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk;

import android.content.Context;

import java.util.Map;

public interface MBridgeSDK {
    Map<String, String> getMBConfigurationMap(String appId, String appKey);

    void setConsentStatus(Context context, int status);

    void setUserPrivateInfoType(Context context, String key, int status);

    void init(Map<String, String> configuration, Context context);
}
