/* Stand-in for the PubNative HyBid SDK (an ad service; see adstandin.StandInAds). */
package net.pubnative.lite.sdk.views;

import android.content.Context;

import net.pubnative.lite.sdk.models.AdSize;

public class HyBidMRectAdView extends HyBidAdView {

    public HyBidMRectAdView(Context context) {
        super(context);
        setAdSize(AdSize.SIZE_300x250);
    }
}
