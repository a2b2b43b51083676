/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NativeAd extends Ad<AdInteractionListener> {

    public enum CreativeType {
        UNKNOWN, IMAGE, VIDEO
    }

    NativeAd(NativeAdRequest request) {
    }

    public String getTitle() {
        return "Ad by Bigo";
    }

    public String getDescription() {
        return "A plain native ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public CreativeType getCreativeType() {
        return CreativeType.IMAGE;
    }

    /** Only video creatives have one. */
    public VideoController getVideoController() {
        return getCreativeType() == CreativeType.VIDEO ? new VideoController() : null;
    }

    /** Taps on the clickable views count as clicks; the impression is logged once the ad view shows. */
    public void registerViewForInteraction(ViewGroup adView, MediaView mediaView, AdIconView iconView,
                                           AdOptionsView optionsView, List<View> clickableViews) {
        if (mediaView != null) {
            mediaView.setBackgroundColor(Color.rgb(0xcf, 0xd8, 0xdc));
        }
        if (iconView != null) {
            iconView.setBackgroundColor(Color.rgb(0x00, 0x96, 0x88));
        }
        for (View v : clickableViews) {
            if (v != null) {
                v.setOnClickListener(c -> {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                });
            }
        }
        if (adView.isAttachedToWindow()) {
            impression();
            return;
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                impression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void impression() {
        if (listener != null && !destroyed) {
            listener.onAdImpression();
        }
    }
}
