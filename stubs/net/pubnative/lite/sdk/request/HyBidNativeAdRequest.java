/* Stand-in for the PubNative HyBid SDK (an ad service; see adstandin.StandInAds). */
package net.pubnative.lite.sdk.request;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.models.NativeAd;

public class HyBidNativeAdRequest {

    public void load(String zoneId, RequestListener listener) {
        HyBid.serve(() -> listener.onRequestSuccess(new NativeAd()), listener::onRequestFail);
    }

    public interface RequestListener {
        void onRequestSuccess(NativeAd ad);

        void onRequestFail(Throwable throwable);
    }
}
