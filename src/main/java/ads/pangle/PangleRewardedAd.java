package ads.pangle;

import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.RewardedAd2;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.jalvator.ads.admanager.log.AdLog;
import com.tencent.shadow.core.runtime.ShadowActivity;

import java.util.Map;

/**
 * Rewarded ad. Loads like PangleInterstitial, without registering a bid.
 */
public class PangleRewardedAd extends RewardedAd2<PAGRewardedAd> {
    public PAGRewardedAd rewardedAd;
    public String adId = "";

    public PangleRewardedAd(AdEventHandler callback) {
        super(callback);
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extras) {
        load(adId, new PAGRewardedRequest());
    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse) {
        PAGRewardedRequest request = new PAGRewardedRequest();
        request.setAdString(bidResponse.getBidToken());
        load(adId, request);
    }

    public final void load(String adId, PAGRewardedRequest request) {
        this.adId = adId;
        AdLog.d("third", "[Pangle] [激励] 开始加载，adId：" + adId);
        PAGRewardedAd.loadAd(adId, request, new PAGRewardedAdLoadListener() {
            @Override
            public void onAdLoaded(PAGRewardedAd pagRewardedAd) {
                AdLog.d("third", "[Pangle] [激励] 加载成功，adId：" + adId);
                rewardedAd = pagRewardedAd;
                reportCompleted();
            }

            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [激励] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportLoadError(-1001, code, message);
            }
        });
    }

    @Override
    public boolean show(ShadowActivity activity) {
        if (rewardedAd == null || activity == null) {
            return false;
        }
        rewardedAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
            @Override
            public void onAdShowed() {
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdClicked() {
                reportClosed();
            }

            @Override
            public void onAdDismissed() {
                reportShown();
            }

            @Override
            public void onUserEarnedReward(PAGRewardItem item) {
                reportEventCode(1);
            }

            @Override
            public void onUserEarnedRewardFail(int code, String message) {
            }
        });
        rewardedAd.show(activity);
        return true;
    }

    @Override
    public void release() {
        rewardedAd = null;
    }
}
