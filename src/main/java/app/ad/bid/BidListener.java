/*
 * Receives an auction outcome: the winning ad info, this bidder's ad info, and a loss reason when
 * it lost.
 */
package app.ad.bid;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

public interface BidListener {
    void onBidWon(OptAdInfoInner winBidAdInfo, OptAdInfoInner bidAdInfo);

    void onBidLost(OptAdInfoInner winBidAdInfo, OptAdInfoInner bidAdInfo, BidLoseReason reason);
}
