/*
 * Callback for an ad load result: a bid response or a failure message.
 */
package app.ad.adapter;

import app.ad.bid.BidResponse2;

public interface AdLoadCallback {
    void onAdFailed(String msg);
    void onAdLoaded(BidResponse2 bidResponse);
}
