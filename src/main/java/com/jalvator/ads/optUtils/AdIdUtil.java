package com.jalvator.ads.optUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import app.device2.DeviceInfo;

/**
 * The advertising id the ad requests carry, with an app-made id beside it and the limit-ad-tracking
 * flag (1 when limited). init reads them off the main thread and then tells the listener.
 */
public class AdIdUtil {
    public static volatile String adId = "";
    public static volatile String uuIdForAdId = "";
    public static volatile int lmt;

    public interface InitListener {
        void onInitEnd();
    }

    public static void init(final Context context, final InitListener listener) {
        new Thread(() -> {
            SharedPreferences prefs = context.getSharedPreferences("ad_id", Context.MODE_PRIVATE);
            String uuid = prefs.getString("uuid", null);
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                prefs.edit().putString("uuid", uuid).apply();
            }
            uuIdForAdId = uuid;
            try {
                String id = DeviceInfo.fetchAdIdOrFallback(context);
                adId = id != null ? id : "";
            } catch (Throwable t) {
                adId = "";
            }
            lmt = TextUtils.isEmpty(adId) ? 1 : 0;
            if (listener != null) {
                listener.onInitEnd();
            }
        }).start();
    }
}
