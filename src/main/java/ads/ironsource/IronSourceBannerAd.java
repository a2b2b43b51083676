/*
 * Wraps an IronSource banner layout so the shared banner API can load it into the current activity
 * and later place it in a container. load picks a banner size from adSize, attaches a listener
 * that turns SDK callbacks into report calls on the base class, stores the layout and only then
 * asks the SDK to load it. show works only after a load that had an activity, and release destroys
 * the stored layout through the SDK. Without an activity from AdConfig2, load reports an error and
 * creates no layout.
 */
package ads.ironsource;

import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.platform.AdEventHandler;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;

import java.util.Map;

public class IronSourceBannerAd extends AdsBanner<IronSourceBannerLayout> {

    /**
     * Set by load before the SDK load starts rather than on success, so show can attach a layout
     * that is still loading; null until a load runs with an activity.
     */
    public IronSourceBannerLayout bannerLayout;
    /**
     * Placement id from the latest load call, used only in log lines; empty until load runs.
     */
    public String adId = "";


    public IronSourceBannerAd(AdEventHandler adEvent) {
        super(adEvent);
    }

    /**
     * The bid-response overload has an empty body; all loading goes through the three-argument
     * overload below.
     */
    @Override
    public void load(String adId, int adSize, BidResponse2 bidConfig, Map<String, Object> extraMap) {

    }

    @Override
    public void load(String adPlacementId, int adSize, Map<String, Object> extraMap) {
        adId = adPlacementId;
        AdLog.d("third", "[Ironsource] [Banner] 开始加载，adId：" + adId);
        ShadowActivity activity = AdConfig2.getInstance().getActivity();
        if (activity != null) {
            IronSourceBannerLayout tempLayout;
            // 1001: standard banner, 1002: medium rectangle, anything else falls back to standard
            if (adSize == 1001) {
                tempLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
            } else if (adSize == 1002) {
                tempLayout = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
            } else {
                tempLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
            }
            // A second, final variable is needed because the anonymous listener captures it, and
            // tempLayout is assigned in three branches so it cannot be captured itself.
            IronSourceBannerLayout finalBannerLayout = tempLayout;
            tempLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    AdLog.d("third", "[Ironsource] [Banner] 加载成功，adId：" + adPlacementId);
                    finalBannerLayout.setVisibility(View.VISIBLE);
                    reportCompleted();
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    AdLog.d("third", "[Ironsource] [Banner] 加载失败，adId：" + adPlacementId + " code：" + ironSourceError.getErrorCode() + " message：" + ironSourceError.getErrorMessage());
                    // The fixed -1001 goes first, with the SDK's own error code and message passed
                    // after it.
                    reportLoadError(-1001, ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
                }

                @Override
                public void onBannerAdClicked() {
                    AdLog.d("third", "[Ironsource] [Banner] 点击，adId：" + adPlacementId);
                    reportClosed();
                }

                @Override
                public void onBannerAdScreenPresented() {
                    AdLog.d("third", "[Ironsource] [Banner] show成功，adId：" + adPlacementId);
                    reportImpression();
                    reportShowFailed();
                }

                @Override
                public void onBannerAdScreenDismissed() {
                    AdLog.d("third", "[Ironsource] [Banner] 关闭，adId：" + adPlacementId);
                    reportShown();
                }

                @Override
                public void onBannerAdLeftApplication() {

                }
            });
            // Stored before loadBanner is called, so release can destroy the layout even while
            // loading is still in progress.
            bannerLayout = finalBannerLayout;
            IronSource.loadBanner(finalBannerLayout);
        }else {
            AdLog.d("third", "[Ironsource] [Banner] 加载失败，adId：" + adId + " code：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode() + " message：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
            // -1 fills the SDK error slot, as no SDK call took place on this path.
            reportLoadError(OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode(), -1, OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
        }

    }

    @Override
    public void release() {
        // Does nothing when load never ran with an activity; the field itself is left as it is
        // after destroying.
        if (bannerLayout != null) {
            IronSource.destroyBanner(bannerLayout);
        }
    }

    @Override
    public boolean show(ViewGroup container) {
        AdLog.d("third", "[Ironsource] [Banner] 开始调用show，adId：" + adId);
        if (bannerLayout != null) {
            AdLog.d("third", "[Ironsource] [Banner] 开始show，adId：" + adId);
            // Clearing the container first means it ends up holding only this banner, so calling
            // show twice replaces the view instead of stacking a second one; true means the view
            // was attached, not that the SDK finished loading.
            container.removeAllViews();
            container.addView(bannerLayout);
            return true;
        } else {
            return false;
        }
    }


}
