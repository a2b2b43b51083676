/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;

import android.view.View;
import android.widget.FrameLayout;

import adstandin.StandInAds;
import sg.bigo.ads.BigoAdSdk;

public class BannerAd extends Ad<AdInteractionListener> {

    private final FrameLayout view;

    BannerAd(BannerAdRequest request) {
        view = new FrameLayout(BigoAdSdk.context());
        view.addView(StandInAds.bannerView(BigoAdSdk.context(), NETWORK, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null && !destroyed) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View adView() {
        return view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view.removeAllViews();
    }
}
