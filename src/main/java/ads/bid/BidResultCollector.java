package ads.bid;

import android.util.LongSparseArray;

import app.ad.bid.BidResponse2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Joins the S2S results (C, via onCBids) and the C2S results (D, via onDBids). onBidsReady fires
 * once every required source has answered.
 */
public abstract class BidResultCollector {
    // 数据源依赖《次序1　次序2》回调聚合
    public final AtomicBoolean requireC = new AtomicBoolean(false);
    /**
     * requireC and requireD must be set before either source answers. Otherwise isReady can pass
     * with one source still pending.
     */
    public final AtomicBoolean requireD = new AtomicBoolean(false);

    public final AtomicBoolean cReady = new AtomicBoolean(false);
    public final AtomicBoolean dReady = new AtomicBoolean(false);

    public final LongSparseArray<BidResponse2> mergedBids = new LongSparseArray<>();

    public abstract void onBidsReady(LongSparseArray<BidResponse2> bids);

    public final synchronized boolean isReady() {
        // A source that is not required counts as done whatever its ready flag says.
        boolean cDone = !requireC.get() || cReady.get();
        boolean dDone = !requireD.get() || dReady.get();
        return cDone && dDone;
    }

    public synchronized void onDBids(LongSparseArray<BidResponse2> dBids) {
        // Null and empty results add nothing but still mark the source ready.
        if (dBids != null && dBids.size() > 0) {
            for (int i = 0; i < dBids.size(); i++) {
                // Entries are keyed by instance id, so the source that merges later wins on a
                // clash.
                mergedBids.put(dBids.keyAt(i), dBids.valueAt(i));
            }
        }
        dReady.set(true);
        if (isReady()) onBidsReady(mergedBids);
    }

    public synchronized void onCBids(LongSparseArray<BidResponse2> cBids) {
        if (cBids != null && cBids.size() > 0) {
            for (int i = 0; i < cBids.size(); i++) {
                mergedBids.put(cBids.keyAt(i), cBids.valueAt(i));
            }
        }
        cReady.set(true);
        if (isReady()) onBidsReady(mergedBids);
    }
}
