/*
 * Prepares and records ad loads for a placement through the CloudSmithWaterfall strategy.
 * loadAdListWithCloudSmith builds the candidate list from a rule. directBidAds drops entries that
 * CloudSmith limits reject and gives uninitialised UNITY_ADS entries a placeholder bid. It then
 * runs a bid round through AdHelper and slots the bid ads back into the list by weighted eCPM
 * before handing the list to a BidListCallback. The record and handle methods pass shows, load
 * successes and load failures to counters and limiters, and each reports a thrown error through
 * AdReporter with its own negative code.
 */
package ad.state;

import android.content.Context;
import android.os.Bundle;
import android.util.LongSparseArray;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.jalvator.ads.optBean.net.AdPlacementData;

import ads.bid.BidResultCollector;
import ads.helper.AdHelper;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.holder.ManagerHolder;
import app.sdk.AdPlatformManager;
import app.ad.platform.AdPlatform;
import app.ads.report.AdReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 广告Bid请求辅助类
 */
public class AdBidHelper {
    
    /**
     * Prefix for the debug log lines written by directBidAds and loadAdListWithCloudSmith.
     */
    public static final String TAG = "O0000o0";
    
    /**
     * Receives the list from loadAdListWithCloudSmith, which passes an empty immutable list when
     * the rule is null.
     */
    public interface AdListCallback {
        void onAdListReady(List<OptAdInfoInner> adList);
    }
    
    /**
     * 直接Bid广告
     */
    public static void directBidAds(final Context context, final AdPlacementData.AdPlacementRule rule, 
        final List<OptAdInfoInner> allAds, final AdLoadUtils.BidListCallback callback) {
        
        StringBuilder skipLog = new StringBuilder();
        // An explicit iterator lets limited entries be removed in place, so the caller's allAds
        // list is modified directly.
        Iterator<OptAdInfoInner> iterator = allAds.iterator();
        while (iterator.hasNext()) {
            OptAdInfoInner model = iterator.next();
            boolean limited = CloudSmithWaterfall.checkCloudSmithLimits(context, 
                rule.getAdExtraInfo().placementKey, model, skipLog);
            if (limited) {
                iterator.remove();
            }

            // When the UNITY_ADS platform exists but has not initialised, the entry gets a
            // placeholder bid of 0.0001 USD with the token "not init". The bid stage then keeps it
            // as a bid ad instead of dropping it as unanswered. Once the platform is ready, a
            // placeholder left over from an earlier pass is cleared so a real bid result can take
            // its place.
            if (model.getPlatformId() == AdPlatFormId.UNITY_ADS) {
                AdPlatform adPlatform = AdPlatformManager.getInstance().getPlatform(AdPlatFormId.UNITY_ADS);
                if (adPlatform != null && !adPlatform.isInitSucceed()) {
                    BidResponse2 bidResponse2 = new BidResponse2(0.0001, "USD", "not init", null);
                    model.setBidInfo(bidResponse2);
                    continue;
                }
                if (model.getBidInfo() != null) {
                    if (model.getBidInfo().getBidToken() != null && model.getBidInfo().getBidToken().equals("not init")) {
                        model.setBidInfo(null);
                    }
                }
            }
        }

        // Everything below runs only when AdHelper delivers results to onBidsReady, so the
        // callback is never invoked from directBidAds itself.
        AdHelper.loadAdsWithRevenueCallback(rule, allAds, new BidResultCollector() {
            @Override
            public void onBidsReady(LongSparseArray<BidResponse2> result) {
                AdLog.d(TAG + " onBidComplete");

                List<OptAdInfoInner> bid = new ArrayList<>();
                List<OptAdInfoInner> noRespond = new ArrayList<>();

                try {
                    // Only ads whose bid type is not 0 are reclassified, and bid type 0 ads keep
                    // their order. A returned bid replaces the model's bid info. With no result,
                    // an ad still holding the "not init" placeholder counts as a bid ad, and any
                    // other ad goes to noRespond.
                    for (final OptAdInfoInner model : allAds) {
                        if (model.getBidType() != 0) {
                            if (result.get(model.getInstanceId()) != null) {
                                model.setBidInfo(result.get(model.getInstanceId()));
                            } else {
                                if (model.getBidInfo() != null) {
                                    if (model.getBidInfo().getBidToken() != null && model.getBidInfo().getBidToken().equals("not init")) {
                                        bid.add(model);
                                        continue;
                                    }
                                }
                                noRespond.add(model);
                                continue;
                            }
                            bid.add(model);
                        }
                    }
                    // Both groups come out, leaving only non-bid ads in their original order. The
                    // noRespond ads are never added back, so unanswered bidders drop out of the
                    // final list.
                    allAds.removeAll(bid);
                    allAds.removeAll(noRespond);

                    int insertIndex;
                    // size is captured first because bid.remove(0) shrinks the list. Each bid ad
                    // goes in front of the first remaining ad with a strictly lower weighted eCPM,
                    // or at the end if there is none. Example: [5, 3] plus a bid of 4 gives [5, 4,
                    // 3]. A second bid of 4 goes after the first, because ties do not move ahead,
                    // giving [5, 4, 4, 3].
                    for (int j = 0, size = bid.size(); j < size; j++) {
                        OptAdInfoInner temp = bid.remove(0);
                        insertIndex = allAds.size();
                        for (int i = 0; i < allAds.size(); i++) {
                            if (temp.getWeightEcpm() > allAds.get(i).getWeightEcpm()) {
                                insertIndex = i;
                                break;
                            }
                        }
                        allAds.add(insertIndex, temp);

                    }

                    if (AdLog.isShowDLog()) {
                        AdLog.d(TAG + "  DirectBid后返回的结果 : " + joinInstanceIds(allAds));
                    }

                    // The callback gets the same list instance that was passed in, now reordered.
                    if (callback != null) {
                        callback.onAdListReady(allAds);
                    }
                } catch (Exception e) {

                }
            }
        });
    }
    
    /**
     * 加入实例ID
     */
    public static String joinInstanceIds(List<OptAdInfoInner> adInfos) {
        if (adInfos == null || adInfos.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (OptAdInfoInner adInfo : adInfos) {
            sb.append(adInfo.getInstanceId()).append(",");
        }
        return sb.substring(0, sb.length() - 1);
    }
    
    /**
     * 使用CloudSmith策略加载广告列表
     */
    public static void loadAdListWithCloudSmith(Context context, AdPlacementData.AdPlacementRule rule, AdListCallback callback) {
        AdLog.d(TAG + "===============start===========================");
        if(rule == null) {
            if (callback != null) {
                callback.onAdListReady(Collections.<OptAdInfoInner>emptyList());
            }
            return;
        }

        List<OptAdInfoInner> result;
        try{
            result = CloudSmithWaterfall.collectRuleAds(rule);
            AdLog.d(TAG + "===============doCloudSmith end===========================");
        } catch (Exception e) {
            result = new ArrayList<>();
            if(ManagerHolder.getInstance().getTarget() != null){
                Bundle bundle = new Bundle();
                bundle.putString("errorMsg", e.getMessage());
                ManagerHolder.getInstance().getTarget().onEvent("CS_ERROR", bundle);
            }
        }

        if (callback != null) {
            callback.onAdListReady(result);
        }
    }
    
    /**
     * 记录广告展示
     */
    public static void recordAdShow(OptAdInfoInner model) {
        int adType = 0;
        int posId = 0;
        try {
            adType = model.getAdType();
            posId = model.getPlatformId();
            
            AdHelper.incrementShowCount(AdConfig2.getInstance().getApplicationContext(), posId, adType, model.getInstanceId());
            ShowFrequencyLimiter.getInstance().recordShow(model);
        } catch (Throwable e) {
            AdReporter.reportAdError(-5007, e, "",  adType, 0L, posId, null);
        }
    }
    
    /**
     * 广告加载失败
     */
    public static void handleAdDismissed(OptAdInfoInner adInfoInner, UUID adRequestId) {
        long instanceId = 0;
        try {
            instanceId = adInfoInner.getInstanceId();
            if (!AdHelper.isNetworkAvailable()) {
                return;
            }
            
            final Context context = AdConfig2.getInstance().getApplicationContext();
            CloudSmithWaterfall.onLoadResult(context, adInfoInner, adRequestId, false);
            // 1: 加载失败
            AdLoadFailLimiter.recordLoadResult(context, instanceId, 1);
        } catch (Throwable e) {
            AdReporter.reportAdError(-5006, e, "",  0, instanceId, 0, null);
        }
    }
    
    /**
     * 处理广告加载错误
     */
    public static void reportAdError(String posId, OptAdInfoInner adInfo) {
        if (adInfo == null) {
            return;
        }
        try{

            final Context context = AdConfig2.getInstance().getApplicationContext();
            LoadCountLimiter.recordLoad(context, adInfo);
        } catch (Throwable e) {
            try{
                AdReporter.reportAdError(-5004, e, posId, adInfo.getAdType(), adInfo.getInstanceId(), adInfo.getPlatformId(), null);
            }catch (Throwable ec){
                ec.printStackTrace();
            }
        }
    }
    
    /**
     * 处理广告加载成功
     */
    public static void handleAdLoaded(OptAdInfoInner adInfoInner, UUID adRequestId) {
        long instanceId = 0;
        int adType = 0;
        int platformId = 0;
        try {
            instanceId = adInfoInner.getInstanceId();
            platformId = adInfoInner.getPlatformId();
            adType = adInfoInner.getAdType();
            
            final Context context = AdConfig2.getInstance().getApplicationContext();

            CloudSmithWaterfall.onLoadResult(context, adInfoInner, adRequestId, true);
            AdHelper.incrementLoadSuccessCount(context,platformId,adType, instanceId);
            // 0: 加载成功
            AdLoadFailLimiter.recordLoadResult(context, instanceId, 0);
        } catch (Throwable e) {
            AdReporter.reportAdError(-5005, e, "",  adType, instanceId, platformId, null);
        }
    }
}
