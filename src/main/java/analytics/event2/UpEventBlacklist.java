/*
 * Holds the blocked event ids, and "eventId^o^subBehaviorId" pairs, that EventTracker checks
 * before sending. The set loads lazily on the first lookup that finds it empty: from the cached
 * JSON in preferences if present, else from a bundled asset, which is then cached. After loading,
 * scheduleSync asks the server through the injected ConfigFetcher for a newer version at most once
 * per 24 hours, then rebuilds and caches the set on change. The volatile syncing flag keeps
 * concurrent lookups from starting overlapping loads. buildBlacklist rewrites the one static set
 * in place, so readers always see the same object.
 */
package analytics.event2;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.skyunion.statistics.model.UpEventBlackListConfig;
import com.pelrivik.android.base.net.model.ResponseModel;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import app.util2.PreferenceHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UpEventBlacklist {

    public static UpEventBlacklist instance;
    /**
     * Minimum gap between server syncs, checked against the stored update_black_list_time.
     */
    public final long updateIntervalMs = TimeUnit.HOURS.toMillis(24);
    /**
     * Static and shared by every instance; while it is null, syncWithServer does nothing.
     */
    public static ConfigFetcher fetcher;
    /**
     * A concurrent set, so lookups on any thread can run while buildBlacklist rewrites it. It
     * holds plain event ids and "id^o^subId" pairs.
     */
    public static ConcurrentSkipListSet<String> blacklistSet = new ConcurrentSkipListSet<>();
    /**
     * True from initBlacklist until the load or sync ends. Stops repeated loads while the set is still
     * empty.
     */
    public volatile boolean syncing = false;

    /**
     * Lazily creates the single instance with double-checked locking.
     */
    public static UpEventBlacklist getInstance() {
        if (instance == null) {
            synchronized (UpEventBlacklist.class) {
                if (instance == null) {
                    instance = new UpEventBlacklist();
                }
            }
        }
        return instance;
    }

    public void setFetcher(ConfigFetcher config) {
        fetcher = config;
        // Starts a load only when nothing is loaded yet; if a load is already running,
        // initBlacklist returns at once.
        if(blacklistSet.size() == 0){
            initBlacklist();
        }
    }

    /**
     * 判断事件是否在黑名单中
     *
     * @param eventId 事件ID
     */
    public boolean isEventBlacklisted(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return false;
        }
        // When no cached config exists, the asset is read on a background thread, so lookups made
        // meanwhile find the set empty and return false.
        if(blacklistSet.size() == 0){
            initBlacklist();
        }
        return blacklistSet.contains(eventId);
    }

    public final void saveConfig(UpEventBlackListConfig config) {
        if (config == null) {
            return;
        }
        // Uses the same key initBlacklist reads, so the next start loads this config
        // synchronously.
        PreferenceHelper.getInstance().putString("up_event_black_list", JSON.toJSONString(config));
    }

    /**
     * 判断事件是否在黑名单中
     *
     * @param eventId 事件ID
     */
    public boolean isAppEventBlacklisted(String eventId, String sub_behavior_id) {
        // Empty inputs are never blacklisted and do not trigger a load.
        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(sub_behavior_id)) {
            return false;
        }
        try {
            if (blacklistSet.size() == 0) {
                initBlacklist();
            }
            // A blocked event id blocks all its sub-behaviors; otherwise only the exact pair, such
            // as "x^o^y", matches.
            if (blacklistSet.contains(eventId)) {
                // 事件黑名单
                return true;
            }
            // 行为黑名单
            return blacklistSet.contains(eventId + "^o^" + sub_behavior_id);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 初始化黑名单
     */
    public final void initBlacklist() {
        // The lock covers only the check-and-set of syncing. Loading runs outside it, and syncing
        // is cleared later by scheduleSync or the asset-load callbacks.
        synchronized (this) {
            if (syncing) {
                return;
            }
            syncing = true;
        }
        // 先从SP中拿取，如果有这放在list中
        String strData = PreferenceHelper.getInstance().getString("up_event_black_list", null);
        // strData is null or empty here, so scheduleSync later gets null from parseConfig and asks
        // the server with version 0.
        if (TextUtils.isEmpty(strData)) {
            // SP中没有，直接从本地读取，并异步更新
            initFromLocal(strData);
        } else {
            // 初始化上传事件黑名单
            L.debug("UpEventBlacklistUtil initData()读SP strData:" + strData);
            // The cached config is applied synchronously, then the server is asked after a
            // 10-second sleep.
            UpEventBlackListConfig data = parseConfig(strData);
            buildBlacklist(data);
            // SP中有，异步更新
            scheduleSync(strData, 10000);
        }
    }

    public final void initFromLocal(String strData) {
        L.debug("UpEventBlacklistUtil initData()读本地 strData:" + strData);
        // 初始化上传事件黑名单
        Observable.just(1)
                .map(o -> {
                    // Runs on an io thread. A missing or bad asset gives null, which
                    // buildBlacklist and saveConfig both ignore.
                    UpEventBlackListConfig data = loadLocalConfig();
                    buildBlacklist(data);
                    saveConfig(data);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // Back on the main thread, syncing is cleared and a server sync follows after
                    // a 1 ms sleep; on error, only syncing is cleared.
                    syncing = false;
                    scheduleSync(strData, 1);
                }, throwable -> {
                    syncing = false;
                });
    }

    public final void syncWithServer(UpEventBlackListConfig config) {
        if (fetcher == null) {
            return;
        }
        // Sends the known version; the response's is_latest decides whether the set changes.
        fetcher.fetchConfig(config.version)
                .map(responseModel -> {
                    UpEventBlackListConfig result = responseModel.data;
                    // Nothing new on the server: the asset config is applied only in the
                    // loacl_version -1 case set by scheduleSync, and false is returned.
                    if (result.is_latest) {
                        if (config.loacl_version == -1) {
                            buildBlacklist(config);
                        }
                        return false;
                    }
                    // A newer config replaces both the set and the cache, and true selects the
                    // success debug line.
                    buildBlacklist(result);
                    saveConfig(result);
                    return true;
                })
                .subscribe(rst -> L.debug(rst ? "UpEventBlacklistUtil syncAppWhiteList 有新版本更新成功" : "AppCachePathHelper getAppCachePath 已是最新版本"),
                        throwable -> {
                            L.debug("UpEventBlacklistUtil syncAppWhiteList  err:" + throwable.getMessage());
                            // On a failed request, the same -1 fallback still applies the asset
                            // config.
                            if (config.loacl_version == -1) {
                                buildBlacklist(config);
                            }
                        });
    }

    public final void scheduleSync(String strData, long sleep) {
        // Example: a last sync stored 23 hours ago skips the request and clears syncing, while one
        // 25 hours ago proceeds. A missing timestamp reads as 0, so the first sync proceeds.
        if (System.currentTimeMillis() - PreferenceHelper.getInstance().getLong("update_black_list_time", 0) <= updateIntervalMs) {
            syncing = false;
            L.debug("UpEventBlacklistUtil syncAppWhiteList 未到更新时间");
            return;
        }
        // Stamped before the request, so a failed request also waits another 24 hours.
        PreferenceHelper.getInstance().putLong("update_black_list_time", System.currentTimeMillis());
        UpEventBlackListConfig config = parseConfig(strData);
        Observable.create((ObservableOnSubscribe<UpEventBlackListConfig>) emitter -> {
                    // Sleeps on an io thread before building the request: 10 s after a cache load,
                    // 1 ms after an asset load.
                    Thread.sleep(sleep);
                    // A null config, as from an empty cache, gives version 0.
                    long version = config == null ? 0 : config.version;
                    UpEventBlackListConfig syncConfig;
                    // A stored version of -1 sends the asset config marked with loacl_version -1;
                    // any other version sends an empty config that carries only the version.
                    if (version == -1) {
                        syncConfig = loadLocalConfig();
                        syncConfig.loacl_version = version;
                    } else {
                        syncConfig = new UpEventBlackListConfig();
                        syncConfig.version = version;
                    }
                    emitter.onNext(syncConfig);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(result -> {
                    try {
                        // Errors thrown while starting the request are logged here, so the
                        // subscriber below still clears syncing.
                        syncWithServer(result);
                    } catch (Throwable e) {
                        L.debug("UpEventBlacklistUtil syncAppWhiteList()读网络错误0 " + e.getMessage());
                        e.printStackTrace();
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(value -> syncing = false, throwable -> {
                    L.debug("UpEventBlacklistUtil syncAppWhiteList()读网络错误1 " + throwable.getMessage());
                    syncing = false;
                });
    }

    /**
     * Example: library {"1":{"a":[]},"2":{"b":["x","y"]}} gives {"a", "b^o^x", "b^o^y"}. Lists
     * under group "1" are ignored, and empty keys or sub-ids are skipped.
     */
    public final void buildBlacklist(UpEventBlackListConfig config) {
        if (config == null) {
            return;
        }
        L.debug("UpEventBlacklistUtil  initmap start 版本:" + config.version + " - toJSONString: " + JSON.toJSONString(config.library));
        ConcurrentSkipListSet<String> temp = new ConcurrentSkipListSet<>();
        ArrayMap<String, List<String>> eventIdLibrary = config.library.get("1");
        ArrayMap<String, List<String>> subBehaviorIdLibrary = config.library.get("2");
        if (eventIdLibrary != null) {
            for (String key : eventIdLibrary.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                temp.add(key);
            }
        }

        if (subBehaviorIdLibrary != null) {
            for (String key : subBehaviorIdLibrary.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                List<String> subBehaviorIdList = subBehaviorIdLibrary.get(key);
                if (subBehaviorIdList == null) {
                    continue;
                }
                for (String secondKey : subBehaviorIdList) {
                    if (TextUtils.isEmpty(secondKey)) {
                        continue;
                    }
                    temp.add(key + "^o^" + secondKey);
                }
            }
        }
        // 添加新内容并移除旧内容
        blacklistSet.addAll(temp);
        // With the addAll above, this makes the set equal to temp without emptying it midway. The
        // exception is an empty temp: the set then ends up empty, and the next lookup starts a
        // reload.
        blacklistSet.retainAll(temp);
        L.debug("UpEventBlacklistUtil  initmap end " + temp.toString() + ", toJSONString: " + JSON.toJSONString(temp));
    }

    /**
     * Reads only version and library; null, empty or malformed input, or a missing field, returns
     * null.
     */
    public final UpEventBlackListConfig parseConfig(String strData) {
        try {
            L.debug("UpEventBlacklistUtil  getSPAppBlackListConfig start strData:" + strData);
            JSONObject jsonObject = new JSONObject(strData);
            UpEventBlackListConfig bean = new UpEventBlackListConfig();
            bean.version = jsonObject.getLong("version");
            bean.library = JSON.parseObject(jsonObject.getJSONObject("library").toString(), new TypeReference<ArrayMap<String, ArrayMap<String, List<String>>>>() {
            });
            L.debug("UpEventBlacklistUtil  getLocalAppBlackListConfig end  version = " + bean.version);
            return bean;
        } catch (Exception e) {
            L.debug("UpEventBlacklistUtil  getLocalAppBlackListConfig err = " + e.getMessage());
            return null;
        }
    }

    /**
     * Reads the bundled asset in 4 KB chunks and parses the same two fields; a missing asset or
     * bad JSON returns null.
     */
    public final UpEventBlackListConfig loadLocalConfig() {
        try (InputStream in = AppContext.getInstance().getApplication().getAssets().open("up_evebt_black_list.json")) {
            StringBuffer strBuffer = new StringBuffer();
            byte[] charbuffer = new byte[4096]; // 每次最多读4K
            int len = 0;
            while ((len = in.read(charbuffer)) != -1) {
                strBuffer.append(new String(charbuffer, 0, len));
            }

            UpEventBlackListConfig bean = new UpEventBlackListConfig();
            JSONObject jsonObject = new JSONObject(strBuffer.toString());
            bean.version = jsonObject.getLong("version");
            bean.library = JSON.parseObject(jsonObject.getJSONObject("library").toString(), new TypeReference<ArrayMap<String, ArrayMap<String, List<String>>>>() {
            });
            return bean;
        } catch (Exception e) {
            L.debug("UpEventBlacklistUtil  getLocalAppBlackListConfig err = " + e.getMessage());
            return null;
        }
    }

    /**
     * Set through setFetcher and called with the known version. Its response data supplies
     * is_latest and, when not latest, the version and library that buildBlacklist reads.
     */
    public interface ConfigFetcher {
        Observable<ResponseModel<UpEventBlackListConfig>> fetchConfig(long version);
    }
}
