/*
 * Loads a Meta interstitial, with or without a bid token, shows it full screen, and forwards SDK
 * events to the event handler. Both load paths record adId, build a new InterstitialAd from the
 * application context and attach an InterstitialListener. That listener reports load results and
 * display events. release destroys the ad and clears the field. show only checks that an ad object
 * exists.
 */
package ads.adapter.meta;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.InterstitialAd2;

import java.util.Map;

public class MetaInterstitialAd extends InterstitialAd2<InterstitialAd> {
    public MetaInterstitialAd(AdEventHandler eventHandler) {
        super(eventHandler);
    }

    public InterstitialAd interstitialAd;
    /**
     * Placement id of the latest load, used only in log lines; it is empty until a load.
     */
    public String adId = "";


    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extrasBundle) {
        this.adId = adId;
        AdLog.d("third", "[Meta] [插页] 开始加载，adId：" + adId);

        Context context = AdConfig2.getInstance().getApplicationContext();
        // A new ad object is created on each load, and the field then refers to the latest one.
        interstitialAd = new InterstitialAd(context, adId);

        InterstitialAd.InterstitialLoadAdConfig buildConfig = interstitialAd
                .buildLoadAdConfig()
                .withAdListener(new InterstitialListener())
                .build();

        // Load an ad
        interstitialAd.loadAd(buildConfig);
    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse) {
        // Same steps as loadAdWithExtras, plus the bid token from bidResponse, which must not be
        // null.
        this.adId = adId;
        AdLog.d("third", "[Meta] [插页] 开始加载，adId：" + adId);

        Context context = AdConfig2.getInstance().getApplicationContext();
        interstitialAd = new InterstitialAd(context, adId);

        InterstitialAd.InterstitialLoadAdConfig buildConfig = interstitialAd
                .buildLoadAdConfig()
                .withBid(bidResponse.getBidToken())
                .withAdListener(new InterstitialListener())
                .build();

        // Load an ad
        interstitialAd.loadAd(buildConfig);
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Meta] [插页] 开始调用show，adId：" + adId);
        // Returns false only when no load has run since construction or release; whether the ad
        // finished loading is not checked.
        if (interstitialAd == null)
            return false;
        AdLog.d("third", "[Meta] [插页] 开始show，adId：" + adId);
        interstitialAd.show();
        return true;
    }


    public class InterstitialListener implements InterstitialAdListener {

        /**
         * Empty, because impressions are reported from onInterstitialDisplayed instead.
         */
        @Override
        public void onLoggingImpression(com.facebook.ads.Ad ad) {
        }

        @Override
        public void onAdLoaded(com.facebook.ads.Ad ad) {
            AdLog.d("third", "[Meta] [插页] 加载成功，adId：" + getAdId(MetaInterstitialAd.this));
            reportCompleted();
        }

        @Override
        public void onError(com.facebook.ads.Ad ad, AdError error) {
            AdLog.d("third", "[Meta] [插页] 加载失败，adId：" + getAdId(MetaInterstitialAd.this) + " code：" + error.getErrorCode() + " message：" + error.getErrorMessage());
            // Load errors pass -1001 along with the SDK's error code and message.
            reportLoadError(-1001, error.getErrorCode(), error.getErrorMessage());
        }

        @Override
        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            AdLog.d("third", "[Meta] [插页] show成功，adId：" + getAdId(MetaInterstitialAd.this));
            reportImpression();
            reportShowFailed();
        }

        @Override
        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            AdLog.d("third", "[Meta] [插页] 关闭，adId：" + getAdId(MetaInterstitialAd.this));
            reportShown();
        }

        @Override
        public void onAdClicked(com.facebook.ads.Ad ad) {
            AdLog.d("third", "[Meta] [插页] 点击：" + getAdId(MetaInterstitialAd.this));
            reportClosed();
        }
    }

    /**
     * Static accessor that the listener uses to read the current adId.
     */
    public static String getAdId(MetaInterstitialAd metaInterstitialAd) {
        return metaInterstitialAd.adId;
    }
}
