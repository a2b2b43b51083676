/* Stand-in for the InMobi SDK (an ad service; see adstandin.StandInAds). */
package com.inmobi.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

import adstandin.StandInAds;

public class InMobiBanner extends RelativeLayout {

    public enum AnimationType {
        ANIMATION_OFF, ROTATE_HORIZONTAL_AXIS, ANIMATION_ALPHA, ROTATE_VERTICAL_AXIS
    }

    private final long placementId;
    private BannerAdEventListener listener;
    private AnimationType animationType = AnimationType.ROTATE_HORIZONTAL_AXIS;
    private AdMetaInfo fetched;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void load() {
        InMobiAds.fetch(getContext(), placementId, info -> {
            fetched = info;
            if (listener != null) {
                listener.onAdFetchSuccessful(this, info);
            }
            loadFetched();
        }, status -> {
            if (listener != null) {
                listener.onAdLoadFailed(this, status);
            }
        });
    }

    private void loadFetched() {
        AdMetaInfo info = fetched;
        if (info == null) {
            if (listener != null) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.AD_NO_LONGER_AVAILABLE));
            }
            return;
        }
        removeAllViews();
        addView(StandInAds.bannerView(getContext(), InMobiAds.NETWORK, () -> {
            if (listener != null) {
                listener.onAdClicked(this, new HashMap<>());
            }
        }), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdLoadSucceeded(this, info);
        }
    }

    public PreloadManager getPreloadManager() {
        return new PreloadManager() {
            @Override
            public void preload() {
                InMobiAds.fetch(getContext(), placementId, info -> {
                    fetched = info;
                    if (listener != null) {
                        listener.onAdFetchSuccessful(InMobiBanner.this, info);
                    }
                }, status -> {
                    if (listener != null) {
                        listener.onAdFetchFailed(InMobiBanner.this, status);
                    }
                });
            }

            @Override
            public void load() {
                StandInAds.post(InMobiBanner.this::loadFetched);
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (fetched != null && getChildCount() > 0 && listener != null) {
            listener.onAdDisplayed(this);
        }
    }

    public void destroy() {
        removeAllViews();
        listener = null;
        fetched = null;
    }
}
