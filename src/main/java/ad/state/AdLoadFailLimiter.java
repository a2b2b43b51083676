/*
 * Decides whether an ad instance should be skipped for a while after failed loads, using
 * per-instance failure counts and timestamps kept in preferences through AdHelper.
 * recordLoadResult updates the count and time after each load. isLoadFailLimited later reads them
 * and looks up a retry table from getRetryIntervals, whose keys are failure-count thresholds and
 * whose values set the wait. Every check ends in recordLoadFailState, which reports only changes
 * of the limited flag and persists the last reported flag. collectLoadFailKeys lists the stored
 * keys of instances that are no longer wanted, so a caller can remove them.
 */
package ad.state;

import app.ad.limit.LimitReason;

import android.content.Context;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optBean.net.AdPlacementData;

import ads.helper.AdHelper;
import app.ads.report.AdReporter;
import app.report.RemoteConfigManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class AdLoadFailLimiter {

    /**
     * Prefixes of the three per-instance preference keys. The builders below append a comma and
     * the instance id, giving for example key_ad_load_fail_count,42.
     */
    private static final String LOAD_FAIL_COUNT_KEY = "key_ad_load_fail_count";
    private static final String LOAD_FAIL_TIME_KEY = "key_ad_load_fail_time";
    private static final String LOAD_FAIL_LAST_LIMIT_KEY = "key_ad_load_fail_last_limit";


    /**
     * Fallback retry table, created and filled lazily by getRetryIntervals when neither the ad,
     * its network nor the global config supplies one. Being public and static, it is shared by
     * every caller.
     */
    public static TreeMap<String, Integer> defaultRequestRetryInterval = null;

    /**
     * Scans one stored key, and only failure-count keys are handled. A well-formed key whose
     * instance id is absent from instanceIds adds that instance's count, time and last-limit keys
     * to result. A count key without exactly two comma-separated fields is added as is. Time and
     * last-limit keys never match the count prefix themselves, so they are collected only through
     * their count key.
     */
    public static void collectLoadFailKeys(List<Long> instanceIds, String key,
                                           List<String> result) {
        if (key.startsWith(LOAD_FAIL_COUNT_KEY)) {
            String[] fields = key.split(",");
            if (fields.length == 2) {
                long instanceId = Long.parseLong(fields[1]);
                if (!instanceIds.contains(instanceId)) {
                    result.add(loadFailCountKey(instanceId));
                    result.add(loadFailTimeKey(instanceId));
                    result.add(loadFailLastLimitKey(instanceId));
                }
            } else {
                result.add(key);
            }
        }
    }


    public static String loadFailCountKey(long instanceId) {
        return LOAD_FAIL_COUNT_KEY + "," + instanceId;
    }

    public static String loadFailTimeKey(long instanceId) {
        return LOAD_FAIL_TIME_KEY + "," + instanceId;
    }

    public static String loadFailLastLimitKey(long instanceId) {
        return LOAD_FAIL_LAST_LIMIT_KEY + "," + instanceId;
    }

    public static boolean isLoadFailLimited(Context context, OptAdInfoInner adInfo) {
        long instanceId = adInfo.getInstanceId();
        int failCount = AdHelper.getIntPref(context, loadFailCountKey(instanceId), 0);
        AdLog.isShowDLog();
        if (failCount == 0) {
            recordLoadFailState(context, adInfo, false);
            return false;
        }

        // -1 means no threshold applies. It stays so if the table lookup throws, which leaves the
        // instance unlimited.
        int restMinute = -1;
        try {
            TreeMap<String, Integer> requestRetryInterval = getRetryIntervals(adInfo);
            // The TreeSet orders thresholds numerically, because the table's string keys would put
            // 10 before 2. The largest threshold covers any count at or above it; otherwise the
            // last threshold not above failCount wins. With thresholds 2, 5, 8, 10: count 6 picks
            // 5, count 12 picks 10, and count 1 picks none.
            Set<Integer> rreSet = new TreeSet<>();
            for (Map.Entry<String, Integer> entry : requestRetryInterval.entrySet()) {
                rreSet.add(Integer.parseInt(entry.getKey()));
            }
            Integer[] keys = rreSet.toArray(new Integer[0]);
            Integer maxKey = keys[keys.length - 1];
            if (failCount >= maxKey) {
                restMinute = requestRetryInterval.get(String.valueOf(maxKey));
            } else {
                for (Integer key : rreSet) {
                    if (failCount >= key) {
                        restMinute = requestRetryInterval.get(String.valueOf(key));
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        AdLog.isShowDLog();
        // A non-positive wait disables limiting. The built-in default table maps every threshold
        // to 0, so with it nothing is ever limited.
        if (restMinute <= 0) {
            recordLoadFailState(context, adInfo, false);
            return false;
        }
        // The table value is multiplied by 1000 to get milliseconds, so 30 gives a 30,000 ms
        // window measured from the last failure time.
        long restTime = restMinute * 1000L;

        long failTime = AdHelper.getLongPref(context, loadFailTimeKey(instanceId), 0L);
        if (AdLog.isShowDLog()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US);
            String startFormatted = sdf.format(failTime);
            String endFormatted = sdf.format(failTime + restTime);
        }
        // The instance stays limited while at most restTime has passed since the last recorded
        // failure, and is released one millisecond later.
        long elapsedTime = System.currentTimeMillis() - failTime;
        AdLog.isShowDLog();
        AdLog.isShowDLog();
        if (elapsedTime > restTime) {
            recordLoadFailState(context, adInfo, false);
            return false;
        }
        recordLoadFailState(context, adInfo, true);
        return true;
    }

    /**
     * Persists the outcome of one load. resultCode 0 clears both the failure time and the count.
     * Any other code stamps the current time and adds the code itself to the count, so a count of
     * 2 with code 1 becomes 3.
     */
    public static void recordLoadResult(Context context,
                                        long instanceId,
                                        int resultCode) {
        long currentTime = System.currentTimeMillis();
        if (resultCode == 0) {
            currentTime = 0;
        }
        AdHelper.putLongPref(context, loadFailTimeKey(instanceId), currentTime);

        int loadFailCount = AdHelper.getIntPref(context, loadFailCountKey(instanceId), 0);
        if (resultCode != 0) {
            loadFailCount = loadFailCount + resultCode;
        } else {
            loadFailCount = 0;
        }
        AdLog.isShowDLog();
        AdHelper.putIntPref(context, loadFailCountKey(instanceId), loadFailCount);
    }

    /**
     * Copies the map into a new TreeMap, and a null map yields an empty one. A non-numeric key
     * makes parseInt throw, and a null value makes requireNonNull throw. The numeric pre-sort does
     * not carry over, because the TreeMap orders its String keys lexically; this is why
     * isLoadFailLimited re-sorts the thresholds as integers.
     */
    public static TreeMap<String, Integer> sortIntervalsByKey(Map<String, Integer> requestRetryInterval) {
        TreeMap<String, Integer> completedRetryInterval = new TreeMap<>();
        if (requestRetryInterval != null) {
            List<String> keys = new ArrayList<>(requestRetryInterval.keySet());
            Collections.sort(keys, (key1, key2) -> Integer.parseInt(key1) - Integer.parseInt(key2));

            for (String key : keys) {
                completedRetryInterval.put(key, Objects.requireNonNull(requestRetryInterval.get(key)));
            }
        }
        return completedRetryInterval;
    }

    // 记录加载失败状态的上报
    public static void recordLoadFailState(Context context,
                                           OptAdInfoInner adInfo,
                                           boolean isCurrentLimited) {
        if (adInfo == null) {
            return;
        }
        // Reports only transitions of the limited flag: entering the limit reports 1 and leaving
        // it reports 2. The new flag is stored afterwards, so repeated checks with the same result
        // report nothing.
        boolean limited = AdHelper.getBooleanPrefOrDefault(context,
                loadFailLastLimitKey(adInfo.getInstanceId()), false);
        if (limited != isCurrentLimited) {
            AdPlacementData.AdPlacementRule rule = RemoteConfigManager
                    .getInstance()
                    .getPlacementRule(context, adInfo.getPlacementId());
            // 如果广告规则没有拉取到话，不进行上报
            if (rule == null) {
                // Returning before the flag is stored means the same transition is reported again
                // on a later check, once the rule is available.
                return;
            }
            AdReporter.reportAdWaterfall(
                    rule.getRuleId(),
                    rule.getAdExtraInfo().placementKey,
                    adInfo.getPlacementId(), adInfo,
                    LimitReason.REQUEST_RETRY_LIMITED,
                    isCurrentLimited ? 1 : 2);
            AdHelper.putBooleanPref(context,
                    loadFailLastLimitKey(adInfo.getInstanceId()),
                    isCurrentLimited);
        }
    }

    /**
     * Picks the first non-empty retry table in this order: the ad's own, then its network's from
     * the remote AdnData, then the global config, then the built-in default with thresholds 2, 5,
     * 8 and 10. Configured tables are returned as fresh copies built by sortIntervalsByKey. The
     * default is returned as the shared static map itself.
     */
    public static TreeMap<String, Integer> getRetryIntervals(OptAdInfoInner adInfo) {
        Map<String, Integer> requestRetryInterval;
        if (adInfo.getRequestRetryInterval() != null &&
                !adInfo.getRequestRetryInterval().isEmpty()) {
            requestRetryInterval = adInfo.getRequestRetryInterval();
        } else {
            AdnData adnData = RemoteConfigManager.getInstance().getAdnData(adInfo.getPlatformId());
            if (adnData != null && adnData.getRequestRetryInterval() != null &&
                    !adnData.getRequestRetryInterval().isEmpty()) {
                requestRetryInterval = adnData.getRequestRetryInterval();
            } else {
                GlobalConfig gConfig = RemoteConfigManager.getInstance().getGlobalConfig();
                if (gConfig != null && gConfig.getRequestRetryInterval() != null &&
                        !gConfig.getRequestRetryInterval().isEmpty()) {
                    requestRetryInterval = gConfig.getRequestRetryInterval();
                } else {
                    // The default table is refilled whenever it is null or has been emptied.
                    if (defaultRequestRetryInterval == null ||
                            defaultRequestRetryInterval.isEmpty()) {
                        if (defaultRequestRetryInterval == null) {
                            defaultRequestRetryInterval = new TreeMap<>();
                        }
                        defaultRequestRetryInterval.put(("2"), 0);
                        defaultRequestRetryInterval.put(("5"), 0);
                        defaultRequestRetryInterval.put(("8"), 0);
                        defaultRequestRetryInterval.put(("10"), 0);
                    }
                    return defaultRequestRetryInterval;
                }
            }
        }
        return sortIntervalsByKey(requestRetryInterval);
    }
}
