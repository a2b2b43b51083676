/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;

import adstandin.StandInAds;

/** A splash ad shown in the app's own container; it finishes by itself after its count-down. */
public class SplashAd extends Ad<SplashAdInteractionListener> {

    private static final long SHOW_MILLIS = 3000L;

    private ViewGroup container;
    private View adView;

    SplashAd(SplashAdRequest request) {
    }

    public void showInAdContainer(ViewGroup container) {
        SplashAdInteractionListener l = listener;
        if (container == null || destroyed || adView != null) {
            if (l != null) {
                StandInAds.post(() -> l.onAdError(new AdError(1005, "The splash ad can not be shown")));
            }
            return;
        }
        this.container = container;
        adView = StandInAds.bannerView(container.getContext(), NETWORK, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (l != null) {
            l.onAdOpened();
            l.onAdImpression();
        }
        container.postDelayed(() -> {
            if (listener != null && !destroyed) {
                listener.onAdFinished();
            }
        }, SHOW_MILLIS);
    }

    @Override
    public void destroy() {
        if (container != null && adView != null) {
            container.removeView(adView);
        }
        adView = null;
        container = null;
        super.destroy();
    }
}
