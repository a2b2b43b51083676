/* Stand-in for the Vungle SDK (an ad service; see adstandin.StandInAds). */
package com.vungle.warren;

import android.content.Context;
import android.widget.RelativeLayout;

import com.vungle.warren.error.VungleException;

import adstandin.StandInAds;

public class VungleBanner extends RelativeLayout {

    private final String placementId;
    private PlayAdCallback callback;
    private boolean visible = true;
    private boolean rendered;

    VungleBanner(Context context, String placementId, PlayAdCallback callback) {
        super(context);
        this.placementId = placementId;
        this.callback = callback;
    }

    public void setAdVisibility(boolean visible) {
        this.visible = visible;
    }

    /** Shows the banner's ad; it counts as started and viewed from here. */
    public void renderAd() {
        if (rendered || callback == null) {
            return;
        }
        if (!Banners.take(placementId)) {
            PlayAdCallback c = callback;
            StandInAds.post(() -> c.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY)));
            return;
        }
        rendered = true;
        removeAllViews();
        addView(StandInAds.bannerView(getContext(), Vungle.NETWORK, () -> {
            if (callback != null) {
                callback.onAdClick(placementId);
            }
        }), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(visible ? VISIBLE : GONE);
        callback.onAdStart(placementId);
        callback.onAdViewed(placementId);
    }

    public void finishAd() {
        if (rendered && callback != null) {
            callback.onAdEnd(placementId, true, false);
            callback.onAdEnd(placementId);
        }
        rendered = false;
        removeAllViews();
    }

    public void destroyAd() {
        finishAd();
        callback = null;
    }
}
