/*
 * Loads and shows an AppLovin MAX interstitial and turns its callbacks into the base class's
 * report calls. loadAdWithExtras builds a fresh MaxInterstitialAd on the current activity,
 * attaches the revenue and ad listeners, forwards an optional floor value and requests the ad.
 * show displays it only when ready. release destroys the ad and also finishes any AppLovin
 * activity still on top, reporting it as shown.
 */
package ads.max.adapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.jalvator.ads.admanager.log.AdLog;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.lifecycle.ForegroundTracker;
import app.ad.platform.AdEventHandler;
import app.ad.platform.InterstitialAd2;
import app.ads.revenue.AdPaid;

import java.util.Map;

public class MaxInterstitialAdapter extends InterstitialAd2<MaxInterstitialAd> {

    public String adId = "";
    public MaxInterstitialAd interstitialAd;
    /**
     * Simple class name, prefixed to show-error text.
     */
    public final String TAG = MaxInterstitialAdapter.class.getSimpleName();


    public MaxInterstitialAdapter(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    public static String getTag(MaxInterstitialAdapter adapter) {
        return adapter.TAG;
    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse2) {

    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // Close a still-open AppLovin ad activity.
        ShadowActivity activity = ForegroundTracker.getInstance().getTopAdActivity();
        // The top ad activity is matched by a class name containing com.applovin, so other ad
        // activities are left alone; the isFinishing check keeps an activity that is already
        // closing from being finished and reported twice.
        if (activity!=null && activity.getClass().getName().contains("com.applovin")) {
            if (!activity.isFinishing()) {
                activity.finish();
                reportShown();
            }
        }
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extraParams) {
        this.adId = adId;
        // Unlike the app-open and native adapters, this one needs an Activity, not the application
        // context; with none, the method returns with no ad created and no callback.
        ShadowActivity activity = AdConfig2.getInstance().getActivity();
        if (activity != null) {
            AdLog.d("third", "[Max] [插页] 开始加载，adId：" + adId);

            interstitialAd = new MaxInterstitialAd(adId, activity);
            interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    if(ad!=null) {
                        // Revenue times 1000 (0.004 becomes 4.0), sent to both reportShowFailed
                        // and reportLoadFailure with last AdPaid argument 2.
                        AdPaid adPaid=new AdPaid(ad.getRevenue() * 1000.0, "USD", 1, "", 2);
                        reportShowFailed(adPaid);
                        reportLoadFailure(adPaid);
                    }
                }
            });
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    if(ad!=null) {
                        reportPrice(ad.getRevenue() * 1000.0);
                    }
                    AdLog.d("third", "[Max] [插页] 加载成功，adId：" + adId);
                    reportCompleted();
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A null error is dropped without a report; only the code comes from the SDK,
                    // and the text is always failedToReceiveAd.
                    if (error != null) {
                        int reason = error.getCode();
                        String debugMessage = "failedToReceiveAd";
                        AdLog.d("third", "[Max] [插页] 加载失败，adId：" + adId + " code：" + reason + " message：" + debugMessage);
                        reportLoadError(-1001, reason, debugMessage);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdLog.d("third", "[Max] [插页] show成功，adId：" + adId);
                    reportImpression();
                    reportShowFailed();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    AdLog.d("third", "[Max] [插页] 关闭，adId：" + adId);
                    reportShown();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdLog.d("third", "[Max] [插页] 点击，adId：" + adId);
                    reportClosed();
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    if (error != null) {
                        int reason = error.getCode();
                        AdLog.d("third", "[Max] [插页] show失败，adId：" + adId + " code：" + reason + " message：" + error.getMessage());
                        // Error text is TAG plus the SDK message, e.g. "MaxInterstitialAdapter |
                        // <message>".
                        reportShowError(-4002, reason, TAG + " | " + error.getMessage());
                    }
                }
            });
            if (extraParams!=null) {
                // A non-String floor value throws ClassCastException, which is swallowed so the
                // load goes ahead; a missing key sends null.
                try {
                    String bid=(String) extraParams.get("arg_cpm_for_floor");
                    interstitialAd.setExtraParameter("jC7Fp", bid);
                }catch (Exception ignored){}
            }
            interstitialAd.loadAd();
        }
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Max] [插页] 开始调用show，adId：" + adId);
        // Returns false when nothing is loaded or the SDK is not ready; true only means showAd was
        // called, and the outcome comes through onAdDisplayed or onAdDisplayFailed.
        if (null != interstitialAd &&
                interstitialAd.isReady()) {
            AdLog.d("third", "[Max] [插页] 开始show，adId：" + adId);
            interstitialAd.showAd();
            return true;
        }

        return false;

    }
}
