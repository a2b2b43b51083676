/*
 * Receives the load outcome of one C2S bidder and reports how long the load took, using the start
 * time from BidInitListener. It then hands the result to the owning C2sBidTask, where the result
 * counts toward completion.
 */
package ads.bid;

import app.ad.adapter.AdLoadCallback;
import app.ad.bid.BidResponse2;
import app.ads.report.AdReporter;

public class BidResultListener implements AdLoadCallback {
    public final BidInitListener initListener;
    public final long startTimeMillis;

    public BidResultListener(BidInitListener initListener, long startTimeMillis) {
        this.initListener = initListener;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public void onAdLoaded(BidResponse2 response) {
        initListener.ad.setBidInfo(response);
        // Latency is the current time minus the load start; e.g. a load started at 1000 ms that
        // finishes at 1350 ms reports 350.
        AdReporter.reportAdEcpm(initListener.ad,
                System.currentTimeMillis() - startTimeMillis, true);
        C2sBidTask.handleBidSuccess(
                initListener.task, initListener.ad, response);
    }

    @Override
    public void onAdFailed(String errorMsg) {
        AdReporter.reportAdEcpm(initListener.ad,
                System.currentTimeMillis() - startTimeMillis, false);
        C2sBidTask.handleBidFailure(
                initListener.task, initListener.ad, errorMsg);
    }
}
