package ads.bid;

import android.util.LongSparseArray;

import app.ad.bid.BidResponse2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Joins the S2S results (via onS2sBids) and the C2S results (via onC2sBids). onBidsReady fires once
 * every required source has answered.
 */
public abstract class BidResultCollector {
    // 数据源依赖《次序1　次序2》回调聚合
    public final AtomicBoolean requireS2s = new AtomicBoolean(false);
    /**
     * requireS2s and requireC2s must be set before either source answers. Otherwise isReady can
     * pass with one source still pending.
     */
    public final AtomicBoolean requireC2s = new AtomicBoolean(false);

    public final AtomicBoolean s2sReady = new AtomicBoolean(false);
    public final AtomicBoolean c2sReady = new AtomicBoolean(false);

    public final LongSparseArray<BidResponse2> mergedBids = new LongSparseArray<>();

    public abstract void onBidsReady(LongSparseArray<BidResponse2> bids);

    public final synchronized boolean isReady() {
        // A source that is not required counts as done whatever its ready flag says.
        boolean s2sDone = !requireS2s.get() || s2sReady.get();
        boolean c2sDone = !requireC2s.get() || c2sReady.get();
        return s2sDone && c2sDone;
    }

    public synchronized void onC2sBids(LongSparseArray<BidResponse2> c2sBids) {
        // Null and empty results add nothing but still mark the source ready.
        if (c2sBids != null && c2sBids.size() > 0) {
            for (int i = 0; i < c2sBids.size(); i++) {
                // Entries are keyed by instance id, so the source that merges later wins on a
                // clash.
                mergedBids.put(c2sBids.keyAt(i), c2sBids.valueAt(i));
            }
        }
        c2sReady.set(true);
        if (isReady()) onBidsReady(mergedBids);
    }

    public synchronized void onS2sBids(LongSparseArray<BidResponse2> s2sBids) {
        if (s2sBids != null && s2sBids.size() > 0) {
            for (int i = 0; i < s2sBids.size(); i++) {
                mergedBids.put(s2sBids.keyAt(i), s2sBids.valueAt(i));
            }
        }
        s2sReady.set(true);
        if (isReady()) onBidsReady(mergedBids);
    }
}
