/*
 * Loads and shows Meta rewarded video ads. Both load paths build the same RewardedVideoAd config
 * with an inner RewardListener, and loadAd also attaches the bid token from a BidResponse2. The
 * listener maps SDK callbacks onto the adapter's report methods. Unlike the Helium adapters, this
 * one keeps no loaded-id registry and does no work on TaskExecutor.
 */
package ads.adapter.meta;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.S2SRewardedVideoAdListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.RewardedAd2;

import java.util.Map;

public class MetaRewardedAdapter extends RewardedAd2<RewardedVideoAd> {

    public RewardedVideoAd rewardedAd;
    /**
     * Updated by each load; the listener reads this field when its callbacks fire, so logs show
     * the latest requested id.
     */
    public String adId = "";

    public MetaRewardedAdapter(AdEventHandler adListener) {
        super(adListener);
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extra) {
        this.adId = adId;

        AdLog.d("third", "[Meta] [激励] 开始加载，adId：" + adId);

        Context context = AdConfig2.getInstance().getApplicationContext();
        // Each call builds a new ad object in rewardedAd using the application context.
        rewardedAd = new RewardedVideoAd(context, adId);

        RewardedVideoAd.RewardedVideoLoadAdConfig rewardedVideoLoadAdConfig = rewardedAd
                .buildLoadAdConfig()
                .withAdListener(new RewardListener())
                .withFailOnCacheFailureEnabled(true)
                .build();
        rewardedAd.loadAd(rewardedVideoLoadAdConfig);
    }


    @Override
    public void loadAd(String adId, BidResponse2 bidResponse) {
        this.adId = adId;
        AdLog.d("third", "[Meta] [激励] 开始加载，adId：" + adId);

        Context context = AdConfig2.getInstance().getApplicationContext();
        rewardedAd = new RewardedVideoAd(context, adId);

        // Same config as loadAdWithExtras, plus the bid token taken from the bid response.
        RewardedVideoAd.RewardedVideoLoadAdConfig rewardedVideoLoadAdConfig = rewardedAd
                .buildLoadAdConfig()
                .withBid(bidResponse.getBidToken())
                .withAdListener(new RewardListener())
                .withFailOnCacheFailureEnabled(true)
                .build();
        rewardedAd.loadAd(rewardedVideoLoadAdConfig);
    }

    @Override
    public boolean show(ShadowActivity shadowActivity) {
        AdLog.d("third", "[Meta] [激励] 开始调用show，adId：" + adId);
        // Only the object's existence is checked, not whether onAdLoaded has fired, so this
        // returns true after any load call until release.
        if (rewardedAd == null) {
            return false;
        }

        AdLog.d("third", "[Meta] [激励] 开始show，adId：" + adId);
        rewardedAd.show();
        return true;
    }


    @Override
    public void release() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
    }

    /**
     * An inner class, so it reports through the enclosing adapter and reads that adapter's current
     * adId.
     */
    public class RewardListener implements S2SRewardedVideoAdListener {

        @Override
        public void onError(Ad ad, AdError adError) {
            AdLog.d("third", "[Meta] [激励] 加载失败，adId：" + adId + " code：" + adError.getErrorCode() + " message：" + adError.getErrorMessage());
            // Load failure is reported as -1001 with Meta's own error code and message.
            reportLoadError(-1001, adError.getErrorCode(), adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            //加载成功
            AdLog.d("third", "[Meta] [激励] 加载成功，adId：" + adId);
            MetaRewardedAdapter.this.reportCompleted();
        }

        @Override
        public void onAdClicked(Ad ad) {
            AdLog.d("third", "[Meta] [激励] 点击：" + adId);
            // A click is forwarded as reportClosed.
            MetaRewardedAdapter.this.reportClosed();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            AdLog.d("third", "[Meta] [激励] show成功，adId：" + adId);
            reportImpression();
            // reportShowFailed is called here without an AdPaid, unlike in the Helium listeners.
            reportShowFailed();
        }

        @Override
        public void onRewardedVideoCompleted() {
            AdLog.d("third", "[Meta] [激励] 获奖，adId：" + adId);
            // The reward amount is fixed at 1 when the video completes.
            reportEventCode(1);
        }

        @Override
        public void onRewardServerSuccess() {

        }

        @Override
        public void onRewardServerFailed() {

        }

        @Override
        public void onRewardedVideoClosed() {
            AdLog.d("third", "[Meta] [激励] 关闭，adId：" + adId);
            // Closing is reported through reportShown, as in the Helium listeners.
            reportShown();
        }
    }
}
