/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
