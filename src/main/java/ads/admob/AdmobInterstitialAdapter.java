/*
 * Loads and shows an AdMob interstitial behind the InterstitialAd2 contract. loadAdWithExtras
 * picks the unit id, then posts the load to the main thread. On success, the callback stores the
 * ad, wires paid-event and full-screen callbacks that forward to the base class report methods,
 * and calls reportCompleted. show then plays the stored ad on a ShadowActivity, and release drops
 * the reference, so show returns true only after a successful load.
 */
package ads.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.platform.AdEventHandler;
import app.ad.platform.InterstitialAd2;
import app.ad.bid.BidResponse2;
import app.ads.revenue.AdPaid;
import app.util.CommonUtils;
import app.ad.config.AdConfig2;

import java.util.Map;

public class AdmobInterstitialAdapter extends InterstitialAd2<InterstitialAd> {

    public final String tag = AdmobInterstitialAdapter.class.getSimpleName();
    /**
     * Read by the log lines and callbacks when they run, so a second loadAdWithExtras before a
     * callback fires changes the id those callbacks print.
     */
    public String adId = "";
    public InterstitialAd interstitialAd;
    /**
     * Bound to the main looper, so each load runs on the UI thread whatever thread calls
     * loadAdWithExtras.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public AdmobInterstitialAdapter(AdEventHandler handler) {
        super(handler);
    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse) {
    }

    @Override
    public void loadAdWithExtras(String id, Map<String, Object> serverExtras) {
        // test builds use AdMob's test unit id
        if (CommonUtils.isTestAdnId(getSdk())) {
            this.adId = "ca-app-pub-3940256099942544/1033173712";
        } else {
            this.adId = id;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    AdLog.d("third","[Admob] [插页] 开始加载，adId：" + adId);
                    Context context = AdConfig2.getInstance().getApplicationContext();
                    // Exceptions thrown synchronously by load are caught below and reported as
                    // -2006. Asynchronous failures arrive through onAdFailedToLoad and are
                    // reported as -1001 with AdMob's own code.
                    InterstitialAd.load(context, adId,
                            AdmobHelper.newRequestBuilder(context).build(),
                            new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            AdLog.d("third","[Admob] [插页] 加载失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.toString());
                            reportLoadError(-1001, adError.getCode(), adError.toString());
                        }

                        @Override
                        public void onAdLoaded(final InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            AdLog.d("third","[Admob] [插页] 加载成功，adId：" + adId);

                            // 数据上报
                            AdmobInterstitialAdapter.this.interstitialAd = interstitialAd;
                            // Each paid event is converted with sdk id 2, and the same AdPaid is
                            // passed to both reportShowFailed and reportLoadFailure.
                            interstitialAd.setOnPaidEventListener(adValue -> {
                                AdPaid info = AdmobHelper.createRevenueInfo(2, adValue);
                                reportShowFailed(info);
                                reportLoadFailure(info);
                            });
                            // Attached before reportCompleted, so these callbacks are in place
                            // before the base class hears the load finished. Clicks go to
                            // reportClosed, dismissal to reportShown, a show error to
                            // reportShowError(-4001), and the shown event to reportImpression.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                    AdLog.d("third","[Admob] [插页] 点击，adId：" + adId);
                                    reportClosed();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    AdLog.d("third","[Admob] [插页] 关闭，adId：" + adId);
                                    reportShown();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    AdLog.d("third","[Admob] [插页] show失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.toString());
                                    reportShowError(-4001,
                                            adError.getCode(), tag + " | adId = " + adId + " | " + adError.toString());
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    AdLog.d("third","[Admob] [插页] show成功，adId：" + adId);
                                    reportImpression();
                                }
                            });
                            reportCompleted();
                        }
                    });
                } catch (Exception e) {
                    AdLog.d("third","[Admob] [插页] 加载失败，adId：" + adId
                            + " code：-2006"
                            + " message：" + ThrowableLogHelper.exception(e));
                    // Passes 0 as the AdMob error code, since no LoadAdError exists on this path.
                    reportLoadError(-2006, 0,
                            "load interstitial exception, platformId = " + 4 + "error : " + ThrowableLogHelper.exception(e));
                }
            }

        });
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third","[Admob] [插页] 开始调用show，adId：" + this.adId);
        // Returns true once the ad is handed to AdMob, not once it has displayed. The stored ad is
        // not cleared here, so only release stops later calls from reaching it.
        if (interstitialAd != null && activity != null) {
            AdLog.d("third","[Admob] [插页] 开始show，adId：" + this.adId);
            interstitialAd.show(activity);
            return true;
        }

        return false;
    }

    @Override
    public void release() {
        // Drops the reference without destroying the ad; a load still in flight that completes
        // afterwards sets interstitialAd again.
        if(interstitialAd != null)
            interstitialAd = null;
    }


}
