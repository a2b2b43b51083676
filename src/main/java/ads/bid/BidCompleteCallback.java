package ads.bid;

import android.util.LongSparseArray;

import app.ad.bid.BidResponse2;
import com.jalvator.ads.admanager.log.AdLog;

public class BidCompleteCallback implements BidManager2.BidCallback {
    public final BidResultCollector collector;

    public BidCompleteCallback(BidResultCollector collector) {
        this.collector = collector;
    }

    /**
     * C2S results go to the collector's onC2sBids. Null means no C2S bids and still marks C2S ready.
     */
    public void onBidsComplete(LongSparseArray<BidResponse2> bids) {
        AdLog.d("bid", "[c2s] bid完成");
        collector.onC2sBids(bids);
    }
}
