/* Stand-in for the PubNative HyBid SDK (an ad service; see adstandin.StandInAds). */
package net.pubnative.lite.sdk.models;

import android.view.View;

import net.pubnative.lite.sdk.HyBid;

public class NativeAd {

    private final Integer bidPoints = HyBid.bidPoints();
    private View trackedView;
    private Listener listener;
    private View.OnAttachStateChangeListener attachListener;

    public String getTitle() {
        return "Ad by PubNative";
    }

    public String getDescription() {
        return "A plain native ad";
    }

    public String getCallToActionText() {
        return "Open";
    }

    /** The ad has no images to fetch. */
    public String getBannerUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public Integer getBidPoints() {
        return bidPoints;
    }

    /** Taps on the view count as clicks; the impression counts once it shows. */
    public void startTracking(View view, Listener listener) {
        stopTracking();
        this.trackedView = view;
        this.listener = listener;
        view.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onAdClick(this, v);
            }
        });
        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                impression(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        if (view.isAttachedToWindow()) {
            impression(view);
        } else {
            view.addOnAttachStateChangeListener(attachListener);
        }
    }

    private void impression(View view) {
        if (listener != null) {
            listener.onAdImpression(this, view);
        }
    }

    public void stopTracking() {
        if (trackedView != null) {
            trackedView.setOnClickListener(null);
            trackedView.removeOnAttachStateChangeListener(attachListener);
        }
        trackedView = null;
        listener = null;
    }

    public interface Listener {
        void onAdImpression(NativeAd ad, View view);

        void onAdClick(NativeAd ad, View view);
    }
}
