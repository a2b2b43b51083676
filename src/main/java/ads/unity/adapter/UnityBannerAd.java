/*
 * Loads and shows a Unity BannerView inside a host-supplied container. Loading needs the current
 * activity and the registered UnityAdPlatform. The platform keeps a shared set of loaded ad ids,
 * which blocks a second load of an id while it is marked loaded. The id is added when the SDK
 * reports success and removed on release. SDK listener callbacks are turned into the base class's
 * report calls.
 */
package ads.unity.adapter;

import android.view.ViewGroup;

import com.jalvator.ads.adapter.unity.UnityAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.sdk.AdPlatformManager;

import java.util.Map;

public class UnityBannerAd extends AdsBanner<BannerView> {

    /**
     * Set only by the three-argument load and cleared by release; show works only while it is
     * non-null.
     */
    public BannerView bannerView;
    public String adId;

    public UnityBannerAd(AdEventHandler eventHandler) {
        super(eventHandler);
    }

    /**
     * Empty body: the bidding overload creates no view and reports no result.
     */
    @Override
    public void load(String id, int bannerType, BidResponse2 bidResponse, Map<String, Object> extra) {

    }

    @Override
    public void load(String id, int bannerType, Map<String, Object> extra) {
        this.adId = id;
        AdLog.d("third", "[Unity] [Banner] " + "开始加载，adId：" + adId);

        // BannerView is built with this activity. When there is none, the load fails with the
        // must-be-activity error and a secondary code of -1.
        ShadowActivity activity = AdConfig2.getInstance().getActivity();
        if (activity == null) {
            AdLog.d("third", "[Unity] [Banner] " + "加载失败，adId：" + adId + " code：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode() + " message：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
            reportLoadError(OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode(), -1, OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
            return;
        }

        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.UNITY_ADS);
        // Any registered platform that is not a UnityAdPlatform, including null, fails with -2006.
        if (!(adPlatform instanceof UnityAdPlatform)) {
            reportLoadError(-2006, 0, "load interstitial exception, " + "platformId = " + 10 + "error : adPlatform error adId : " + adId);
            return;
        }

        UnityAdPlatform unityAdPlatform = (UnityAdPlatform) adPlatform;
        // The id stays in the shared set from load success until releaseAdId. A repeat load of it
        // in that window fails with -2009 and no SDK call.
        if (unityAdPlatform.hasLoadedAdId(adId)) {
            reportLoadError(-2009, 0, "load interstitial exception, " + "platformId = " + 10 + "error : ad has loaded adId : " + adId);
            return;
        }

        // Type 1001 uses 320x50, any other type 300x250
        switch (bannerType) {
            case 1001:
                bannerView = new BannerView(activity, adId, new UnityBannerSize(320, 50));
                break;
            default:
                bannerView = new BannerView(activity, adId, new UnityBannerSize(300, 250));
                break;
        }
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                AdLog.d("third", "[Unity] [Banner] " + "加载成功，adId：" + adId);
                // Marks the id as loaded only after the SDK confirms it, so a failed load leaves
                // it free for a retry.
                unityAdPlatform.addLoadedAdId(adId);
                reportCompleted();
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                AdLog.d("third", "[Unity] [Banner] " + "加载失败，adId：" + adId + " code：" + bannerErrorInfo.errorCode.ordinal() + " message：" + bannerErrorInfo.errorMessage);
                // The primary code is always -1001. The ordinal of the SDK error enum becomes the
                // secondary code.
                reportLoadError(-1001, bannerErrorInfo.errorCode.ordinal(), bannerErrorInfo.errorMessage);
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
                AdLog.d("third", "[Unity] [Banner] " + "点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });
        // Loading is asynchronous; the result arrives only through the listener set above.
        bannerView.load();
    }

    @Override
    public void release() {
        // The view is emptied and destroyed before the reference is dropped. The id is then freed
        // so the same placement can load again.
        if (bannerView != null) {
            bannerView.removeAllViews();
            bannerView.destroy();
            bannerView = null;
        }
        releaseAdId();
    }

    /**
     * Removes adId from the platform's shared loaded set. If the registered platform is not a
     * UnityAdPlatform, nothing happens.
     */
    public final void releaseAdId() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.UNITY_ADS);
        if (adPlatform instanceof UnityAdPlatform) {
            UnityAdPlatform unityAdPlatform = (UnityAdPlatform) adPlatform;
            unityAdPlatform.removeLoadedAdId(adId);
        }
    }

    @Override
    public boolean show(ViewGroup viewGroup) {
        AdLog.d("third", "[Unity] [Banner] " + "开始调用show，adId：" + adId);
        if (bannerView != null) {
            AdLog.d("third", "[Unity] [Banner] " + "开始show，直接回调show成功，adId：" + adId);
            // The container is cleared first so it holds only this banner.
            viewGroup.removeAllViews();
            viewGroup.addView(bannerView);
            // The impression is reported as soon as the view is attached, not from an SDK
            // callback.
            reportImpression();
            reportShowFailed();
            return true;
        } else {
            // This happens before any successful three-argument load has created a view, and after
            // release.
            return false;
        }
    }
}
