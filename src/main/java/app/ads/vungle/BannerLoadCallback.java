/*
 * Load listener for the bidding banner load in VungleBannerAd: it turns the Vungle load result
 * into a completion or an error on the owner and, on success, marks adId as loaded on the shared
 * Vungle platform.
 */
package app.ads.vungle;

import com.jalvator.ads.adapter.vungle.VungleAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.vungle.warren.error.VungleException;

import com.vungle.warren.LoadAdCallback;

public class BannerLoadCallback implements LoadAdCallback {
    public final VungleBannerAd owner;
    public final String adId;
    public final VungleAdPlatform platform;

    public BannerLoadCallback(VungleBannerAd vungleBannerAd, String adId, VungleAdPlatform vungleAdPlatform) {
        owner = vungleBannerAd;
        this.adId = adId;
        platform = vungleAdPlatform;
    }

    @Override
    public void onAdLoad(String placementReferenceId) {
        // The owner's bannerView is assigned only after loadBanner returns, so if it is still null
        // when this fires, the load is reported as failed with -2006 and the id is not marked.
        if(VungleBannerAd.getBannerView(owner) == null) {
            AdLog.d("third",   "[Vungle] [Banner] " + "加载失败，adId：" + adId + " code：-2006 message：banner == null");
            String msg = "load banner exception, platformId = 12error : banner == null";
            owner.reportLoadError(-2006, 0, msg);
        } else {
            AdLog.d("third",   "[Vungle] [Banner] " + "加载成功，adId：" + adId);
            platform.addLoadedAdId(adId);
            owner.reportCompleted();
        }
    }

    @Override
    public void onError(String placementReferenceId, VungleException exception) {
        AdLog.d("third",   "[Vungle] [Banner] " + "加载失败，adId：" + adId + " code：" + exception.getExceptionCode() + " message：" + exception.getLocalizedMessage());
        // The Vungle exception code becomes the sub-code next to -1001.
        owner.reportLoadError(-1001, exception.getExceptionCode(), exception.getLocalizedMessage());
    }
}
