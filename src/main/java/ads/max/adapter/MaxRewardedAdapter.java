/*
 * Loads and shows MAX rewarded ads and turns SDK callbacks into the report calls of RewardedAd2.
 * loadAdWithExtras records the ad ID and refuses the load when the MAX platform is unavailable,
 * when the platform still holds a loaded ad for that ID, or when there is no activity. Otherwise
 * it creates the MaxRewardedAd, attaches the revenue and event listeners and starts loading. The
 * platform's set of loaded IDs is the shared state. An ID is added on load and removed on display
 * failure, on hide and on release, so a second load of the same ID is refused until the first ad
 * is used. show works only after a load has made the ad ready.
 */
package ads.max.adapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.jalvator.ads.adapter.max.MaxPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.sdk.AdPlatformManager;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.ad.platform.RewardedAd2;
import app.ad.bid.BidResponse2;
import app.ads.revenue.AdPaid;

import java.util.Map;

public class MaxRewardedAdapter extends RewardedAd2<MaxRewardedAd> {

    /**
     * Used as the prefix of show-error messages sent from onAdDisplayFailed.
     */
    public final String tag = MaxRewardedAdapter.class.getSimpleName();
    /**
     * Set at the start of each load, and read by removeLoadedAd and the show logs.
     */
    public String currentAdId = "";
    public MaxRewardedAd rewardedAd;

    public MaxRewardedAdapter(AdEventHandler adEvent) {
        super(adEvent);
    }

    public static void clearLoadedAd(MaxRewardedAdapter adapter) {
        adapter.removeLoadedAd();
    }

    public static String getTag(MaxRewardedAdapter adapter) {
        return adapter.tag;
    }

    /**
     * Destroys the SDK ad and then drops its ID from the platform, so a later load of the same ID
     * passes the duplicate check.
     */
    @Override
    public void release() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        removeLoadedAd();
    }

    /**
     * Does nothing when the MAX platform is missing or is not a MaxPlatform.
     */
    public final void removeLoadedAd() {
        AdPlatform adPlatform = AdPlatformManager.getInstance()
            .getPlatform(AdPlatFormId.MAX);
        if (adPlatform instanceof MaxPlatform) {
            MaxPlatform maxPlatform = (MaxPlatform) adPlatform;
            maxPlatform.removeLoadedAdId(currentAdId);
        }
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> request) {
        // Stored before the checks below, so even a refused load changes currentAdId.
        this.currentAdId = adId;

        AdPlatform adPlatform = AdPlatformManager.getInstance()
            .getPlatform(AdPlatFormId.MAX);
        if (!(adPlatform instanceof MaxPlatform)) {
            reportLoadError(-2006, 0,
                "load reward exception, platformId = 20error : adPlatform error adId : " + adId);
            return;
        }

        MaxPlatform maxPlatform = (MaxPlatform) adPlatform;
        // Duplicate guard: an ID still in the loaded set is refused with -2009 and no SDK request
        // is made.
        if (maxPlatform.hasLoadedAdId(adId)) {
            reportLoadError(-2009, 0,
                "load reward exception, platformId = 20error : ad has loaded adId : " + adId);
            return;
        }

        AdLog.d("third", "[Max] [激励] 开始加载，adId：" + adId);

        // Without an activity the method reports a load error and returns.
        ShadowActivity activity = AdConfig2.getInstance().getActivity();
        if (activity == null) {
            reportLoadError(-2006, 0,
                "load reward exception, platformId = 20error : activity is null adId : " + adId);
            return;
        }

        rewardedAd = MaxRewardedAd.getInstance(adId, activity);

        // 设置收益通道监听器
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {

            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (ad != null) {
                    // Revenue is scaled by 1000, so 0.002 is passed as 2.0. The same AdPaid object
                    // goes to both reportShowFailed and reportLoadFailure.
                    AdPaid adValue = new AdPaid(ad.getRevenue() * 1000, "USD", 1, "", 4);
                    reportShowFailed(adValue);
                    reportLoadFailure(adValue);
                }
            }
        });
        // 设置广告事件侦听器
        rewardedAd.setListener(new MaxRewardedAdListener() {

            @Override
            public void onAdLoaded(MaxAd appLovinAd) {
                // The ID is marked loaded before completion is reported. From then until display
                // failure, hide or release, another load of this ID is refused.
                maxPlatform.addLoadedAdId(adId);
                if (appLovinAd != null) {
                    // The price gets the same ×1000 scaling as the revenue callback.
                    reportPrice(appLovinAd.getRevenue() * 1000);
                }
                AdLog.d("third", "[Max] [激励] 加载成功，adId：" + adId);
                reportCompleted();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                // Only a non-null error is reported: code -1001, with the SDK's own code as the
                // second argument.
                if (maxError != null) {
                    int errorCode = maxError.getCode();
                    AdLog.d("third",
                        "[Max] [激励] 加载失败，adId：" + adId + " code：" + errorCode + " message："
                            + "failedToReceiveAd");
                    reportLoadError(-1001, errorCode, "failedToReceiveAd");
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdLog.d("third", "[Max] [激励] show成功，adId：" + adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
                if (maxError != null) {
                    int errorCode = maxError.getCode();
                    AdLog.d("third",
                        "[Max] [激励] show失败，adId：" + adId + " code：" + errorCode + " message："
                            + maxError.getMessage());
                    reportShowError(-4002, errorCode, tag + " | " + maxError.getMessage());
                }

                // The loaded ID is cleared whether or not an error object was supplied.
                clearLoadedAd(MaxRewardedAdapter.this);

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdLog.d("third", "[Max] [激励] 点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                AdLog.d("third", "[Max] [激励] 关闭，adId：" + adId);
                // The ID is cleared before reportShown, so once the close is reported, a new load
                // of the same ID is accepted.
                clearLoadedAd(MaxRewardedAdapter.this);
                reportShown();
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                AdLog.d("third", "[Max] [激励] 获奖，adId：" + adId);
                // A granted reward is passed on as event code 1.
                reportEventCode(1);
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {

            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {

            }
        });
        // The floor CPM from the request is sent to the SDK as an extra parameter. A missing entry
        // passes null, and a non-String value throws ClassCastException, which the empty catch
        // swallows, so loading goes on.
        if (request != null) {
            try {
                String cpmForFloor = (String) request.get("arg_cpm_for_floor");
                rewardedAd.setExtraParameter("jC7Fp", cpmForFloor);
            } catch (Exception e) {
            }
        }
        rewardedAd.loadAd();
    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse) {

    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Max] [激励] 开始调用show，adId：" + currentAdId);
        // Shows only if a rewarded ad exists and the SDK reports it ready; otherwise it returns
        // false without showing.
        if (rewardedAd != null && rewardedAd.isReady()) {
            AdLog.d("third", "[Max] [激励] 开始show，adId：" + currentAdId);
            rewardedAd.showAd();
            return true;
        }
        return false;
    }
}
