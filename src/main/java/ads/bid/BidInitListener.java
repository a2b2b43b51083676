/*
 * Bridges one C2S bidder's platform init to its ad load for a C2sBidTask. On init success it
 * starts the SDK load with a BidResultListener that carries the start time, then arms the task's
 * timeout for this instance. On init failure it ends C2S at once.
 */
package ads.bid;

import app.ad.adapter.AdSdk;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import app.ads.report.AdReporter;
import app.ad.config.AdConfig2;
import com.jalvator.ads.ad.data.OptAdInfoInner;

public class BidInitListener implements InitCallback {
    public final C2sBidTask task;
    public final OptAdInfoInner ad;
    public final AdSdk adSdk;

    public BidInitListener(C2sBidTask task, OptAdInfoInner ad, AdSdk adSdk) {
        this.task = task;
        this.ad = ad;
        this.adSdk = adSdk;
    }

    @Override
    public void onInitSuccess(int platformId) {
        AdReporter.reportAdSkipped(ad);
        // The start time is captured before loadAd so that BidResultListener can report the full
        // load latency.
        final long loadStartTime = System.currentTimeMillis();
        adSdk.loadAd(AdConfig2.getInstance().getApplicationContext(),
                C2sBidTask.getAdUnitId(task), ad,
                new BidResultListener(this, loadStartTime));
        // 入札ロードタイムアウト
        C2sBidTask.scheduleTimeout(task, ad);
    }

    @Override
    public void onInitFailure(int platformId, InitError error) {
        // An init failure for one bidder completes C2S for the whole request with null, which the
        // collector treats as no C2S bids while still marking C2S ready.
        if (C2sBidTask.getCallback(task) != null) {
            ((BidCompleteCallback) C2sBidTask.getCallback(task)).onBidsComplete(null);
        }
    }
}
