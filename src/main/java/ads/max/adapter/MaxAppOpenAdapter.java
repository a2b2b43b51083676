/*
 * Loads and shows an AppLovin MAX app-open ad and turns its SDK callbacks into the base class's
 * report calls. The map-taking load builds a fresh MaxAppOpenAd, attaches the revenue and ad
 * listeners, forwards an optional floor value and starts the request. show displays the ad only
 * once the SDK says it is ready, and release destroys it. load, show and release share the single
 * ad held in appOpenAd.
 */
package ads.max.adapter;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ads.revenue.AdPaid;

import java.util.Map;

public class MaxAppOpenAdapter extends AdsAppOpen<MaxAppOpenAd> {

    public String adId = "";
    public MaxAppOpenAd appOpenAd;
    /**
     * Simple class name, used as the prefix of show-error text, e.g. "MaxAppOpenAdapter | <SDK
     * message>".
     */
    public final String TAG = MaxAppOpenAdapter.class.getSimpleName();

    public MaxAppOpenAdapter(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    public static String getTag(MaxAppOpenAdapter adapter) {
        return adapter.TAG;
    }

    @Override
    public void load(int maxShowTimeOut,String adId, BidResponse2 bidResponse2) {

    }

    @Override
    public void release() {
        if (appOpenAd != null) {
            appOpenAd.destroy();
            appOpenAd = null;
        }
    }

    @Override
    public void load(int maxShowTimeOut,String adId, Map<String, Object> extraParams) {
        this.adId = adId;
        Context applicationContext = AdConfig2.getInstance().getApplicationContext();
        // With no application context the method returns quietly: no ad is created and no load
        // error is reported, so the caller gets no callback.
        if (applicationContext != null) {
            AdLog.d("third", "[Max] [开屏] 开始加载，adId：" + adId);

            appOpenAd = new MaxAppOpenAd(adId, applicationContext);
            // Both listeners are set before the loadAd call at the end, so callbacks from the
            // request always find them.
            appOpenAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    if(ad!=null) {
                        // Revenue is scaled by 1000 (0.0025 becomes 2.5) and goes to both
                        // reportShowFailed and reportLoadFailure; the last AdPaid argument is 2
                        // here and for interstitials, 1 for banners and 3 for native.
                        AdPaid adPaid=new AdPaid(ad.getRevenue() * 1000.0, "USD", 1, "", 2);
                        reportShowFailed(adPaid);
                        reportLoadFailure(adPaid);
                    }
                }
            });
            appOpenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    if(ad!=null) {
                        reportPrice(ad.getRevenue() * 1000.0);
                    }
                    AdLog.d("third", "[Max] [开屏] 加载成功，adId：" + adId);
                    reportCompleted();
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A null error produces neither a log line nor a load error; only the SDK code
                    // is passed on, and the message is the fixed text failedToReceiveAd.
                    if (error != null) {
                        int reason = error.getCode();
                        String debugMessage = "failedToReceiveAd";
                        AdLog.d("third", "[Max] [开屏] 加载失败，adId：" + adId + " code：" + reason + " message：" + debugMessage);
                        reportLoadError(-1001, reason, debugMessage);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdLog.d("third", "[Max] [开屏] show成功，adId：" + adId);
                    reportImpression();
                    reportShowFailed();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    AdLog.d("third", "[Max] [开屏] 关闭，adId：" + adId);
                    reportShown();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdLog.d("third", "[Max] [开屏] 点击，adId：" + adId);
                    reportClosed();
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    if (error != null) {
                        int reason = error.getCode();
                        AdLog.d("third", "[Max] [开屏] show失败，adId：" + adId + " code：" + reason + " message：" + error.getMessage());
                        reportShowError(-4002, reason, TAG + " | " + error.getMessage());
                    }
                }
            });
            if (extraParams!=null) {
                // A non-String value under arg_cpm_for_floor throws ClassCastException, which is
                // swallowed so the load still goes ahead; a missing key passes null.
                try {
                    String bid=(String) extraParams.get("arg_cpm_for_floor");
                    appOpenAd.setExtraParameter("jC7Fp", bid);
                }catch (Exception ignored){}
            }
            appOpenAd.loadAd();
        }
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Max] [开屏] 开始调用show，adId：" + adId);
        // Returns false when no ad was created or the SDK has not finished loading; true only
        // means showAd was called, and the outcome arrives later through onAdDisplayed or
        // onAdDisplayFailed.
        if (null != appOpenAd &&
                appOpenAd.isReady()) {
            AdLog.d("third", "[Max] [开屏] 开始show，adId：" + adId);
            appOpenAd.showAd();
            return true;
        }

        return false;
    }
}
