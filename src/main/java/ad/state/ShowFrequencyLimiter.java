/*
 * Decides whether an ad may be shown by checking its recent show counts against five rule layers:
 * global, global per ad type, per instance, per ad network, and per ad network and type.
 * recordShow appends the current second to an in-memory list for each layer that has a rule.
 * isShowBlocked trims those lists to the rule's interval, and when a list holds more entries than
 * the limit it stores a block-until time for that layer through AdHelper. A stored block is
 * honoured from then on without looking at any list. Both methods reload the rule fields on each
 * call, and every decision goes through saveLimitState, which reports only changes.
 */
package ad.state;

import app.ad.limit.LimitReason;

import ads.helper.AdHelper;

import android.content.Context;

import app.ad.config.AdConfig2;
import app.ads.report.AdReporter;
import app.report.RemoteConfigManager;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.data.ShowFrequencyInterval;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShowFrequencyLimiter {

    /**
     * Show times in seconds, oldest first, across all ads; entries are added only while a "global"
     * rule exists.
     */
    public final List<Long> globalShowTimes;
    /**
     * Show times keyed by ad type.
     */
    public final Map<Integer, List<Long>> typeShowTimes;
    /**
     * Show times keyed by instance id.
     */
    public final Map<Long, List<Long>> instanceShowTimes;
    /**
     * Show times keyed by platform id.
     */
    public final Map<Integer, List<Long>> adnShowTimes;
    /**
     * Show times keyed by platform id, then by ad type.
     */
    public final Map<Integer, Map<Integer, List<Long>>> adnTypeShowTimes;

    /**
     * The global maps are overwritten only when the config is non-null, so a null config leaves the
     * last loaded global maps in effect.
     */
    public Map<String, ShowFrequencyInterval> globalIntervals;
    /**
     * Holds the rule of the ad last passed to isShowBlocked or recordShow. Each call overwrites
     * it, and does the same to adnIntervals, which becomes null when the platform has no ad
     * network config.
     */
    public ShowFrequencyInterval instanceInterval;
    public Map<String, ShowFrequencyInterval> adnIntervals;

    /**
     * Created lazily by getInstance, with a second null check inside a lock on the class.
     */
    public static ShowFrequencyLimiter instance;

    public static ShowFrequencyLimiter getInstance() {
        if (instance == null) {
            synchronized (ShowFrequencyLimiter.class) {
                if (instance == null) {
                    instance = new ShowFrequencyLimiter();
                }
            }
        }
        return instance;
    }

    public ShowFrequencyLimiter() {
        instanceShowTimes = new HashMap<>();
        typeShowTimes = new HashMap<>();
        globalShowTimes = new ArrayList<>();
        adnShowTimes = new HashMap<>();
        adnTypeShowTimes = new HashMap<>();
    }

    /**
     * Checks the layers in a fixed order and returns true at the first one that blocks, which is
     * either a stored block-until time still in the future or a trimmed list holding more entries
     * than the limit. A null ad counts as blocked. With interval 60, limit 3 and block duration
     * 300, four recorded shows in the last 60 s give size 4, which exceeds 3. The layer is then
     * blocked until now plus 300 s, and later calls return true from the stored time alone.
     */
    public boolean isShowBlocked(OptAdInfoInner adInfo) {
        if (adInfo == null) {
            return true;
        }

        Context context = AdConfig2.getInstance().getApplicationContext();
        int platformId = adInfo.getPlatformId();
        int adType = adInfo.getAdType();
        long instanceId = adInfo.getInstanceId();

        // 实例展示频控
        instanceInterval = adInfo.getShowFrequencyInterval();
        // 广告源展示频控和全局展示频控
        AdnData adnData = RemoteConfigManager.getInstance().getAdnData(platformId);
        GlobalConfig globalConfig = RemoteConfigManager.getInstance().getGlobalConfig();

        adnIntervals = adnData != null ? adnData.getShowFrequencyIntervalMap() : null;
        if (globalConfig != null) {
            globalIntervals = globalConfig.getShowFrequencyIntervalMap();
        }

        // Uses seconds, to match recordShow's timestamps and the stored block-until times.
        long currentTime = System.currentTimeMillis() / 1000L;

        // 优先判断全局加锁
        long globalBlockUntil = AdHelper.getLongPref(context, "show_frequency_global", 0L);
        // A block set by an earlier call wins before the global rule is consulted.
        if (currentTime < globalBlockUntil) {
            saveLimitState(adInfo, true);
            return true;
        }

        // 判断全局展示频率
        if (globalIntervals != null && globalIntervals.containsKey("global")) {
            // Rules in globalIntervals and adnIntervals are keyed by "global" for the whole layer
            // or by the ad type as a decimal string.
            ShowFrequencyInterval interval = globalIntervals.get("global");
            if (interval != null) {
                // Trimming here also shortens the list that recordShow appends to, since both
                // methods share it.
                removeExpired(globalShowTimes, currentTime, interval.getInterval());
                if (globalShowTimes.size() > interval.getLimit()) {
                    globalBlockUntil = currentTime + interval.getBlockDuration();
                    AdHelper.putLongPref(context, "show_frequency_global", globalBlockUntil);
                    saveLimitState(adInfo, true);
                    return true;
                }
            }
        }

        // 判断分类展示频率
        long typeBlockUntil = AdHelper.getLongPref(context, "show_frequency_global_type," + adType, 0L);
        // Each layer has its own stored key, so a type block does not affect other types.
        if (currentTime < typeBlockUntil) {
            saveLimitState(adInfo, true);
            return true;
        }
        if (globalIntervals != null && globalIntervals.containsKey("" + adType)) {
            ShowFrequencyInterval interval = globalIntervals.get("" + adType);
            if (interval != null) {
                List<Long> showTimes = typeShowTimes.get(adType);
                // A missing list means no show of this type was recorded while a rule was present,
                // so this rule cannot block yet.
                if (showTimes != null) {
                    removeExpired(showTimes, currentTime, interval.getInterval());
                    if (showTimes.size() > interval.getLimit()) {
                        typeBlockUntil = currentTime + interval.getBlockDuration();
                        AdHelper.putLongPref(context, "show_frequency_global_type," + adType, typeBlockUntil);
                        saveLimitState(adInfo, true);
                        return true;
                    }
                }
            }
        }

        // 判断实例展示频率
        long instanceBlockUntil = AdHelper.getLongPref(context, "show_frequency_instance," + instanceId, 0L);
        // The instance layer uses the ad's own rule instead of a map lookup.
        if (currentTime < instanceBlockUntil) {
            saveLimitState(adInfo, true);
            return true;
        }
        if (instanceInterval != null) {
            List<Long> showTimes = instanceShowTimes.get(instanceId);
            if (showTimes != null) {
                removeExpired(showTimes, currentTime, instanceInterval.getInterval());
                if (showTimes.size() > instanceInterval.getLimit()) {
                    instanceBlockUntil = currentTime + instanceInterval.getBlockDuration();
                    AdHelper.putLongPref(context, "show_frequency_instance," + instanceId, instanceBlockUntil);
                    saveLimitState(adInfo, true);
                    return true;
                }
            }
        }

        // 广告源展示频率
        long adnBlockUntil = AdHelper.getLongPref(context, "show_frequency_adn," + platformId, 0L);
        // The ad network layers use adnIntervals, which come only from the config for this ad's
        // platform.
        if (currentTime < adnBlockUntil) {
            saveLimitState(adInfo, true);
            return true;
        }
        if (adnIntervals != null && adnIntervals.containsKey("global")) {
            ShowFrequencyInterval interval = adnIntervals.get("global");
            if (interval != null) {
                List<Long> showTimes = adnShowTimes.get(platformId);
                if (showTimes != null) {
                    removeExpired(showTimes, currentTime, interval.getInterval());
                    if (showTimes.size() > interval.getLimit()) {
                        adnBlockUntil = currentTime + interval.getBlockDuration();
                        AdHelper.putLongPref(context, "show_frequency_adn," + platformId, adnBlockUntil);
                        saveLimitState(adInfo, true);
                        return true;
                    }
                }
            }
        }

        // 广告源分类展示频率
        long adnTypeBlockUntil = AdHelper.getLongPref(context, "show_frequency_adn_type," + platformId + "," + adType, 0L);
        // The block key combines platform id and ad type.
        if (currentTime < adnTypeBlockUntil) {
            saveLimitState(adInfo, true);
            return true;
        }
        if (adnIntervals != null && adnIntervals.containsKey("" + adType)) {
            ShowFrequencyInterval interval = adnIntervals.get("" + adType);
            if (interval != null) {
                Map<Integer, List<Long>> typeMap = adnTypeShowTimes.get(platformId);
                if (typeMap != null) {
                    List<Long> showTimes = typeMap.get(adType);
                    if (showTimes != null) {
                        removeExpired(showTimes, currentTime, interval.getInterval());
                        if (showTimes.size() > interval.getLimit()) {
                            adnTypeBlockUntil = currentTime + interval.getBlockDuration();
                            AdHelper.putLongPref(context, "show_frequency_adn_type," + platformId + "," + adType, adnTypeBlockUntil);
                            saveLimitState(adInfo, true);
                            return true;
                        }
                    }
                }
            }
        }

        // Reached only when no layer blocks; if the previous decision was limited, this reports
        // the release.
        saveLimitState(adInfo, false);
        return false;
    }

    /**
     * Records one show at the current second in each layer whose rule is present now. A layer
     * without a rule gets no entry, so shows made before its rule appears are not counted. Lists
     * are created on first use and otherwise trimmed before the new time is appended, which keeps
     * them ascending for removeExpired.
     */
    public void recordShow(OptAdInfoInner adInfo) {
        if (adInfo == null) {
            return;
        }

        int platformId = adInfo.getPlatformId();
        int adType = adInfo.getAdType();
        long instanceId = adInfo.getInstanceId();
        instanceInterval = adInfo.getShowFrequencyInterval();

        AdnData adnData = RemoteConfigManager.getInstance().getAdnData(platformId);
        GlobalConfig globalConfig = RemoteConfigManager.getInstance().getGlobalConfig();

        adnIntervals = adnData != null ? adnData.getShowFrequencyIntervalMap() : null;
        if (globalConfig != null) {
            globalIntervals = globalConfig.getShowFrequencyIntervalMap();
        }

        long currentTime = System.currentTimeMillis() / 1000;

        // 全局
        if (globalIntervals != null && globalIntervals.containsKey("global")) {
            ShowFrequencyInterval interval = globalIntervals.get("global");
            if (interval != null) {
                if (!globalShowTimes.isEmpty()) {
                    removeExpired(globalShowTimes, currentTime, interval.getInterval());
                }
                globalShowTimes.add(currentTime);
            }
        }

        // 分类
        if (globalIntervals != null && globalIntervals.containsKey("" + adType)) {
            ShowFrequencyInterval interval = globalIntervals.get("" + adType);
            if (interval != null) {
                List<Long> showTimes = typeShowTimes.get(adType);
                if (showTimes == null) {
                    showTimes = new ArrayList<>();
                    showTimes.add(currentTime);
                    typeShowTimes.put(adType, showTimes);
                } else {
                    removeExpired(showTimes, currentTime, interval.getInterval());
                    showTimes.add(currentTime);
                }
            }
        }

        // 实例
        if (instanceInterval != null) {
            List<Long> showTimes = instanceShowTimes.get(instanceId);
            if (showTimes == null) {
                showTimes = new ArrayList<>();
                showTimes.add(currentTime);
                instanceShowTimes.put(instanceId, showTimes);
            } else {
                removeExpired(showTimes, currentTime, instanceInterval.getInterval());
                showTimes.add(currentTime);
            }
        }

        // 广告源
        if (adnIntervals != null && adnIntervals.containsKey("global")) {
            ShowFrequencyInterval interval = adnIntervals.get("global");
            if (interval != null) {
                List<Long> showTimes = adnShowTimes.get(platformId);
                if (showTimes == null) {
                    showTimes = new ArrayList<>();
                    showTimes.add(currentTime);
                    adnShowTimes.put(platformId, showTimes);
                } else {
                    removeExpired(showTimes, currentTime, interval.getInterval());
                    showTimes.add(currentTime);
                }
            }
        }

        // 广告源分类
        if (adnIntervals != null && adnIntervals.containsKey("" + adType)) {
            ShowFrequencyInterval interval = adnIntervals.get("" + adType);
            if (interval != null) {
                // The nested map for a platform and the list for its type are each created when
                // absent.
                Map<Integer, List<Long>> typeMap = adnTypeShowTimes.get(platformId);
                if (typeMap == null) {
                    typeMap = new HashMap<>();
                    List<Long> showTimes = new ArrayList<>();
                    showTimes.add(currentTime);
                    typeMap.put(adType, showTimes);
                    adnTypeShowTimes.put(platformId, typeMap);
                } else {
                    List<Long> showTimes = typeMap.get(adType);
                    if (showTimes == null) {
                        showTimes = new ArrayList<>();
                        showTimes.add(currentTime);
                        typeMap.put(adType, showTimes);
                    } else {
                        removeExpired(showTimes, currentTime, interval.getInterval());
                        showTimes.add(currentTime);
                    }
                }
            }
        }
    }

    /**
     * Reports only when the limited flag differs from the stored one, under a key prefix distinct
     * from LoadCountLimiter's. The last argument is 1 for limited and 2 for released. When the
     * placement rule is missing, the flag stays unchanged and the next call tries again.
     */
    public static void saveLimitState(OptAdInfoInner adInfo, boolean isLimit) {
        if (adInfo == null) {
            return;
        }
        Context context = AdConfig2.getInstance().getApplicationContext();
        if (AdHelper.getBooleanPref(context, lastLimitKey(adInfo.getInstanceId())) != isLimit) {
            AdPlacementData.AdPlacementRule placementRule = RemoteConfigManager.getInstance().getPlacementRule(context, adInfo.getPlacementId());
            if (placementRule == null) {
                return;
            }
            AdReporter.reportAdWaterfall(placementRule.getRuleId(), placementRule.getAdExtraInfo().placementKey,
                    placementRule.getAdExtraInfo().placementKey,
                    adInfo, LimitReason.IMPRESSION_FREQUENCY_LIMITED,
                    isLimit ? 1 : 2);
            AdHelper.putBooleanPref(context, lastLimitKey(adInfo.getInstanceId()), isLimit);
        }
    }

    public static String lastLimitKey(long instanceId) {
        return "key_ad_show_frequency_last_limit" + "," + instanceId;
    }

    /**
     * Drops entries from the front while they are older than the interval and stops at the first
     * newer one, so the list must be ascending. An entry exactly intervalSeconds old is kept. With
     * current 1000, interval 60 and list [930, 950, 990], 930 is removed (age 70) and the loop
     * stops at 950 (age 50).
     */
    public final void removeExpired(List<Long> timestamps, long currentTime, int intervalSeconds) {
        Iterator<Long> iterator = timestamps.iterator();
        while (iterator.hasNext()) {
            long ts = iterator.next();
            if (currentTime - ts > intervalSeconds) {
                iterator.remove();
            } else {
                break; // 因为列表是按时间递增的，所以不需要再遍历后续元素
            }
        }
    }
}
