/*
 * Static helpers that turn ad lifecycle moments into analytics event objects and pass each one to
 * EventReporter.reportEvent; these moments include cache checks, bid prices, fills, impressions,
 * show requests and results, revenue, sessions, consent and first registration. Most ad-level
 * methods return early on a null OptAdInfoInner, then copy its instance id, platform id, ad type
 * and bid type and call applyConfig with its extra info. Several convert a per-thousand eCPM into
 * per-impression revenue with BigDecimal. reportShouldShow alone consults the report switch,
 * remote config, network type and the per-format ad caches. reportRegisterOnce keeps a stored flag
 * so its event is not repeated.
 */
package app.ads.report;

import analytics.event.AdAwardEvent;
import analytics.event.AdClickEvent;
import analytics.event.EnquiryPriceWinEvent;
import analytics.event.BannerFillRefreshEvent;
import analytics.event.BannerShowRefreshEvent;
import analytics.event.CacheSizeEvent;
import analytics.event.WaterfallResultEvent;
import analytics.event.CustomerChannelEvent;
import analytics.event.EnquiryPriceResultEvent;
import analytics.event.InitializeEvent;
import analytics.event.InstanceRequestStatusEvent;
import analytics.event.InteractLaunchEvent;
import analytics.event.PingBackEvent;
import analytics.event.RegisterEvent;
import analytics.event.SessionEvent;
import analytics.event.ShowRequestEvent;
import analytics.event.ShowResultEvent;
import analytics.event.UpdateConfigEvent;
import analytics.event.UpdateVersionEvent;

import api.event.EventReporter;
import api.model.PlacementConfig;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.limit.LimitReason;
import app.ads.config.AdConfigIndex;
import app.ads.loader2.AdLoader2;
import app.cache.banner.BannerCache;
import app.cache.banner2.BannerAdCache;
import app.cache.interstitial.InterstitialAdCache;
import adsdk.core.ads.format.nativead.NativeAdCache;
import app.ad.rewarded.RewardedAdCache;
import app.report.RemoteConfigManager;
import app.report.ReportManager;

import ads.helper.AdHelper;
import ads.manager.AppOpenAdCache;

import android.content.Context;
import android.util.LongSparseArray;

import com.jalvator.ads.ad.common.NetWorkTypeUtils;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

/**
 * 工具类
 */
public class AdReporter {
    public static void reportAppContext(Context context) {

    }

    public static void reportAdDismissed(OptAdInfoInner adInfo) {

    }

    public static void reportAdSkipped(OptAdInfoInner adInfo) {

    }

    /**
     * Reports how many usable cached ads the placement has at the moment ShouldShow is asked. It
     * exits quietly when reporting is off or config or context is missing. It resolves rule and
     * A/B ids for the current network type, purges invalid entries from the matching format cache
     * before counting, and borrows extra config from the first cached loader when there is one.
     */
    public static void reportShouldShow(final String placementKey, String sceneId, int adType) {
        // Logged before the reporting switch is checked, so the call is traced even when no event
        // is sent.
        AdLog.d("interface", "[" + placementKey + "] 调用ShouldShow，场景Id：" + sceneId + " 类型：" + adType);
        try {

            if (!ReportManager.getInstance().enabled) {
                return;
            }

            AdConfigIndex adConfigIndex = RemoteConfigManager.getInstance().config;
            Context mContext = AdConfig2.getInstance().getApplicationContext();
            // Both values are needed: the config supplies rule lookup and mode, and the context
            // supplies the network type name; without either, no event is built.
            if (adConfigIndex == null || mContext == null) {
                return;
            }

            // Rules are matched on placement key plus the current network type name; when none
            // matches, ruleId and abtId are reported as 0.
            AdPlacementData.AdPlacementRule rule = adConfigIndex.findRule(placementKey, NetWorkTypeUtils.getNetworkTypeName(mContext));
            long ruleId = 0;
            long abtId = 0;
            if (rule != null) {
                ruleId = rule.getRuleId();
                abtId = rule.getAbtId();
            }
            // The config's mode is reported as localConfig.
            int localConfig = adConfigIndex.mode;
            // For an adType outside 1 to 8, listAd stays null and mCacheSize stays 0, so the event
            // is still sent with a cache size of 0 and no extra config.
            List<?> listAd = null;
            int mCacheSize = 0;
            CacheSizeEvent event = new CacheSizeEvent();
            event.ruleId = ruleId;
            event.abtId = abtId;
            event.placementAdType = adType;
            event.localConfig = localConfig;
            event.placementKey = placementKey;
            event.sceneName = sceneId;

            // 先清理失效缓存，再统计当前可用的缓存数量
            switch (adType) {
                // Types 1 and 8 both count BannerCache, while type 7 counts the separate
                // BannerAdCache.
                case 1:
                case 8: {

                    BannerCache.getInstance().clearInvalid();
                    listAd = BannerCache.getInstance().getCachedAds(placementKey);
                    // Any exception from a cache call, including a null list here, is caught at
                    // the bottom, and then no event is reported for this call.
                    mCacheSize = listAd.size();
                }
                break;
                case 2: {

                    InterstitialAdCache.getInstance().clearInvalid();
                    listAd = InterstitialAdCache.getInstance().getCachedAds(placementKey);
                    mCacheSize = listAd.size();
                }
                break;

                case 3: {

                    NativeAdCache.getInstance().clearInvalid();
                    listAd = NativeAdCache.getInstance().getCachedAds(placementKey);
                    mCacheSize = listAd.size();
                }
                break;
                case 4: {
                    RewardedAdCache.getInstance().clearInvalid();
                    listAd = RewardedAdCache.getInstance().getCachedAds(placementKey);
                    mCacheSize = listAd.size();
                }
                break;
                case 5: {
                    AppOpenAdCache.getInstance().clearInvalid();
                    listAd = AppOpenAdCache.getInstance().getCachedAds(placementKey);
                    mCacheSize = listAd.size();
                }
                break;
                case 6: {
                    app.ads.loader.RewardedInterstitialAdCache.getInstance().clearInvalid();
                    listAd = app.ads.loader.RewardedInterstitialAdCache.getInstance().getCachedAds(placementKey);
                    mCacheSize = listAd.size();
                }
                break;
                case 7: {
                    BannerAdCache.getInstance().clearInvalid();
                    listAd = BannerAdCache.getInstance().getCachedAds(placementKey);
                    mCacheSize = listAd.size();
                }
                break;

                default:
                    break;
            }

            // Only the first cached entry is inspected, and only an AdLoader2 with a non-null
            // adInfo lends its extra config; other element types leave applyConfig uncalled.
            if (listAd != null && !listAd.isEmpty() && listAd.get(0) instanceof AdLoader2) {
                AdLoader2 object = (AdLoader2) listAd.get(0);
                if (object != null) {
                    OptAdInfoInner adInfoInner = object.adInfo;
                    if (adInfoInner != null) {
                        event.applyConfig(adInfoInner.getAdExtraInfo());
                    }
                }
            }

            event.cacheSize = mCacheSize;
            EventReporter.reportEvent(event);


        } catch (Throwable t) {
            // Throwable is caught so that no reporting failure, Errors included, reaches the
            // ShouldShow caller; it is only printed.
            t.printStackTrace();
        }

    }

    public static void reportAdError(int adType, Throwable error, String adPlacementKey, int attempt, long requestId, int count, UUID uuid) {

    }

    public static void reportFlag(int adType, boolean isSuccess) {

    }

    public static void reportAdWaterfall(long requestTime, String placementKey, String sceneId, OptAdInfoInner adInfo, LimitReason limitReason, int count) {

    }

    public static void reportAdFlow(long requestTime, String adPlacementKey, String sceneId, int cacheSize, UUID requestId, OptAdInfoInner curAdInfo, String msg, boolean isCacheConfig) {

    }

    public static void reportAdCacheState(String placementKey, PlacementConfig config, String sceneId, LongSparseArray<BidResponse2> records, long requestTime) {

    }

    /**
     * Sends a PingBackEvent with the bid price turned into per-impression revenue. Unlike the
     * other revenue reports, it takes the eCPM from the caller rather than from adInfo and carries
     * no currency or precision.
     */
    public static void reportAdBidPrice(OptAdInfoInner adInfo, String sceneId, String requestId, double ecpm) {
        if (adInfo == null) {
            return;
        }

        // 忽略接近零的ecpm
        if (ecpm <= 0.0000000001) {
            return;
        }


        PingBackEvent event = new PingBackEvent();
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.sceneName = sceneId;
        event.requestId = requestId;
        // Divides by 1000 to scale 9 with half-up rounding, so an eCPM of 2.5 becomes 0.0025. new
        // BigDecimal(double) keeps the exact binary value, so 0.1 enters as 0.1000000000000000055…
        // and rounds to 0.0001 after the division.
        event.revenue = new BigDecimal(ecpm).divide(new BigDecimal(1000), 9, BigDecimal.ROUND_HALF_UP).doubleValue();

        EventReporter.reportEvent(event);
    }

    /**
     * Sends a BannerShowRefreshEvent carrying the ad's reported eCPM as per-impression revenue,
     * plus its real currency and precision.
     */
    public static void reportAdRevenue(OptAdInfoInner adInfo, String sceneId) {
        if (adInfo == null) {
            return;
        }

        BannerShowRefreshEvent event = new BannerShowRefreshEvent();
        event.applyConfig(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        // Uses the placement ad type here, where most sibling reports use getAdType.
        event.adType = adInfo.getPlacementAdType();
        event.sceneName = sceneId;
        double ecpm = adInfo.getReportEcpm();
        String currency = adInfo.getRealCurrency();
        int precision = adInfo.getRealPrecision();

        //注意：将千次的金额算法改为单价，用BigDecimal算
        event.revenue = new BigDecimal(ecpm).divide(new BigDecimal(1000), 9, BigDecimal.ROUND_HALF_UP).doubleValue();
        event.currency = currency;
        event.precision = precision;

        EventReporter.reportEvent(event);

    }

    /**
     * Sends a BannerFillRefreshEvent with identity and bid type only; no scene or revenue is
     * attached.
     */
    public static void reportAdCache(OptAdInfoInner adInfo) {

        if (adInfo == null) {
            return;
        }

        BannerFillRefreshEvent event = new BannerFillRefreshEvent();
        event.applyConfig(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();

        EventReporter.reportEvent(event);

    }

    /**
     * Sends an EnquiryPriceWinEvent with the same identity fields as reportAdCache, again without
     * scene or revenue.
     */
    public static void reportAdImpression(OptAdInfoInner adInfo) {

        if (adInfo == null) {
            return;
        }

        EnquiryPriceWinEvent event = new EnquiryPriceWinEvent();
        event.applyConfig(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();

        EventReporter.reportEvent(event);

    }

    public static void reportSdkConfig(PlacementConfig config) {
    }

    /**
     * Sends a WaterfallResultEvent for a whole placement config rather than for one ad; config is
     * passed to applyConfig as given.
     */
    public static void reportAdPlayback(long requestTime, boolean isSuccess, PlacementConfig config) {

        WaterfallResultEvent event = new WaterfallResultEvent();
        event.applyConfig(config);
        event.requestTime = requestTime;
        // Status is encoded as 1 for success and 0 otherwise, as in the other result events.
        event.status = isSuccess ? 1 : 0;

        EventReporter.reportEvent(event);
    }

    /**
     * Sends an EnquiryPriceResultEvent describing one ad's price request.
     */
    public static void reportAdEcpm(OptAdInfoInner adInfo, long requestTime, boolean isSuccess) {

        if (adInfo == null) {
            return;
        }


        EnquiryPriceResultEvent event = new EnquiryPriceResultEvent();
        event.applyConfig(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();
        // The eCPM goes out unscaled, unlike the revenue fields elsewhere, and is forced to 0 on
        // failure so a failed request carries no price.
        event.ecpm = isSuccess ? adInfo.getReportEcpm() : 0D;
        event.requestTime = requestTime;
        event.status = isSuccess ? 1 : 0;

        EventReporter.reportEvent(event);

    }

    public static void reportEventFlag(String eventName, int placementRuleType, String sceneName, boolean adaptiveMode) {

    }

    //展示请求上报
    public static void reportAdRequest(OptAdInfoInner adInfo, String sceneId) {

        // Without adInfo there is nothing to identify the ad, so no ShowRequestEvent is sent.
        if (adInfo == null) {
            return;
        }

        ShowRequestEvent event = new ShowRequestEvent();
        event.applyConfig(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();
        event.sceneName = sceneId;

        EventReporter.reportEvent(event);
    }

    public static void reportEvent(String mediaSource, int returnValue, String channel) {

    }

    public static void reportAdInitStatus(String mediaSource, String returnValue) {

        // Sends a CustomerChannelEvent carrying the two strings as given, with no check on either.
        CustomerChannelEvent channelEvent = new CustomerChannelEvent();
        channelEvent.mediaSource = mediaSource;
        channelEvent.returnValue = returnValue;
        EventReporter.reportEvent(channelEvent);
    }

    public static void reportNetworkEvent(int type, String sessionId, long sessionExpireTime) {

        // Sends a SessionEvent in which the expiry value passed in is stored in sessionDuration
        // unchanged.
        SessionEvent sessionEvent = new SessionEvent();
        sessionEvent.type = type;
        sessionEvent.sessionId = sessionId;
        sessionEvent.sessionDuration = sessionExpireTime;
        EventReporter.reportEvent(sessionEvent);
    }

    public static void reportSessionEnd() {

        // Sends an UpdateConfigEvent with no fields set here.
        UpdateConfigEvent event = new UpdateConfigEvent();
        EventReporter.reportEvent(event);

    }

    public static void reportAppBackground() {
        // Sends an UpdateVersionEvent with no fields set here.
        UpdateVersionEvent appUpgradeEvent = new UpdateVersionEvent();
        EventReporter.reportEvent(appUpgradeEvent);

    }

    public static void reportSessionStart() {
        // Sends an InteractLaunchEvent with no fields set here.
        InteractLaunchEvent event = new InteractLaunchEvent();
        EventReporter.reportEvent(event);

    }

    public static void reportPrivacyConsent(boolean status) {
        InitializeEvent event = new InitializeEvent();
        // Consent is sent as initializeStatus 1 when granted and 0 otherwise.
        event.initializeStatus = status ? 1 : 0;
        EventReporter.reportEvent(event);
    }

    /**
     * 设备记录事件上报，生命周期一次只做一次
     */
    public static void reportRegisterOnce(Context context) {
        // The flag defaults to false, so the RegisterEvent is sent whenever the preference is
        // absent.
        boolean hasReported = AdHelper.getBooleanPrefOrDefault(context, "key_has_report_register", false);


        if (!hasReported) {

            RegisterEvent registerEvent = new RegisterEvent();
            EventReporter.reportEvent(registerEvent);
            // The flag is written only after reportEvent returns, so an exception from reporting
            // leaves it false and a later call tries again.
            AdHelper.putBooleanPref(context, "key_has_report_register", true);

        }

    }

    /**
     * 广告请求结果
     */
    public static void reportAdBidResult(OptAdInfoInner adInfo, long requestTime, boolean isSuccess) {
        if (adInfo == null) {
            return;
        }

        // Builds an InstanceRequestStatusEvent with the request time and a 1/0 status for one ad
        // instance.
        InstanceRequestStatusEvent event = new InstanceRequestStatusEvent();
        event.applyConfig(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();
        event.requestTime = requestTime;
        event.status = isSuccess ? 1 : 0;

        EventReporter.reportEvent(event);
    }

    public static void reportAdFill(OptAdInfoInner adInfo, String sceneId, long requestId) {
        if (adInfo == null) {
            return;
        }

        // Sends an AdClickEvent for the filled ad; the requestId argument is written into
        // adClickTime unchanged.
        AdClickEvent event = new AdClickEvent();
        event.applyConfig(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.sceneName = sceneId;
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.adClickTime = requestId;
        event.bidType = adInfo.getBidType();

        EventReporter.reportEvent(event);
    }


    public static void reportAdInstanceStatus(OptAdInfoInner adInfo, String sceneId, int num) {
        if (adInfo == null) {
            return;
        }

        // Sends an AdAwardEvent in which num becomes awardNum, alongside the usual identity fields
        // and scene.
        AdAwardEvent adAwardEvent = new AdAwardEvent();
        adAwardEvent.applyConfig(adInfo.getAdExtraInfo());
        adAwardEvent.instanceId = adInfo.getInstanceId();
        adAwardEvent.adnId = adInfo.getPlatformId();
        adAwardEvent.adType = adInfo.getAdType();
        adAwardEvent.bidType = adInfo.getBidType();
        adAwardEvent.sceneName = sceneId;
        adAwardEvent.awardNum = num;
        EventReporter.reportEvent(adAwardEvent);
    }

    /**
     * 广告展示事件
     */
    public static void reportAdDisplay(OptAdInfoInner adInfo, String sceneId, long showTime, String requestId, boolean isSuccess) {
        if (adInfo == null) {
            return;
        }

        // Builds a ShowResultEvent with the show time, request id and a 1/0 status.
        ShowResultEvent event = new ShowResultEvent();

        event.applyConfig(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();
        event.sceneName = sceneId;
        event.showTime = showTime;
        event.status = isSuccess ? 1 : 0;
        event.requestId = requestId;

        // Revenue is computed from the reported eCPM whether or not the show succeeded, unlike
        // reportAdEcpm, which zeroes its price on failure.
        double ecpm = adInfo.getReportEcpm();
        String currency = adInfo.getRealCurrency();
        int precision = adInfo.getRealPrecision();

        //注意：将千次的金额算法改为单价，用BigDecimal算
        event.revenue = new BigDecimal(ecpm).divide(new BigDecimal(1000), 9, BigDecimal.ROUND_HALF_UP).doubleValue();
        event.currency = currency;
        event.precision = precision;

        EventReporter.reportEvent(event);
    }

    public static void reportAdCompare(long requestTime, String placementKey, String sceneName, OptAdInfoInner adInfo, UUID reportId, OptAdInfoInner nextAdInfo, int cacheSize) {

    }
}
