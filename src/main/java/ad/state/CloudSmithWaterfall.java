/*
 * Builds the ad request list for a placement rule, and moves units between two cached tiers
 * according to how their loads turn out. collectRuleAds merges each platform's groups. For
 * platforms with detection enabled, it treats the first three units as high, medium and low
 * references and the rest as a candidate ladder sorted by weight eCPM. It picks tier units from
 * that ladder using stored reference prices and tier states that AdHelper caches per placement and
 * platform. After a load, onLoadResult passes the outcome to handleLoadState, which tracks a
 * four-attempt success window and moves a tier one step up through upgradeAd or one step down on
 * its own. Both moves rebuild the ladder with getAdsForPlatform, so they share collectRuleAds'
 * ordering.
 */
package ad.state;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import ads.helper.AdHelper;
import app.ad.config.AdConfig2;
import app.ads.report.AdReporter;
import app.holder.ManagerHolder;
import app.report.RemoteConfigManager;

import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every member is static. Shared state lives in AdHelper's stored reference prices and cached tier
 * states, keyed by placement id and platform id, where slot 0 is the first tier and slot 1 the
 * second, plus the hasChanged flag.
 */
public class CloudSmithWaterfall {
    /**
     * Prefix added to the debug messages logged by checkCloudSmithLimits and onLoadResult.
     */
    public static final String logPrefix = "O00000oO";

    // 价格大于此值才视为有价格
    private static final double THRESH_ZERO_D = 1e-12;

    /**
     * Set to true by collectRuleAds, handleLoadState and upgradeAd on paths that move or clear a
     * cached tier or zero the stored prices, but not by the floor-based tier fills early in
     * collectRuleAds. Nothing in this class sets it back to false.
     */
    public static boolean hasChanged = false;

    /**
     * Returns one combined list. Each platform with at least one detection-enabled group
     * contributes a selection of reference and tier units; every other platform contributes all of
     * its units unchanged. A null rule, or one without groups, yields an immutable empty list. The
     * result is sorted by weight eCPM descending; ties keep the merge order, which follows HashMap
     * iteration over platforms. As side effects it may save or clear cached tier states and zero
     * stored reference prices through AdHelper.
     */
    public static List<OptAdInfoInner> collectRuleAds(AdPlacementData.AdPlacementRule rule) {
        if (rule == null || rule.getGroups() == null || rule.getGroups().isEmpty()) {
            return Collections.emptyList();
        }

        List<OptAdInfoInner> adList = new ArrayList<>();

        // Holds platform ids that have at least one detection-enabled group. An id can appear more
        // than once, which does not matter because the list is only read with contains().
        List<Integer> detectPlatformList = new ArrayList<>();
        // Merged unit list per platform. Each list is a new ArrayList made from the platform's
        // first group, so later insertions, sorting and removals never touch a group's own list.
        Map<Integer, List<OptAdInfoInner>> orderAdList = new HashMap<>();

        if (!(rule == null || rule.getGroups() == null || rule.getGroups().isEmpty())) {
            for (GroupData groupData : rule.getGroups()) {
                // Check and continue with the next group if adList is null or empty.
                if (groupData.getAdList() == null || groupData.getAdList().isEmpty()) {
                    continue;
                }

                // A group's platform comes from its first unit; the other units of that group are
                // filed under the same id without being checked.
                int platformId = groupData.getAdList().get(0).getPlatformId();

                boolean detected = CloudSmithWaterfall.isDetectionEnabled(groupData);
                if (detected) {
                    detectPlatformList.add(platformId);
                }

                // Groups after a platform's first are inserted at the front if detection is
                // enabled and appended otherwise. Example: groups A (off), B (on), C (off) for one
                // platform give B, A, C. The first group is always copied as is, whatever its
                // setting.
                if (orderAdList.containsKey(platformId) && orderAdList.get(platformId) != null) {
                    List<OptAdInfoInner> addList = orderAdList.get(platformId);
                    List<OptAdInfoInner> groupList = groupData.getAdList();

                    if (detected) {
                        addList.addAll(0, groupList);
                    } else {
                        addList.addAll(groupList);
                    }
                } else {
                    List<OptAdInfoInner> groupList = new ArrayList<>(groupData.getAdList());
                    orderAdList.put(platformId, groupList);
                }
            }
        }

        for (Map.Entry<Integer, List<OptAdInfoInner>> platformEntry : orderAdList.entrySet()) {
            Integer platformId = platformEntry.getKey();
            List<OptAdInfoInner> platformAdList = platformEntry.getValue();

            // Only platforms with detection go through tier selection; the others skip to the
            // plain addAll at the end of this loop.
            if (detectPlatformList.contains(platformId)) {
                List<OptAdInfoInner> adSelectList = new ArrayList<>();

                // Three or fewer units leave no ladder beyond the references, so no prices or
                // cached tiers are read or written for this platform.
                if (platformAdList.size() <= 3) {
                    // 配置不足三个，使用全部配置
                    adSelectList.addAll(platformAdList);

                    String placementId = "";
                    int debugMediationId = 0;
                    if (platformAdList.size() > 0) {
                        placementId = platformAdList.get(0).getPlacementId();
                        debugMediationId = platformAdList.get(0).getPlatformId();
                    }

                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] =====================");
                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 配置小于三个，拉全配置");
                } else {
                    // 前三个为Admob高中低，其余为待选择列表
                    OptAdInfoInner ecpmHigh = platformAdList.get(0);
                    OptAdInfoInner ecpmMedium = platformAdList.get(1);
                    OptAdInfoInner ecpmLow = platformAdList.get(2);

                    String placementId = "";
                    int debugMediationId = 0;

                    // Everything from the price lookup to the final selection runs inside this
                    // try. Any Throwable switches to the fallback in the catch below, which also
                    // resets stored prices and both tiers.
                    try {

                        // Stored prices are looked up by instance id. A value at or below
                        // THRESH_ZERO_D means that reference has no known price yet.
                        double currentHighPrice = AdHelper.getAdmobPreValue(ecpmHigh.getInstanceId());
                        double currentMediumPrice = AdHelper.getAdmobPreValue(ecpmMedium.getInstanceId());
                        double currentLowPrice = AdHelper.getAdmobPreValue(ecpmLow.getInstanceId());

                        placementId = ecpmHigh.getPlacementId();
                        debugMediationId = ecpmHigh.getPlatformId();

                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] =====================");
                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] Admob高：" + ecpmHigh.getInstanceId() + " Admob高价格：" + currentHighPrice);
                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] Admob中：" + ecpmMedium.getInstanceId() + " Admob中价格：" + currentMediumPrice);
                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] Admob低：" + ecpmLow.getInstanceId() + " Admob低价格：" + currentLowPrice);

                        // subList returns a view backed by platformAdList. Sorting it reorders
                        // positions 3 onward of platformAdList, and each remove() through
                        // applySorted also shrinks platformAdList. The removals keep any unit from
                        // being picked twice for adSelectList.
                        List<OptAdInfoInner> applies = platformAdList.subList(3, platformAdList.size());
                        // The ladder is sorted by weight eCPM descending, but every price
                        // comparison below uses each unit's real eCPM.
                        List<OptAdInfoInner> applySorted = sortByWeightEcpm(applies);

                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "]" + " 待选择列表：" + AdLoadUtils.joinInstanceIds(applySorted));

                        // A null state means that tier is unassigned. The state's timestamp field
                        // is matched against candidate instance ids by findAdPair and
                        // findAdByInstance.
                        AdTimingState firstState = AdHelper.getCachedInstance(placementId, debugMediationId, 0);
                        AdTimingState secondState = AdHelper.getCachedInstance(placementId, debugMediationId, 1);

                        //Admob低有价格时，按floor寻找缺少的档位
                        if (currentLowPrice > THRESH_ZERO_D) {
                            // Floor-based fill of the second tier. Example: a low price of 1.0 and
                            // no medium price give floorHak 2.0. findAdByEcpm then walks down the
                            // ladder and returns the last candidate before the first real eCPM
                            // below 2.0. The new state is saved at once and drives the branch
                            // chosen below.
                            if (currentMediumPrice <= THRESH_ZERO_D && secondState == null) {
                                double floorHak = currentLowPrice * 2;
                                OptAdInfoInner applyEcpmMedium = findAdByEcpm(floorHak, applySorted);
                                if (applyEcpmMedium != null) {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 通过floor找到第二档，找到：" + applyEcpmMedium.getInstanceId());
                                    secondState = new AdTimingState();
                                    secondState.setTimestamp(placementId, debugMediationId, applyEcpmMedium.getInstanceId());
                                    AdHelper.saveCachedInstance(placementId, debugMediationId, 1, secondState);
                                }
                            }

                            // Target for the first tier is twice the medium price when known,
                            // otherwise four times the low price. Example: medium 3.0 gives 6.0;
                            // with no medium price and low 1.0 it gives 4.0. This runs after the
                            // second-tier fill, so both slots can be set in one call, and the
                            // both-tiers branch then runs.
                            if (currentHighPrice <= THRESH_ZERO_D && firstState == null) {
                                double idealMax = currentMediumPrice > THRESH_ZERO_D ? currentMediumPrice * 2 : 4 * currentLowPrice;
                                OptAdInfoInner applyEcpmHigh = findAdByEcpm(idealMax, applySorted);
                                if (applyEcpmHigh != null) {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 通过medium or floor找到第一档，找到：" + applyEcpmHigh.getInstanceId());
                                    firstState = new AdTimingState();
                                    firstState.setTimestamp(placementId, debugMediationId, applyEcpmHigh.getInstanceId());
                                    AdHelper.saveCachedInstance(placementId, debugMediationId, 0, firstState);
                                }
                            }
                        }

                        // Each reference's predicted eCPM comes from its own price, otherwise from
                        // a neighbour's. For the high reference, medium 3.0 gives 3.0 + 1.0 = 4.0;
                        // with only low 1.5 it gives 3.0. With no price at all, the prediction is
                        // left untouched.
                        if (currentHighPrice > THRESH_ZERO_D) {
                            ecpmHigh.setAndRestorePredictEcpm(currentHighPrice);
                        } else {
                            if (currentMediumPrice > THRESH_ZERO_D) {
                                ecpmHigh.setAndRestorePredictEcpm(currentMediumPrice + (currentMediumPrice / 3));
                            } else if (currentLowPrice > THRESH_ZERO_D) {
                                ecpmHigh.setAndRestorePredictEcpm(2 * currentLowPrice);
                            }
                        }

                        // Medium fallback: high 6.0 gives 6.0 - 2.0 = 4.0; with only low 3.0 it
                        // gives 3.0 + 1.0 = 4.0.
                        if (currentMediumPrice > THRESH_ZERO_D) {
                            ecpmMedium.setAndRestorePredictEcpm(currentMediumPrice);
                        } else {
                            if (currentHighPrice > THRESH_ZERO_D) {
                                ecpmMedium.setAndRestorePredictEcpm(currentHighPrice - (currentHighPrice / 3));
                            } else if (currentLowPrice > THRESH_ZERO_D) {
                                ecpmMedium.setAndRestorePredictEcpm(currentLowPrice + (currentLowPrice / 3));
                            }
                        }

                        // Low fallback: medium 3.0 gives 2.0; with only high 6.0 it gives 3.0.
                        if (currentLowPrice > THRESH_ZERO_D) {
                            ecpmLow.setAndRestorePredictEcpm(currentLowPrice);
                        } else {
                            if (currentMediumPrice > THRESH_ZERO_D) {
                                ecpmLow.setAndRestorePredictEcpm(currentMediumPrice - (currentMediumPrice / 3));
                            } else if (currentHighPrice > THRESH_ZERO_D) {
                                ecpmLow.setAndRestorePredictEcpm(currentHighPrice / 2);
                            }
                        }

                        //第一档和第二档都获取了
                        if (firstState != null && secondState != null) {
                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 已经确定第一档第二档");
                            // findAdPair finds the first-tier unit among the remaining candidates
                            // and also returns the unit just below it as the protection unit. If
                            // no pair is found, slot 0 is cleared and the high reference stands
                            // in. In that case the second tier is not looked at in this call, so
                            // only the low reference follows.
                            Pair<OptAdInfoInner, OptAdInfoInner> firstPair = findAdPair(firstState, applySorted);
                            if (firstPair == null) {
                                AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 未找到第一档与保护档组合，添加Admob高，还原第一档");
                                AdHelper.saveCachedInstance(placementId, debugMediationId, 0, null);
                                adSelectList.add(ecpmHigh);
                                hasChanged = true;
                            } else {
                                OptAdInfoInner firstAd = firstPair.first;
                                if (null != firstAd) {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 添加第一档：" + firstAd.getInstanceId());
                                    applySorted.remove(firstAd);
                                    adSelectList.add(firstAd);
                                    // A first-tier unit priced below the low reference zeroes all
                                    // three stored prices and clears both slots, so the next call
                                    // rebuilds the tiers from the references. The unit itself
                                    // stays in this call's list.
                                    if (firstAd.getRealEcpm() < currentLowPrice) {
                                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 第一档价格比floor还低，还原，从高中低开始请求");
                                        AdHelper.saveAdmobPreValue(ecpmHigh.getInstanceId(), 0);
                                        AdHelper.saveAdmobPreValue(ecpmMedium.getInstanceId(), 0);
                                        AdHelper.saveAdmobPreValue(ecpmLow.getInstanceId(), 0);

                                        AdHelper.saveCachedInstance(placementId, debugMediationId, 0, null);
                                        AdHelper.saveCachedInstance(placementId, debugMediationId, 1, null);

                                        hasChanged = true;
                                    }
                                } else {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 未找到第一档，添加Admob高，还原第一档");
                                    AdHelper.saveCachedInstance(placementId, debugMediationId, 0, null);
                                    adSelectList.add(ecpmHigh);
                                    hasChanged = true;
                                }

                                // This lookup runs after the first-tier unit was removed, so it
                                // searches only the remaining candidates.
                                OptAdInfoInner findSecondInstance = findAdByInstance(secondState, applySorted);
                                // When the first-tier state is flagged as loaded, the unit ranked
                                // just below it is requested too. It is skipped when it is the
                                // second-tier unit, which is added a few steps later anyway, so
                                // the same unit is never listed twice.
                                if (firstState.isLoaded()) {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 第一档需要保护");
                                    OptAdInfoInner secondAd = firstPair.second;
                                    if (null != secondAd) {
                                        if (null == findSecondInstance || (findSecondInstance.getInstanceId() != secondAd.getInstanceId())) {
                                            applySorted.remove(secondAd);
                                            adSelectList.add(secondAd);
                                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 添加保护档：" + secondAd.getInstanceId());
                                        } else {
                                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 保护档与第二档重合，不添加");
                                        }
                                    } else {
                                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 未找到保护档");
                                    }
                                }

                                if (null != findSecondInstance) {
                                    applySorted.remove(findSecondInstance);
                                    adSelectList.add(findSecondInstance);

                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 添加第二档：" + findSecondInstance.getInstanceId());

                                    //Admob高无价格时，用第二档价格推算
                                    if (currentHighPrice <= THRESH_ZERO_D) {
                                        ecpmHigh.setAndRestorePredictEcpm(findSecondInstance.getRealEcpm() + (findSecondInstance.getRealEcpm() / 3));
                                    }

                                    // A missing medium price reads as 0, so any second tier with a
                                    // positive real eCPM then also brings in the medium reference.
                                    // Example: second 5.0 against medium 3.0 adds it; second 2.0
                                    // against medium 3.0 does not.
                                    if (findSecondInstance.getRealEcpm() > currentMediumPrice) {
                                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 第二档价格比Admob中高，添加Admob中");
                                        adSelectList.add(ecpmMedium);
                                    }

                                    // This is the same full reset as for the first tier, here
                                    // triggered by a second-tier unit priced below the low
                                    // reference.
                                    if (findSecondInstance.getRealEcpm() < currentLowPrice) {
                                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 第二档价格比floor还低，还原，从高中低开始请求");
                                        AdHelper.saveAdmobPreValue(ecpmHigh.getInstanceId(), 0);
                                        AdHelper.saveAdmobPreValue(ecpmMedium.getInstanceId(), 0);
                                        AdHelper.saveAdmobPreValue(ecpmLow.getInstanceId(), 0);

                                        AdHelper.saveCachedInstance(placementId, debugMediationId, 0, null);
                                        AdHelper.saveCachedInstance(placementId, debugMediationId, 1, null);

                                        hasChanged = true;
                                    }
                                } else {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] " + "未找到第二档，添加Admob中，还原第二档");
                                    // The stale second-tier slot is cleared, and the medium
                                    // reference takes its place in this request.
                                    AdHelper.saveCachedInstance(placementId, debugMediationId, 1, null);
                                    adSelectList.add(ecpmMedium);

                                    hasChanged = true;
                                }
                            }

                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 添加Admob低兜底");
                            // The low reference closes the list in every outcome of the both-tiers
                            // branch.
                            adSelectList.add(ecpmLow);
                        }
                        //仅第一档获取
                        else if (firstState != null) {
                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 已经确定第一档，第二档未确定");
                            // Unlike the both-tiers branch, a missing pair here still leads to the
                            // second-tier search by medium price below.
                            Pair<OptAdInfoInner, OptAdInfoInner> firstPair = findAdPair(firstState, applySorted);
                            if (firstPair != null) {
                                OptAdInfoInner firstAd = firstPair.first;
                                if (null != firstAd) {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 添加第一档：" + firstAd.getInstanceId());
                                    applySorted.remove(firstAd);
                                    adSelectList.add(firstAd);
                                    if (firstAd.getRealEcpm() < currentLowPrice) {
                                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 第一档价格比floor还低，还原，从高中低开始请求");
                                        AdHelper.saveAdmobPreValue(ecpmHigh.getInstanceId(), 0);
                                        AdHelper.saveAdmobPreValue(ecpmMedium.getInstanceId(), 0);
                                        AdHelper.saveAdmobPreValue(ecpmLow.getInstanceId(), 0);

                                        AdHelper.saveCachedInstance(placementId, debugMediationId, 0, null);
                                        AdHelper.saveCachedInstance(placementId, debugMediationId, 1, null);

                                        hasChanged = true;
                                    }
                                } else {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 未找到第一档，添加Admob高，还原第一档");
                                    AdHelper.saveCachedInstance(placementId, debugMediationId, 0, null);
                                    adSelectList.add(ecpmHigh);
                                    hasChanged = true;
                                }

                                // No second tier exists here, so the protection unit is added
                                // without an overlap check.
                                if (firstState.isLoaded()) {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 第一档需要保护");
                                    OptAdInfoInner secondAd = firstPair.second;
                                    if (null != secondAd) {
                                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "]] 添加保护档：" + secondAd.getInstanceId());
                                        applySorted.remove(secondAd);
                                        adSelectList.add(secondAd);
                                    } else {
                                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 未找到保护档");
                                    }
                                }
                            } else {
                                AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 未找到第一档与保护档组合，添加Admob高，还原第一档");
                                AdHelper.saveCachedInstance(placementId, debugMediationId, 0, null);
                                adSelectList.add(ecpmHigh);
                                hasChanged = true;
                            }

                            // With a medium price, a second tier is chosen from the remaining
                            // candidates and saved to slot 1, so the next call takes the
                            // both-tiers branch. Example: remaining real eCPMs 8.0, 5.0, 2.0 and
                            // medium 4.0 pick 5.0.
                            if (currentMediumPrice > THRESH_ZERO_D) {
                                AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] " + "Admob有中价，开始寻找第二档");
                                // For a non-empty list findAdByEcpm always returns a unit, so the
                                // else branch below covers a ladder emptied by the removals above.
                                OptAdInfoInner applyEcpmMedium = findAdByEcpm(currentMediumPrice, applySorted);
                                if (applyEcpmMedium != null) {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] " + "找到第二档，添加：" + applyEcpmMedium.getInstanceId());
                                    applySorted.remove(applyEcpmMedium);
                                    adSelectList.add(applyEcpmMedium);
                                    //Admob高无价格时，用第二档价格推算
                                    if (currentHighPrice <= THRESH_ZERO_D) {
                                        ecpmHigh.setAndRestorePredictEcpm(applyEcpmMedium.getRealEcpm() + (applyEcpmMedium.getRealEcpm() / 3));
                                    }

                                    AdTimingState dangliu = new AdTimingState();
                                    dangliu.setTimestamp(placementId, debugMediationId, applyEcpmMedium.getInstanceId());
                                    AdHelper.saveCachedInstance(placementId, debugMediationId, 1, dangliu);

                                    hasChanged = true;
                                } else {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] " + "Admob有中价，未找到第二档");
                                }
                            }

                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] " + "添加Admob中兜底");
                            // The medium and low references are appended even when a second-tier
                            // unit was found.
                            adSelectList.add(ecpmMedium);

                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] " + "添加Admob低兜底");
                            adSelectList.add(ecpmLow);
                        } else if (secondState != null) {
                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 已经确定第二档，第一档未确定");

                            // Only the second tier is assigned here. The first tier is searched
                            // for by the high price and saved to slot 0 if found; otherwise the
                            // high reference is requested.
                            if (currentHighPrice > THRESH_ZERO_D) {
                                AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] Admob有高价，开始寻找第一档");
                                // The second-tier unit is still on the ladder at this point. If
                                // this search returns it, it is removed here, the lookup below
                                // then misses it, and slot 1 is cleared.
                                OptAdInfoInner applyEcpmHigh = findAdByEcpm(currentHighPrice, applySorted);
                                if (applyEcpmHigh != null) {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 找到第一档，添加：" + applyEcpmHigh.getInstanceId());
                                    applySorted.remove(applyEcpmHigh);
                                    adSelectList.add(applyEcpmHigh);

                                    AdTimingState dangliu = new AdTimingState();
                                    dangliu.setTimestamp(placementId, debugMediationId, applyEcpmHigh.getInstanceId());
                                    AdHelper.saveCachedInstance(placementId, debugMediationId, 0, dangliu);

                                    hasChanged = true;
                                } else {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] Admob有高价，未寻找第一档，添加Admob高");
                                    adSelectList.add(ecpmHigh);
                                }
                            } else {
                                AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] Admob无高价，添加Admob高");
                                adSelectList.add(ecpmHigh);
                            }

                            // From here on, second-tier handling matches the both-tiers branch:
                            // the unit is added, the high prediction may be derived from it, the
                            // medium reference is added if the unit is priced above it, and prices
                            // are reset if it falls below the low price.
                            OptAdInfoInner findSecondInstance = findAdByInstance(secondState, applySorted);

                            if (findSecondInstance != null) {
                                applySorted.remove(findSecondInstance);
                                adSelectList.add(findSecondInstance);
                                AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 添加第二档：" + findSecondInstance.getInstanceId());

                                //Admob高无价格时，用第二档价格推算
                                if (currentHighPrice <= THRESH_ZERO_D) {
                                    ecpmHigh.setAndRestorePredictEcpm(findSecondInstance.getRealEcpm() + (findSecondInstance.getRealEcpm() / 3));
                                }

                                if (findSecondInstance.getRealEcpm() > currentMediumPrice) {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 第二档价格高于Admob中，添加Admob中");
                                    adSelectList.add(ecpmMedium);
                                }

                                if (findSecondInstance.getRealEcpm() < currentLowPrice) {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 第二档价格比floor还低，还原，从高中低开始请求");

                                    AdHelper.saveAdmobPreValue(ecpmHigh.getInstanceId(), 0);
                                    AdHelper.saveAdmobPreValue(ecpmMedium.getInstanceId(), 0);
                                    AdHelper.saveAdmobPreValue(ecpmLow.getInstanceId(), 0);

                                    AdHelper.saveCachedInstance(placementId, debugMediationId, 0, null);
                                    AdHelper.saveCachedInstance(placementId, debugMediationId, 1, null);

                                    hasChanged = true;
                                }
                            } else {
                                AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 未找到第二档，添加Admob中，还原第二档");

                                AdHelper.saveCachedInstance(placementId, debugMediationId, 1, null);
                                adSelectList.add(ecpmMedium);

                                hasChanged = true;
                            }

                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 添加Admob低兜底");

                            adSelectList.add(ecpmLow);
                        }
                        //1,2档都没有获取到
                        else {
                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 第一档，第二档都未确定");
                            // This branch raises hasChanged before any lookup, even when no tier
                            // ends up being saved.
                            hasChanged = true;

                            // Example: real eCPMs 8.0, 5.0, 2.0 and a high price of 6.0 pick 8.0
                            // as the first tier. With medium 4.0, the remaining 5.0 and 2.0 then
                            // give 5.0 as the second tier.
                            if (currentHighPrice > THRESH_ZERO_D) {
                                AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] Admob有高价，开始寻找第一档");
                                OptAdInfoInner applyEcpmHigh = findAdByEcpm(currentHighPrice, applySorted);
                                if (applyEcpmHigh != null) {
                                    //添加第一档
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 找到第一档，添加：" + applyEcpmHigh.getInstanceId());
                                    applySorted.remove(applyEcpmHigh);
                                    adSelectList.add(applyEcpmHigh);

                                    AdTimingState dangliu = new AdTimingState();
                                    dangliu.setTimestamp(placementId, debugMediationId, applyEcpmHigh.getInstanceId());
                                    AdHelper.saveCachedInstance(placementId, debugMediationId, 0, dangliu);

                                } else {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] Admob有高价，未寻找第一档，添加Admob高");
                                    adSelectList.add(ecpmHigh);
                                }
                            } else {
                                AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] Admob无高价，添加Admob高");
                                adSelectList.add(ecpmHigh);
                            }

                            if (currentMediumPrice > THRESH_ZERO_D) {
                                AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] Admob有中价，开始寻找第二档");
                                OptAdInfoInner applyEcpmMedium = findAdByEcpm(currentMediumPrice, applySorted);
                                if (applyEcpmMedium != null) {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 找到第二档，添加：" + applyEcpmMedium.getInstanceId());
                                    applySorted.remove(applyEcpmMedium);
                                    adSelectList.add(applyEcpmMedium);

                                    //Admob高无价格时，用第二档价格推算
                                    if (currentHighPrice <= THRESH_ZERO_D) {
                                        ecpmHigh.setAndRestorePredictEcpm(applyEcpmMedium.getRealEcpm() + (applyEcpmMedium.getRealEcpm() / 3));
                                    }
                                    AdTimingState dangliu = new AdTimingState();
                                    dangliu.setTimestamp(placementId, debugMediationId, applyEcpmMedium.getInstanceId());
                                    AdHelper.saveCachedInstance(placementId, debugMediationId, 1, dangliu);
                                } else {
                                    AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] Admob有中价，未找到第二档");
                                }
                            }

                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 添加Admob中兜底");
                            adSelectList.add(ecpmMedium);

                            AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 添加Admob低兜底");
                            adSelectList.add(ecpmLow);
                        }
                    } catch (Throwable e) {
                        adSelectList.add(ecpmHigh);
                        adSelectList.add(ecpmMedium);
                        adSelectList.add(ecpmLow);

                        AdLog.d("algorithm", "[新CS][" + placementId + "][" + debugMediationId + "] 出现异常，还原，并添加高中低");
                        AdHelper.saveAdmobPreValue(ecpmHigh.getInstanceId(), 0);
                        AdHelper.saveAdmobPreValue(ecpmMedium.getInstanceId(), 0);
                        AdHelper.saveAdmobPreValue(ecpmLow.getInstanceId(), 0);

                        AdHelper.saveCachedInstance(placementId, debugMediationId, 0, null);
                        AdHelper.saveCachedInstance(placementId, debugMediationId, 1, null);
                        hasChanged = true;

                        // The CS_INNER_ERROR event is sent only when a target is registered. Its
                        // Bundle carries just the exception message, which can be null.
                        if (ManagerHolder.getInstance().getTarget() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("errorMsg", e.getMessage());
                            ManagerHolder.getInstance().getTarget().onEvent("CS_INNER_ERROR", bundle);
                        }
                    }
                }

                // Selections from all platforms are merged first and sorted once at the end.
                adList.addAll(adSelectList);
            } else {
                adList.addAll(platformAdList);
            }
        }
        // Sorting mutates adList itself. The top entry's placement id is used only in the log
        // line.
        List<OptAdInfoInner> sortByWeightEcpm = sortByWeightEcpm(adList);
        String wfltName = "";
        if (null != sortByWeightEcpm && !sortByWeightEcpm.isEmpty()) {
            wfltName = sortByWeightEcpm.get(0).getPlacementId();
        }
        AdLog.d("algorithm", "[新CS][" + wfltName + "] 最终返回列表：" + AdLoadUtils.joinInstanceIds(sortByWeightEcpm));

        return sortByWeightEcpm;
    }

    /**
     * Returns the unit whose instance id equals state.timestamp, paired with the unit after it in
     * adList, or null as the second element when the match is last. Returns null when the state or
     * list is missing or nothing matches. Example: ids 11, 22, 33 and timestamp 22 give (22, 33).
     */
    public static Pair<OptAdInfoInner, OptAdInfoInner> findAdPair(AdTimingState state, List<OptAdInfoInner> adList) {
        OptAdInfoInner first = null;
        OptAdInfoInner second = null;

        if (state == null || adList == null || adList.isEmpty()) {
            return null;
        }

        long timeInstance = state.timestamp;

        for (int i = 0; i < adList.size(); i++) {
            // Null entries are skipped, so a returned pair always has a non-null first element.
            if (adList.get(i) != null && timeInstance == adList.get(i).getInstanceId()) {
                first = adList.get(i);

                if ((i + 1) < adList.size()) {
                    second = adList.get(i + 1);
                }

                return new Pair<>(first, second);
            }
        }

        return null;
    }

    /**
     * Walks the list in order and returns the last unit before the first whose real eCPM is below
     * ecpm. Example with real eCPMs 10, 6, 3: target 5 returns 6; target 20 stops at once and
     * returns 10, the first unit; target 1 returns 3, the last. The walk stops at the first price
     * below the target, so any higher price after it is never reached. Returns null only for a
     * null or empty list.
     */
    public static OptAdInfoInner findAdByEcpm(double ecpm, List<OptAdInfoInner> adList) {
        if (adList == null || adList.isEmpty()) {
            return null;
        }

        OptAdInfoInner targetAd = adList.get(0); // Start with the first ad in the list

        for (OptAdInfoInner ad : adList) {
            // Stop at the first ad priced below the target and keep the previous one.
            if (ad.getRealEcpm() < ecpm) {
                break; // Exit the loop early
            }
            targetAd = ad; // Update the target ad to the current one
        }

        return targetAd;
    }

    /**
     * Linear search for the unit whose instance id equals state.timestamp; the first match wins.
     * Returns null for a null state, a missing or empty list, or no match.
     */
    public static OptAdInfoInner findAdByInstance(AdTimingState state, List<OptAdInfoInner> adList) {
        if (state == null || adList == null || adList.isEmpty()) {
            return null;
        }

        long timeInstance = state.timestamp;

        for (OptAdInfoInner ad : adList) {
            if (timeInstance == ad.getInstanceId()) {
                return ad;
            }
        }

        return null;
    }

    /**
     * 获取特定ID平台的广告单元列表
     *
     * @param rule         广告规则
     * @param platformId   平台ID
     */
    public static List<OptAdInfoInner> getAdsForPlatform(AdPlacementData.AdPlacementRule rule, int platformId) {
        // Rebuilds one platform's merged list with the same group ordering as collectRuleAds, so
        // indexes 0 to 2 are the references and the rest is the ladder. The list is returned only
        // if at least one group for that platform has detection enabled; otherwise the result is
        // empty. rule must not be null, since getGroups() is called on it directly.
        List<OptAdInfoInner> adList = new ArrayList<>();
        List<Integer> detectPlatformList = new ArrayList<>();
        Map<Integer, List<OptAdInfoInner>> orderAdList = new HashMap<>();

        if (!(rule.getGroups() == null || rule.getGroups().isEmpty())) {
            for (GroupData groupData : rule.getGroups()) {
                // Check and continue with the next group if adList is null or empty, or belongs to another platform.
                if (groupData.getAdList() == null || groupData.getAdList().isEmpty() || platformId != groupData.getAdList().get(0).getPlatformId()) {
                    continue;
                }

                boolean detect = CloudSmithWaterfall.isDetectionEnabled(groupData);
                if (detect) {
                    detectPlatformList.add(platformId);
                }

                if (orderAdList.containsKey(platformId) && orderAdList.get(platformId) != null) {
                    List<OptAdInfoInner> addList = orderAdList.get(platformId);
                    List<OptAdInfoInner> groupList = groupData.getAdList();

                    if (detect) {
                        addList.addAll(0, groupList);
                    } else {
                        addList.addAll(groupList);
                    }
                } else {
                    List<OptAdInfoInner> groupList = new ArrayList<>(groupData.getAdList());
                    orderAdList.put(platformId, groupList);
                }
            }
        }

        // detectPlatformList here only ever holds platformId, so being non-empty means a
        // detection-enabled group was found for it.
        if (!detectPlatformList.isEmpty() && orderAdList.get(platformId) != null) {
            List<OptAdInfoInner> originList = orderAdList.get(platformId);
            adList.addAll(originList);
        }

        return adList;
    }

    /**
     * 按权重ecpm降序排序
     */
    public static List<OptAdInfoInner> sortByWeightEcpm(List<OptAdInfoInner> adList) {
        // Sorts the given list in place and returns the same instance; null input returns null.
        // Null elements rank with weight 0. Collections.sort is stable, so units with equal weight
        // keep their input order.
        if (adList == null) {
            return null;
        }
        Collections.sort(adList, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                OptAdInfoInner lhsRuleAd = (OptAdInfoInner) lhs;
                OptAdInfoInner rhsRuleAd = (OptAdInfoInner) rhs;
                double lhsWeightEcpm = lhsRuleAd == null ? 0 : lhsRuleAd.getWeightEcpm();
                double rhsWeightEcpm = rhsRuleAd == null ? 0 : rhsRuleAd.getWeightEcpm();
                // Subtracting lhs from rhs yields descending order. Example: weights 2.0 and 5.0
                // give diff 3.0 > 0, so 5.0 sorts first.
                double diff = rhsWeightEcpm - lhsWeightEcpm;
                return (diff > 0) ? 1 : ((diff < 0) ? -1 : 0);
            }
        });
        return adList;
    }

    /**
     * 检查CloudSmith相关限制
     */
    public static boolean checkCloudSmithLimits(Context context, String placementId, OptAdInfoInner adInternal, StringBuilder errorRecord) {
        // Returns true when the unit must be skipped, and appends "instanceId:reason," to
        // errorRecord. The checks run in order: platform rate limit, instance load-fail limit,
        // instance load count, then show frequency. The first one that hits decides the result.
        String logTag = "  doCloudSmith ";
        // 平台被限制，跳过
        if (AdHelper.isAdRateLimited(context, adInternal)) {
            AdLog.d(logPrefix + logTag + "平台被限制" + " : " + adInternal.getInstanceId());
            errorRecord.append(adInternal.getInstanceId()).append(":").append("platform_req,");
            return true;
        }
        // 单个instance请求失败的限制，跳过
        else if (AdLoadFailLimiter.isLoadFailLimited(context, adInternal)) {
            AdLog.d(logPrefix + logTag + "单个instance请求失败的限制" + " : " + adInternal.getInstanceId());
            errorRecord.append(adInternal.getInstanceId()).append(":").append("ins_fail,");
            return true;
        }
        // 单个instance请求次数的限制，跳过
        else if (LoadCountLimiter.isLoadAllowed(context, adInternal)) {
            boolean showFrequency = ShowFrequencyLimiter.getInstance().isShowBlocked(adInternal);
            if (showFrequency) {
                AdLog.d(logPrefix + logTag + "展示频率过高的限制" + " : " + adInternal.getInstanceId());
                errorRecord.append(adInternal.getInstanceId()).append(":").append("ins_show_frequency,");
                return true;
            }
        } else {
            AdLog.d(logPrefix + logTag + "单个instance请求次数的限制" + " : " + adInternal.getInstanceId());
            errorRecord.append(adInternal.getInstanceId()).append(":").append("ins_req,");
            return true;
        }
        return false;
    }

    public static boolean isDetectionEnabled(GroupData group) {
        // True only when the group and its setting both exist and the detection value is exactly
        // 1.
        return group != null && group.getAdGroupSetting() != null && group.getAdGroupSetting().getEnableDetection() == 1;
    }

    /**
     * 广告加载结束后，若为第一档或第二档，检查升降级情况
     */
    public static void onLoadResult(Context context, OptAdInfoInner optAdInfoInnner, UUID statUUID, boolean loadSuccess) {
        if (optAdInfoInnner == null) {
            return;
        }

        long instanceId = optAdInfoInnner.getInstanceId();
        int mediationId = optAdInfoInnner.getPlatformId();
        String wfltName = optAdInfoInnner.getPlacementId();

        AdLog.d(logPrefix + "notifyLoadResult" + " instanceId : " + instanceId + " | isSucceeded : " + loadSuccess);

        // The finished unit is matched against the first tier first, so a unit held in both slots
        // counts only for the first. Units held by neither tier are ignored.
        AdTimingState firstState = AdHelper.getCachedInstance(wfltName, mediationId, 0);
        AdTimingState secondState = AdHelper.getCachedInstance(wfltName, mediationId, 1);

        if (null != firstState && firstState.timestamp == instanceId) {
            AdLog.d("algorithm", "[新CS][" + wfltName + "] -----------------");
            AdLog.d("algorithm", "[新CS][" + wfltName + "] 第一档加载结束，检查升降级情况");
            handleLoadState(loadSuccess, statUUID, optAdInfoInnner, firstState, 0);
        } else if (null != secondState && secondState.timestamp == instanceId) {
            AdLog.d("algorithm", "[新CS][" + wfltName + "] -----------------");
            AdLog.d("algorithm", "[新CS][" + wfltName + "] 第二档加载结束，检查升降级情况");
            handleLoadState(loadSuccess, statUUID, optAdInfoInnner, secondState, 1);
        }
    }

    /**
     * Records one load outcome, then decides whether to move the tier. counters is a four-entry
     * ring of recent outcomes (1 for success, 0 for failure) indexed by (loadCount - 1) % 4, kept
     * in failCount. maxCount is the success rate in steps of 25, clamped to 0..100, and it changes
     * only when the outcome at that ring position flips. After at least four loads, 75 or more
     * triggers upgradeAd and 25 or less moves one step down the ladder; otherwise the state is
     * saved back.
     */
    public static void handleLoadState(boolean loaded, UUID statUUID, OptAdInfoInner optAdInfoInnner, AdTimingState state, int index) {
        if (state == null || null == optAdInfoInnner) {
            return;
        }

        String wfltName = optAdInfoInnner.getPlacementId();

        if (loaded) {
            state.loadCount++;
            // Example: the fifth load gives loadCount 5 and ring index 0, overwriting the first
            // load's outcome.
            state.failCount = (state.loadCount - 1) % 4;

            // A success adds 25 only if this ring position held a failure; a success replacing a
            // success leaves the rate unchanged.
            if (state.counters.get(state.failCount) == 0) {
                state.maxCount += 25;

                if (state.maxCount > 100) {
                    state.maxCount = 100;
                }
            }

            // A rate of 50 or more clears the loaded flag, which upgradeAd sets when it promotes a
            // unit into the first tier.
            if (state.maxCount >= 50) {
                state.loaded = false;
            }

            state.counters.set(state.failCount, 1);

            AdLog.d("algorithm", "[新CS][" + wfltName + "] " + "第" + (index + 1) + "档 请求成功，当前请求次数：" + state.loadCount + " 最近4次成功率：" + state.maxCount);
        } else {
            state.loadCount++;
            state.failCount = (state.loadCount - 1) % 4;

            // A failure subtracts 25 only if this ring position held a success.
            if (state.counters.get(state.failCount) == 1) {
                state.maxCount -= 25;

                if (state.maxCount < 0) {
                    state.maxCount = 0;
                }
            }

            state.counters.set(state.failCount, 0);

            AdLog.d("algorithm", "[新CS][" + wfltName + "] " + "第" + (index + 1) + "档" + "请求失败，当前请求次数：" + state.loadCount + " 最近4次成功率：" + state.maxCount);
        }

        // Example: from maxCount 0 with all four ring positions at 0, four straight successes
        // reach 100 and trigger an upgrade at the fourth load.
        if (state.loadCount >= 4 && state.maxCount >= 75) {
            AdLog.d("algorithm", "[新CS][" + wfltName + "] " + "第" + (index + 1) + "档 发生升级");
            upgradeAd(statUUID, optAdInfoInnner, index);
        } else if (state.loadCount >= 4 && state.maxCount <= 25) {
            AdLog.d("algorithm", "[新CS][" + wfltName + "] " + "第" + (index + 1) + "档 发生降级");
            
            String placementId = optAdInfoInnner.getPlacementId();
            int mediationId = optAdInfoInnner.getPlatformId();

            Context context = AdConfig2.getInstance().getApplicationContext();
            // For a downgrade, the rule is fetched again and the ladder rebuilt with
            // getAdsForPlatform, so the candidate order matches what collectRuleAds used.
            AdPlacementData.AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(context, placementId);
            if (rule == null) {
                return;
            }

            //查询是否有第三档
            List<OptAdInfoInner> adList = getAdsForPlatform(rule, mediationId);
            // Three or fewer units mean there is no ladder, so nothing moves.
            if (adList.size() <= 3) {
                return;
            }

            //查询已经记录的广告单元位置
            List<OptAdInfoInner> applies = adList.subList(3, adList.size());
            List<OptAdInfoInner> applySorted = sortByWeightEcpm(applies);

            AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "待选择列表：" + AdLoadUtils.joinInstanceIds(applySorted));

            int selectedIndex = -1;
            // Locates the finished unit on the ladder by instance id; the first match wins.
            for (int i = 0; i < applySorted.size(); i++) {
                if (null != applySorted.get(i) && applySorted.get(i).getInstanceId() == optAdInfoInnner.getInstanceId()) {
                    selectedIndex = i;
                    break;
                }
            }

            // A unit no longer on the ladder has its slot cleared, so collectRuleAds will pick
            // that tier again from scratch.
            if (selectedIndex == -1) {
                AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "待选择列表中未找到广告单元，清空数据，返回");
                //清空此档数据
                AdHelper.saveCachedInstance(placementId, mediationId, index, null);
                return;
            }

            // The lowest-ranked candidate cannot move any further down.
            if (selectedIndex >= applySorted.size() - 1) {
                AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "是最后级，降无可降，返回");
                return;
            }

            OptAdInfoInner nextAd = applySorted.get(selectedIndex + 1);
            if (null == nextAd) {
                AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "下一级为空，返回");
                return;
            }

            //降到下一档，需要查询下一档是否被占
            if (index == 0) {
                AdTimingState secondState = AdHelper.getCachedInstance(placementId, mediationId, 1);
                if (null != secondState && nextAd.getInstanceId() == secondState.timestamp) {
                    AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "下一级被占，返回");
                    return;
                }
            } else if (index == 1) {
                AdTimingState firstState = AdHelper.getCachedInstance(placementId, mediationId, 0);
                if (null != firstState && nextAd.getInstanceId() == firstState.timestamp) {
                    AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "下一级被占，返回");
                    return;
                }
            }

            // A fresh state replaces the old one, so the moved tier starts with new counts instead
            // of the failing unit's history.
            AdTimingState timeState = new AdTimingState();
            AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "降到下一级：" + nextAd.getInstanceId());

            timeState.timestamp = nextAd.getInstanceId();
            AdHelper.saveCachedInstance(placementId, mediationId, index, timeState);

            // Passes 2 on this downgrade path, where upgradeAd passes 1.
            AdReporter.reportAdCompare(rule.getRuleId(), rule.getAdExtraInfo().placementKey, placementId, optAdInfoInnner, statUUID, nextAd, 2);

            hasChanged = true;
        } else {
            // Neither threshold was reached, so the updated counters are written back to the same
            // slot.
            AdHelper.saveCachedInstance(optAdInfoInnner.getPlacementId(), optAdInfoInnner.getPlatformId(), index, state);
        }
    }

    /**
     * Moves the tier in slot index one step up the ladder rebuilt by getAdsForPlatform. It stops
     * if the unit is already at the top, or if the unit above is held by the other tier, and it
     * clears the slot if the unit is no longer on the ladder. Promotion into the first tier sets
     * loaded. Then, if the demoted-from unit's real eCPM exceeds the second tier's, the second
     * tier is also moved up by a call with index 1.
     */
    public static void upgradeAd(UUID statUUID,OptAdInfoInner optAdInfoInnner, int index) {
        if (null == optAdInfoInnner) {
            return;
        }

        String placementId = optAdInfoInnner.getPlacementId();
        int mediationId = optAdInfoInnner.getPlatformId();

        Context context = AdConfig2.getInstance().getApplicationContext();
        AdPlacementData.AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(context, placementId);
        if (rule == null) {
            return;
        }

        //查询是否有第三档
        List<OptAdInfoInner> adList = getAdsForPlatform(rule, mediationId);
        if (adList.size() <= 3) {
            return;
        }

        //查询已经记录的广告单元位置
        List<OptAdInfoInner> applies = adList.subList(3, adList.size());
        List<OptAdInfoInner> applySorted = sortByWeightEcpm(applies);

        AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "待选择列表：" + AdLoadUtils.joinInstanceIds(applySorted));

        int selectedIndex = -1;
        for (int i = 0; i < applySorted.size(); i++) {
            if (null != applySorted.get(i) && applySorted.get(i).getInstanceId() == optAdInfoInnner.getInstanceId()) {
                selectedIndex = i;
                break;
            }
        }

        if (selectedIndex == -1) {
            AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "待选择列表中未找到广告单元，清空数据，返回");
            //清空此档数据
            AdHelper.saveCachedInstance(placementId, mediationId, index, null);
            return;
        }

        if (selectedIndex == 0) {
            AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "是第一级，升无可升，返回");
            return;
        }

        OptAdInfoInner upAd = applySorted.get(selectedIndex - 1);
        if (null == upAd) {
            AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "上一级为空，返回");
            return;
        }

        // dangliu keeps the second-tier state read for the occupancy check, so the follow-up at
        // the end can reuse it.
        AdTimingState dangliu = null;

        //升到上一档，需要查询上一档是否被占
        if (index == 1) {
            AdTimingState firstState = AdHelper.getCachedInstance(placementId, mediationId, 0);
            if (null != firstState && upAd.getInstanceId() == firstState.timestamp) {
                AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "上一级被占，返回");
                return;
            }
        } else if (index == 0) {
            dangliu = AdHelper.getCachedInstance(placementId, mediationId, 1);
            if (null != dangliu && upAd.getInstanceId() == dangliu.timestamp) {
                AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "上一级被占，返回");
                return;
            }
        }

        AdTimingState timeState = new AdTimingState();
        AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "升到上一级：" + upAd.getInstanceId());

        timeState.timestamp = upAd.getInstanceId();
        if (index == 0) {
            //升到第一档，设定它为保护档
            timeState.loaded = true;
        }
        AdHelper.saveCachedInstance(placementId, mediationId, index, timeState);

        AdReporter.reportAdCompare(rule.getRuleId(), rule.getAdExtraInfo().placementKey, placementId, optAdInfoInnner, statUUID, upAd, 1);

        hasChanged = true;

        // The nested call uses index 1, so it never recurses further. Its occupancy check reads
        // slot 0, which now holds upAd. Example: ladder 9.0, 7.0, 5.0, 3.0 with the first tier at
        // 7.0 and the second at 3.0. The first tier moves to 9.0, and since 7.0 > 3.0 the second
        // moves from 3.0 to 5.0.
        if (index == 0 && null != dangliu) {
            AdTimingState finalDangliu = dangliu;
            OptAdInfoInner findSecondInstance = findAdByInstance(finalDangliu, applySorted);
            if (null != findSecondInstance) {
                if (optAdInfoInnner.getRealEcpm() > findSecondInstance.getRealEcpm()) {
                    //我比第二级高，直接升第二级
                    AdLog.d("algorithm", "[新CS][升降级][" + placementId + "] " + "是第一档，第二档直接升");
                    upgradeAd(statUUID,findSecondInstance,1);
                }
            }
        }
    }
}
