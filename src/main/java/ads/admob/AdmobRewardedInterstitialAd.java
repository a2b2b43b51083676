/*
 * Loads and shows an AdMob rewarded interstitial through the app-open base type. loadAdWithExtras
 * picks the ad unit, then posts the SDK load to the main thread, where the load callback stores
 * the ad, wires its paid-event and full-screen callbacks and reports completion. show needs that
 * stored ad and an activity, and passes reward amounts to reportEventCode. The stored ad is
 * dropped as soon as its content is shown, so each load supports one show.
 */
package ads.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.jalvator.ads.admanager.log.AdLog;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ads.revenue.AdPaid;
import app.util.CommonUtils;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AppOpenAd2;

import java.util.Map;

/**
 * <pre>
 *     @Description  激励插屏加载展示类
 * </pre>
 */
public class AdmobRewardedInterstitialAd extends AppOpenAd2<RewardedInterstitialAd> {

    public final String tag = AdmobRewardedInterstitialAd.class.getSimpleName();

    /**
     * Non-null only between a successful load and the moment its content is shown or release runs.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Ad unit used for the load and in log lines; empty before the first load.
     */
    public String adId = "";

    /**
     * Bound to the main looper, so tasks posted through it run on the main thread.
     */
    public Handler mainHandler;

    public AdmobRewardedInterstitialAd(AdEventHandler handler) {
        super(handler);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Starts an asynchronous load. The result arrives only through notifyAdLoaded or
     * notifyAdLoadFailed. serverExtras is not read.
     */
    @Override
    public void loadAdWithExtras(String id, Map<String, Object> serverExtras) {
        // In test mode Google's test ad unit is used instead of the real one
        if (CommonUtils.isTestAdnId(getSdk())) {
            adId = "ca-app-pub-3940256099942544/5354046379"   ;
        } else {
            adId = id;
        }

        // The load starts only when the posted task runs, even when this is called on the main
        // thread, and adId is read at that time.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AdLog.d("third", "[Admob] [激励式插页] 开始加载，adId：" + adId);
                // The application context comes from AdConfig2, so loading needs no activity.
                Context context = AdConfig2.getInstance().getApplicationContext();
                RewardedInterstitialAd.load(context, adId,
                        AdmobHelper.newRequestBuilder(context).build(), new RewardedInterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                super.onAdFailedToLoad(adError);
                                AdLog.d("third", "[Admob] [激励式插页] 加载失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.toString());
                                reportLoadError(-1001, adError.getCode(), "AdMob no msg,  " +
                                        "onAdFailedToLoad errorMsg = " + adError.toString());
                            }

                            @Override
                            public void onAdLoaded(RewardedInterstitialAd ad) {
                                super.onAdLoaded(ad);
                                AdLog.d("third", "[Admob] [激励式插页] 加载成功，adId：" + adId);
                                rewardedInterstitialAd = ad;
                                // Each paid event is turned into revenue info by AdmobHelper from
                                // the value 6 and the SDK ad value, then passed to two report
                                // calls.
                                rewardedInterstitialAd.setOnPaidEventListener((adValue) -> {
                                    AdPaid revenueInfo = AdmobHelper.createRevenueInfo(6, adValue);
                                    reportShowFailed(revenueInfo);
                                    reportLoadFailure(revenueInfo);
                                });
                                // Callbacks are set at load time, before show, so they are in
                                // place for the whole full-screen session.
                                rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                        super.onAdClicked();
                                        AdLog.d("third", "[Admob] [激励式插页] 点击，adId：" + adId);
                                        reportClosed();
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        AdLog.d("third", "[Admob] [激励式插页] 关闭，adId：" + adId);
                                        reportShown();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        AdLog.d("third", "[Admob] [激励式插页] show失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.toString());
                                        reportShowError(-4001,adError.getCode(),  tag + " | adId = " + adId + " | " + adError.toString());
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clearing here makes a second show of the same ad return
                                        // false; the later callbacks still run because they belong
                                        // to this adapter, not to the field.
                                        rewardedInterstitialAd = null;
                                        AdLog.d("third", "[Admob] [激励式插页] show成功，adId：" + adId);
                                        reportImpression();
                                    }
                                });
                                // Completion is reported only after both listeners are set, so a
                                // caller that shows at once already has them in place.
                                reportCompleted();
                            }
                        });
            }
        });
    }

    @Override
    public void release() {
        // Only drops the reference; no SDK destroy call is made.
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd = null;
        }
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Admob] [激励式插页] 开始调用show，adId：" + adId);
        // Without a loaded ad or an activity nothing is shown and false is returned, with no error
        // reported.
        if (this.rewardedInterstitialAd != null && activity != null) {
            AdLog.d("third", "[Admob] [激励式插页] 开始show，adId：" + adId);
            rewardedInterstitialAd.show(activity, rewardItem -> {
                AdLog.d("third", "[Admob] [激励式插页] 获奖，adId：" + adId);
                // Only the reward amount is passed on, as an event code; the reward type is not
                // used.
                reportEventCode(rewardItem.getAmount());
            });
            return true;
        }
        return false;
    }

    @Override
    public void loadAd(String adUnitId, BidResponse2 bidResponse) {
    }
}
