/*
 * Builds lookup tables from an ad configuration response in one constructor pass: placements by
 * id, network records by id, and a reverse map from each ad id to the placements that use it.
 * While it walks placements, rules, groups and ad instances, it writes derived data back into
 * those objects. This includes a shared PlacementConfig per rule, each instance's placement,
 * index, size and CPM weight, and each rule's comma-joined instance id list. At the end the
 * reverse map is handed by reference to seven ad caches as their showingSceneMap. findRule then
 * resolves a placement and network code to one rule and stores each hit in ruleCache.
 */
package app.ads.config;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optBean.net.AdConfigData;
import com.jalvator.ads.optBean.net.AdConfigRsp;
import com.jalvator.ads.optBean.net.AdPlacementData;
import com.jalvator.ads.optBean.net.AdPlacementData.AdPlacementMatcher;
import com.jalvator.ads.optBean.net.AdPlacementData.AdPlacementRule;

import api.model.PlacementConfig;
import ads.manager.AppOpenAdCache;
import app.cache.banner.BannerCache;
import app.cache.banner2.BannerAdCache;
import app.cache.interstitial.InterstitialAdCache;
import app.ads.loader.RewardedInterstitialAdCache;
import adsdk.core.ads.format.nativead.NativeAdCache;
import app.ad.rewarded.RewardedAdCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdConfigIndex {
    /**
     * Set to 1 in debug mode and 0 otherwise, then copied into every PlacementConfig as
     * localConfig.
     */
    public int mode;
    /**
     * Holds only successful findRule lookups, so a miss scans the rules again on every call.
     */
    public final Map<String, AdPlacementRule> ruleCache = new HashMap<>();
    public final Map<String, AdPlacementData> placementsById = new HashMap<>();
    /**
     * Maps each ad id to the distinct placement ids whose rules list an instance with that ad id,
     * in first-seen order. This same map object becomes every cache's showingSceneMap.
     */
    public final Map<String, List<String>> placementIdsByAdId = new HashMap<>();

    public GlobalConfig globalConfig;
    public List<Double> uarxValues;

    public final HashMap<Integer, AdnData> adnsById = new HashMap<>();
    /**
     * Holds true for every platform id seen on any instance; a platform never seen is absent
     * rather than false.
     */
    public final HashMap<Integer, Boolean> platformEnabled = new HashMap<>();

    public final List<Integer> reportEventIds = new ArrayList<>();
    public String country = "";
    public String requestId = "";

    public AdConfigIndex(AdConfigRsp adConfigRsp, boolean isDebug) {
        // On a null response or null data the constructor returns at once, leaving empty maps,
        // empty country and request id, null globalConfig, and the caches' showingSceneMap
        // untouched.
        if (adConfigRsp == null || adConfigRsp.getAdConfigData() == null)
            return;
        placementIdsByAdId.clear();
        platformEnabled.clear();
        mode = isDebug ? 1 : 0;
        AdConfigData data = adConfigRsp.getAdConfigData();
        this.globalConfig = data.getGlobalConfig();
        boolean isTest = adConfigRsp.isTest();
        this.country = adConfigRsp.getCountry();
        this.requestId = adConfigRsp.getRequestId();
        if (adConfigRsp.getReportEventIds() != null && !adConfigRsp.getReportEventIds().isEmpty()) {
            reportEventIds.addAll(adConfigRsp.getReportEventIds());
        }

        List<AdnData> adnList = data.getAdns();
        if (adnList != null) {
            for (AdnData adnData : adnList) {
                adnsById.put(adnData.getAdnId(), adnData);
            }
        }
        List<AdPlacementData> placementList = data.getPlacements();
        if (placementList != null) {
            Iterator<AdPlacementData> placementIterator = placementList.iterator();
            while (placementIterator.hasNext()) {
                AdPlacementData placementData = placementIterator.next();
                String placementId = placementData.getPlacementId(); // 广告位 ID
                // Stored before the rules are checked, so a placement without rules is still found
                // by id; a repeated placement id keeps the last entry.
                placementsById.put(placementId, placementData);
                int adType = placementData.getAdType();

                List<AdPlacementRule> adPlacementRules = placementData.getRules();
                if (adPlacementRules == null) continue;

                Iterator<AdPlacementRule> ruleIterator = adPlacementRules.iterator();
                while (ruleIterator.hasNext()) {
                    AdPlacementRule adPlacementRule = ruleIterator.next();

                    // One PlacementConfig is made per rule and attached to the rule and to every
                    // instance under it, so all of them share this object. country must be set
                    // before this point because it is copied into name.
                    PlacementConfig adExtraInfo = new PlacementConfig();
                    adExtraInfo.name = country;
                    adExtraInfo.localConfig = mode;
                    adExtraInfo.placementKey = placementId;
                    adExtraInfo.placementAdType = adType;
                    adExtraInfo.ruleId = adPlacementRule.getRuleId();
                    adExtraInfo.abtId = adPlacementRule.getAbtId();
                    adPlacementRule.setAdExtraInfo(adExtraInfo);

                    List<GroupData> groups = adPlacementRule.getGroups();
                    // A rule without groups still gets its PlacementConfig, but setInstanceIds is
                    // never called for it.
                    if (groups == null || groups.isEmpty()) continue;

                    StringBuilder instanceIds = new StringBuilder();
                    Iterator<GroupData> groupIterator = groups.iterator();
                    while (groupIterator.hasNext()) {
                        GroupData groupData = groupIterator.next();
                        List<OptAdInfoInner> instances = groupData.getAdList();
                        if (instances == null || instances.isEmpty()) continue;

                        Iterator<OptAdInfoInner> instanceIterator = instances.iterator();
                        // Reset for each group, so an instance's index is its position within its
                        // own group, starting at 0.
                        int groupIndex = 0;
                        while (instanceIterator.hasNext()) {
                            OptAdInfoInner instance = instanceIterator.next();

                            String key = instance.getAdId();
                            List<String> results = placementIdsByAdId.get(key);
                            if (results == null) {
                                results = new ArrayList<>();
                                placementIdsByAdId.put(key, results);
                            }
                            // The contains check keeps each placement once per ad id, even when
                            // that ad id repeats across rules, groups or instances.
                            if (!results.contains(placementId)) {
                                results.add(placementId);
                            }

                            // Each id is prefixed with a comma and the leading one is stripped
                            // below; for example, ids 11 and 12 give ",11,12" and then "11,12".
                            instanceIds.append(",").append(instance.getInstanceId());
                            instance.setPlacementId(placementId);
                            instance.setPlacementAdType(placementData.getAdType());
                            instance.setPlacementStrategyMode(adPlacementRule.getSetting().getStrategyMode());
                            instance.setAdExtraInfo(adExtraInfo);
                            instance.setIndex(groupIndex++);
                            // Only ad types 1, 7 and 8 get a banner size here; instances of other
                            // types keep whatever size they already held.
                            if (adType == 1) {//横幅
                                instance.setBannerSize(1001);
                            } else if (adType == 8 || adType == 7) {
                                instance.setBannerSize(1002);
                            }
                            // The default weight is 1.0, and it is replaced below only by a
                            // non-zero weight from the network record found under the instance's
                            // platform id.
                            instance.setCpmValueWeights(1.0);

                            this.platformEnabled.put(instance.getPlatformId(), true);

                            AdnData adnData = adnsById.get(instance.getPlatformId()); //这个可能是null
                            Map<String, Double> cpmValueWeights = adnData == null ? null : adnData.getCpmValueWeights();
                            if (cpmValueWeights != null) {
                                // Weights are keyed by the instance's ad type as text, with "0" as
                                // the fallback key. With weights {"2": 1.5, "0": 0.8}, ad type 2
                                // gets 1.5 and ad type 3 gets 0.8. If both keys are missing or
                                // zero, the weight stays 1.0.
                                Double weight = cpmValueWeights.get(String.valueOf(instance.getAdType()));
                                if (weight != null && weight != 0f) {
                                    instance.setCpmValueWeights(weight);
                                } else {
                                    //回退到键 "0" 的权重
                                    weight = cpmValueWeights.get("0");
                                    if (weight != null && weight != 0f) {
                                        instance.setCpmValueWeights(weight);
                                    }
                                }
                            }
                        }
                    }

                    // The builder stays empty when every group was null or empty, so the rule gets
                    // an empty string.
                    if (instanceIds.length() <= 1) {//排除掉 ","
                        adPlacementRule.setInstanceIds("");
                    } else {
                        adPlacementRule.setInstanceIds(instanceIds.substring(1, instanceIds.length()));
                    }
                }
            }
        }


        this.uarxValues = adConfigRsp.getUarx();

        Map<String, List<String>> placementIdsByAdId = this.placementIdsByAdId;
        // All seven caches receive the same map reference, so each one sees the
        // ad-id-to-placements data built above.
        AppOpenAdCache.getInstance().showingSceneMap = placementIdsByAdId;
        BannerCache.getInstance().showingSceneMap = placementIdsByAdId;
        InterstitialAdCache.getInstance().showingSceneMap = placementIdsByAdId;
        NativeAdCache.getInstance().showingSceneMap = placementIdsByAdId;
        RewardedAdCache.getInstance().showingSceneMap = placementIdsByAdId;
        RewardedInterstitialAdCache.getInstance().showingSceneMap = placementIdsByAdId;
        BannerAdCache.getInstance().showingSceneMap = placementIdsByAdId;
    }

    /**
     * 根据广告位 ID 和网络查询该Placement中对应的Rule
     *
     * @param placementId 广告位 ID
     * @param networkCode 根据网络匹配规则
     * @return 找到返回 AdPlacementRule 对象，否则返回 null
     */
    public AdPlacementRule findRule(String placementId, String networkCode) {
        String key = placementId + networkCode;
        AdPlacementRule adPlacementRule = ruleCache.get(key);
        if (adPlacementRule != null) {
            return adPlacementRule;
        }

        AdPlacementData placement = placementsById.get(placementId);
        if (placement == null || placement.getRules() == null) {
            return null;
        }

        // Rules are tried in list order and the first match wins. A rule with no matchers matches
        // any network code, including null, so it also hides every rule after it.
        Iterator<AdPlacementRule> iterator = placement.getRules().iterator();
        while (iterator.hasNext()) {
            AdPlacementRule rule = iterator.next();
            List<AdPlacementMatcher> matchers = rule.getMatchers();
            if (matchers == null || matchers.isEmpty()) {
                ruleCache.put(key, rule);
                return rule;
            }

            Iterator<AdPlacementMatcher> matchersIterator = matchers.iterator();
            // A rule matches when any one of its network matchers matches, by "eq" against the
            // value or "in" against the values list. Matchers on other dimensions are ignored. For
            // example, rules [A: network eq "wifi", B: no matchers] with code "4g" skip A and
            // return B.
            while (matchersIterator.hasNext()) {
                AdPlacementMatcher matcher = matchersIterator.next();
                if ("network".equals(matcher.getDimension()) && networkCode != null) {
                    if (("eq".equals(matcher.getOp()) && networkCode.equals(matcher.getValue()))
                            || ("in".equals(matcher.getOp()) && matcher.getValues() != null && matcher.getValues().contains(networkCode))) {
                        ruleCache.put(key, rule);
                        return rule;
                    }
                }
            }
        }

        return null;
    }

    public HashMap<Integer, Boolean> getPlatformEnabled() {
        // Returns the live map, not a copy.
        return platformEnabled;
    }
}
