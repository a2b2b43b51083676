package ads.bid;

public class BidCollectorCallback implements S2sBidRequester.S2sBidCallback {
    public final BidResultCollector collector;

    /**
     * S2sBidRequester casts its callback to this type and sends S2S results to the collector's
     * onS2sBids.
     */
    public BidCollectorCallback(BidResultCollector collector) {
        this.collector = collector;
    }
}
