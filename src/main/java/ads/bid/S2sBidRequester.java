/*
 * Builds and sends the server-side bid request for a placement and reports the outcome to a
 * BidResultCollector. requestBid turns each ad with bid type 1 and a non-empty buyer UID into a
 * BidData, sized by ad type. It fills device and placement metadata from lookups cached on the
 * shared instance and posts the request through ApiClient. The callback is cast to
 * BidCollectorCallback, and each exit path calls onS2sBids when a callback is present. That call
 * passes null when nothing could be requested, the parsed bids keyed by instance ID on success,
 * and an empty array on network failure.
 */
package ads.bid;

import lib.net.http.error.api.ApiException;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.LongSparseArray;

import ads.helper.AdHelper;
import api.model.PlacementConfig;
import d.b.a.callback.ResultCallback;
import d.b.a.network.ApiClient;
import app.ad.adapter.AdSdk;
import app.ad.adapter.AdapterRegistry;
import app.ad.adapter.PlatformAdapter;
import app.ad.bid.BidResponse2;
import app.ads.report.AdReporter;
import app.util.CommonUtils;
import app.util.ScreenUtils;
import app.sdk.AdSdkManager;
import com.jalvator.ads.ad.common.NetWorkTypeUtils;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.bid.bean.BidResponse;
import com.jalvator.ads.bid.bean.BidS2SBidResponse;
import com.jalvator.ads.bid.bean.BidS2SResultDataResponse;
import com.jalvator.ads.bid.bean.BidS2SResultResponse;
import com.jalvator.ads.optBean.net.AdBidReq;
import com.jalvator.ads.optBean.net.AdPlacementData;
import com.jalvator.ads.optUtils.AdIdUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器到服务器竞价发送器
 */
public class S2sBidRequester {
    /**
     * 服务器到服务器竞价发送器
     */
    public static final S2sBidRequester instance = new S2sBidRequester();

    /**
     * 通信运营商
     */
    public String mccmnc;

    /**
     * 运营商名字
     */
    public String carrierName;

    /**
     * 包名
     */
    public String packageName;

    /**
     * 屏幕宽度
     */
    public int screenWidth;
    /**
     * 屏幕高度
     */
    public int screenHeight;

    /**
     * s2s竞价回调
     */
    public interface S2sBidCallback {
    }

    /**
     * 请求竞价
     */
    public void requestBid(Context context,
                           AdPlacementData.AdPlacementRule placementRule,
                           List<OptAdInfoInner> ads,
                           S2sBidCallback callback) {
        // A placement key is required because it is written into every BidData and into the
        // metadata placementId; a missing key or an empty ad list ends S2S with null.
        if ((placementRule == null || TextUtils.isEmpty(placementRule.getAdExtraInfo().placementKey)
                || ads == null || ads.isEmpty())) {
            if (callback != null) {
                ((BidCollectorCallback) callback).collector.onS2sBids(null);
            }
            return;
        }

        // Extra info is taken from the first ad only and is used solely in the success report.
        PlacementConfig placementConfig = null;
        if (ads != null && ads.size() > 0) {
            OptAdInfoInner adInfoInner = ads.get(0);
            if (adInfoInner != null) {
                placementConfig = adInfoInner.getAdExtraInfo();
            }
        }

        AdBidReq request = null;
        if (ads != null && !ads.isEmpty()) {
            // isTest and hasAdx are gathered across all S2S ads and together decide the metadata
            // test flag below.
            boolean isTest = false;
            boolean hasAdx = false;

            request = new AdBidReq();
            List<AdBidReq.BidData> bids = new ArrayList<>();
            AdBidReq.Metadata metadata = new AdBidReq.Metadata();
            request.setBids(bids);
            request.setMetadata(metadata);
            // Ads of any bid type other than 1 are skipped here.
            for (OptAdInfoInner ad : ads) {
                // 1: S2S 竞价
                if (ad.getBidType() == 1) {

                    // 12: adx 平台
                    if (ad.getPlatformId() == 12) {
                        hasAdx = true;
                    }
                    if (CommonUtils.isTestAdnId(ad.getPlatformId())) {
                        isTest = true;
                    }
                    PlatformAdapter adapter =
                            AdapterRegistry.getAdapter(ad.getPlatformId());
                    // buyerUid stays empty when there is no adapter and becomes null when there is
                    // no SDK; TextUtils.isEmpty covers both, so such ads are left out of the
                    // request.
                    String buyerUid = "";
                    if (adapter != null) {
                        AdSdk adSdk = adapter.getSdk();
                        buyerUid = adSdk != null ? adSdk.getBuyerUid(context) : null;
                    }
                    if (!TextUtils.isEmpty(buyerUid)) {
                        AdBidReq.BidData bid = new AdBidReq.BidData();
                        bid.setBuyerUid(buyerUid);
                        bid.setInstanceId(ad.getInstanceId());
                        bid.setPlacementKey(placementRule.getAdExtraInfo().placementKey);
                        // Any ad type other than 3, 1 or 8 falls back to a 768x1024 slot.
                        switch (ad.getAdType()) {
                            case 3:
                                bid.setWidth(1200);
                                bid.setHeight(627);
                                break;
                            case 1:
                                bid.setWidth(320);
                                bid.setHeight(50);
                                break;
                            case 8:
                                bid.setWidth(300);
                                bid.setHeight(250);
                                break;
                            default:
                                bid.setWidth(768);
                                bid.setHeight(1024);
                                break;
                        }
                        bids.add(bid);
                    }
                }
            }

            // Metadata is filled only when at least one BidData was added; otherwise the empty
            // request is rejected below.
            if (bids.size() > 0) {

                // The test flag is 1 when the SDK is in debug mode or a test platform is present,
                // but any platform-12 ad forces it to 0; e.g. debug mode on with one platform-12
                // ad sends 0.
                if ((AdSdkManager.getInstance().isDebug() || isTest) && !hasAdx) {
                    metadata.setTest(1);
                } else {
                    metadata.setTest(0);
                }
                metadata.setIfa(getAdId(context));
                metadata.setMake(Build.BRAND);
                metadata.setModel(Build.MODEL);
                // Screen size, carrier, MCC-MNC and package name come from the synchronized lazy
                // getters below, which keep their values on this shared instance.
                metadata.setW(getScreenWidth());
                metadata.setH(getScreenHeight());
                metadata.setAppv(CommonUtils.getNetworkOperatorName(context));
                metadata.setOsv(Build.VERSION.RELEASE);
                metadata.setApiLevel(Build.VERSION.SDK_INT);
                metadata.setBundle(getPackageName(context));
                metadata.setCarrier(getCarrierName(context));
                metadata.setMccmnc(getMccmnc(context));
                // The network type enum's ordinal is translated to a connection type code; e.g.
                // ordinal 2 sends "7", and any ordinal above 5 sends "0".
                int ordinal = NetWorkTypeUtils.getNetworkType(context).ordinal();
                int optAdxConType;
                switch (ordinal) {
                    case 0:
                        optAdxConType = 1;
                        break;
                    case 1:
                        optAdxConType = 2;
                        break;
                    case 2:
                        optAdxConType = 7;
                        break;
                    case 3:
                        optAdxConType = 6;
                        break;
                    case 4:
                        optAdxConType = 5;
                        break;
                    case 5:
                        optAdxConType = 4;
                        break;
                    default:
                        optAdxConType = 0;
                        break;
                }
                metadata.setConnectiontype(String.valueOf(optAdxConType));
                metadata.setCoppa(0);
                metadata.setPlacementId(placementRule.getAdExtraInfo().placementKey);
                metadata.setRuleId(placementRule.getRuleId());
                metadata.setAbtId(placementRule.getAbtId());
            }
        }

        // request stays null only when ads is empty, which the first check already handles; in
        // practice this branch catches an empty bid list, which also ends S2S with null.
        if (request == null || request.getBids().isEmpty()) {
            AdLog.d("bid", "[s2s] bid请求包体为空");
            if (callback != null) {
                ((BidCollectorCallback) callback).collector.onS2sBids(null);
            }
            return;
        }

        // startTime feeds the latency passed to reportAdCacheState.
        final long startTime = System.currentTimeMillis();
        AdLog.d("bid", "[s2s] bid开始请求");
        // These final copies let the anonymous callback capture the config and the request.
        final PlacementConfig extraInfo = placementConfig;
        final AdBidReq bidRequest = request;

        AdHelper.subscribeWithLifecycle(
                ApiClient.getInstance().api.bid(request),
                null,
                new ResultCallback<BidResponse>() {
                    @Override
                    public void onSuccess(BidResponse result) {
                        AdLog.d("bid", "[s2s] bid请求成功");
                        if (callback != null) {
                            LongSparseArray<BidResponse2> bids = new LongSparseArray<>();
                            // A missing data tree leaves bids empty, and the collector still
                            // receives that empty array.
                            if (result != null && result.getData() != null
                                    && result.getData().getResults() != null) {
                                for (BidS2SResultResponse resultResponse :
                                        result.getData().getResults()) {
                                    // Results without data or without a bid are skipped; each kept
                                    // bid takes the currency from its own data block.
                                    if (resultResponse.getData() == null) {
                                        continue;
                                    }
                                    BidS2SResultDataResponse data = resultResponse.getData();
                                    if (data == null) {
                                        continue;
                                    }
                                    String cur = data.getCur();
                                    if (data.getBid() != null) {
                                        BidS2SBidResponse response = data.getBid();
                                        // Bids are keyed by instance ID, so a repeated ID keeps
                                        // only the last result; each bid carries a BidWinNotifier
                                        // built from its raw response for later win and loss
                                        // notices.
                                        bids.put(
                                                resultResponse.getInstanceId(),
                                                new BidResponse2(
                                                        response.getPrice(),
                                                        cur,
                                                        response.getPayload(),
                                                        new BidWinNotifier(this, response)));
                                    }
                                }
                            }
                            // The report is made before the collector is notified, and only when a
                            // callback is present.
                            AdReporter.reportAdCacheState(
                                    placementRule.getAdExtraInfo().placementKey,
                                    extraInfo,
                                    bidRequest.toString(),
                                    bids,
                                    System.currentTimeMillis() - startTime);
                            ((BidCollectorCallback) callback).collector.onS2sBids(bids);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // On failure the collector gets an empty array rather than null; onS2sBids
                        // treats both as no bids and marks S2S ready.
                        AdLog.d("bid", "[s2s] bid请求异常：" + e.getMessage());
                        if (callback != null) {
                            LongSparseArray<BidResponse2> bid =
                                    new LongSparseArray<>();
                            ((BidCollectorCallback) callback).collector.onS2sBids(bid);
                        }
                    }
                });
    }

    /**
     * Each string getter keeps its first non-empty value on the shared instance; an empty result
     * is fetched again on the next call.
     */
    public final synchronized String getMccmnc(Context context) {
        if (TextUtils.isEmpty(mccmnc)) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getNetworkOperator returns the MCC followed by the MNC of the registered network.
            mccmnc = telephonyManager.getNetworkOperator();
        }
        return mccmnc;
    }

    public final synchronized String getCarrierName(Context context) {
        if (TextUtils.isEmpty(carrierName)) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            carrierName = telephonyManager.getNetworkOperatorName();
        }
        return carrierName;
    }

    public final synchronized String getPackageName(Context context) {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    /**
     * Screen sizes are kept once positive; zero or negative values are read again from
     * ScreenUtils.
     */
    public final synchronized int getScreenWidth() {
        if (screenWidth <= 0) {
            screenWidth = ScreenUtils.getScreenWidth();
        }
        return screenWidth;
    }

    public final synchronized int getScreenHeight() {
        if (screenHeight <= 0) {
            screenHeight = ScreenUtils.getScreenHeight();
        }
        return screenHeight;
    }

    /**
     * The advertising ID is read fresh from AdIdUtil on each call rather than cached.
     */
    public final synchronized String getAdId(Context context) {
        return AdIdUtil.adId;
    }
}
