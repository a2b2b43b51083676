/*
 * Wraps a TradPlus banner so the framework can load it, place it in a container and release it,
 * passing SDK callbacks on to the report methods inherited from AdsBanner. load checks the shared
 * TradplusPlatform registry of loaded unit ids and refuses a unit that is already marked. It then
 * builds the TPBanner with a fixed size and listeners and starts loading with auto-show off. A
 * successful load adds the unit id to the registry; impression, show failure, a failed show call
 * and release remove it. show acts only after load has set bannerView.
 */
package ads.adapter.tradplus;

import android.content.Context;
import android.view.ViewGroup;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.sdk.AdPlatformManager;
import app.util.CommonUtils;
import app.task.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

public class TradplusBannerAd extends AdsBanner<TPBanner> {
    /**
     * Set by load and cleared by release. show reads it again on the task thread, so a release in
     * between makes that task return without adding a view.
     */
    public TPBanner bannerView;
    /**
     * Height in dp used for the container layout; load sets it to 250 for size code 1002 and to 50
     * otherwise.
     */
    public int bannerHeight = 50;
    /**
     * Unit id from the last load call, used by show's logs and by removeLoadedAdId.
     */
    public String adId = "";

    public TradplusBannerAd(AdEventHandler eventHandler) {
        super(eventHandler);
    }

    @Override
    public void load(String adUnitId, int bannerSize, Map<String, Object> map) {
        // Stored before the checks, so show and removeLoadedAdId refer to this unit whatever the
        // checks below decide.
        this.adId = adUnitId;
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.TRADPLUS);
        // Loading needs the concrete TradplusPlatform for its loaded-id registry. A missing
        // platform or one of another type ends the load with -2006, and no SDK object is created.
        if (!(adPlatform instanceof TradplusPlatform)) {
            reportLoadError(-2006, 0, "load interstitial exception, platformId = 22error : adPlatform error adId : " + adUnitId);
            return;
        }
        TradplusPlatform platform = (TradplusPlatform) adPlatform;
        // An id still in the registry means an earlier load of this unit has not yet been shown,
        // failed or released, so this load is refused with -2009.
        if (platform.hasLoadedAdId(adUnitId)) {
            reportLoadError(-2009, 0, "load interstitial exception, platformId = 22error : ad has loaded adId : " + adUnitId);
            return;
        }
        AdLog.d("third", "[Tradplus] [Banner] " + "开始加载，adId：" + adUnitId);
        Context context = AdConfig2.getInstance().getApplicationContext();
        //1、初始化
        bannerView = new TPBanner(context);
        Map<String, Object> customparams = new HashMap<>();
        // Size code 1002 selects a 300x250 banner; any other code falls back to 320x50. For
        // example, code 0 gives width 320, height 50 and bannerHeight 50.
        if (bannerSize == 1002) {
            customparams.put("width", 300);
            customparams.put("height", 250);
            bannerHeight = 250;
        } else {
            customparams.put("width", 320);
            customparams.put("height", 50);
            bannerHeight = 50;
        }
        bannerView.setCustomParams(customparams);
        //2、设置广告监听
        bannerView.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                try {
                    // The price comes from ecpmExact when precision is "exact" and from ecpm
                    // otherwise. A null info or an unparsable string skips reportPrice, but the
                    // load still completes. Example: precision "exact" with ecpmExact "1.25"
                    // reports 1.25.
                    if (null != tpAdInfo) {
                        if ("exact".equals(tpAdInfo.ecpmPrecision)) {
                            reportPrice(Double.parseDouble(tpAdInfo.ecpmExact));
                        } else {
                            reportPrice(Double.parseDouble(tpAdInfo.ecpm));
                        }
                    }
                } catch (Exception ignore) {
                }
                AdLog.d("third", "[Tradplus] [Banner] " + "加载成功，adId：" + adUnitId);
                // The unit is marked loaded before reportCompleted, so a second load of the same
                // id is refused until the id is removed.
                platform.addLoadedAdId(adUnitId);
                reportCompleted();
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [Banner] " + "show成功，adId：" + adUnitId);
                // Once shown, the unit id leaves the registry so the unit can be loaded again.
                removeLoadedAdId();
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                // Only a non-null error is reported. It uses this adapter's code -1001 and passes
                // the SDK's code and message through.
                if (null != tpAdError) {
                    int error = tpAdError.getErrorCode();
                    String errorStr = tpAdError.getErrorMsg();
                    AdLog.d("third", "[Tradplus] [Banner] " + "加载失败，adId：" + adUnitId + " code：" + error + " message：" + errorStr);
                    reportLoadError(-1001, error, errorStr);
                }
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [Banner] " + "点击，adId：" + adUnitId);
                reportClosed();
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [Banner] " + "关闭，adId：" + adUnitId);
                reportShown();
            }

            @Override
            public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                if (null != tpAdError) {
                    int error = tpAdError.getErrorCode();
                    String errorStr = tpAdError.getErrorMsg();
                    AdLog.d("third", "[Tradplus] [Banner] " + "show失败，adId：" + adUnitId + " code：" + error + " message：" + errorStr);
                    reportShowError(-4001, error, errorStr);
                }
                // Runs whether or not an error object came in, which frees the unit id for a new
                // load.
                removeLoadedAdId();
            }
        });
        // Of the per-layer callbacks only onAdStartLoad forwards anything; the others are empty.
        bannerView.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdStartLoad(String adSource) {
                reportClicked();
            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {

            }

            @Override
            public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdAllLoaded(boolean b) {

            }

            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

            }
        });
        //3、加载广告
        bannerView.closeAutoShow();
        // Auto-show is off, so the banner appears only when show calls showAd and attaches the
        // view.
        bannerView.loadAd(adUnitId);
    }

    @Override
    public void load(String adUnitId, int timeout, BidResponse2 bidResponse, Map<String, Object> map) {
    }

    @Override
    public boolean show(ViewGroup container) {
        AdLog.d("third", "[Tradplus] [Banner] " + "开始调用show，adId：" + adId);
        // Returns true as soon as the task is queued, before the view is attached; it only means a
        // banner object existed.
        if (bannerView != null) {
            TaskExecutor.getInstance().execute(() -> {
                AdLog.d("third", "[Tradplus] [Banner] " + "开始show，adId：" + adId);
                // Reads the field again inside the task because release may have set it to null
                // after show was called.
                TPBanner banner = bannerView;
                if (banner == null) {
                    return;
                }
                banner.showAd();
                // The banner fills the container's width and is bannerHeight dp tall, converted to
                // pixels, for example 50 dp for the default size.
                container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(bannerHeight)));

            });
            return true;
        } else {
            // With no banner there is nothing to show, so the unit id is freed and false is
            // returned.
            removeLoadedAdId();
            return false;
        }
    }

    /**
     * Looks up the platform again on each call and does nothing if it is not a TradplusPlatform;
     * otherwise it removes the adId stored by the last load.
     */
    public final void removeLoadedAdId() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.TRADPLUS);
        if (adPlatform instanceof TradplusPlatform) {
            TradplusPlatform platform = (TradplusPlatform) adPlatform;
            platform.removeLoadedAdId(adId);
        }
    }

    @Override
    public void release() {
        // Destroys the SDK banner once and drops the reference, so a later show returns false; the
        // unit id is freed even when no banner existed.
        if (bannerView != null) {
            bannerView.onDestroy();
            bannerView = null;
        }
        removeLoadedAdId();
    }
}
