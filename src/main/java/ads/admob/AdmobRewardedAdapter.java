/*
 * Loads and shows an AdMob rewarded ad behind the RewardedAd2 contract. loadAdWithExtras chooses
 * the unit id and posts RewardedAd.load to the main thread. On success, the ad is stored, its
 * paid-event and full-screen callbacks are wired to the base class report methods, and
 * reportCompleted is called. show plays the stored ad and forwards the earned amount to
 * reportEventCode, and the reference is cleared as soon as the ad appears.
 */
package ads.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jalvator.ads.admanager.log.AdLog;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.platform.AdEventHandler;
import app.ad.platform.RewardedAd2;
import app.ad.bid.BidResponse2;
import app.ads.revenue.AdPaid;
import app.util.CommonUtils;
import app.ad.config.AdConfig2;

import java.util.Map;

public class AdmobRewardedAdapter extends RewardedAd2<RewardedAd> {

    public final String tag = AdmobRewardedAdapter.class.getSimpleName();

    public String adId = "";
    public RewardedAd rewardedAd;
    /**
     * Main-looper handler through which every load is posted, so loads run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public AdmobRewardedAdapter(AdEventHandler eventHandler) {
        super(eventHandler);
    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse) {
    }

    @Override
    public void loadAdWithExtras(String id, Map<String, Object> serverExtras) {
        // test builds use AdMob's test unit id
        if (CommonUtils.isTestAdnId(getSdk())) {
            this.adId = "ca-app-pub-3940256099942544/5224354917";
        } else {
            this.adId = id;
        }


        // load on the main thread
        handler.post(new Runnable() {
            @Override
            public void run() {

                AdLog.d("third","[Admob] [激励] 开始加载，adId：" + adId);

                Context context = AdConfig2.getInstance().getApplicationContext();
                // Failures are reported only through onAdFailedToLoad, as -1001 with AdMob's code;
                // this call has no surrounding catch.
                RewardedAd.load(context, adId,
                        AdmobHelper.newRequestBuilder(context).build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        AdLog.d("third","[Admob] [激励] 加载失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.toString());
                        reportLoadError(-1001, adError.getCode(),
								"AdMob no msg, " + " onAdFailedToLoad errorMsg = " + adError.toString());
                    }

                    @Override
                    public void onAdLoaded(final RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        AdLog.d("third","[Admob] [激励] 加载成功，adId：" + adId);

                        // 数据上报
                        AdmobRewardedAdapter.this.rewardedAd = rewardedAd;
                        // Paid events are tagged with sdk id 4, and the same AdPaid goes to both
                        // reportShowFailed and reportLoadFailure.
                        AdmobRewardedAdapter.this.rewardedAd.setOnPaidEventListener(adValue -> {
                            AdPaid info = AdmobHelper.createRevenueInfo(4, adValue);
                            reportShowFailed(info);
                            reportLoadFailure(info);
                        });
                        AdmobRewardedAdapter.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                AdLog.d("third","[Admob] [激励] 点击：" + adId);
                                reportClosed();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdLog.d("third","[Admob] [激励] 关闭：" + adId);
                                reportShown();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AdLog.d("third","[Admob] [激励] show失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.toString());
                                reportShowError(-4001,
                                        adError.getCode(), tag + " | adId = " + adId + " | " + adError.toString());
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the ad once it is on screen makes any later show return
                                // false until another load completes, so one loaded ad is shown at
                                // most once through show.
                                AdmobRewardedAdapter.this.rewardedAd = null;
                                AdLog.d("third","[Admob] [激励] show成功：" + adId);
                                reportImpression();
                            }
                        });
                        reportCompleted();
                    }
                });

            }

        });
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third","[Admob] [激励] 开始调用show，adId：" + this.adId);
        if (rewardedAd != null && activity != null) {
            AdLog.d("third","[Admob] [激励] 开始show，adId：" + this.adId);

            // The reward listener reads this.adId when the reward arrives and passes only the
            // amount, not the reward type, to reportEventCode.
            rewardedAd.show(activity, item -> {
                AdLog.d("third","[Admob] [激励] 获奖，adId：" + this.adId);
                reportEventCode(item.getAmount());
            });

            // true means the show was requested; a display failure arrives later through
            // onAdFailedToShowFullScreenContent.
            return true;
        }

        return false;
    }

    @Override
    public void release() {
        // Only drops the reference; a load still in flight can store a new ad after this.
        if(rewardedAd != null)
            rewardedAd = null;
    }

}
