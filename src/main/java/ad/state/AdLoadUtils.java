/*
 * Runs the same load pipeline as AdBidHelper, but through WaterfallManager instead of
 * CloudSmithWaterfall, and also prunes stored per-instance counters. loadAdList builds the ordered
 * waterfall for a rule. bidAndSortAds filters that list, runs a bid round and slots bid ads in by
 * weighted eCPM. firstNonBidEcpm reads the eCPM of the first non-bid ad. removeStaleFrequencyPrefs
 * collects every instance id in the current config and deletes secondary-preference keys for
 * instances no longer present. The handle methods record shows, load results and load attempts,
 * reporting thrown errors through AdReporter.
 */
package ad.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LongSparseArray;

import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.jalvator.ads.optBean.net.AdPlacementData;

import ads.bid.BidResultCollector;
import app.ads.config.AdConfigIndex;
import ads.helper.AdHelper;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.sdk.AdPlatformManager;
import app.ad.platform.AdPlatform;
import app.ads.report.AdReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 广告加载工具类，包含广告加载流程各阶段的工具方法
 */
public class AdLoadUtils {

    /**
     * Callback shared by loadAdList, bidAndSortAds and AdBidHelper.directBidAds. It receives the
     * caller's list after filtering and reordering.
     */
    public interface BidListCallback {
        void onAdListReady(List<OptAdInfoInner> result);
    }
    /**
     * If adConfig is null or has no placements, validInstanceIds stays empty. Every
     * show_frequency_instance and key_ad_show_frequency_last_limit key is then marked for
     * deletion.
     */
    public static void removeStaleFrequencyPrefs(Context context, AdConfigIndex adConfig) {
        // 收集所有有效的广告instanceId
        List<Long> validInstanceIds = new ArrayList<>();
        if (adConfig != null) {
            Map<String, AdPlacementData> placementsById = adConfig.placementsById;
            if (placementsById != null) {
                for (AdPlacementData placement : placementsById.values()) {
                    List<AdPlacementData.AdPlacementRule> rules = placement.getRules();
                    if (rules != null) {
                        for (AdPlacementData.AdPlacementRule rule : rules) {
                            List<GroupData> groups = rule.getGroups();
                            if (groups == null) {
                                continue;
                            }
                            for (GroupData group : groups) {
                                List<OptAdInfoInner> adInfos = group.getAdList();
                                if (adInfos == null || adInfos.isEmpty()) {
                                    continue;
                                }

                                for (OptAdInfoInner adInfo : adInfos) {
                                    validInstanceIds.add(adInfo.getInstanceId());
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Keys are only collected during the scan and removed afterwards, so the map returned by
        // getAll is never changed while it is being iterated.
        List<String> keysToDelete = new ArrayList<>();

        Map<String, ?> allEntries = AdHelper.getSecondaryPrefs(context).getAll();
        Set<String> keys = allEntries.keySet();
        for (String key : keys) {
            // Every key is offered to the three collectors, which add any stale key they recognise
            // to keysToDelete.
            WaterfallManager.collectPlacementKeys(adConfig, key, keysToDelete);
            LoadCountLimiter.collectLimitKeys(validInstanceIds, key, keysToDelete);
            AdLoadFailLimiter.collectLoadFailKeys(validInstanceIds, key, keysToDelete);
            // For example, "show_frequency_instance,123" splits into two parts. Instance 123 is
            // deleted unless the current config still holds it. A non-numeric id makes
            // Long.parseLong throw out of the method before anything is removed.
            if (key.startsWith("show_frequency_instance")) {
                String[] parts = key.split(",");
                if (parts.length == 2) {
                    String instanceId = parts[1];
                    if (!validInstanceIds.contains(Long.parseLong(instanceId))) {
                        keysToDelete.add("show_frequency_instance," + instanceId);
                    }
                }
            }
            // Same rule for the last-limit keys: "key_ad_show_frequency_last_limit,<id>" is
            // removed when <id> is no longer configured.
            if (key.startsWith("key_ad_show_frequency_last_limit")) {
                String[] parts = key.split(",");
                if (parts.length == 2) {
                    String instanceId = parts[1];
                    if (!validInstanceIds.contains(Long.parseLong(instanceId))) {
                        keysToDelete.add("key_ad_show_frequency_last_limit," + instanceId);
                    }
                }
            }
        }

        if (!keysToDelete.isEmpty()) {

            // Each key gets its own editor and apply(), which commits to memory at once and writes
            // to disk asynchronously.
            for (String key : keysToDelete) {
                SharedPreferences prefs = AdHelper.getSecondaryPrefs(context);
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove(key);
                    editor.apply();
                }
            }
        }
    }
        /**
     * bid 并按价格从大到小排序
     */
    public static void bidAndSortAds(final Context context,
                                     final AdPlacementData.AdPlacementRule rule,
                                     final List<OptAdInfoInner> allAds,
                                     final BidListCallback listener) {

        StringBuilder sbLimit = new StringBuilder();
        // Removing through the iterator drops limited entries from the caller's allAds in place,
        // without a ConcurrentModificationException.
        Iterator<OptAdInfoInner> iterator = allAds.iterator();
        while (iterator.hasNext()) {
            OptAdInfoInner model = iterator.next();
            boolean limited = WaterfallManager.appendFilterReason(context, rule.getAdExtraInfo().placementKey, model, sbLimit);
            if (limited) {
                iterator.remove();
            }

            // An uninitialised UNITY_ADS platform gets a 0.0001 USD placeholder bid marked "not
            // init", which keeps the entry among the bid ads after the round. An initialised
            // platform has any old placeholder cleared so that a real result is used.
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
                        continue;
                        
                    }
                }
            }
        }
        // The placement key is captured once, so the callback's log lines can tag it.
        String s = rule.getAdExtraInfo().placementKey;
        AdLog.d("algorithm", "[" + s + "] 准备开始执行bid逻辑");

        AdHelper.loadAdsWithRevenueCallback(rule, allAds, new BidResultCollector() {
            @Override
            public void onBidsReady(LongSparseArray<BidResponse2> result) {
                AdLog.d("algorithm", "[" + s + "] 完成bid逻辑");

                List<OptAdInfoInner> bid = new ArrayList<>();
                List<OptAdInfoInner> noRespond = new ArrayList<>();

                try {
                    // A returned bid is stored on the model. Without one, a "not init" placeholder
                    // still counts as a bid, and any other bid-type ad goes to noRespond and is
                    // left out of the final list. Bid type 0 ads are untouched.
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
                    allAds.removeAll(bid);
                    allAds.removeAll(noRespond);

                    int insertIndex;
                    // Each bid ad is inserted before the first ad with a strictly lower weighted
                    // eCPM. Example: [6, 2] plus bids 3 then 7 gives [6, 3, 2], then [7, 6, 3, 2].
                    // The loop bound is fixed in advance because remove(0) shrinks bid.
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
                        AdLog.d("algorithm", "[" + s + "] bid逻辑后的加载列表：" + joinInstanceIds(allAds));
                    }
                    // The listener gets the same allAds instance, now holding non-bid ads and bid
                    // ads ordered by weighted eCPM.
                    if (listener != null) {
                        listener.onAdListReady(allAds);
                    }
                } catch (Exception e) {

                }
            }
        });

    }


        /**
         * A null rule yields an empty immutable list. Otherwise buildAdOrder returns the ordered
         * list and appends filter reasons into limitFilter. The callback runs synchronously.
         */
        public static void loadAdList(Context context, AdPlacementData.AdPlacementRule rule, BidListCallback bidCallBack) {
        if (rule == null) {
            if (bidCallBack != null) {
                bidCallBack.onAdListReady(Collections.<OptAdInfoInner>emptyList());
            }
            return;
        }

        StringBuilder limitFilter = new StringBuilder();
        List<OptAdInfoInner> result = WaterfallManager.buildAdOrder(context, rule, limitFilter);

        String s = joinInstanceIds(result);
        AdLog.d("algorithm", "[" + rule.getAdExtraInfo().placementKey + "] 完整加载列表：" + s);

        if (limitFilter.length() > 0) {
            limitFilter.substring(0, limitFilter.length() - 1);

        }
        if (bidCallBack != null) {
            bidCallBack.onAdListReady(result);
        }
    }
    /**
     * Comma-joined instance ids, such as "7,9" for ids 7 and 9. Returns "" for null or empty
     * input, and the trailing comma is cut off.
     */
    public static String joinInstanceIds(List<OptAdInfoInner> result) {

        if (result == null || result.isEmpty()) {
            return "";
        }

        StringBuilder s = new StringBuilder();
        for (OptAdInfoInner res : result) {
            s.append(res.getInstanceId());
            s.append(",");

        }
        return s.substring(0, s.length() - 1);
    }

    /**
     * The weighted eCPM of the first non-bid (bid type 0) ad in a sorted list, or -1 when it holds
     * none; read under the list's lock.
     */
    public static double firstNonBidEcpm(List<OptAdInfoInner> ads) {
        // Holds the list's monitor for the whole scan and skips null entries. Example: weighted
        // eCPMs [bid 8, non-bid 5, non-bid 3] return 5.
        synchronized (ads) {
            for (OptAdInfoInner ad : ads) {
                if (ad != null && ad.getBidType() == 0) {
                    return ad.getWeightEcpm();
                }
            }
        }
        return -1.0;
    }


    /**
     * Callers pass the ids explicitly, so no model fields are read here. The show counter is
     * incremented before ShowFrequencyLimiter records the show, and any throw is reported as
     * -5007.
     */
    public static void handleAdShowed(int posId, int adType, long instanceId, OptAdInfoInner model) {
        try {
            final Context context=AdConfig2.getInstance().getApplicationContext();
            AdHelper.incrementShowCount(context, posId, adType, instanceId);
            ShowFrequencyLimiter.getInstance().recordShow(model);
        } catch (Throwable e) {
            AdReporter.reportAdError(-5007, e, "",  adType, instanceId, posId, null);
        }
    }

    /**
     * 广告加载成功
     */
    public static void handleAdLoaded(long instanceId, int platformId, int adType, UUID adRequestId) {
        try {
            final Context context = AdConfig2.getInstance().getApplicationContext();
            WaterfallManager.updateOnAdResult(context, instanceId, adRequestId, true);
            AdHelper.incrementLoadSuccessCount(context,platformId,adType, instanceId);
            // 0: 加载成功
            AdLoadFailLimiter.recordLoadResult(context, instanceId, 0);
        } catch (Throwable e) {
            AdReporter.reportAdError(-5005, e, "",  adType, instanceId, platformId, null);
        }
    }

    /**
     * 广告加载失败
     */
    public static void handleAdDismissed(long instanceId, UUID adRequestId) {
        // Offline failures are not recorded at all. With the network up, the waterfall gets false
        // and the fail limiter gets result code 1, and any throw is reported as -5006 with zeroed
        // type and platform.
        try {
            if (!AdHelper.isNetworkAvailable()) {
                return;
            }
            final Context context = AdConfig2.getInstance().getApplicationContext();
            WaterfallManager.updateOnAdResult(context, instanceId, adRequestId, false);
            // 1: 加载失败
            AdLoadFailLimiter.recordLoadResult(context, instanceId, 1);
        } catch (Throwable e) {
            AdReporter.reportAdError(-5006, e, "",  0, instanceId, 0, null);
        }
    }

    /**
     * Records a load attempt through LoadCountLimiter for a non-null adInfo. It reports -5004 only
     * when that throws, and a failing report is just printed.
     */
    public static void handleAdFailed(String posId, OptAdInfoInner adInfo) {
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
}
