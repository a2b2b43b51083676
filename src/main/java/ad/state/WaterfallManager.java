/*
 * Keeps, per placement, network and try layer, which ad instance each layer of a group should
 * request, and builds the waterfall from those choices. buildAdOrder assembles the list: groups
 * with try layers go through changeAdList, which resolves each layer's saved or configured
 * instance and steps past blocked ones. Every ad then passes appendFilterReason before sorting by
 * weighted eCPM. updateOnAdResult counts successes and failures for each layer holding an
 * instance, and past a request threshold shifts that layer to a neighbouring ad through
 * promoteAdIndex or demoteAdIndex. Those methods persist the new choice, reset its counters and
 * raise needsRefresh; all state lives in the secondary preferences under comma-separated keys.
 */
package ad.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optBean.net.AdPlacementData;

import ads.helper.AdHelper;
import app.ads.config.AdConfigIndex;
import app.ads.report.AdReporter;
import app.report.RemoteConfigManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class WaterfallManager {
    /**
     * Key prefixes. Each full key appends placementId, platformId and layer index, separated by
     * commas, as built by instanceIdKey, succeededCountKey and failedCountKey.
     */
    private static final String KEY_CAMP_SMITH_INSTANCE_ID = "key_could_smith_instance_id";
    private static final String KEY_CAMP_SMITH_SUCCEEDED_COUNT = "key_could_smith_ad_succeeded_count";
    private static final String KEY_CAMP_SMITH_FAILED_COUNT = "key_could_smith_ad_failed_count";

    /**
     * Set whenever a layer switches to another instance. consumeRefreshFlag reads and clears it in
     * one step, so only the first caller after a change sees true.
     */
    public static boolean needsRefresh = false;

    public static boolean consumeRefreshFlag() {
        if (needsRefresh) {
            needsRefresh = false;
            return true;
        }
        return false;
    }

    /**
     * Handles only instance-id keys. A well-formed key is collected, together with its two counter
     * keys, when its placement is missing from the index or when no group of any of its rules
     * starts with an ad of the key's network. A key without exactly four fields is collected
     * alone. Counter keys reach result only this way, because their own prefixes never match.
     */
    public static void collectPlacementKeys(AdConfigIndex index,
                                            String key,
                                            List<String> result) {
        if (key.startsWith(KEY_CAMP_SMITH_INSTANCE_ID)) {
            String[] fields = key.split(",");
            if (fields.length == 4) {
                String placementId = fields[1];
                String platformIdStr = fields[2];
                String listIndexStr = fields[3];
                AdPlacementData data = index.placementsById.get(placementId);
                boolean platformExisted = false;
                if (data != null) {
                    for (AdPlacementData.AdPlacementRule rule : data.getRules()) {
                        List<GroupData> groups = rule.getGroups();
                        if (groups != null) {
                            for (GroupData groupData : groups) {
                                List<OptAdInfoInner> optAdInfoInnerList = groupData.getAdList();
                                if (optAdInfoInnerList == null || optAdInfoInnerList.isEmpty()) {
                                    continue;
                                }
                                // A group's network is taken from its first ad. The break leaves
                                // only the group loop; the remaining rules are still scanned,
                                // which does not change the outcome.
                                if (String.valueOf(optAdInfoInnerList.get(0)
                                        .getPlatformId()).equals(platformIdStr)) {
                                    platformExisted = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!platformExisted) {
                    result.add(key);
                    result.add(succeededCountKey(placementId,
                            Integer.parseInt(platformIdStr),
                            Integer.parseInt(listIndexStr)));
                    result.add(failedCountKey(placementId,
                            Integer.parseInt(platformIdStr),
                            Integer.parseInt(listIndexStr)));
                }

            } else {
                result.add(key);
            }
        }
    }

    public static String succeededCountKey(
            String placementId,
            Integer platformId,
            Integer listIndex) {
        return KEY_CAMP_SMITH_SUCCEEDED_COUNT +
                "," +
                placementId +
                "," +
                platformId +
                "," +
                listIndex;
    }

    public static String failedCountKey(String placementId,
                                        Integer platformId,
                                        Integer listIndex) {
        return KEY_CAMP_SMITH_FAILED_COUNT +
                "," +
                placementId +
                "," +
                platformId +
                "," +
                listIndex;
    }

    /**
     * Counters are written with apply, which updates memory at once and writes to disk in the
     * background. With no secondary preferences the call does nothing.
     */
    public static void saveSucceededCount(Context context,
                                          String placementId,
                                          Integer platformId,
                                          Integer listIndex,
                                          int count) {
        String key = succeededCountKey(placementId, platformId,
                listIndex);
        SharedPreferences prefs = AdHelper.getSecondaryPrefs(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, count);
            editor.apply();
        }
    }

    public static void saveFailedCount(Context context,
                                       String placementId,
                                       Integer platformId,
                                       Integer listIndex,
                                       int failedCount) {
        String key = failedCountKey(placementId, platformId, listIndex);
        SharedPreferences prefs = AdHelper.getSecondaryPrefs(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, failedCount);
            editor.apply();
        }
    }

    /**
     * Moves a layer one step toward the end of the group's list; updateOnAdResult calls it when
     * the success rate falls below the demote rate. It does nothing when listIndex is one of the
     * last two positions, so the last ad is never chosen here: with five ads, index 2 may move to
     * 3, but 3 and 4 stay. The move is also skipped when the next layer already holds that ad. A
     * move is reported with type 2 and saved for tryLayerIndex, which resets its counters, and it
     * flags a refresh.
     */
    public static void promoteAdIndex(Context context,
                                      AdPlacementData.AdPlacementRule rule,
                                      List<OptAdInfoInner> csAdList,
                                      int listIndex,
                                      String placementId,
                                      Integer platformId,
                                      Integer tryLayerIndex,
                                      UUID launchId) {
        if (listIndex >= csAdList.size() - 2) {
            return;
        }
        long instanceId = getSavedInstanceId(context, placementId,
                platformId, tryLayerIndex + 1);
        OptAdInfoInner ad = csAdList.get(listIndex + 1);
        if (ad != null && ad.getInstanceId() != instanceId) {
            OptAdInfoInner ctrlAd = csAdList.get(listIndex);
            if (ctrlAd != null) {
                AdReporter.reportAdCompare(rule.getRuleId(),
                        (rule.getAdExtraInfo().placementKey),
                        placementId, ctrlAd, launchId,
                        ad, 2);
            }
            saveInstanceId(context, placementId, platformId, tryLayerIndex, ad.getInstanceId());
            needsRefresh = true;
        }
    }

    /**
     * Mirror of promoteAdIndex toward the front, called when the success rate reaches the promote
     * rate. Index 0 cannot move, and the previous ad is skipped if layer tryLayerIndex - 1 already
     * holds it. A move is reported with type 1 and returns listIndex - 1. Otherwise listIndex
     * comes back unchanged, and updateOnAdResult uses the returned value as the instance's new
     * position.
     */
    public static int demoteAdIndex(Context context,
                                    AdPlacementData.AdPlacementRule rule,
                                    List<OptAdInfoInner> csAdList,
                                    int listIndex,
                                    String placementId,
                                    Integer platformId,
                                    Integer tryLayerIndex,
                                    UUID launchId) {
        if (listIndex == 0) {
            return listIndex;
        }
        long instanceId = getSavedInstanceId(context, placementId,
                platformId, tryLayerIndex - 1);
        OptAdInfoInner ad = csAdList.get(listIndex - 1);
        if (ad != null && ad.getInstanceId() != instanceId) {
            OptAdInfoInner ctrlAd = csAdList.get(listIndex);
            if (ctrlAd != null) {
                AdReporter.reportAdCompare(rule.getRuleId(),
                        (rule.getAdExtraInfo().placementKey),
                        placementId, ctrlAd, launchId,
                        ad, 1);
            }
            saveInstanceId(context, placementId, platformId, tryLayerIndex, ad.getInstanceId());
            needsRefresh = true;
            return listIndex - 1;
        }
        return listIndex;
    }

    /**
     * Returns -1 when nothing is stored or there are no secondary preferences. changeAdList treats
     * any negative id as no saved choice.
     */
    public static long getSavedInstanceId(Context context,
                                          String placementId,
                                          Integer platformId,
                                          Integer listIndex) {
        String key = instanceIdKey(placementId, platformId, listIndex);
        long instanceId = -1;
        SharedPreferences prefs = AdHelper.getSecondaryPrefs(context);
        if (prefs != null) {
            instanceId = prefs.getLong(key, -1);
        }
        return instanceId;
    }

    /**
     * Storing a new instance for a layer also zeroes that layer's success and failure counters, so
     * its rate is measured afresh for the new ad.
     */
    public static void saveInstanceId(Context context,
                                      String placementId,
                                      Integer id,
                                      Integer listIndex,
                                      long instanceId) {
        String key = instanceIdKey(placementId, id, listIndex);
        SharedPreferences prefs = AdHelper.getSecondaryPrefs(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, instanceId);
            editor.apply();
        }
        saveSucceededCount(context, placementId, id, listIndex, 0);
        saveFailedCount(context, placementId, id, listIndex, 0);
    }

    /**
     * Key for the instance chosen by one layer, for example key_could_smith_instance_id,p1,3,0 for
     * placement p1, network 3 and layer 0.
     */
    public static String instanceIdKey(String placementId,
                                       Integer id,
                                       Integer listIndex) {
        return KEY_CAMP_SMITH_INSTANCE_ID +
                "," +
                placementId +
                "," +
                id +
                "," +
                listIndex;
    }

    /**
     * Called after an instance's load result. Every instance-id key whose stored value equals
     * instanceId is handled, so an instance held by several layers or placements updates each of
     * them. The rule is fetched by the placement id taken from the key.
     */
    public static void updateOnAdResult(Context context, long instanceId, UUID launchId,
                                        boolean isSuccess) {
        SharedPreferences prefs = AdHelper.getSecondaryPrefs(context);
        Map<String, ?> map = prefs != null ? prefs.getAll() : null;
        if (map != null) {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                if (key.startsWith(WaterfallManager.KEY_CAMP_SMITH_INSTANCE_ID)) {
                    String[] fields = key.split(",");
                    if (fields.length != 4) {
                        continue;
                    }
                    String placementId = fields[1];
                    String platformIdStr = fields[2];
                    String listIndexStr = fields[3];
                    long lastInstanceId = -1;
                    prefs = AdHelper.getSecondaryPrefs(context);
                    if (prefs != null) {
                        lastInstanceId = prefs.getLong(key, -1L);
                    }
                    if (instanceId != lastInstanceId) {
                        continue;
                    }
                    Integer platformId = Integer.parseInt(platformIdStr);
                    Integer listTryIndex = Integer.parseInt(listIndexStr);
                    AdPlacementData.AdPlacementRule rule = RemoteConfigManager
                            .getInstance()
                            .getPlacementRule(context, placementId);

                    if (rule == null) {
                        continue;
                    }

                    List<GroupData> groups = rule.getGroups();
                    if (groups == null || groups.isEmpty()) {
                        continue;
                    }

                    // Position of the instance in the group's list. It stays 0 if the instance is
                    // not found there.
                    int csInstancePos = 0;
                    for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
                        GroupData groupData = groups.get(groupIndex);
                        if (groupData == null || groupData.getAdList() == null || groupData.getAdList().isEmpty()
                                || groupData.getAdList().get(0) == null) {
                            continue;
                        }
                        // Groups are matched by the network of their first ad, and the break at
                        // the end means only the first match is processed.
                        if (groupData.getAdList().get(0).getPlatformId() != platformId) {
                            continue;
                        }

                        // A matching group without try layers ends the search for this key instead
                        // of moving on to later groups.
                        if (groupData.getAdGroupSetting() == null ||
                                groupData.getAdGroupSetting().getTryLayerEnable() == 0) {
                            break;
                        }
                        List<Integer> listTryLayer = groupData.getAdGroupSetting().getTryLayerIndices();

                        int listTryLayerSize = 0;
                        if (listTryLayer != null) {
                            listTryLayerSize = listTryLayer.size();
                        }

                        int size = groupData.getAdList().size();
                        for (int i = 0; i < size; i++) {
                            if (groupData.getAdList().get(i) == null) {
                                continue;
                            }
                            if (groupData.getAdList().get(i).getInstanceId() == instanceId) {
                                csInstancePos = i;
                                break;
                            }
                        }
                        int succeededCount = getSavedInt(context,
                                succeededCountKey(placementId,
                                        platformId, listTryIndex));
                        int failedCount = getSavedInt(context,
                                failedCountKey(placementId,
                                        platformId, listTryIndex));

                        if (isSuccess) {
                            succeededCount = succeededCount + 1;
                            saveSucceededCount(context, placementId, platformId,
                                    listTryIndex, succeededCount);
                        } else {
                            failedCount = failedCount + 1;
                            saveFailedCount(context, placementId, platformId,
                                    listTryIndex, failedCount);
                        }


                        // The counters keep growing until saveInstanceId resets them. So once
                        // totalCount reaches requestThreshold, every further result triggers a new
                        // evaluation until a move happens.
                        int totalCount = succeededCount + failedCount;

                        int requestThreshold = groupData.getAdGroupSetting().getRequestThreshold();
                        int promoteThreshold = groupData.getAdGroupSetting().getPromoteThreshold();
                        int demoteThreshold = groupData.getAdGroupSetting().getDemoteThreshold();

                        // Both rates are the thresholds as fractions of requestThreshold; for
                        // example, requestThreshold 10 with promoteThreshold 8 gives 0.8. A
                        // non-positive result falls back to 0.8 for promotion and 0.3 for
                        // demotion.
                        double promoteRate = promoteThreshold / (double) requestThreshold;
                        double demoteRate = demoteThreshold / (double) requestThreshold;
                        if (promoteRate <= 0) {
                            promoteRate = 0.8;
                        }
                        if (demoteRate <= 0) {
                            demoteRate = 0.3;
                        }

                        if (totalCount >= requestThreshold) {
                            try {
                                BigDecimal numberSuccessBig = new BigDecimal(succeededCount);
                                BigDecimal totalRequestsBig = new BigDecimal(totalCount);
                                // The success rate is rounded half up to two decimals before
                                // comparing. 7 of 9 gives 0.78, which is below 0.8, while 8 of 10
                                // gives 0.80 and triggers a move.
                                BigDecimal SuccessRateBig =
                                        numberSuccessBig.divide(totalRequestsBig, 2, BigDecimal.ROUND_HALF_UP);

                                double SuccessRate = SuccessRateBig.doubleValue();
                                // A rate at or above promoteRate calls demoteAdIndex, which shifts
                                // the layer to an earlier ad and is logged as an upgrade. A rate
                                // below demoteRate calls promoteAdIndex, which shifts it to a
                                // later ad and is logged as a downgrade.
                                if (SuccessRate >= promoteRate) {
                                    AdLog.d("升降级", "[" + placementId + "] 发生升级事件，instanceId"
                                            + instanceId + " platformId："
                                            + platformId + " placementId：" + placementId);
                                    csInstancePos = demoteAdIndex(context, rule, groups.get(groupIndex).getAdList(),
                                            csInstancePos, placementId, platformId,
                                            listTryIndex, launchId);
                                } else if (SuccessRate < demoteRate) {
                                    AdLog.d("升降级", "[" + placementId + "] 发生降级事件，instanceId"
                                            + instanceId + " platformId："
                                            + platformId + " placementId：" + placementId);
                                    promoteAdIndex(context, rule, groups.get(groupIndex).getAdList(),
                                            csInstancePos, placementId, platformId,
                                            listTryIndex, launchId);
                                }
                            } catch (Throwable th) {
                                // Any failure during evaluation is only printed; the counts
                                // already saved stay in place.
                                th.printStackTrace();
                            }
                        }

                        // After a success, each later layer is also pulled one step toward the
                        // front when its saved instance lies after the current one. The scan for
                        // each layer starts just past the previous layer's match, so layers are
                        // handled in list order, and it stops before the last ad.
                        if (isSuccess) {
                            List<OptAdInfoInner> csAdList = groups.get(groupIndex).getAdList();
                            int csAdInsPos = csInstancePos + 1;
                            for (int tryLayerPos = listTryIndex + 1; tryLayerPos < listTryLayerSize; tryLayerPos++) {
                                long fillInstanceId = getSavedInstanceId(context, placementId,
                                        platformId, tryLayerPos);
                                for (int i = csAdInsPos; i < csAdList.size() - 1; i++) {
                                    if (fillInstanceId == csAdList.get(i).getInstanceId()) {
                                        csAdInsPos = i + 1;
                                        demoteAdIndex(context, rule, csAdList,
                                                i, placementId, platformId,
                                                tryLayerPos, launchId);
                                        break;
                                    }
                                }
                            }
                        }

                        break;
                    }
                }
            }
        }
    }

    // 调用方提供筛选原因记录器，把被过滤的实例 id 与原因追加到末尾
    public static List<OptAdInfoInner> buildAdOrder(Context context,
                                                    AdPlacementData.AdPlacementRule rule,
                                                    StringBuilder waterfallFilterReason) {
        // A missing rule, or one without groups, yields an empty immutable list.
        if (rule == null || rule.getGroups() == null
                || rule.getGroups().isEmpty()) {
            if (rule != null) {
                rule.getGroups();
            }
            return Collections.emptyList();
        }

        List<OptAdInfoInner> adWaterfallWithoutLimited = new ArrayList<>();

        List<OptAdInfoInner> adWaterfall = new ArrayList<>();
        if (rule.getGroups() != null && !rule.getGroups().isEmpty()) {
            for (GroupData groupData : rule.getGroups()) {
                // Groups without an enabled try-layer setting contribute all their ads unchanged.
                // A group with try layers contributes only the ads changeAdList picks for its
                // layers, plus its last ad.
                if (groupData.getAdList() == null ||
                        groupData.getAdList().isEmpty() ||
                        groupData.getAdGroupSetting() == null ||
                        groupData.getAdGroupSetting().getTryLayerEnable() != 1) {
                    if (groupData.getAdList() != null &&
                            !groupData.getAdList().isEmpty()
                    ) {
                        adWaterfall.addAll(groupData.getAdList());
                    }
                    continue;
                }
                GroupData.AdGroupSetting adGroupSetting = groupData.getAdGroupSetting();
                List<OptAdInfoInner> adData = groupData.getAdList();
                adWaterfall.addAll(changeAdList(context, rule, adGroupSetting, adData,
                        waterfallFilterReason));
            }
        }
        // Every collected ad is checked again, including those changeAdList already passed.
        // Blocked ones are dropped with their reason appended.
        for (OptAdInfoInner ad : adWaterfall) {
            if (appendFilterReason(context, rule.getAdExtraInfo().placementKey, ad,
                    waterfallFilterReason)) {
                continue;
            }
            adWaterfallWithoutLimited.add(ad);
        }
        // The result is ordered by weighted eCPM, highest first.
        return sortByWeightEcpm(adWaterfallWithoutLimited);
    }

    /**
     * Builds the ads for one try-layer group, one per configured layer. It returns an empty list
     * when the context, setting or ads are missing, when layers are disabled, or when the first ad
     * is null. The preference keys here use the rule's placementKey as the placement id.
     */
    private static List<OptAdInfoInner> changeAdList(Context context,
                                                     AdPlacementData.AdPlacementRule rule,
                                                     GroupData.AdGroupSetting adGroupSetting,
                                                     List<OptAdInfoInner> adData,
                                                     StringBuilder waterfallFilterReason) {
        List<OptAdInfoInner> csAdList = new ArrayList<>();
        if (context == null ||
                adGroupSetting == null ||
                adGroupSetting.getTryLayerEnable() == 0 ||
                adData == null || adData.isEmpty()) {
            return csAdList;
        }

        if (adData.get(0) == null) {
            return csAdList;
        }
        String placementId = rule.getAdExtraInfo().placementKey;
        int platformId = adData.get(0).getPlatformId();
        List<Integer> listTryLayer = adGroupSetting.getTryLayerIndices();
        int listTryLayerSize = listTryLayer != null ? listTryLayer.size() : 0;
        // Each ad records its own position, so the blocked-ad walk below can step to the next one.
        for (int i = 0; i < adData.size(); i++) {
            OptAdInfoInner ad = adData.get(i);
            ad.setCsListIndex(i);
        }

        // Each layer uses its saved instance if that is still in the group. Otherwise it falls
        // back to the ad at the configured index and saves that choice, which also resets the
        // layer's counters. With indices [0, 2, 4], layer 1 defaults to the ad at position 2.
        for (int tryTimes = 0; tryTimes < listTryLayerSize; tryTimes++) {
            long instanceId = getSavedInstanceId(context, placementId,
                    platformId, tryTimes);
            OptAdInfoInner availableAd = null;
            if (instanceId >= 0) {
                for (OptAdInfoInner ad : adData) {
                    if (ad.getInstanceId() == instanceId) {
                        availableAd = ad;
                        break;
                    }
                }
            }
            if (availableAd == null) {
                int index = listTryLayer.get(tryTimes);
                availableAd = adData.get(index);
                saveInstanceId(context, placementId, platformId, tryTimes,
                        availableAd.getInstanceId());
            }
            // A blocked ad is replaced by the next one in the list until one passes. The walk
            // gives up when the next position would be one of the last two: with six ads, a
            // blocked ad at 2 may be replaced by the one at 3, but a blocked ad at 3 leaves the
            // layer empty. The replacement is not saved.
            boolean blocked = true;
            while (blocked) {
                blocked = appendFilterReason(context, placementId,
                        availableAd, waterfallFilterReason);
                if (!blocked) {
                    break;
                }
                if (availableAd.getCsListIndex() + 1 >= adData.size() - 2) {
                    availableAd = null;
                    break;
                } else {
                    availableAd = adData.get(availableAd.getCsListIndex() + 1);
                }
            }

            // Two layers resolving to the same ad add it only once.
            if (availableAd != null && !csAdList.contains(availableAd)) {
                csAdList.add(availableAd);
            }
        }

        // The last ad is appended, unless a layer already holds it, without the limit check;
        // buildAdOrder applies that check afterwards.
        OptAdInfoInner lastAd = adData.get(adData.size() - 1);
        if (!csAdList.contains(lastAd)) {
            csAdList.add(lastAd);
        }
        return csAdList;
    }

    /**
     * Reads a counter, defaulting to 0 when it is absent or there are no preferences.
     */
    private static int getSavedInt(Context context,
                                   String key) {
        int value;
        SharedPreferences prefs = AdHelper.getSecondaryPrefs(context);
        if (prefs != null) {
            value = prefs.getInt(key, 0);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Sorts the given list in place and returns it, and null stays null. The comparator puts
     * higher weighted eCPM first and treats null entries as 0. Because Collections.sort is stable,
     * ads with equal values keep their waterfall order.
     */
    public static List<OptAdInfoInner> sortByWeightEcpm(List<OptAdInfoInner> adInfos) {
        if (adInfos == null) {
            return null;
        }
        Collections.sort(adInfos, new Comparator<OptAdInfoInner>() {
            @Override
            public int compare(OptAdInfoInner o1,
                               OptAdInfoInner o2) {
                double o1Ecpm = 0;
                if (o1 != null) {
                    o1Ecpm = o1.getWeightEcpm();
                }
                double o2Ecpm = 0;
                if (o2 != null) {
                    o2Ecpm = o2.getWeightEcpm();
                }
                double v = o2Ecpm - o1Ecpm;
                if (v > 0) {
                    return 1;
                } else if (v < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }

        });

        return adInfos;
    }

    /**
     * Runs the limiters in a fixed order and stops at the first that blocks, appending
     * instanceId:reason, for example 42:ins_fail. Later limiters are then not consulted. The
     * load-fail check runs only after the network rate check passes, and each run records its own
     * state change.
     */
    public static boolean appendFilterReason(Context context,
                                             String placementId,
                                             OptAdInfoInner ad,
                                             StringBuilder out) {
        if (AdHelper.isAdRateLimited(context, ad)) {
            out.append(ad.getInstanceId()).append(":").append("platform_req,");
            return true;
        }
        if (AdLoadFailLimiter.isLoadFailLimited(context, ad)) {
            out.append(ad.getInstanceId()).append(":").append("ins_fail,");
            return true;
        }
        if (!LoadCountLimiter.isLoadAllowed(context, ad)) {
            out.append(ad.getInstanceId()).append(":").append("ins_req,");
            return true;
        }
        if (ShowFrequencyLimiter.getInstance().isShowBlocked(ad)) {
            out.append(ad.getInstanceId()).append(":").append("ins_show_frequency,");
            return true;
        }
        return false;
    }
}
