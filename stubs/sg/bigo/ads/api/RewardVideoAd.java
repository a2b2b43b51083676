/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;

import adstandin.StandInAds;

public class RewardVideoAd extends Ad<RewardAdInteractionListener> {

    private boolean shown;

    RewardVideoAd(RewardVideoAdRequest request) {
    }

    /** Shows the ad over the activity in front; each ad shows once. */
    public void show() {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        if (shown || destroyed) {
            StandInAds.post(() -> l.onAdError(new AdError(1005, "The ad was shown or destroyed")));
            return;
        }
        shown = true;
        boolean ok = StandInAds.showFullScreen(null, NETWORK, () -> {
            l.onAdOpened();
            l.onAdImpression();
            l.onAdRewarded();
        }, l::onAdClicked, l::onAdClosed);
        if (!ok) {
            StandInAds.post(() -> l.onAdError(new AdError(1005, "No activity to show on")));
        }
    }
}
