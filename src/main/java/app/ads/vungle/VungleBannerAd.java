/*
 * Loads a Vungle banner or medium rectangle for one placement and attaches it to a container on
 * show. The plain load posts its work to the main thread and uses inline listeners. The bidding
 * load runs on TaskExecutor, passes the bid token as markup along with the global mute flag, and
 * uses BannerLoadCallback and BannerShowCallback. Both paths store adId, refuse a placement the
 * shared Vungle platform still marks as loaded, start loadBanner and then keep the view from
 * getBanner in bannerView. The start and end of playback, and release, remove the id from that
 * loaded set; release also destroys the view.
 */
package app.ads.vungle;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.jalvator.ads.adapter.vungle.VungleAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;

import app.ad.bid.BidResponse2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.sdk.AdPlatformManager;
import app.sdk.AdSdkManager;
import app.task.TaskExecutor;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;

import java.util.Map;

/**
 * 横幅广告
 */
public class VungleBannerAd extends AdsBanner<VungleBanner> {
    /**
     * Empty after a plain load; the bidding load keeps the bid token here and passes it to both
     * loadBanner and getBanner.
     */
    public String adMarkup = "";

    /**
     * Created during load. release() nulls it, and show then returns false until the next load
     * assigns it.
     */
    public VungleBanner bannerView;

    /**
     * Bound to the main looper, so the body of the plain load runs on the main thread.
     */
    public Handler mainHandler;

    /**
     * Placement id of the latest load; it changes only when the queued load task runs, not when
     * load is called.
     */
    public String adId = "";

    public VungleBannerAd(AdEventHandler adEventHandler) {
        super(adEventHandler);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void release() {
        // The id is freed first, so the platform no longer counts the placement as loaded even
        // when no view was created.
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(12);
        if (adPlatform instanceof VungleAdPlatform) {
            ((VungleAdPlatform) adPlatform).removeLoadedAdId(adId);
        }

        // The view is dropped after release so a later show cannot attach it.
        if(bannerView != null) {
            bannerView.destroyAd();
            bannerView = null;
        }
    }

    /**
     * Same lookup as the first part of release, but the view is left alone; resetAd calls it from
     * playback callbacks.
     */
    public final void removeLoadedId() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(12);
        if (adPlatform instanceof VungleAdPlatform) {
            ((VungleAdPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }

    @Override
    public void load(String adId, int adSize, Map<String, Object> extras) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The fields are set inside the posted task, so a show between the load call and
                // this task still sees the previous adId and bannerView.
                VungleBannerAd.this.adId = adId;
                // Cleared so no markup from an earlier bidding load stays stored.
                adMarkup = "";

                AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(12);
                // -2006 is reported when the platform under id 12 is missing or of another type,
                // and -2009 below when the placement is still marked loaded; both return before
                // any SDK call.
                if (!(adPlatform instanceof VungleAdPlatform)) {
                    String msg = "load banner exception, platformId = 12error : adPlatform error adId : " + adId;
                    reportLoadError(-2006, 0, msg);
                    return;
                }

                VungleAdPlatform platform = (VungleAdPlatform) adPlatform;

                if (platform.hasLoadedAdId(adId)) {
                    String msg = "load banner exception, platformId = 12error : ad has loaded adId : " + adId;
                    reportLoadError(-2009, 0, msg);
                    return;
                }

                // 1002 selects the medium rectangle size
                AdConfig.AdSize size;
                if(adSize == 1002) {
                    size = AdConfig.AdSize.VUNGLE_MREC;
                } else {
                    size = AdConfig.AdSize.BANNER;
                }

                AdLog.d("third",   "[Vungle] [Banner] " + "开始加载，adId：" + adId);
                BannerAdConfig adConfig = new BannerAdConfig(size);
                // getAdId returns the adId assigned at the top of this task.
                Banners.loadBanner(getAdId(VungleBannerAd.this), adConfig, new LoadAdCallback() {
                    @Override
                    public void onAdLoad(String placementReferenceId) {
                        // bannerView is assigned by the getBanner call after loadBanner, so a load
                        // that finishes before that assignment is reported as -2006 and the id is
                        // not marked.
                        if(getBannerView(VungleBannerAd.this) == null) {
                            AdLog.d("third",   "[Vungle] [Banner] " + "加载失败，adId：" + adId + " code：-2006 message：banner == null");
                            String msg = "load banner exception, platformId = 12error : banner == null";
                            reportLoadError(-2006, 0, msg);
                        } else {
                            AdLog.d("third",   "[Vungle] [Banner] " + "加载成功，adId：" + adId);
                            platform.addLoadedAdId(adId);
                            reportCompleted();
                        }
                    }

                    @Override
                    public void onError(String placementReferenceId, VungleException exception) {
                        AdLog.d("third",   "[Vungle] [Banner] " + "加载失败，adId：" + adId + " code：" + exception.getExceptionCode() + " message：" + exception.getLocalizedMessage());
                        reportLoadError(-1001, exception.getExceptionCode(), exception.getLocalizedMessage());
                    }
                });

                // The view is requested right after the load starts and replaces whatever
                // bannerView held before.
                bannerView = Banners.getBanner(adId, adConfig, new PlayAdCallback() {
                    @Override
                    public void onAdStart(String placementReferenceId) {
                        AdLog.d("third",   "[Vungle] [Banner] " + "show成功，adId：" + adId);
                        reportImpression();
                        // As in BannerShowCallback, the id is freed when playback starts, so the
                        // same placement can be loaded again while this banner is on screen.
                        resetAd(VungleBannerAd.this);
                        reportShowFailed();
                    }

                    @Override
                    public void creativeId(String placementReferenceId) {

                    }

                    @Override
                    public void onAdClick(String placementReferenceId) {
                        AdLog.d("third",   "[Vungle] [Banner] " + "点击，adId：" + adId);
                        reportClosed();
                    }

                    @Override
                    public void onAdEnd(String placementReferenceId) {
                        // This callback and the three-argument onAdEnd below only free the loaded id.
                        resetAd(VungleBannerAd.this);
                    }

                    @Override
                    public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
                        resetAd(VungleBannerAd.this);
                    }

                    @Override
                    public void onError(String placementReferenceId, VungleException exception) {
                        AdLog.d("third",   "[Vungle] [Banner] " + "show失败，adId：" + adId + " code：" + exception.getExceptionCode() + " message：" + exception.getLocalizedMessage());
                        // Show errors do not free the id; only playback start, playback end and
                        // release do.
                        reportShowError(-4002, exception.getExceptionCode(), exception.getLocalizedMessage());
                    }

                    @Override
                    public void onAdLeftApplication(String placementReferenceId) {

                    }

                    @Override
                    public void onAdRewarded(String placementReferenceId) {

                    }

                    @Override
                    public void onAdViewed(String placementReferenceId) {

                    }
                });
            }
        });
    }

    public static void resetAd(VungleBannerAd vungleBannerAd) {
        vungleBannerAd.removeLoadedId();
    }

    @Override
    public void load(String adId, int adSize, BidResponse2 bidResponse, Map<String, Object> extras) {
        TaskExecutor.getInstance().execute(() -> {
            this.adId = adId;
            // The token is read before the checks, so it is stored even when the load is refused.
            adMarkup = bidResponse.getBidToken();

            AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(12);
            if (!(adPlatform instanceof VungleAdPlatform)) {
                String msg = "load banner exception, platformId = 12error : adPlatform error adId : " + adId;
                reportLoadError(-2006, 0, msg);
                return;
            }

            VungleAdPlatform platform = (VungleAdPlatform) adPlatform;

            if (platform.hasLoadedAdId(adId)) {
                String msg = "load banner exception, platformId = 12error : ad has loaded adId : " + adId;
                reportLoadError(-2009, 0, msg);
                return;
            }

            AdConfig.AdSize size;
            if(adSize == 1002) {
                size = AdConfig.AdSize.VUNGLE_MREC;
            } else {
                size = AdConfig.AdSize.BANNER;
            }

            AdLog.d("third",   "[Vungle] [Banner] " + "开始加载，adId：" + adId);
            BannerAdConfig adConfig = new BannerAdConfig(size);
            // Only this path applies the app-wide mute setting; the plain load keeps the config
            // default.
            adConfig.setMuted(AdSdkManager.getInstance().isMute());
            // The callbacks capture adId and the shared platform at this point; see
            // BannerLoadCallback for the null-view case.
            Banners.loadBanner(this.adId, adMarkup, adConfig, new BannerLoadCallback(this, adId, platform));
            bannerView = Banners.getBanner(adId, adMarkup, adConfig, new BannerShowCallback(this, adId));
        });
    }

    @Override
    public boolean show(ViewGroup viewGroup) {
        AdLog.d("third",   "[Vungle] [Banner] " + "开始调用show，adId：" + adId);

        // The container is emptied first, so a show with no banner still leaves it blank before
        // returning false.
        viewGroup.removeAllViews();

        if(bannerView == null) {
            return false;
        }

        AdLog.d("third",   "[Vungle] [Banner] " + "开始show，adId：" + adId);
        // Visibility is set and the view added before renderAd starts drawing it.
        bannerView.setAdVisibility(true);
        viewGroup.addView(bannerView);
        bannerView.renderAd();

        return true;
    }

    public static String getAdId(VungleBannerAd vungleBannerAd) {
        return vungleBannerAd.adId;
    }

    /**
     * Each setter returns the value it assigned.
     */
    public static String setAdId(VungleBannerAd vungleBannerAd, String adId) {
        vungleBannerAd.adId = adId;
        return adId;
    }

    public static String setAdMarkup(VungleBannerAd vungleBannerAd, String adMarkup) {
        vungleBannerAd.adMarkup = adMarkup;
        return adMarkup;
    }

    /**
     * Read by BannerLoadCallback to check whether getBanner has produced a view yet.
     */
    public static VungleBanner getBannerView(VungleBannerAd vungleBannerAd) {
        return vungleBannerAd.bannerView;
    }


    public static VungleBanner setBannerView(VungleBannerAd vungleBannerAd, VungleBanner vungleBanner) {
        vungleBannerAd.bannerView = vungleBanner;
        return vungleBanner;
    }
}
