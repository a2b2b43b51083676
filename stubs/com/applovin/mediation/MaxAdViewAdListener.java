/* Stand-in for the AppLovin MAX SDK (an ad service; see adstandin.StandInAds). */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
