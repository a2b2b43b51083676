/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

import java.util.HashMap;
import java.util.Map;

import adstandin.StandInAds;

public class MBridgeSDKFactory {

    private static final MBridgeSDK SDK = new MBridgeSDK() {
        private final Map<String, Integer> privacy = new HashMap<>();
        private int consent;

        @Override
        public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
            Map<String, String> map = new HashMap<>();
            map.put("appId", appId);
            map.put("appKey", appKey);
            return map;
        }

        @Override
        public void setConsentStatus(Context context, int status) {
            consent = status;
        }

        @Override
        public void setUserPrivateInfoType(Context context, String key, int status) {
            privacy.put(key, status);
        }

        @Override
        public void init(Map<String, String> configuration, Context context) {
            StandInAds.watch(context);
        }
    };

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
