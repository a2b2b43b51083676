/*
 * Turns Helium rewarded-ad callbacks into the adapter's report calls. It handles price, cache,
 * show and close the same way as the interstitial listener. It also converts the SDK's reward
 * string into an integer passed to reportEventCode. The winning price is kept between
 * didReceiveWinningBid and didShow.
 */
package ads.adapter.helium;

import com.chartboost.heliumsdk.ad.HeliumAdError;
import com.chartboost.heliumsdk.ad.HeliumRewardedAdListener;
import com.jalvator.ads.adapter.helium.HeliumPlatform;
import com.jalvator.ads.admanager.log.AdLog;

import app.ads.revenue.AdPaid;

import java.util.HashMap;

public class HeliumRewardedListener implements HeliumRewardedAdListener {

    public final HeliumRewardedAdapter adapter;
    public final String adId;
    public final HeliumPlatform platform;
    /**
     * Stays 0 until a winning bid arrives; the value at show time goes into the AdPaid record.
     */
    public double winningPrice;

    public HeliumRewardedListener(HeliumRewardedAdapter adapter, String adId, HeliumPlatform platform) {
        this.adapter = adapter;
        this.adId = adId;
        this.platform = platform;
        this.winningPrice = 0;
    }

    @Override
    public void didReceiveWinningBid(String s, HashMap<String, String> map) {
        winningPrice = HeliumPriceUtils.parsePrice(map);
        this.adapter.reportPrice(winningPrice);
    }

    @Override
    public void didClose(String s, HeliumAdError heliumAdError) {
        AdLog.d("third", "[Helium] [激励] 关闭，adId：" + adId);
        // Unregisters through the adapter's current adId, which a newer load may have changed.
        HeliumRewardedAdapter.removeLoadedAd(adapter);
        adapter.reportShown();
    }

    @Override
    public void didCache(String s, HeliumAdError heliumAdError) {
        if (heliumAdError != null) {
            AdLog.d("third", "[Helium] [激励] 加载失败，adId：" + adId + " code：" + heliumAdError.getCode() + " message：" + heliumAdError.getMessage());
            adapter.reportLoadError(-1001, heliumAdError.getCode(), heliumAdError.getMessage());
        } else {
            AdLog.d("third", "[Helium] [激励] 加载成功，adId：" + adId);
            platform.addLoadedAdId(adId);
            adapter.reportCompleted();
        }
    }

    @Override
    public void didShow(String s, HeliumAdError heliumAdError) {
        if (heliumAdError == null) {
            AdLog.d("third", "[Helium] [激励] show成功，adId：" + adId);
            adapter.reportImpression();
            // Type 4 is the rewarded value, against 1 for banners and 2 for interstitials.
            AdPaid price = HeliumPriceUtils.createPriceInfo(winningPrice, 4);
            adapter.reportShowFailed(price);
            adapter.reportLoadFailure(price);
        } else {
            AdLog.d("third", "[Helium] [激励] show失败，adId：" + adId + " code：" + heliumAdError.getCode() + " message：" + heliumAdError.getMessage());
            adapter.reportShowError(-4002, heliumAdError.getCode(), HeliumRewardedAdapter.getRewardedKey() + " | " + heliumAdError.getMessage());
        }
    }

    @Override
    public void didReceiveReward(String placementName, String reward) {
        // The reward arrives as text: "10" reports 10, while null, "1.5" or "ten" make parseInt
        // throw, and 0 is reported.
        int amount;
        try {
            amount = Integer.parseInt(reward);
        } catch (Exception e) {
            amount = 0;
        }

        AdLog.d("third", "[Helium] [激励] 获奖，adId：" + adId);
        // The amount is reported even when parsing failed, so a malformed reward still produces an
        // event with 0.
        adapter.reportEventCode(amount);
    }
}
