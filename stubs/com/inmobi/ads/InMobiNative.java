/* Stand-in for the InMobi SDK (an ad service; see adstandin.StandInAds). */
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

import adstandin.StandInAds;

public class InMobiNative {

    private final Context context;
    private final long placementId;
    private NativeAdEventListener listener;
    private VideoEventListener videoEventListener;
    private AdMetaInfo info;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setVideoEventListener(VideoEventListener listener) {
        this.videoEventListener = listener;
    }

    public void load() {
        InMobiAds.fetch(context, placementId, fetched -> {
            info = fetched;
            if (listener != null) {
                listener.onAdFetchSuccessful(this, fetched);
                listener.onAdLoadSucceeded(this, fetched);
            }
        }, status -> {
            if (listener != null) {
                listener.onAdLoadFailed(this, status);
            }
        });
    }

    public String getAdTitle() {
        return info == null ? null : "Ad by InMobi";
    }

    public String getAdDescription() {
        return info == null ? null : "A plain native ad";
    }

    public String getAdCtaText() {
        return info == null ? null : "Open";
    }

    /** The ad has no icon image to fetch. */
    public String getAdIconUrl() {
        return null;
    }

    /** The ad's main view; the impression counts once it is handed out. */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        if (info == null) {
            return null;
        }
        View view = StandInAds.bannerView(context, InMobiAds.NETWORK, this::reportAdClickAndOpenLandingPage);
        if (listener != null) {
            NativeAdEventListener l = listener;
            StandInAds.post(() -> l.onAdImpressed(this));
        }
        return view;
    }

    public void reportAdClickAndOpenLandingPage() {
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    public void destroy() {
        listener = null;
        videoEventListener = null;
        info = null;
    }
}
