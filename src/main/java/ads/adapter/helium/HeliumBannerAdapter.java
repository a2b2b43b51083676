/*
 * Loads and displays Helium banner ads. load moves the work onto TaskExecutor. loadBanner picks
 * the size, checks the Helium platform's loaded-id registry and builds a HeliumBannerAd whose
 * listener reports cache results, the winning price, shows and closes through the AdsBanner report
 * methods. The ad id is registered with the platform when caching succeeds and removed on close or
 * release, so a repeat load of a registered id is refused. show attaches the cached view to the
 * caller's container.
 */
package ads.adapter.helium;

import android.content.Context;
import android.view.ViewGroup;

import com.chartboost.heliumsdk.ad.HeliumAdError;
import com.chartboost.heliumsdk.ad.HeliumBannerAd;
import com.chartboost.heliumsdk.ad.HeliumBannerAdListener;
import com.jalvator.ads.adapter.helium.HeliumPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import app.ad.bid.BidResponse2;
import app.ads.revenue.AdPaid;
import app.util.CommonUtils;
import app.ad.config.AdConfig2;
import app.sdk.AdPlatformManager;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.task.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

public class HeliumBannerAdapter extends AdsBanner<HeliumBannerAd> {

    /**
     * Prefix put before SDK messages in show-error reports, giving text such as "g | message".
     */
    public static final String BANNER_KEY = "g";
    public HeliumBannerAd bannerAd;
    public HeliumBannerAd.Size adSize;
    /**
     * Banner height in dp, set together with adSize in loadBanner and used by show for the
     * container height; it stays 50 until a load sets it.
     */
    public int bannerHeight = 50;
    /**
     * Kept from the latest load so that release and removeLoadedAdId unregister that id; it is
     * empty before any load.
     */
    public String adId = "";

    public HeliumBannerAdapter(AdEventHandler adListener) {
        super(adListener);
    }

    @Override
    public void release() {
        if (bannerAd != null) {
            bannerAd.clearLoaded();
            bannerAd.destroy();
            bannerAd = null;
        }

        // Runs even when no ad object exists, so the id from the last load is cleared whenever the
        // Helium platform is present.
        removeLoadedAdId();
    }

    public final void removeLoadedAdId() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.HELIUM);
        if (adPlatform instanceof HeliumPlatform) {
            HeliumPlatform platform = (HeliumPlatform) adPlatform;
            platform.removeLoadedAdId(adId);
        }
    }

    @Override
    public void load(String adId, int adSize, Map<String, Object> map) {
        this.adId = adId;
        TaskExecutor.getInstance().execute(() -> {

            loadBanner(AdConfig2.getInstance().getApplicationContext(), adId, adSize, "");
        });
    }

    public final void loadBanner(Context context, final String adId, int adSize, String did) {

        // Size codes: 1001 gives STANDARD at 50 dp and 1002 gives MEDIUM at 250 dp. Any other
        // value falls to LEADERBOARD at 90 dp, so a code such as 7 loads a 90 dp leaderboard.
        if (adSize == 1001) {
            this.adSize = HeliumBannerAd.Size.STANDARD;
            bannerHeight = 50;
        } else if (adSize == 1002) {
            this.adSize = HeliumBannerAd.Size.MEDIUM;
            bannerHeight = 250;
        } else {
            this.adSize = HeliumBannerAd.Size.LEADERBOARD;
            bannerHeight = 90;
        }

        this.adId = adId;
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.HELIUM);
        // Also true when getPlatform returns null, since instanceof is false for null; this case
        // is reported as -2006.
        if (!(adPlatform instanceof HeliumPlatform)) {
            reportLoadError(-2006, 0, "load interstitial exception, platformId = 24error : adPlatform error adId : " + adId);
            return;
        }

        HeliumPlatform platform = (HeliumPlatform) adPlatform;
        // An id still registered from an earlier successful cache is rejected with -2009 instead
        // of creating a second ad.
        if (platform.hasLoadedAdId(adId)) {
            reportLoadError(-2009, 0, "load interstitial exception, platformId = 24error : ad has loaded adId : " + adId);
            return;
        }
        AdLog.d("third", "[Helium] [Banner] 开始加载，adId：" + adId);
        bannerAd = new HeliumBannerAd(context,
                adId, this.adSize,
                new HeliumBannerAdListener() {

                    // Set by didReceiveWinningBid and read by didShow; it stays 0 if no winning
                    // bid arrives before the show.
                    public double winningPrice = 0;

                    @Override
                    public void didCache(String placement, HeliumAdError heliumAdError) {
                        if (heliumAdError != null) {
                            AdLog.d("third", "[Helium] [Banner] 加载失败，adId：" + adId + " code：" + heliumAdError.getCode() + " message：" + heliumAdError.getMessage());
                            reportLoadError(-1001, heliumAdError.getCode(), heliumAdError.getMessage());
                        } else {
                            AdLog.d("third", "[Helium] [Banner] 加载成功，adId：" + adId);
                            // Registering here is what makes the -2009 check in loadBanner reject
                            // a repeat load of this id.
                            platform.addLoadedAdId(adId);
                            HeliumBannerAdapter.this.reportCompleted();
                        }
                    }

                    @Override
                    public void didClose(String placement, HeliumAdError heliumAdError) {
                        AdLog.d("third", "[Helium] [Banner] 关闭，adId：" + adId);
                        // Unregisters the id so the same placement can be loaded again after the
                        // banner closes.
                        removeLoadedAdId();
                        reportShown();
                    }

                    @Override
                    public void didReceiveWinningBid(String adId, HashMap<String, String> data) {
                        winningPrice = HeliumPriceUtils.parsePrice(data);
                        HeliumBannerAdapter.this.reportPrice(winningPrice);
                    }

                    @Override
                    public void didShow(String placement, HeliumAdError heliumAdError) {
                        if (heliumAdError == null) {
                            AdLog.d("third", "[Helium] [Banner] show成功，adId：" + adId);
                            reportImpression();
                            // Type 1 is used for banners; the interstitial and rewarded listeners
                            // pass 2 and 4. The same AdPaid goes to both reportShowFailed and
                            // reportLoadFailure.
                            AdPaid price = HeliumPriceUtils.createPriceInfo(winningPrice, 1);
                            HeliumBannerAdapter.this.reportShowFailed(price);
                            HeliumBannerAdapter.this.reportLoadFailure(price);
                        } else {
                            AdLog.d("third", "[Helium] [Banner] show失败，adId：" + adId + " code：" + heliumAdError.getCode() + " message：" + heliumAdError.getMessage());
                            HeliumBannerAdapter.this.reportShowError(-4002, heliumAdError.getCode(), BANNER_KEY + " | " + heliumAdError.getMessage());
                        }
                    }
                });
        bannerAd.clearLoaded();
        bannerAd.load();
    }

    @Override
    public boolean show(ViewGroup parent) {
        AdLog.d("third", "[Helium] [Banner] 开始调用show，adId：" + adId);
        if (bannerAd != null && bannerAd.readyToShow()) {
            AdLog.d("third", "[Helium] [Banner] 开始show，adId：" + adId);
            // Clears the container first so it holds only this banner. Width wraps content, and
            // height is bannerHeight converted from dp to pixels, for example 250 dp for MEDIUM.
            parent.removeAllViews();
            parent.addView(bannerAd, ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(bannerHeight));
            bannerAd.show();
            return true;
        }

        return false;
    }

    @Override
    public void load(String s, int i, BidResponse2 bidResponse, Map<String, Object> map) {

    }
}
