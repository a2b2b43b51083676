/*
 * Receives Helium SDK callbacks for one interstitial load and turns them into the adapter's report
 * calls. It keeps the winning bid price between didReceiveWinningBid and didShow. It registers the
 * ad id with the platform on a successful cache and unregisters it on close.
 */
package ads.adapter.helium;

import com.chartboost.heliumsdk.ad.HeliumAdError;
import com.chartboost.heliumsdk.ad.HeliumInterstitialAdListener;
import com.jalvator.ads.adapter.helium.HeliumPlatform;
import com.jalvator.ads.admanager.log.AdLog;

import app.ads.revenue.AdPaid;

import java.util.HashMap;

public class HeliumInterstitialListener implements HeliumInterstitialAdListener {

    public final HeliumInterstitialAdapter adapter;
    public final String adId;
    public final HeliumPlatform platform;
    /**
     * Starts at 0 and is overwritten by each winning-bid callback, so a show with no bid before it
     * records a price of 0.
     */
    public double winningPrice;

    public HeliumInterstitialListener(HeliumInterstitialAdapter adapter, String adId, HeliumPlatform platform) {
        this.adapter = adapter;
        this.adId = adId;
        this.platform = platform;
        this.winningPrice = 0;
    }

    @Override
    public void didReceiveWinningBid(String s, HashMap<String, String> map) {
        // A missing or non-numeric price entry parses to 0, and that 0 is what gets reported.
        winningPrice = HeliumPriceUtils.parsePrice(map);
        this.adapter.reportPrice(winningPrice);
    }

    @Override
    public void didClose(String s, HeliumAdError heliumAdError) {
        AdLog.d("third", "[Helium] [插页] 关闭，adId：" + adId);
        // Goes through the adapter's current adId, not this listener's copy; the two differ if the
        // adapter has started another load in the meantime.
        HeliumInterstitialAdapter.removeLoadedAd(adapter);
        adapter.reportShown();
    }

    @Override
    public void didCache(String s, HeliumAdError heliumAdError) {
        if (heliumAdError != null) {
            AdLog.d("third", "[Helium] [插页] 加载失败，adId：" + adId + " code：" + heliumAdError.getCode() + " message：" + heliumAdError.getMessage());
            adapter.reportLoadError(-1001, heliumAdError.getCode(), heliumAdError.getMessage());
        } else {
            AdLog.d("third", "[Helium] [插页] 加载成功，adId：" + adId);
            platform.addLoadedAdId(adId);
            adapter.reportCompleted();
        }
    }

    @Override
    public void didShow(String s, HeliumAdError heliumAdError) {
        if (heliumAdError == null) {
            AdLog.d("third", "[Helium] [插页] show成功，adId：" + adId);
            adapter.reportImpression();
            // Type 2 is the interstitial value; banners use 1 and rewarded ads use 4.
            AdPaid price = HeliumPriceUtils.createPriceInfo(winningPrice, 2);
            adapter.reportShowFailed(price);
            adapter.reportLoadFailure(price);
        } else {
            AdLog.d("third", "[Helium] [插页] show失败，adId：" + adId + " code：" + heliumAdError.getCode() + " message：" + heliumAdError.getMessage());
            adapter.reportShowError(-4002, heliumAdError.getCode(), HeliumInterstitialAdapter.getInterstitialKey() + " | " + heliumAdError.getMessage());
        }
    }
}
