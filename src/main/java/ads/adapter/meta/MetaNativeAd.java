/*
 * Loads a Meta native ad, with or without a bid token, and binds it into a NativeAdView through
 * MetaNativeRenderer. The load paths mirror the interstitial adapter: record adId, build a
 * NativeAd from the application context and attach NativeListener2. bindView reports the
 * impression itself, before rendering, since the SDK's impression callback here is empty.
 */
package ads.adapter.meta;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;

import java.util.Map;

public class MetaNativeAd extends NativeAd2<NativeAd> {
    public MetaNativeAd(RewardEventHandler eventHandler) {
        super(eventHandler);
    }

    public NativeAd nativeAd;
    public String adId = "";


    @Override
    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extrasBundle) {
        this.adId = adId;
        AdLog.d("third", "[Meta] [原生] 开始加载，adId：" + adId);

        Context context = AdConfig2.getInstance().getApplicationContext();
        nativeAd = new NativeAd(context, adId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeListener2()).build());

    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse) {
        this.adId = adId;
        AdLog.d("third", "[Meta] [原生] 开始加载，adId：" + adId);

        Context context = AdConfig2.getInstance().getApplicationContext();
        nativeAd = new NativeAd(context, adId);
        // bidResponse must not be null, and its token goes with the request.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withBid(bidResponse.getBidToken()).withAdListener(new NativeListener2()).build());
    }


    @Override
    public boolean bindView(NativeAdView adContainer) {
        AdLog.d("third", "[Meta] [原生] 开始调用show，adId：" + adId);
        // A missing container or context returns false before anything is reported.
        if (adContainer == null || adContainer.getContext() == null)
            return false;

        // No ad object means no load has run since construction or release.
        if (nativeAd == null)
            return false;
        AdLog.d("third", "[Meta] [原生] 开始show，直接回调show成功，adId：" + adId);

        MetaNativeRenderer metaNativeRenderer = new MetaNativeRenderer(nativeAd, MetaNativeAd.this);

        // Reported on every bind that reaches this point, ahead of rendering and regardless of
        // what rendering returns.
        reportImpression();
        reportShowFailed();

        // render returns true whenever the ad is non-null, so the result here is true.
        return metaNativeRenderer.render(adContainer);
    }


    public class NativeListener2 implements NativeAdListener {


        @Override
        public void onLoggingImpression(com.facebook.ads.Ad ad) {
        }

        @Override
        public void onAdLoaded(com.facebook.ads.Ad ad) {
            AdLog.d("third", "[Meta] [原生] 加载成功，adId：" + getAdId(MetaNativeAd.this));
            reportCompleted();
        }

        @Override
        public void onAdClicked(com.facebook.ads.Ad ad) {
            AdLog.d("third", "[Meta] [原生] 点击，adId：" + getAdId(MetaNativeAd.this));
            reportClosed();
        }

        @Override
        public void onError(com.facebook.ads.Ad ad, AdError error) {
            AdLog.d("third", "[Meta] [原生] 加载失败，adId：" + getAdId(MetaNativeAd.this) + " code：" + error.getErrorCode() + " message：" + error.getErrorMessage());
            // Load errors pass -1001 along with the SDK's error code and message.
            reportLoadError(-1001, error.getErrorCode(), error.getErrorMessage());
        }

        @Override
        public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        }
    }

    /**
     * Static accessor that the listener uses to read the current adId.
     */
    public static String getAdId(MetaNativeAd metaNativeAd) {
        return metaNativeAd.adId;
    }
}
