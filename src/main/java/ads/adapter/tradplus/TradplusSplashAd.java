/*
 * Wraps a TradPlus splash (app-open) ad. load checks the shared TradplusPlatform registry of
 * loaded unit ids, builds a TPSplash with listeners and starts loading; show finds or creates a
 * container in the activity and hands it to the SDK to draw in. A successful load adds the unit id
 * to the registry; closing, each early exit of show through abortWithError, and release remove it.
 * The container chosen by show is kept in a field so that closing can hide it. The bid-response
 * load overload does nothing.
 */
package ads.adapter.tradplus;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AdPlatform;
import app.sdk.AdPlatformManager;

import java.util.Map;

public class TradplusSplashAd extends AdsAppOpen<TPSplash> {
    /**
     * Set by load, read by show and cleared by release.
     */
    public TPSplash splashAd;
    /**
     * The view the splash is drawn in, set by show. It is either a new FrameLayout under the
     * activity's content root or an existing view named by an intent extra. hideContainer sets it
     * to GONE after close.
     */
    public ViewGroup container;
    public String adId = "";

    public TradplusSplashAd(AdEventHandler eventListener) {
        super(eventListener);
    }

    @Override
    public void load(int timeout, String adUnitId, Map<String, Object> map) {
        // Stored before the checks, so show and removeLoadedAdId use this unit whatever the checks
        // decide.
        this.adId = adUnitId;
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.TRADPLUS);
        // A missing platform or one of another type ends the load with -2006 before a TPSplash is
        // built.
        if (!(adPlatform instanceof TradplusPlatform)) {
            reportLoadError(-2006, 0, "load interstitial exception, platformId = 22error : adPlatform error adId : " + adUnitId);
            return;
        }
        TradplusPlatform platform = (TradplusPlatform) adPlatform;
        // A unit that is still marked loaded is refused with -2009 until close, a failed show or
        // release removes it.
        if (platform.hasLoadedAdId(adUnitId)) {
            reportLoadError(-2009, 0, "load interstitial exception, platformId = 22error : ad has loaded adId : " + adUnitId);
            return;
        }
        AdLog.d("third", "[Tradplus] [开屏] " + "开始加载，adId：" + adUnitId);
        Context context = AdConfig2.getInstance().getApplicationContext();
        //1、初始化
        splashAd = new TPSplash(context, adUnitId);
        //2、设置广告监听
        splashAd.setAdListener(new SplashAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                try {
                    // The price comes from ecpmExact when precision is "exact" and from ecpm
                    // otherwise; a parse error only skips reportPrice.
                    if (null != tpAdInfo) {
                        if ("exact".equals(tpAdInfo.ecpmPrecision)) {
                            reportPrice(Double.parseDouble(tpAdInfo.ecpmExact));
                        } else {
                            reportPrice(Double.parseDouble(tpAdInfo.ecpm));
                        }
                    }
                } catch (Exception ignore) {
                }
                AdLog.d("third", "[Tradplus] [开屏] " + "加载成功，adId：" + adUnitId);
                // Marks the unit loaded before reportCompleted, so a repeat load of it is refused
                // until it is removed.
                platform.addLoadedAdId(adUnitId);
                reportCompleted();
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [开屏] " + "show成功，adId：" + adUnitId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                // Only a non-null error is reported, with -1001 and the SDK's code and message.
                if (null != tpAdError) {
                    int error = tpAdError.getErrorCode();
                    String errorStr = tpAdError.getErrorMsg();
                    AdLog.d("third", "[Tradplus] [开屏] " + "加载失败，adId：" + adUnitId + " code：" + error + " message：" + errorStr);
                    reportLoadError(-1001, error, errorStr);
                }
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [开屏] " + "点击，adId：" + adUnitId);
                reportClosed();
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                AdLog.d("third", "[Tradplus] [开屏] " + "关闭，adId：" + adUnitId);
                // On close the unit id is freed first, then the container is hidden so it no
                // longer covers the screen, then the framework is told.
                removeLoadedAdId();
                hideContainer();
                reportShown();
            }
        });
        splashAd.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdStartLoad(String adSource) {
                // This is the only one of the per-layer callbacks that forwards anything; the rest
                // are empty.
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
        splashAd.loadAd(null);
    }

    @Override
    public void load(int timeout, String adUnitId, BidResponse2 response) {
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Tradplus] [开屏] " + "开始调用show，adId：" + adId);
        // Every failure path in show goes through abortWithError, which frees the unit id, and
        // then returns false.
        if (activity == null) {
            abortWithError("| activity == null");
            return false;
        }
        // 4.检查是否已经初始化过
        TPSplash tpSplash = splashAd;
        // The SDK must report the splash ready; a show before the load completes, or after
        // release, ends here.
        if (tpSplash == null || !tpSplash.isReady()) {
            abortWithError("| tpSplash == null or tpSplash is not ready");
            return false;
        }
        // 5.开始展示
        AdLog.d("third", "[Tradplus] [开屏] " + "开始show，adId：" + adId);
        // 5.1 为tpSplash开屏视图做一个容器
        Intent intent = activity.getIntent();
        // An activity with no intent gets an empty one, so the extra lookup below yields null and
        // the default container path is taken.
        if (intent == null) {
            intent = new Intent();
        }
        // The extra may name an id resource to draw the splash in; a null or empty value selects
        // the default container.
        String containerResName = intent.getStringExtra("mintegral_intent_key_splash_ad_container");
        if (TextUtils.isEmpty(containerResName)) {
            // 5.1.1 没有指定容器，默认取android.R.id.content下的第一个View
            View contentView = activity.findViewById(android.R.id.content);
            if (contentView == null) {
                abortWithError("| contentView == null");
                return false;
            }
            ViewGroup contentViewGroup = (ViewGroup) contentView;
            // The content frame must have at least one child; its first child becomes the root the
            // new container is added to.
            if (contentViewGroup.getChildCount() <= 0) {
                abortWithError("| getChildCount() <= 0");
                return false;
            }
            // Precondition: that first child must be a ViewGroup, or the cast throws.
            ViewGroup rootView = (ViewGroup) contentViewGroup.getChildAt(0);
            if (rootView == null) {
                abortWithError("| rootView == null");
                return false;
            }
            // The new FrameLayout fills the root in both directions, so the splash covers it.
            container = new FrameLayout(rootView.getContext());
            container.setVisibility(View.VISIBLE);
            rootView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 5.2 显示开屏
            splashAd.showAd(container);
        } else {
            // 5.1.2 指定了容器，按资源名获取
            int containerResId = activity.getResources().getIdentifier(containerResName, "id", activity.getPackageName());
            if (containerResId <= 0) {
                abortWithError("| containerResId <= 0");
                return false;
            }
            // The resolved view must be a ViewGroup in the current layout, or the cast throws.
            container = (ViewGroup) activity.findViewById(containerResId);
            if (container == null) {
                abortWithError("| container == null");
                return false;
            }
            // Made visible again in case an earlier close left it GONE through hideContainer.
            container.setVisibility(View.VISIBLE);
            // 5.2 显示开屏
            splashAd.showAd(container);
        }
        // True means the container was handed to the SDK, not that an impression happened; that
        // comes later through onAdImpression.
        return true;
    }


    /**
     * Every failed show ends here, and the only effect is freeing the unit id so it can be loaded
     * again.
     */
    public final void abortWithError(String tag) {
        removeLoadedAdId();
    }

    /**
     * Does nothing unless the platform is a TradplusPlatform; it removes the adId kept from the
     * last load.
     */
    public final void removeLoadedAdId() {
        AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.TRADPLUS);
        if (adPlatform instanceof TradplusPlatform) {
            TradplusPlatform platform = (TradplusPlatform) adPlatform;
            platform.removeLoadedAdId(adId);
        }
    }

    /**
     * 关闭后隐藏开屏容器，不占用界面
     */
    public final void hideContainer() {
        // Does nothing if show never set a container.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        // Destroys and drops the SDK object, so a later show fails its ready check; the unit id is
        // freed even when nothing was loaded.
        if (splashAd != null) {
            splashAd.onDestroy();
            splashAd = null;
        }
        removeLoadedAdId();
    }

}
