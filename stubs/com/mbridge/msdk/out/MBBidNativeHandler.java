/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class MBBidNativeHandler {

    private final MBNativeHandler handler;

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        handler = new MBNativeHandler(properties, context);
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        handler.setAdListener(listener);
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
        handler.setTrackingListener(listener);
    }

    public void bidLoad(String bidToken) {
        handler.load();
    }

    public void registerView(View view, Campaign campaign) {
        handler.registerView(view, campaign);
    }

    public void bidRelease() {
        handler.release();
    }
}
