/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.MBridgeAds;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import adstandin.StandInAds;

public class MBNativeHandler {

    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener adListener;
    private NativeListener.NativeTrackingListener trackingListener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        StandInAds.watch(context);
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("unit_id", unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.adListener = listener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
        this.trackingListener = listener;
    }

    public void load() {
        MBridgeAds.load(() -> {
            if (adListener != null) {
                adListener.onAdLoaded(Collections.singletonList(new Campaign()), 2);
            }
        }, message -> {
            if (adListener != null) {
                adListener.onAdLoadError(message);
            }
        });
    }

    /** Taps on the view count as clicks; the impression is logged once it shows. */
    public void registerView(View view, Campaign campaign) {
        view.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClick(campaign);
            }
        });
        if (view.isAttachedToWindow()) {
            logImpression();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                logImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void logImpression() {
        if (adListener != null) {
            adListener.onLoggingImpression(1);
        }
    }

    public void release() {
        adListener = null;
        trackingListener = null;
    }
}
