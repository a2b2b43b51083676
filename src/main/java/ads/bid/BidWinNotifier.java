/*
 * Sends an S2S bid's win and loss notices to the URLs carried in its BidS2SBidResponse. When a
 * winner and its platform adapter are known, each URL is first rewritten through that adapter's
 * token builders using the winner's real eCPM. Otherwise the URLs go out as received. Every
 * request is fire-and-forget through HttpSender.
 */
package ads.bid;

import android.text.TextUtils;

import api.event.HttpSender;
import d.b.a.callback.ResultCallback;
import app.ad.adapter.AdapterRegistry;
import app.ad.adapter.PlatformAdapter;
import app.ad.bid.BidListener;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.bid.bean.BidS2SBidResponse;

/**
 * S2S競代状況回報
 * S2S竞价情况回报
 */
public class BidWinNotifier implements BidListener {

    public final BidS2SBidResponse response;

    public BidWinNotifier(ResultCallback callback, BidS2SBidResponse response) {
        this.response = response;
    }

    @Override
    public void onBidWon(OptAdInfoInner winner, OptAdInfoInner secondBestPrice)  {
        String nUrl = response.getnUrl();
        String bUrl = response.getbUrl();

        // With no winner known, both notice URLs are sent unchanged, and empty ones are skipped.
        if (winner == null) {
            if (!TextUtils.isEmpty(nUrl)) {
                HttpSender.sendIgnoringResponse(nUrl);
            }
            if (!TextUtils.isEmpty(bUrl)) {
                HttpSender.sendIgnoringResponse(bUrl);
            }
            return;
        }

        PlatformAdapter adapter = AdapterRegistry.getAdapter(winner.getPlatformId());
        if (adapter == null) {
            if (!TextUtils.isEmpty(nUrl)) {
                HttpSender.sendIgnoringResponse(nUrl);
            }
            if (!TextUtils.isEmpty(bUrl)) {
                HttpSender.sendIgnoringResponse(bUrl);
            }
        } else {
            // 落札成功
            if (!TextUtils.isEmpty(nUrl)) {
                double winPrice = winner.getRealEcpm();
                String convertedNUrl = adapter.buildShowToken(nUrl, winner, winPrice);
                // An empty rewritten URL means the adapter produced nothing to send, so that
                // notice is dropped.
                if (!TextUtils.isEmpty(convertedNUrl)) {
                    HttpSender.sendIgnoringResponse(convertedNUrl);
                }
            }

            if (!TextUtils.isEmpty(bUrl)) {
                double winPrice = winner.getRealEcpm();
                String convertedBUrl = adapter.buildBidToken(bUrl, winner, winPrice);
                if (!TextUtils.isEmpty(convertedBUrl)) {
                    HttpSender.sendIgnoringResponse(convertedBUrl);
                }
            }
        }
    }

    @Override
    public void onBidLost(OptAdInfoInner winner,
                          OptAdInfoInner bidder,
                          BidLoseReason reason)  {
        // Without a loss URL there is nothing to report in any branch.
        if (TextUtils.isEmpty(response.getlUrl())) {
            return;
        }
        String convertedLUrl;
        if (winner == null) {
            // 落札失敗
            HttpSender.sendIgnoringResponse(response.getlUrl());
            return;
        }
        PlatformAdapter adapter = AdapterRegistry.getAdapter(winner.getPlatformId());
        // With no adapter for the winner's platform, the loss URL is sent as received.
        if (adapter == null) {
            convertedLUrl = response.getlUrl();
        } else {
            // The price passed to buildLossToken is the bidder's eCPM when a bidder is given, else
            // the winner's eCPM plus 0.2; e.g. a winner at 1.5 with no bidder gives 1.7, while a
            // bidder at 1.2 gives 1.2.
            double winPrice = winner.getRealEcpm() + 0.2;
            double loseBid = bidder != null ? bidder.getRealEcpm() : winPrice;
            convertedLUrl =
                    adapter.buildLossToken(response.getlUrl(), winner, loseBid, reason);
            if (TextUtils.isEmpty(convertedLUrl)) {
                return;
            }
        }
        HttpSender.sendIgnoringResponse(convertedLUrl);
    }
}
