package com.analytics.core.agent;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

import app.agent.http.HttpSender;
import app.sdk.agent.support.util.DeviceInfo;
import app.sdk.common.SystemInfo;
import igg.agent.AnalyticsAgent;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An event that reports itself: tryReport asks shouldSend and isAllowed, builds the data and
 * posts it to getKey. A 2xx answer calls onSuccess, which calls onPrepare; anything else calls
 * onFailed, which calls onError.
 */
public abstract class Event {
    /**
     * App version sent with the data; 0 sends the installed version.
     */
    public int overrideVersion;
    /**
     * The data of the last tryReport, kept for a retry.
     */
    public JsonArray cachedData;

    public abstract JsonArray buildData(Context context);

    public abstract boolean shouldSend(Context context);

    public abstract void onPrepare(Context context);

    public abstract void onError(Context context, String errMsg);

    public boolean isAllowed(Context context, boolean allowed) {
        return allowed;
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }

    /**
     * The url the data is posted to.
     */
    public String getKey(Context context) {
        return AnalyticsAgent.getUrl(context);
    }

    public boolean isDeviceIdEmpty(Context context) {
        return TextUtils.isEmpty(AnalyticsAgent.getDeviceInfo(context));
    }

    public void addNetworkInfo(Context context, JsonObject event) {
        event.addProperty("network_type", SystemInfo.getNetworkType(context));
    }

    public void onSuccess(Context context) {
        onPrepare(context);
    }

    /**
     * canRetry false lets the event schedule a retry of the same data.
     */
    public void onFailed(Context context, String errMsg, boolean canRetry) {
        onError(context, errMsg);
    }

    public void tryReport(final Context context) {
        if (context == null || !isAllowed(context, shouldSend(context))) {
            return;
        }
        JsonArray data;
        try {
            data = buildData(context);
        } catch (Throwable t) {
            data = null;
        }
        cachedData = data;
        int version = overrideVersion > 0 ? overrideVersion : DeviceInfo.getVersionCode(context);
        HttpSender.send(context, data, getKey(context), version, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailed(context, e.getMessage(), false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                int code = response.code();
                response.close();
                if (ok) {
                    onSuccess(context);
                } else {
                    onFailed(context, "HTTP " + code, true);
                }
            }
        });
    }
}
