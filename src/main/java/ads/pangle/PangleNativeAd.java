package ads.pangle;

import android.view.View;

import app.ad.bid.BidResponse2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * Native ad. bindView fills the host view from the ad's data and registers it with the SDK.
 */
public class PangleNativeAd extends NativeAd2<PAGNativeAd> {
    public PAGNativeAd nativeAd;
    public String adId = "";

    public PangleNativeAd(RewardEventHandler callback) {
        super(callback);
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extras) {
        load(adId, new PAGNativeRequest());
    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse) {
        PAGNativeRequest request = new PAGNativeRequest();
        request.setAdString(bidResponse.getBidToken());
        load(adId, request);
    }

    public final void load(String adId, PAGNativeRequest request) {
        this.adId = adId;
        AdLog.d("third", "[Pangle] [原生] 开始加载，adId：" + adId);
        PAGNativeAd.loadAd(adId, request, new PAGNativeAdLoadListener() {
            @Override
            public void onAdLoaded(PAGNativeAd pagNativeAd) {
                AdLog.d("third", "[Pangle] [原生] 加载成功，adId：" + adId);
                nativeAd = pagNativeAd;
                reportCompleted();
            }

            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [原生] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportLoadError(-1001, code, message);
            }
        });
    }

    @Override
    public boolean bindView(NativeAdView adView) {
        if (adView == null || adView.getContext() == null || nativeAd == null) {
            return false;
        }
        PAGNativeAdData data = nativeAd.getNativeAdData();
        adView.setTitle(data.getTitle());
        adView.setDesc(data.getDescription());
        adView.setcallToActionViewText(data.getButtonText());
        View media = adView.getMediaView();
        nativeAd.registerViewForInteraction(adView,
                Arrays.asList(adView.getTitleView(), adView.getDescView(), adView.getCallToActionView()),
                media == null ? Collections.emptyList() : Collections.singletonList(media), null,
                new PAGNativeAdInteractionListener() {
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
                });
        return true;
    }

    @Override
    public void release() {
        nativeAd = null;
    }
}
