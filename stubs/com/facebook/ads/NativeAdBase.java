/* Stand-in for Meta Audience Network (an ad service; see adstandin.StandInAds). */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {

    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private View registeredView;
    private View.OnAttachStateChangeListener attachListener;

    public NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeAdLoadConfig config) {
        listener = config.listener;
        AudienceNetworkAds.serve(context, () -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
                listener.onMediaDownloaded(this);
            }
        }, error -> {
            if (listener != null) {
                listener.onError(this, error);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return "Ad by " + AudienceNetworkAds.NETWORK;
    }

    public String getAdBodyText() {
        return "A plain native ad";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdSocialContext() {
        return AudienceNetworkAds.NETWORK;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Taps on the clickable views count as clicks; the impression is logged once the view shows. */
    void register(View view, List<View> clickableViews) {
        unregisterView();
        registeredView = view;
        for (View v : clickableViews) {
            if (v != null) {
                v.setOnClickListener(c -> {
                    if (listener != null) {
                        listener.onAdClicked(this);
                    }
                });
            }
        }
        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                logImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        view.addOnAttachStateChangeListener(attachListener);
        if (view.isAttachedToWindow()) {
            logImpression();
        }
    }

    private void logImpression() {
        if (loaded && listener != null) {
            listener.onLoggingImpression(this);
        }
    }

    public void unregisterView() {
        if (registeredView != null && attachListener != null) {
            registeredView.removeOnAttachStateChangeListener(attachListener);
        }
        registeredView = null;
        attachListener = null;
    }

    @Override
    public void destroy() {
        unregisterView();
        listener = null;
        loaded = false;
    }

    public static class NativeAdLoadConfig {
        final String bid;
        final NativeAdListener listener;

        NativeAdLoadConfig(String bid, NativeAdListener listener) {
            this.bid = bid;
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private String bid;
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoadConfig build() {
            return new NativeAdLoadConfig(bid, listener);
        }
    }

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_COVER_IMAGE, AD_SUBTITLE, AD_BODY, AD_CALL_TO_ACTION, AD_SOCIAL_CONTEXT,
        AD_CHOICES_ICON, AD_MEDIA;

        public static void tagView(View view, NativeComponentTag tag) {
            if (view != null && tag != null) {
                view.setContentDescription(tag.name());
            }
        }
    }
}
