/*
 * Limits how often an ad instance may be loaded within a time window, using one preference string
 * per instance that holds the window start in milliseconds and the load count as "time,count".
 * isLoadAllowed reads that string against the rule picked by getFrequencyInterval, and recordLoad
 * rewrites it after each load, so the count grows only when callers record loads. Both decisions
 * pass through saveLimitState, which keeps a second per-instance flag so a report is sent only
 * when the limited state flips. collectLimitKeys picks out stored keys of instances missing from a
 * given list.
 */
package ad.state;

import app.ad.limit.LimitReason;

import ads.helper.AdHelper;

import android.content.Context;
import android.text.TextUtils;

import app.ads.report.AdReporter;
import app.report.RemoteConfigManager;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.data.RequestFrequencyInterval;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LoadCountLimiter {

    /**
     * An empty or malformed record allows the load. Otherwise the load is refused only when the
     * rule has a positive limit, the window that began at the stored time is still open, and the
     * count has reached the limit. With interval 60 and limit 5, a record started 30 s ago with
     * count 5 is refused, and the same record 60 s after its start is allowed.
     */
    public static boolean isLoadAllowed(Context context, OptAdInfoInner adInfo) {
        String loadTimeCountTxt = AdHelper.getStringPref(context, loadCountKey(adInfo.getInstanceId()));
        if (TextUtils.isEmpty(loadTimeCountTxt)) {
            saveLimitState(context, adInfo, false);
            return true;
        }
        String[] split = loadTimeCountTxt.split(",");
        if (split.length != 2) {
            saveLimitState(context, adInfo, false);
            return true;
        }

        // A non-numeric part throws NumberFormatException, which this method does not catch.
        long lastTime = Long.parseLong(split[0]);
        int count = Integer.parseInt(split[1]);
        if (AdLog.isShowDLog()) {
            new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US).format(lastTime);
        }

        // 请求频控规则
        RequestFrequencyInterval interval = getFrequencyInterval(adInfo);
        // With no rule, limit and interval stay zero and the limit check below never refuses.
        int limitCount = 0;

        // 间隔时间，ms
        long intervalTime = 0;
        if (interval != null) {
            // The rule's interval is in seconds and the stored time is in milliseconds.
            intervalTime = interval.getInterval() * 1000L;
            limitCount = interval.getLimit();
            AdLog.isShowDLog();
        }

        long curTime = System.currentTimeMillis();
        AdLog.isShowDLog();

        boolean loadAllowed = true;
        if (limitCount > 0 && curTime - lastTime < intervalTime) {
            if (count >= limitCount) {
                loadAllowed = false;
            }
        }
        saveLimitState(context, adInfo, !loadAllowed);
        return loadAllowed;
    }


    /**
     * Stores nothing when no rule applies. An empty record splits into a single element, so
     * lastTime stays 0 and the first recorded load always opens a new window.
     */
    public static void recordLoad(Context context, OptAdInfoInner adInfo) {
        long instanceId = adInfo.getInstanceId();
        String timeCountTxt = AdHelper.getStringPref(context, loadCountKey(instanceId));
        if (TextUtils.isEmpty(timeCountTxt)) {
            timeCountTxt = "";
        }
        String[] split = timeCountTxt.split(",");
        long lastTime = 0;
        int count = 0;
        if (split.length == 2) {
            lastTime = Long.parseLong(split[0]);
            count = Integer.parseInt(split[1]);
            if (AdLog.isShowDLog()) {
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US).format(lastTime);
            }
        }

        // 请求频控规则
        RequestFrequencyInterval interval = getFrequencyInterval(adInfo);
        if (interval == null) {
            // 不记录load次数
            return;
        }

        // 间隔时间，ms
        long intervalTime = interval.getInterval() * 1000L;
        long curTime = System.currentTimeMillis();

        // With interval 60 s and record "T,3", a load at T+20 s stores "T,4", and a load at T+60 s
        // or later stores "now,1".
        if (curTime - lastTime >= intervalTime) {
            // 当前时间距离上次记录时间，比配置的间隔时间还长，所以直接重置计数器
            lastTime = curTime;
            count = 1;
        } else {
            count++;
        }

        if (AdLog.isShowDLog()) {
            new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US).format(lastTime);
        }

        AdHelper.putStringPref(context, loadCountKey(instanceId), lastTime + "," + count);
    }

    /**
     * Reports and stores the flag only when it differs from the stored one. When no placement rule
     * is found the flag is left as it was, so the next call tries the report again. The last
     * report argument is 1 when limited and 2 when released.
     */
    public static void saveLimitState(Context context, OptAdInfoInner adInfo, boolean isLimit) {
        if (adInfo == null) {
            return;
        }
        //状态改变时需要上报
        if (AdHelper.getBooleanPref(context, lastLimitKey(adInfo.getInstanceId())) != isLimit) {
            AdPlacementData.AdPlacementRule placementRule = RemoteConfigManager.getInstance().getPlacementRule(context, adInfo.getPlacementId());
            if (placementRule == null) {
                return;
            }
            AdReporter.reportAdWaterfall(placementRule.getRuleId(), placementRule.getAdExtraInfo().placementKey,
                    adInfo.getPlacementId(),
                    adInfo, LimitReason.REQUEST_FREQUENCY_LIMITED,
                    isLimit ? 1 : 2);
            AdHelper.putBooleanPref(context, lastLimitKey(adInfo.getInstanceId()), isLimit);
        }
    }

    /**
     * Returns the first non-null rule from the instance, then from the ad network config for its
     * platform, then from the global config, or null when none has one.
     */
    public static RequestFrequencyInterval getFrequencyInterval(OptAdInfoInner adInfo) {
        RequestFrequencyInterval rule = adInfo.getRequestFrequencyInterval();
        if (rule != null) {
            return rule;
        }
        AdnData adnData = RemoteConfigManager.getInstance().getAdnData(adInfo.getPlatformId());
        if (adnData != null) {
            rule = adnData.getRequestFrequencyInterval();
        }
        if (rule != null) {
            return rule;
        }

        GlobalConfig globalConfig = RemoteConfigManager.getInstance().getGlobalConfig();
        if (globalConfig != null) {
            rule = globalConfig.getRequestFrequencyInterval();
        }
        return rule;
    }

    public static String loadCountKey(long instanceId) {
        return "key_ad_load_count_time_info" + "," + instanceId;
    }

    public static String lastLimitKey(long instanceId) {
        return "key_ad_load_last_limit" + "," + instanceId;
    }

    /**
     * For a load-count key whose instance id is not in instanceIds, both that key and the
     * instance's last-limit key are added to prefKeys. A prefixed key that does not split into two
     * parts is added as it is, and any other key is ignored.
     */
    public static void collectLimitKeys(List<Long> instanceIds, String key, List<String> prefKeys) {
        if (key.startsWith("key_ad_load_count_time_info")) {
            String[] split = key.split(",");
            if (split.length == 2) {
                long instanceId = Long.parseLong(split[1]);
                if (!instanceIds.contains(instanceId)) {
                    prefKeys.add(loadCountKey(instanceId));
                    // 最近一次频控状态也要删除
                    prefKeys.add(lastLimitKey(instanceId));
                }
            } else {
                prefKeys.add(key);
            }
        }
    }
}
