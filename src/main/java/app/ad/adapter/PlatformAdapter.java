/*
 * Per-platform factory that builds the bid, show and loss tokens for a unit and price, and creates
 * each ad format object wired to the caller's event handler. It also owns a single AdSdk instance,
 * created lazily from getSdkClass on the first getSdk call.
 */
package app.ad.adapter;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.tencent.shadow.core.runtime.ShadowApplication;

import app.ad.platform.AdEventHandler;
import app.ad.platform.AppOpenAd2;
import app.ad.platform.InterstitialAd2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.ad.platform.RewardedAd2;

public abstract class PlatformAdapter {

    public abstract Class<? extends AdSdk> getSdkClass();
    public abstract void initSdk(ShadowApplication application);

    public abstract String buildBidToken(String unitId, OptAdInfoInner adInfo, double price);

    public abstract String buildShowToken(String unitId, OptAdInfoInner adInfo, double price);

    public abstract String buildLossToken(String unitId, OptAdInfoInner adInfo, double price, BidLoseReason lossReason);

    public abstract InterstitialAd2<?> createInterstitialAd(AdEventHandler handler);
    /**
     * Native ads take a RewardEventHandler rather than a plain AdEventHandler, which matches the
     * NativeAd2 constructor.
     */
    public abstract NativeAd2<?> createNativeAd(RewardEventHandler handler);
    public abstract RewardedAd2<?> createRewardedAd(AdEventHandler handler);
    public abstract AdsBanner<?> createBannerView(AdEventHandler handler);
    public abstract AdsAppOpen<?> createAppOpenView(AdEventHandler handler);
    public abstract AppOpenAd2<?> createAppOpenAd(AdEventHandler handler);

    public AdSdk sdk;

    /**
     * Synchronized on the adapter, so concurrent first calls create only one SDK. If creation
     * throws, sdk stays null, null is returned, and the next call tries again.
     */
    public synchronized AdSdk getSdk() {
        if (null == sdk) {
            try {
                sdk = getSdkClass().newInstance();
            } catch (Exception e) {
                // 创建sdk对象失败了
            }
        }
        return sdk;
    }
}
