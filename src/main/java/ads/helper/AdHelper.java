/*
 * Static helpers for an Android ad framework, with most state in the private "AD-PREFERENCESNEW"
 * preferences file. incrementLoadSuccessCount and incrementShowCount keep per-day load and show
 * counters for each network, ad type and instance. isAdRateLimited reads those counters and
 * throttles when shows per load fall to a remotely configured rate, and updateLimitState reports
 * only changes of that state. recordRevenueAndUpdateLevel adds paid revenue to a daily total under
 * the active unit ID and raises a saved level from configured revenue thresholds. createAdPlatform
 * builds network adapters by reflection from an ID and a "#"-separated config string, and
 * loadAdsWithRevenueCallback splits bid requests between a server-side requester and client-side
 * bidders.
 */
package ads.helper;

import app.ad.limit.LimitReason;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.lifecycle.LifecycleOwner;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdPlatform;
import app.ads.config.AdConfigIndex;
import app.ads.report.AdReporter;
import app.ads.revenue.AdPaid;
import app.config.AdConfigHelper;
import app.lifecycle.TaskScheduler;
import app.report.RemoteConfigManager;

import ads.bid.BidCollectorCallback;
import ads.bid.BidCompleteCallback;
import ads.bid.BidManager2;
import ads.bid.BidResultCollector;
import ads.bid.S2sBidRequester;

import ad.state.AdTimingState;

import d.b.a.callback.ErrorConsumer;
import d.b.a.callback.ResultCallback;
import d.b.a.callback.SuccessConsumer;
import d.b.a.storage.KvStore;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.ConsumptionConfig;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optBean.net.AdConfigRsp;
import com.jalvator.ads.optBean.net.AdPlacementData;
import com.jalvator.ads.optLib.net.ResponseTransformer;

import io.reactivex.Observable;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdHelper {

    /**
     * 判断adn是否需要控量，目前只校验“日消耗比达标”
     *
     * @param context
     * @param adInfo
     * @return 返回 true: 超限 false: 不超限
     */
    public static boolean isAdRateLimited(Context context, final OptAdInfoInner adInfo) {
        // A null ad info counts as not limited and returns before any state update, so nothing is
        // reported for it.
        if (adInfo == null) {
            return false;
        }
        int platform = adInfo.getPlatformId();
        int adType = adInfo.getAdType();
        long instanceId = adInfo.getInstanceId();
        boolean out = false;
        // Uses the same "yyyy-MM-dd" local-date format that the increment methods store, so a
        // plain string equality decides whether the counters belong to today.
        String current = AdHelper.getTodayDateString();
        String date = AdHelper.getStringPref(context, AdHelper.buildShowRateKey(platform, adType, instanceId));
        // No stored date means nothing has been counted for this instance yet. It still calls
        // updateLimitState with false so that a limited flag saved earlier is reported as cleared.
        if (TextUtils.isEmpty(date)) {
            updateLimitState(context, adInfo, false);
            return false;
        }
        // Counters from an earlier day are ignored here rather than reset. The next increment call
        // zeroes them and writes today's date.
        if (!TextUtils.equals(current, date)) {//非当天
            updateLimitState(context, adInfo, false);
            return false;
        }

        int successCount = AdHelper.getIntPref(context, AdHelper.buildLoadSuccessCountKey(platform, adType, instanceId), 0);
        int showCount = AdHelper.getIntPref(context, AdHelper.buildShowCountKey(platform, adType, instanceId), 0);

        // Returning on zero loads keeps the later shows/loads division from ever dividing by zero.
        if(successCount == 0) {
            updateLimitState(context, adInfo, false);
            return false;
        }

        // Throttling needs at least this many loads today, 3 by default, unless the consumption
        // config gives its own success threshold.
        int minsCount = 3;
        ConsumptionConfig config = AdHelper.getConsumptionConfig(platform, adType);
        if (config != null) {
            minsCount = config.getSuccessThreshold();
        }
        // For example, with the default threshold of 3, an instance with 2 loads today is never
        // limited, whatever its show count.
        if (successCount < minsCount) {
            updateLimitState(context, adInfo, false);
            return false;
        }

        // Stays 0 when no config is found, and the check just below then disables throttling, as
        // it does for any configured rate of 0 or less.
        double sceneImprRate = 0;

        ConsumptionConfig config2 = AdHelper.getConsumptionConfig(platform, adType);
        if (config2 != null) {
            sceneImprRate = config2.getSceneImprRate();
        }
        if (sceneImprRate <= 0) {
            updateLimitState(context, adInfo, false);
            return false;
        }

        try {
            // Shows divided by loads, rounded half-up to 3 decimals. Example: 2 shows over 7 loads
            // gives 0.286; with a configured rate of 0.3, 0.286 - 0.3 <= 0, so the instance is
            // limited. With 3 shows over 7 loads, 0.429 exceeds 0.3 and it is not. A ratio exactly
            // equal to the rate also counts as limited.
            double configedImpr = new BigDecimal(showCount).divide(new BigDecimal(successCount), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (configedImpr - sceneImprRate <= 0) {
                out = true;
            }
            updateLimitState(context, adInfo, out);
        } catch (Exception e) {
            updateLimitState(context, adInfo, false);
            out = false;
        }
        return out;
    }

    /**
     * 按当天时间，增加加载成功数
     *
     * @param context     上下文
     * @param platform    adn的平台信息
     * @param adType      广告类型
     * @param instanceKey 广告实例key
     */
    public static void incrementLoadSuccessCount(Context context, int platform, int adType, long instanceKey) {
        // The counter date uses the English-locale "yyyy-MM-dd" string, compared exactly against
        // the stored one.
        String current = getTodayDateString();
        String date = getStringPref(context, buildShowRateKey(platform, adType, instanceKey));
        // On the very first call the stored date is "", which also differs from today. The next
        // block therefore runs too, rewriting the date and zeroing both counters before the first
        // increment.
        if (TextUtils.isEmpty(date)) { //首次存储
            putStringPref(context, buildShowRateKey(platform, adType, instanceKey), current);
        }
        // A new day zeroes the load count and the show count together, so isAdRateLimited always
        // compares two counts from the same calendar day.
        if (!TextUtils.equals(current, date)) {//跨天清零
            putStringPref(context, buildShowRateKey(platform, adType, instanceKey), current);

            putIntPref(context, buildLoadSuccessCountKey(platform, adType, instanceKey), 0);
            putIntPref(context, buildShowCountKey(platform, adType, instanceKey), 0);
        }

        // The read sees the value just written by putIntPref even though apply() persists
        // asynchronously, because SharedPreferences updates its in-memory map at once.
        int count = getIntPref(context, buildLoadSuccessCountKey(platform, adType, instanceKey), 0);
        count++;
        putIntPref(context, buildLoadSuccessCountKey(platform, adType, instanceKey), count);
    }

    /**
     * 更新控量状态，有状态变化时才上报
     *
     * @param context 上下文
     * @param adInfo  广告信息
     * @param isLimit 是否控量
     */
    public static void updateLimitState(Context context, OptAdInfoInner adInfo, boolean isLimit) {
        // A null ad info is ignored, so no flag is saved and nothing is reported.
        if (adInfo == null) {
            return;
        }
        int platform = adInfo.getPlatformId();
        int adType = adInfo.getAdType();
        long instanceKey = adInfo.getInstanceId();

        // The last reported flag defaults to false. A first call with false therefore reports
        // nothing, and only a switch to true produces the first report.
        boolean oldLimitFlag = AdHelper.getBooleanPrefOrDefault(context, AdHelper.buildLastLimitKey(platform, adType, instanceKey), false);
        if (oldLimitFlag != isLimit) { //状态变化时上报
            // Without a placement rule the method returns before saving the new flag. The same
            // change is then detected and retried on the next call.
            AdPlacementData.AdPlacementRule adPlacementRule = RemoteConfigManager.getInstance().getPlacementRule(context, adInfo.getPlacementId());
            if (adPlacementRule == null) {
                return;
            }
            // The status argument is 1 when the instance enters the limited state and 2 when it
            // leaves it, always tagged with the consumption-rate limit reason.
            AdReporter.reportAdWaterfall(adPlacementRule.getRuleId(), adPlacementRule.getAdExtraInfo().placementKey, adInfo.getPlacementId(), adInfo, LimitReason.CONSUMPTION_RATE_LIMITED, isLimit ? 1 : 2);
            // The flag is saved only after the report call, so the stored value tracks the last
            // state that was reported.
            AdHelper.putBooleanPref(context, AdHelper.buildLastLimitKey(platform, adType, instanceKey), isLimit);
        }
    }

    /**
     * 构建记录统计日期的key
     */
    public static String buildShowRateKey(int platform, int adType, long instanceKey) {
        // All four key builders append the same comma-joined suffix. For example, platform 4, ad
        // type 2 and instance 100 give "key_adn_date_show_rate,4,2,100", and the other keys differ
        // only in their prefix.
        return "key_adn_date_show_rate," + platform + "," + adType + "," + instanceKey;
    }

    /**
     * 构建当前广告曝光量key, 跨天时清空
     */
    public static String buildShowCountKey(int platform, int adType, long instanceKey) {
        return "key_adn_show_count," + platform + "," + adType + "," + instanceKey;
    }

    /**
     * 构建当前加载成功量key, 跨天时清空
     */
    public static String buildLoadSuccessCountKey(int platform, int adType, long instanceKey) {
        return "key_adn_load_success_count," + platform + "," + adType + "," + instanceKey;
    }

    /**
     * 构建控量状态key, 用于判断状态有变化时才上报控量事件
     */
    public static String buildLastLimitKey(int platform, int adType, long instanceKey) {
        return "key_adn_last_limit," + platform + "," + adType + "," + instanceKey;
    }

    /**
     * Revenue is stored as a decimal string so the BigDecimal total keeps its exact digits between
     * additions.
     */
    public static BigDecimal getUserRevenue(Context context) {
        final String key = getUserRevenueKey();
        BigDecimal bigDecimal = null;
        String value = "0";

        final SharedPreferences shared = getPrefs(context);
        if (shared != null) {
            // A missing key, or a null context with no preferences, leaves the value at "0".
            value = shared.getString(key, "0");
        }

        try {
            bigDecimal = new BigDecimal(value);
        } catch (Exception e) {
            // ignor
        }
        // A string that BigDecimal cannot parse leaves bigDecimal null, and the total then reads
        // as zero instead of throwing.
        if (bigDecimal == null) {
            bigDecimal = new BigDecimal(0);
        }
        return bigDecimal;
    }

    /**
     * 判断当前日期，跨天即清零
     *
     * @param context 上下文
     */
    public static void resetDailyRevenueIfNeeded(Context context) {
        // The date key carries the active unit ID, so each unit resets on its own day boundary.
        String unitId = AdConfigHelper.getActiveUnitId();
        String dateKey = unitId + "_user_revenue_date";
        String lastDate = getStringPref(context, dateKey);
        // Uses "yyyyMMdd" in the default locale and time zone. This is stored under its own key
        // and is never compared with the "yyyy-MM-dd" counter dates.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // An absent date reads as "", which never equals today, so the first call always resets.
        if (!today.equals(lastDate)) {
            // The revenue total and the level are cleared together, and the date is written last
            // so the reset runs once per day.
            putStringPref(context, getUserRevenueKey(), "0");
            // 顺便清等级数据
            saveTopxLevel(context, 0);
            putStringPref(context, dateKey, today);
        }
    }


    /**
     * 将系统语言和国家映射为语言代码，俄语地区返回“ru”，未映射的语言直接返回
     *
     * @param systemLanguage
     * @param countryCode
     * @return
     */
    public static String mapLanguageCode(String systemLanguage, String countryCode) {
        // Countries are checked before languages, so any language in these countries maps to "ru".
        // For example, ("en", "UA") returns "ru". A "ru" system language matches in any letter
        // case.
        boolean russianLang = "AM".equals(countryCode) ||
                "GE".equals(countryCode) ||
                "UA".equals(countryCode) ||
                "TJ".equals(countryCode) ||
                "KZ".equals(countryCode) ||
                "BY".equals(countryCode) ||
                "AZ".equals(countryCode) ||
                "TM".equals(countryCode) ||
                "KG".equals(countryCode) || "ru".equalsIgnoreCase(systemLanguage);
        if (russianLang) {
            return "ru";
        }

        // Chinese needs both the language and the country to match. "zh" with any other country
        // falls through to the end and is returned unchanged as "zh".
        if ("zh".equals(systemLanguage) && "CN".equals(countryCode)) {
            return "zh_CN";
        }

        if ("zh".equals(systemLanguage) && "TW".equals(countryCode)) {
            return "zh_TW";
        }

        if ("ko".equals(systemLanguage)) {
            return "kr";
        }

        // Java reports Indonesian with the legacy code "in", which is mapped here to "id".
        if ("in".equals(systemLanguage)) {
            return "id";
        }

        if ("ja".equals(systemLanguage)) {
            return "jp";
        }
        // 阿拉伯文
        if ("ar".equals(systemLanguage)) {
            return "arb";
        }
        // 越南文
        if ("vi".equals(systemLanguage)) {
            return "vn";
        }
        // 乌克兰文
        if ("ua".equals(systemLanguage)) {
            return "uk";
        }
        // 葡萄牙文
        if ("pt".equals(systemLanguage)) {
            return "pt_br";
        }
        // 西班牙文
        if ("es".equals(systemLanguage)) {
            return "es_la";
        }

        // Any language not mapped above is returned as given, including null.
        return systemLanguage;
    }


    /**
     * 保存管控数据
     *
     * @param config config
     */
    public static void saveAdConfigRsp(AdConfigRsp config) {
        // Saved through KvStore under a fixed key, separate from the SharedPreferences file used
        // by most methods here.
        KvStore.putObject("key_ad_request_data", config);
    }


    public static void saveConfigLoadedAppVersion(String appVersion) {
        KvStore.putString("key_config_loaded_app_version", appVersion);
    }

    /**
     * Returns 0 when nothing has been stored under this key.
     */
    public static long getInstallInterval() {
        return KvStore.getLong("key_install_interval", 0L);
    }

    public static AdTimingState getCachedInstance(String cacheKey, Integer adType, Integer instanceKey) {
        // The key joins cacheKey, ad type and instance with underscores. A null Integer becomes
        // the text "null" in the key, and saveCachedInstance builds the identical string.
        return KvStore.getObject("key_could_smith_instance_id_" + cacheKey + "_" + adType + "_" + instanceKey, AdTimingState.class);
    }

    public static void saveCachedInstance(String cacheKey, Integer adType, Integer instanceKey, AdTimingState adTimingState) {
        KvStore.putObject("key_could_smith_instance_id_" + cacheKey + "_" + adType + "_" + instanceKey, adTimingState);
    }

    /**
     * Returns "" when there is no context or no stored value. Callers such as the counter checks
     * treat "" as "never stored".
     */
    public static String getStringPref(Context context, String key) {
        String defValue = "";
        final SharedPreferences shared = getPrefs(context);
        if (shared != null) {
            return shared.getString(key, defValue);
        } else {
            return defValue;
        }
    }

    /**
     * Math.random() lies in [0, 1), so when max > min the result lies in [min, max), with
     * truncation toward zero. Example: min 5, max 10, random 0.99 gives 4.95, truncated to 4, plus
     * 5 = 9. Equal bounds always return min.
     */
    public static int randomInt(int min, int max) {
        double random = Math.random();
        return new Double(random * (max - min)).intValue() + min;
    }

    /**
     * Like every setter here, this silently skips the write when the context is null, and apply()
     * persists in the background.
     */
    public static void putIntPref(Context context, String key, int value) {
        final SharedPreferences shared = getPrefs(context);
        if (shared != null) {
            final SharedPreferences.Editor editor = shared.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static void putStringPref(Context context, String key, String value) {
        final SharedPreferences shared = getPrefs(context);
        if (shared != null) {
            final SharedPreferences.Editor editor = shared.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Both branches return a non-null value: the stored int or the caller's default.
     */
    public static Integer getIntPref(Context context, String key, int defaultvalue) {
        final SharedPreferences shared = getPrefs(context);
        if (shared != null) {
            return shared.getInt(key, defaultvalue);
        } else {
            return defaultvalue;
        }
    }


    /**
     * Stored per instance ID in KvStore; getAdmobPreValue reads the same key with 0.0 as its
     * default.
     */
    public static void saveAdmobPreValue(long instanceId, double value) {
        KvStore.putDouble("key_admob_pre_" + instanceId, value);
    }

    public static double getAdmobPreValue(long instanceId) {
        return KvStore.getDouble("key_admob_pre_" + instanceId, 0.0);
    }

    /**
     * Builds unitId + "_topx_level", the same string recordRevenueAndUpdateLevel reads as unitId +
     * "_" + "topx_level", so both work on one level entry per unit.
     */
    public static void saveTopxLevel(Context context, int levelIndex) {
        String unitId = AdConfigHelper.getActiveUnitId();
        putIntPref(context, unitId + "_topx_level", levelIndex);
    }

    /**
     * Defaults to false both for a missing key and for a null context.
     */
    public static boolean getBooleanPref(Context context, String key) {
        final SharedPreferences shared = getPrefs(context);
        if (shared != null) {
            return shared.getBoolean(key, false);
        } else {
            return false;
        }
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        final SharedPreferences shared = getPrefs(context);
        if (shared != null) {
            final SharedPreferences.Editor editor = shared.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public static long getLongPref(Context context, String key, long defaultValue) {
        final SharedPreferences shared = getPrefs(context);
        if (shared != null) {
            return shared.getLong(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static void putLongPref(Context context, String key, long value) {
        final SharedPreferences shared = getPrefs(context);
        if (shared != null) {
            final SharedPreferences.Editor editor = shared.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    /**
     * Same lookup as getBooleanPref, but the caller picks the fallback, which is used for a
     * missing key and for a null context.
     */
    public static boolean getBooleanPrefOrDefault(Context context, String key, boolean defaultValue) {
        final SharedPreferences shared = getPrefs(context);
        if (shared != null) {
            return shared.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Mode 0 is MODE_PRIVATE. A null context yields null, which every accessor above turns into a
     * default value or a skipped write.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("AD-PREFERENCESNEW", 0);
    }

    /**
     * Opens a second private preferences file under a different name, kept apart from the one
     * getPrefs returns.
     */
    public static SharedPreferences getSecondaryPrefs(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("AD-PREFERENCESNEW-V2", 0);
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII on any device locale. Calendar.getInstance() uses the
     * device time zone, so the daily counters roll over at local midnight.
     */
    public static String getTodayDateString() {
        // 创建一个SimpleDateFormat对象，设置格式为yyyy-MM-dd，并使用英文Locale
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        // 获取当前日期和时间
        Calendar calendar = Calendar.getInstance();

        // 使用SimpleDateFormat对象将当前日期格式化为字符串并返回
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Lookup order: the network's map by ad type, then the network's "global" entry, then the
     * global config's map by ad type, then its "global" entry. For example, if ad type 2 is
     * missing for the network but the network has "global", that entry wins and the global config
     * is never read. Returns null when none match.
     */
    public static ConsumptionConfig getConsumptionConfig(int platform, int adType) {
        ConsumptionConfig adApiConfig = null;
        String adTypeKey = String.valueOf(adType);
        AdnData adnData = RemoteConfigManager.getInstance().getAdnData(platform);
        if (adnData != null && adnData.getConsumptionConfig() != null) {
            if (adnData.getConsumptionConfig().containsKey(adTypeKey)) {
                adApiConfig = adnData.getConsumptionConfig().get(adTypeKey);
            }
            if (adApiConfig == null && adnData.getConsumptionConfig().containsKey("global")) {
                adApiConfig = adnData.getConsumptionConfig().get("global");
            }
        }
        if (adApiConfig == null) {
            GlobalConfig globalConfig = RemoteConfigManager.getInstance().getGlobalConfig();
            if (globalConfig != null && globalConfig.getConsumptionConfig() != null) {
                if (globalConfig.getConsumptionConfig().containsKey(adTypeKey)) {
                    adApiConfig = globalConfig.getConsumptionConfig().get(adTypeKey);
                }
                if (adApiConfig == null && globalConfig.getConsumptionConfig().containsKey("global")) {
                    adApiConfig = globalConfig.getConsumptionConfig().get("global");
                }
            }
        }
        return adApiConfig;
    }

    public static void recordRevenueAndUpdateLevel(final AdPaid adPaid) {
        AdConfig2 instance = AdConfig2.getInstance();
        // The application context comes from the AdConfig2 singleton. A null context or null
        // payment ends the call before any work is queued.
        Context context = instance.getApplicationContext();
        if (adPaid == null || context == null) {
            return;
        }
        // All revenue work runs on the shared executor, off the caller's thread, and any Throwable
        // inside it is swallowed so a failure never reaches the caller.
        TaskScheduler.executor.execute(() -> {
            try {
                // Resetting first makes sure a payment on a new day starts from zero and is not
                // added to the previous day's total.
                resetDailyRevenueIfNeeded(context);
                // 1) 累加收益
                BigDecimal adRevenue = adPaid.getPaidAmount();
                try {
                    BigDecimal userRevenue = AdHelper.getUserRevenue(context);
                    // The sum is written back as a string. If the paid amount is null,
                    // BigDecimal.add throws and the total stays unchanged.
                    AdHelper.putStringPref(context, getUserRevenueKey(), userRevenue.add(adRevenue).toString());
                } catch (Exception e) {
                    // ignore
                }

                // 2) 遍历 uarxValues 并计算当前等级
                AdConfigIndex mConfig = RemoteConfigManager.getInstance().config;
                if (mConfig == null) {
                    return;
                }
                // The thresholds come from remote config. Without config, or with an empty list,
                // the revenue is still recorded but the level is left alone.
                List<Double> uarxValues = mConfig.uarxValues;
                if (uarxValues == null || uarxValues.isEmpty()) {
                    return;
                }
                // The total is read back from preferences after the write above, so it already
                // includes this payment.
                double userRevenue = AdHelper.getUserRevenue(context).doubleValue();

                int newLevel = -1;
                int totalLen = uarxValues.size();
                // Takes the first threshold that the total reaches, and the level counts from the
                // end of the list. Example: thresholds [10, 5, 1] with total 6 skip 10 and match 5
                // at i=1, giving level 3 - 1 = 2. A total of 12 gives level 3, and a total of 0.5
                // matches nothing and leaves -1.
                for (int i = 0; i < totalLen; i++) {
                    double configValue = uarxValues.get(i);
                    if (userRevenue >= configValue) {
                        newLevel = totalLen - i;
                        break;
                    }
                }
                if (newLevel < 0) {
                    return;
                }
                // 3) 与已保存的等级比较，未升级则不处理
                String unitId = AdConfigHelper.getActiveUnitId();
                String key = unitId + "_" + "topx_level";
                // A missing level reads as 0. The level only moves upward here, and the daily
                // reset sets it back to 0.
                Integer oldLevel = AdHelper.getIntPref(context, key, 0);
                if (oldLevel == null) {
                    oldLevel = 0;
                }
                // An equal or lower computed level leaves the stored value as it is, so the level
                // never drops within a day.
                if (oldLevel >= newLevel) {
                    return;
                }

                for (int lvl = oldLevel + 1; lvl <= newLevel; lvl++) {
                }
                // 4) 更新最新等级
                AdHelper.saveTopxLevel(context, newLevel);
            } catch (Throwable t) {
            }
        });
    }

    /**
     * 监听 Observable 的统一处理方法
     *
     * @param observable   原始 Observable
     * @param lifecycle    页面生命周期
     * @param eventHandler 事件回调
     */
    public static <T> void subscribeWithLifecycle(Observable<T> observable,
                                                  LifecycleOwner lifecycle,
                                                  ResultCallback<T> eventHandler) {

        // The same transformer is registered as a lifecycle observer of the owner and applied to
        // the stream through compose. With a null owner it is applied without any lifecycle
        // binding.
        ResponseTransformer<T> transformer = new ResponseTransformer<>();

        if (lifecycle != null) {
            lifecycle.getLifecycle().addObserver(transformer);
        }

        // Success and error are both routed to the one handler through separate consumer wrappers.
        observable
                .compose(transformer)
                .subscribe(new SuccessConsumer(eventHandler), new ErrorConsumer(eventHandler));
    }

    public static AdPlatform createAdPlatform(int platformId, String platformConfig) {
        // A null or empty config leaves a zero-length array, so every case that needs arguments is
        // skipped. String.split drops trailing empty parts: "abc#" yields one part and "abc#123"
        // yields two.
        String[] configs = new String[0];
        if (platformConfig != null && !platformConfig.isEmpty()) {
            configs = platformConfig.split("#");
        }

        // Each case loads an adapter class by name at runtime. An adapter missing from the build
        // throws inside the try, is logged, and the method returns null. A wrong number of config
        // parts skips the case without any log and also ends in null.
        switch (platformId) {
            case 11: // Facebook
                try {
                    Class<?> clazz = Class.forName("com.jalvator.ads.adapter.facebook.FaceBookAdPlatform");
                    if (clazz != null) {
                        // Class.newInstance needs an accessible no-argument constructor. Cases of
                        // this kind ignore the config string entirely.
                        Object instance = clazz.newInstance();
                        // The instanceof guard makes a loaded class that does not implement
                        // AdPlatform fall through to the failure log instead of throwing on the
                        // cast.
                        if (instance instanceof AdPlatform) {
                            AdLog.d("framework", "创建Facebook成功");
                            return (AdPlatform) instance;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                AdLog.d("framework", "创建Facebook失败");
                break;

            case 4: // Admob
                try {
                    Class<?> clazz = Class.forName("com.jalvator.ads.adapter.admob.AdMobAdPlatform");
                    if (clazz != null) {
                        Object instance = clazz.newInstance();
                        if (instance instanceof AdPlatform) {
                            AdLog.d("framework", "创建Admob成功");
                            return (AdPlatform) instance;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                AdLog.d("framework", "创建Admob失败");
                break;

            case 19: // bigo ads配置：appId
                // Cases with one argument need exactly one part. For example, "a#b" yields two
                // parts, so this case is skipped silently.
                if (configs.length == 1) {
                    String appId = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.bigo.BigoPlatform");
                        if (clazz != null) {
                            // getConstructor looks up a public constructor taking exactly one
                            // String, and the single config part is passed to it.
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appId);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建Bigo成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建Bigo失败");
                }
                break;

            case 12: // Vungle配置：appId
                if (configs.length == 1) {
                    String appId = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.vungle.VungleAdPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appId);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建Vungle成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建Vungle失败");
                }
                break;

            case 28: // A4G
                try {
                    Class<?> clazz = Class.forName("com.jalvator.ads.adapter.a4g.A4GAdPlatform");
                    if (clazz != null) {
                        Object instance = clazz.newInstance();
                        if (instance instanceof AdPlatform) {
                            AdLog.d("framework", "创建A4G成功");
                            return (AdPlatform) instance;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                AdLog.d("framework", "创建A4G失败");
                break;

            case 7: // ironSource配置
                if (configs.length == 1) {
                    String appKey = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.iron.IronAdPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appKey);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建Iron成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建Iron失败");
                }
                break;

            case 13: // InMobi配置
                if (configs.length == 1) {
                    String appId = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.inmobi.InMobiAdPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appId);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建InMobi成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建InMobi失败");
                }
                break;

            case 6: // Pangle配置
                if (configs.length == 1) {
                    String appId = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.pangle.PangleAdPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appId);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建Pangle成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建Pangle失败");
                }
                break;

            case 29: // GAM
                try {
                    Class<?> clazz = Class.forName("com.jalvator.ads.adapter.gam.GAMAdPlatform");
                    if (clazz != null) {
                        Object instance = clazz.newInstance();
                        if (instance instanceof AdPlatform) {
                            AdLog.d("framework", "创建GAM成功");
                            return (AdPlatform) instance;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                AdLog.d("framework", "创建GAM失败");
                break;

            case 14: // Mintegral
                // This case needs exactly two parts, used in order as the two String constructor
                // arguments.
                if (configs.length == 2) {
                    String appId = configs[0];
                    String appKey = configs[1];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.mintegral.MintegralAdPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class, String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appId, appKey);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建MTG成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建MTG失败");
                }
                break;



            case 15: // TapJoy
                if (configs.length == 1) {
                    String appKey = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.tapjoy.TapJoyPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appKey);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建TapJoy成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建TapJoy失败");
                }
                break;


            case 24: // Helium配置
                if (configs.length == 2) {
                    // Delegates to a helper that does its own logging and returns null on failure.
                    return createHeliumPlatform(configs[0], configs[1]);
                }
                break;
            case 1: // PubMatic配置
                if (configs.length == 2) {
                    String appId = configs[0];
                    int profileId = 0;
                    try {
                        // A non-numeric second part throws NumberFormatException. It is caught
                        // here, and the case ends with null and no failure log.
                        profileId = Integer.parseInt(configs[1]);
                        return createPubMaticPlatform(appId, profileId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 2: // PubNative
                if (configs.length == 1) {
                    String appToken = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.pubnative.PubNativeAdPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appToken);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建PubNative成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建PubNative失败");
                }
                break;

            case 5: // Smaato配置：appId
                if (configs.length == 1) {
                    String appId = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.smaato.SmaatoAdPlatform");
                        if (clazz != null) {
                            // This adapter takes a primitive long. Long.parseLong runs inside the
                            // try, so a non-numeric ID is logged as a failure and returns null.
                            Constructor<?> ctor = clazz.getConstructor(long.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(Long.parseLong(appId));
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建Smaato成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建Smaato失败");
                }
                break;

            case 31: // startio配置：appId
                if (configs.length == 1) {
                    String appId = configs[0];
                    // Delegates with the single part; the helper handles logging and failure.
                    return createStartioPlatform(appId);
                }
                break;

            case 20: // MAX
                try {
                    Class<?> clazz = Class.forName("com.jalvator.ads.adapter.max.MaxPlatform");
                    if (clazz != null) {
                        Object instance = clazz.newInstance();
                        if (instance instanceof AdPlatform) {
                            AdLog.d("framework", "创建MAX成功");
                            return (AdPlatform) instance;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                AdLog.d("framework", "创建MAX失败");
                break;

            case 10: // Unity
                if (configs.length == 1) {
                    String appKey = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.unity.UnityAdPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appKey);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建Unity成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建Unity失败");
                }
                break;

            case 17: // Fyber
                if (configs.length == 1) {
                    String appId = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.fyber.FyberPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appId);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建Fyber成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建Fyber失败");
                }
                break;


            case 26: // Topon
                if (configs.length == 2) {
                    String appId = configs[0];
                    String appKey = configs[1];
                    // Two parts are passed straight to the helper, which returns null on failure,
                    // so this case never reaches the break below.
                    return createToponPlatform(appId, appKey);

                }
                break;
            case 30: // Kwai
                try {
                    Class<?> clazz = Class.forName("com.jalvator.ads.adapter.kwai.KwaiAdPlatform");
                    if (clazz != null) {
                        Object instance = clazz.newInstance();
                        if (instance instanceof AdPlatform) {
                            AdLog.d("framework", "创建Kwai成功");
                            return (AdPlatform) instance;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                AdLog.d("framework", "创建Kwai失败");
                break;

            case 23: //hiSavana
                if (configs.length == 1) {
                    String appKey = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.hisavana.HiSavanaAdPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appKey);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建HiSavana成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建HiSavana失败");
                }
                break;

            case 21: // Line
                if (configs.length == 1) {
                    String appKey = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.line.LineAdPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appKey);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建Line成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建Line失败");
                }
                break;

            case 22: // Tradplus
                if (configs.length == 1) {
                    String appKey = configs[0];
                    try {
                        Class<?> clazz = Class.forName("com.jalvator.ads.adapter.tradplus.TradplusPlatform");
                        if (clazz != null) {
                            Constructor<?> ctor = clazz.getConstructor(String.class);
                            if (ctor != null) {
                                Object instance = ctor.newInstance(appKey);
                                if (instance instanceof AdPlatform) {
                                    AdLog.d("framework", "创建Tradplus成功");
                                    return (AdPlatform) instance;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    AdLog.d("framework", "创建Tradplus失败");
                }
                break;

            case 25: // MyTarget
                try {
                    Class<?> clazz = Class.forName("com.jalvator.ads.adapter.mytarget.MyTargetAdPlatform");
                    if (clazz != null) {
                        Object instance = clazz.newInstance();
                        if (instance instanceof AdPlatform) {
                            AdLog.d("framework", "创建MyTarget成功");
                            return (AdPlatform) instance;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                AdLog.d("framework", "创建MyTarget失败");
                break;

        }
        // Reached for an unknown platform ID, a config part count that does not match, or any
        // failed construction.
        return null;
    }

    /**
     * Loads the adapter class by name and calls its (String, String) constructor. Every failure,
     * including a missing class, is logged and gives null.
     */
    public static AdPlatform createToponPlatform(String appId, String appKey) {
        try {
            Class<?> clazz = Class.forName("com.jalvator.ads.adapter.topon.ToponPlatform");
            if (clazz != null) {
                Constructor<?> ctor = clazz.getConstructor(String.class, String.class);
                if (ctor != null) {
                    Object instance = ctor.newInstance(appId, appKey);
                    if (instance instanceof AdPlatform) {
                        AdLog.d("framework", "创建Topon成功");
                        return (AdPlatform) instance;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        AdLog.d("framework", "创建Topon失败");
        return null;
    }

    /**
     * Same reflective pattern with two String arguments passed in order.
     */
    public static AdPlatform createHeliumPlatform(String appId, String appKey) {
        try {
            Class<?> clazz = Class.forName("com.jalvator.ads.adapter.helium.HeliumPlatform");
            if (clazz != null) {
                Constructor<?> ctor = clazz.getConstructor(String.class, String.class);
                if (ctor != null) {
                    Object instance = ctor.newInstance(appId, appKey);
                    if (instance instanceof AdPlatform) {
                        AdLog.d("framework", "创建Helium成功");
                        return (AdPlatform) instance;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        AdLog.d("framework", "创建Helium失败");
        return null;
    }

    /**
     * int.class matches a primitive int parameter, and the boxed profileId is unboxed by
     * Constructor.newInstance.
     */
    public static AdPlatform createPubMaticPlatform(String appId, int profileId) {
        try {
            Class<?> clazz = Class.forName("com.jalvator.ads.adapter.pubmatic.PubMaticAdPlatform");
            if (clazz != null) {
                Constructor<?> ctor = clazz.getConstructor(String.class, int.class);
                if (ctor != null) {
                    Object instance = ctor.newInstance(appId, profileId);
                    if (instance instanceof AdPlatform) {
                        AdLog.d("framework", "创建PubMatic成功");
                        return (AdPlatform) instance;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        AdLog.d("framework", "创建PubMatic失败");
        return null;
    }

    /**
     * Single-String constructor. A missing class or a failed construction is logged and yields
     * null.
     */
    public static AdPlatform createStartioPlatform(String appId) {
        try {
            Class<?> clazz = Class.forName("com.jalvator.ads.adapter.startio.StartioAdPlatform");
            if (clazz != null) {
                Constructor<?> ctor = clazz.getConstructor(String.class);
                if (ctor != null) {
                    Object instance = ctor.newInstance(appId);
                    if (instance instanceof AdPlatform) {
                        AdLog.d("framework", "创建start.io成功");
                        return (AdPlatform) instance;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        AdLog.d("framework", "创建start.io失败");
        return null;
    }

    /**
     * Mirrors incrementLoadSuccessCount. Whichever of the two runs first on a new day zeroes both
     * counters, so shows and loads always share one day's window.
     */
    public static void incrementShowCount(Context context, int platform, int adType, long instanceKey) {
        String current = getTodayDateString();
        String date = getStringPref(context, buildShowRateKey(platform, adType, instanceKey));
        if (TextUtils.isEmpty(date)) { //首次存储
            putStringPref(context, buildShowRateKey(platform, adType, instanceKey), current);
        }
        if (!TextUtils.equals(current, date)) {//跨天清零
            putStringPref(context, buildShowRateKey(platform, adType, instanceKey), current);

            putIntPref(context, buildLoadSuccessCountKey(platform, adType, instanceKey), 0);
            putIntPref(context, buildShowCountKey(platform, adType, instanceKey), 0);
        }

        // Only the show counter is incremented here; the load counter is only zeroed on a day
        // change.
        int count = getIntPref(context, buildShowCountKey(platform, adType, instanceKey), 0);
        count++;
        putIntPref(context, buildShowCountKey(platform, adType, instanceKey), count);
    }

    public static boolean isNetworkAvailable() {
        AdConfig2 instance = AdConfig2.getInstance();
        // Works without a Context argument by taking the application context from the AdConfig2
        // singleton, and a missing context reads as offline.
        Context context = instance.getApplicationContext();
        if (context != null) {
            try {
                // getActiveNetworkInfo returns null when there is no default network. That case,
                // an unavailable network and any exception all give false.
                ConnectivityManager connectivity = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // 获取网络连接管理的对象
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null) {
                    // 判断当前网络是否可用
                    if (info.isAvailable()) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static void loadAdsWithRevenueCallback(AdPlacementData.AdPlacementRule adPlacementRule, List<OptAdInfoInner> totalAdInfo, BidResultCollector collector) {
        // With no collector there is nowhere to deliver results, so no request is sent.
        if (collector == null) {
            return;
        }
        Context context = AdConfig2.getInstance().getApplicationContext();
        List<OptAdInfoInner> s2sAdInfos = new ArrayList<>();
        List<OptAdInfoInner> managerAdInfos = new ArrayList<>();
        // Entries with a bid type other than 1 or 2 join neither list and get no bid.
        for (OptAdInfoInner adInfoInner : totalAdInfo) {
            // Bid type 1 is sent to the S2S requester, bid type 2 to the client-side bidders.
            if (adInfoInner.getBidType() == 1) {
                s2sAdInfos.add(adInfoInner);
            } else if (adInfoInner.getBidType() == 2) {
                managerAdInfos.add(adInfoInner);
            }
        }

        // With nothing to bid, the collector receives an empty result at once instead of waiting
        // on requests that will never be sent.
        if (s2sAdInfos.isEmpty() && managerAdInfos.isEmpty()) {
            collector.onBidsReady(new LongSparseArray<BidResponse2>());
            return;
        }

        // Both flags are set before either request starts, so they are in place before any
        // callback can reach the collector.
        boolean requireS2s = !s2sAdInfos.isEmpty();
        collector.requireS2s.set(requireS2s);
        boolean requireManager = !managerAdInfos.isEmpty();
        collector.requireC2s.set(requireManager);

        if (!s2sAdInfos.isEmpty()) {
            // 请求S2S
            S2sBidRequester.instance.requestBid(context, adPlacementRule, s2sAdInfos, new BidCollectorCallback(collector));
        }

        if (!managerAdInfos.isEmpty()) {
            // The client-side path reads the placement key from the rule's extra info, so the rule
            // must be non-null whenever any bid-type-2 entry is present.
            BidManager2.getInstance().startBid(context, adPlacementRule.getAdExtraInfo().placementKey, managerAdInfos, new BidCompleteCallback(collector));
        }
    }

    /**
     * One key per active unit ID, shared by getUserRevenue, resetDailyRevenueIfNeeded and
     * recordRevenueAndUpdateLevel, so switching units switches to a separate total.
     */
    public static String getUserRevenueKey() {
        return AdConfigHelper.getActiveUnitId() + "_user_revenue";
    }
}
