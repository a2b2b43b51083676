/*
 * Keeps one placement's ad cache stocked by deciding, on each check, whether to rebuild the ranked
 * load list or top it up from the previous one, then loading ad instances and reporting the result
 * to an outside listener. checkCache checks state and remote config and then picks a path.
 * loadFullList fetches a fresh ranked list, splits it into bid ads and per-platform groups, and
 * loads the groups concurrently alongside a bid branch. loadLocal runs one bid branch plus one
 * serial non-bid chain. Each branch loads the head of its list and, on failure, drops that ad and
 * tries the next, counting down the flow's CountDownLatch once when the branch ends. finishCheck
 * and finishLoadFlow clear the checkInProgress guard, notify the listener and schedule the next
 * check; the lists, flags and futures are shared across all these paths, and subclasses supply the
 * cache and the per-ad loader.
 */
package ad.cache.algorithm;

import android.content.Context;
import android.os.Looper;

import androidx.collection.ArraySet;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData.AdPlacementRule;

import util.StringUtil;
import ads.manager.AdCache;
import app.report.RemoteConfigManager;
import app.ads.loader2.AdLoader2;
import api.model.MaxAttempts;
import api.model.PlacementConfig;
import ad.callback.AdEventListener;
import ad.state.AdBidHelper;
import ad.state.AdLoadUtils;
import ad.state.CloudSmithWaterfall;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.lifecycle.TaskScheduler;
import app.task.TaskExecutor;
import app.ads.report.AdReporter;
import app.ads.revenue.AdPaid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载基类
 */
public abstract class AdCacheLoader<T extends AdLoader2<?>, R extends AdCache<T>> {

    // ==================== 成员变量 ====================

    /** 版位自定义 extra info */
    public PlacementConfig adExtraInfo;
    /** 广告位ID */
    public String placementId;
    /**
     * Passed unchanged to createAdInstance for every loader this class creates.
     */
    public long requestTime;
    /** 版位名称 */
    public String extraInfo;
    /** 服务端下发的二进制配置开关 */
    public int configBinary;
    /** 是否自动加载，默认false */
    public boolean autoMode;
    /** 虚拟平台计数器，默认从2001开始 */
    public int virtualPlatformId = 2001;
    /** 加载列表中的平台id集合 */
    public final Set<Integer> platformIds = new ArraySet<>();

    // ==================== 广告列表管理 ====================
    /** 加载总列表 */
    public final List<OptAdInfoInner> cachedAds = new ArrayList<>();
    /** 需要重试的广告 */
    public final List<OptAdInfoInner> retryAds = new ArrayList<>();
    /** 全部Bid列表 */
    public final List<OptAdInfoInner> bidAds = new ArrayList<>();
    /** 全部非Bid列表 */
    public final List<OptAdInfoInner> waterfallAds = new ArrayList<>();
    /** 虚拟平台处理完的并发列表 */
    public final List<List<OptAdInfoInner>> parallelGroups = new ArrayList<>();

    // ==================== 缓存管理 ====================
    /** 加载列表过期时间（毫秒），默认7分钟 */
    public long cacheExpireMs = 7 * 60 * 1000;
    /** 上次全局并发加载开始的时间 */
    public long lastLoadTime = 0;

    // ==================== 广告加载标记 ====================
    public final Object lock = new Object();
    /**
     * startWork sets this and stopWork clears it. checkCache returns at once while it is false,
     * and loadBidAds and loadInstances stop starting new loads once it turns false.
     */
    public volatile boolean working = false;
    /**
     * Guard that lets only one check flow run at a time. checkCache claims it with compareAndSet,
     * and finishLoadFlow, finishCheck and the two stop timers release it.
     */
    public final AtomicBoolean checkInProgress = new AtomicBoolean(false);
    /**
     * Set to false when a check claims the guard, and to true on every path that releases it.
     */
    public final AtomicBoolean checkFinished = new AtomicBoolean(false);
    public final UUID sessionId = UUID.randomUUID();
    /** 加载开始时间 */
    public long loadStartTime = 0;
    /** 是否有任何广告成功加载到缓存 */
    public volatile boolean anyLoaded = false;
    /** 第一个成功加载的广告信息 */
    public volatile OptAdInfoInner firstLoadedAd = null;
    /** 当前用的instance id列表，更换后，重新完整加载 */
    public String instanceIds = "";

    // ==================== 定时任务 ====================
    public RunnableScheduledFuture<?> stopFuture;
    /**
     * Pending 30-second recheck scheduled by finishLoadFlow in auto mode; cancelled and replaced
     * on each new check and cleared by stopWork.
     */
    public RunnableScheduledFuture<?> retryFuture;
    /**
     * Pending 50-second fallback that releases the guard if a flow never reaches finishLoadFlow;
     * finishLoadFlow cancels it.
     */
    public RunnableScheduledFuture<?> timeoutFuture;

    // ==================== 决策模式 ====================
    public static final int MODE_MIX_LITE = ControllerData.STRATEGY_MODE_MIX_LITE;

    // ==================== 辅助变量 ====================
    /** 运行中被外部调用时，待补做的检测次数 */
    public int retryCount = 0;
    /** 是否是初始化加载此版位，第一次加载 */
    public boolean initialLoad = false;
    /** 加载时传入的扩展参数 */
    public final Map<String, Object> extras = new HashMap<>();
    /** 外部回调接口 */
    public OptAdLoadListener listener;
    /**
     * Latch of the most recent flow. Each flow keeps its own local reference, so only that local
     * is counted down and awaited.
     */
    public CountDownLatch latch;

    /**
     * 构造函数，创建缓存管理器
     * @param placementId 版位ID
     */
    public AdCacheLoader(String placementId) {
        // Starts true so that the first checkCache is not cut short by the cache-full early exit.
        this.initialLoad = true;
        this.placementId = placementId;
        // The validator is keyed by placementId in the shared cache. When the cache calls it while
        // this loader is in auto mode and working, it starts an asynchronous recheck and answers
        // true; otherwise it answers false.
        getCache().validators.put(placementId, new AdCache.Validator() {
            @Override
            public boolean isValid() {
                if (autoMode && working) {
                    StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 缓存被用，准备重新检查", "algorithm");
                    checkCacheAsync(true);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Entry point of one check flow. Every path that gets past the guard must end in
     * finishLoadFlow, directly or through finishCheck, so that checkInProgress is released.
     */
    public void checkCache(Context context, boolean isAutoLoad) {
        // Cancels the 10-second stop timer that stopWork scheduled, so it cannot release the guard
        // of the check that starts now.
        if (stopFuture != null) {
            TaskScheduler.cancel(stopFuture);
        }

        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] 调用检查缓存方法checkCache[自动模式-Lite]", "algorithm");

        // 1. 检查 working 标志
        if (!working) {
            // A stopped loader ignores checks and leaves the guard untouched.
            return;
        }

        // 2. 检查是否在运行中
        if (!checkInProgress.compareAndSet(false, true)) {
            // Another flow holds the guard. A manual caller is told at once that concurrent
            // loading is refused; in manual mode the request is also queued in retryCount, and
            // finishLoadFlow replays it later.
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] 缓存模组检查缓存中断，在运行中", "algorithm");
            if (listener != null && !isAutoLoad) {
                TaskExecutor.getInstance().post(this::notifyCannotConcurrency);
            }

            if (!isAutoLoad && !autoMode) {
                retryCount++;
            }
            return;
        } else {
            // Marks the newly claimed flow as unfinished.
            checkFinished.set(false);
        }

        // 取消旧的任务
        if (retryFuture != null) {
            TaskScheduler.cancel(retryFuture);
        }
        if (timeoutFuture != null) {
            TaskScheduler.cancel(timeoutFuture);
        }
        // Safety net: if no exit path runs within 50 seconds, stopWorkAfter50s releases the guard
        // so later checks are not blocked forever.
        timeoutFuture = TaskScheduler.schedule(this::stopWorkAfter50s, 50, TimeUnit.SECONDS);

        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] 开始检测缓存", "algorithm");

        // 3. 重置标记
        anyLoaded = false;
        // anyLoaded and firstLoadedAd describe only the current flow; finishLoadFlow reads
        // anyLoaded to choose which notification to send.
        firstLoadedAd = null;

        // 4. 获取广告位配置
        try {

            AdPlacementRule adc = RemoteConfigManager.getInstance().getPlacementRule(context, placementId);

            // Without a placement rule there is nothing to load, so the flow ends with a failure
            // notification.
            if (adc == null) {
                AdLog.d("algorithm", "[" + placementId + "] 获取配置异常");
                finishLoadFlow(context, true, false);
                return;
            }

            int placementType = adc.getAdExtraInfo().placementAdType;

            this.extraInfo = adc.getAdExtraInfo().name; //版位名称
            this.adExtraInfo = adc.getAdExtraInfo();

            // 5. 读取配置开关
            if (adc.getSetting() != null) {
                // When the rule has no setting, configBinary keeps the value from an earlier
                // check.
                this.configBinary = adc.getSetting().getBinaryConfig();
            }

            // 6. 清理失效的缓存
            getCache().clearInvalid();

            // 7. 判断是否是预加载模式，预加载直接完整加载
            if (((configBinary >> 4) & 1) == 1 && !autoMode && !isAutoLoad) {
                AdLog.d("algorithm", "[" + placementId + "] 预载模式");
                this.initialLoad = false;
            } else {
                if (isCacheFull() && !initialLoad) {
                    AdLog.d("algorithm", "[" + placementId + "] 检测缓存时缓存已满，不进行加载，直接结束");
                    // With isCacheCheckResult = !isAutoLoad, only manual callers are notified;
                    // isFull = true makes finishLoadFlow report success or empty cache rather than
                    // no ad.
                    finishLoadFlow(context, !isAutoLoad, true);
                    return;
                }

                // After the first check, later checks may take the cache-full early exit.
                this.initialLoad = false;

                // When no rebuild is needed, the ranked list, groups and retry list from the
                // previous full load are reused.
                if (!shouldReloadCache(adc)) {
                    AdLog.d("algorithm","[" + placementId + "] 缓存不满，需要局部加载补充" );
                    loadLocal(context, adc);// 需要局部加载（缓存部分失效）
                    return;
                }
                AdLog.d("algorithm","[" + placementId + "] 缓存不满，需要完整加载" );
            }
            loadFullList(context, adc);
        } catch (Throwable e) {
            e.printStackTrace();
            AdLog.d("algorithm", "[" + placementId + "] 算法流程报错：" + ThrowableLogHelper.exception(e));
            finishLoadFlow(context, true, false);
        }
    }

    /** 异步调用 */
    public void checkCacheAsync(boolean isAutoLoad) {
        // Uses the application context, so the check can run later on the executor without holding
        // a caller's context.
        final Context context = AdConfig2.getInstance().getApplicationContext();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                checkCache(context, isAutoLoad);
            }
        };

        TaskScheduler.executor.execute(runnable);
    }

    /** 获取虚拟平台key，如果是虚拟平台，返回分配的key，如果不是，返回原始key */
    public final int getPlatformKey(T adLoader) {
        OptAdInfoInner adInfo = adLoader.adInfo;
        int platformId = adInfo.getPlatformId();
        int key = (isVirtualPlatformEnabled() && platformId == AdPlatFormId.AD_MOB
                && adInfo.getAdExtraPlatformInfo() != null)
                ? adInfo.getAdExtraPlatformInfo().limit
                : platformId;
        return adInfo.getBidInfo() != null && adInfo.getBidType() != 0 ? 1001 : key;// 把Bid的分配同一个key，便于归档为同一个分组
    }

    /** 检测当前的库存量 */
    public final boolean isCacheFull() {
        List<T> currentLoaded;
        currentLoaded = getCache().getCachedAds(placementId);
        AdLog.d("algorithm", "[" + placementId + "] " + "isCacheFull count: " + currentLoaded.size());
        if (currentLoaded.size() > 22) {
            AdLog.d("algorithm", "[" + placementId + "] isCacheFull 防止意外，库存大于22个，满: " + placementId);
            return true; // 防止意外
        }

        // 先找ecpm最高的
        double maxEcpm = -1;
        double bidEcpm = -1;
        OptAdInfoInner bidAd = null;
        int index = 0;
        synchronized (cachedAds){
            // Sorts the shared ranked list in place before copying it; the local waterfallAds copy
            // shadows the field of the same name.
            CloudSmithWaterfall.sortByWeightEcpm(cachedAds);
            List<OptAdInfoInner> waterfallAds = new ArrayList<>(cachedAds);

            if (!waterfallAds.isEmpty()) {
                maxEcpm = waterfallAds.get(0).getWeightEcpm();
            }
            // 找到第一个Bid
            for (OptAdInfoInner ad : waterfallAds) {
                if (ad.getBidType() != 0) {
                    bidAd = ad;
                    bidEcpm = ad.getWeightBidEcpm();
                    break;
                }
                index++;
            }
            // 当前已经实际加载的Bid
            int nowEcpmH = 0;
            double nowMaxEcpm = -1;
            // reported is set only on loaders created by the bid branch, so nowEcpmH counts cached
            // bid loaders and nowMaxEcpm holds their best ecpm.
            for (T ad : currentLoaded) {
                if (ad.reported) {
                    if (ad.getEcpm() > nowMaxEcpm) {
                        nowMaxEcpm = ad.getEcpm();
                    }
                    nowEcpmH++;
                }
            }

            // Bid是第一名，需要两个，不是第一名，需要一个
            if (bidAd != null && bidEcpm > -1) {
                if (bidEcpm > nowMaxEcpm) {
                    return false; // 最高ecpm Bid不在缓存里
                }

                // 总列表的bid也是第一名，需要有两个，否则一个
                if (index == 0 && !(nowEcpmH >= 2 || isPriorityPlatform(bidAd))) {
                    AdLog.d("algorithm", "[" + placementId + "] isCacheFull Bid 缓存不满，有Bid，Bid是第一名，需要两个Bid");
                    return false;
                }

                // 不是第一名，一个即可
                if (nowEcpmH < 1) {
                    AdLog.d("algorithm", "[" + placementId + "] isCacheFull Bid 缓存不满，有Bid，Bid不是第一名，需要一个Bid");
                    return false;
                }
            }
        }

        // Bit 3 enables single-cache mode: the cache is full only when some cached loader carries
        // the same ad id as the top of the ranked list.
        if (((configBinary >> 3) & 1) == 1) {
            // 开启单一缓存模式：
            // 库存至少1个，且加载列表的第一名在当前缓存里，库存就是满了
            synchronized (currentLoaded) {
                if (currentLoaded.size() >= 1){
                    for (T currentAd : currentLoaded) {
                        OptAdInfoInner currentCacheAd = currentAd.adInfo;
                        if (cachedAds.size() > 0 && cachedAds.get(0).getAdId() != null && cachedAds.get(0).getAdId().equals(currentCacheAd.getAdId())) {
                            AdLog.d("algorithm", "[" + placementId + "] isCacheFull 开启单一缓存模式，第一名在缓存中，缓存满:"+currentLoaded.size()+", 第一名是："+cachedAds.get(0).getAdId());
                            return true;
                        }

                    }
                }
            }

            if (cachedAds.size() > 0 && cachedAds.get(0).getAdId() != null){
                AdLog.d("algorithm", "[" + placementId + "] isCacheFull 开启单一缓存模式，第一名不在缓存中，缓存不满，第一名是："+cachedAds.get(0).getAdId());
            } else {
                StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] isCacheFull 开启单一缓存模式，第一名不在缓存中，缓存不满", "algorithm");
            }

            // 第一名不在缓存里，判定为未满
            return false;
        } else {
            Set<Integer> currentLoadedPlatformIds = new ArraySet<>();// 已加载列表的平台id列表
            synchronized (currentLoaded){
                // 是否包含前两名
                if (((configBinary >> 1) & 1) == 0) { // 非必要不请求（两个第1名在缓存里，或者前两名在缓存里）
                    boolean contained1 = false;
                    boolean contained2 = false;
                    if (currentLoaded.size() >= 2 && cachedAds.size() >= 2) {
                        for (T currentAd : currentLoaded) {
                            OptAdInfoInner currentCacheAd = currentAd.adInfo;
                            if (cachedAds.get(0).getAdId() != null && cachedAds.get(0).getAdId().equals(currentCacheAd.getAdId())) {
                                if (contained1) contained2 = true;// 第一个在了，判断是否在第2
                                contained1 = true;
                            }
                            if (cachedAds.get(1).getAdId() != null && cachedAds.get(1).getAdId().equals(currentCacheAd.getAdId()))
                                contained2 = true;// 直接判断是否在第2

                            if (contained1 && contained2) { // 找到了第 1 和第 2，直接满
                                AdLog.d("algorithm", "[" + placementId + "] isCacheFull 非必要不请求，待请求列表前两名，或者两个第一名在缓存里");
                                return true;
                            }
                        }
                    }
                }


                // 检测是否有两个不低于第一名ecpm的广告，有两个就不用加载了
                int nowMax1ecpmH = 0;
                for (T currentAd : currentLoaded) {
                    if (currentAd.getEcpm() >= maxEcpm) {
                        nowMax1ecpmH++;
                    }
                    if (nowMax1ecpmH >= 2) {
                        AdLog.d("algorithm", "[" + placementId + "] isCacheFull 检测库存，已满，同一平台有两个"); //满
                        return true;
                    }
                    currentLoadedPlatformIds.add(getPlatformKey(currentAd));//加入平台id
                }

                // 加载列表全是优先平台广告，且库存已有至少1个时，判断为库存满
                boolean allPriority = false;
                if (!cachedAds.isEmpty()) {
                    allPriority = true;
                    for (OptAdInfoInner ad : cachedAds) {
                        if (!isPriorityPlatform(ad)) {
                            allPriority = false;
                            break;
                        }
                    }
                }
                if (allPriority && currentLoaded.size() >= 1) {
                    return true;
                }
            }

            // platformIds comes from groupAdsByPlatform and includes 1001 when bid ads exist.
            // Example: keys {5, 1001}, with cached loaders covering both, means full; a single key
            // never satisfies this rule.
            int platformsH = platformIds.size();
            // 每个平台都有一个，且至少两个平台，判断为库存满
            if (currentLoadedPlatformIds.containsAll(platformIds) && platformsH >= 2) {
                StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] isCacheFull 检测库存，已满，每个平台均有一个", "algorithm");
                return true;
            }
        }

        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] isCacheFull 检测库存，库存不够", "algorithm");
        return false;
    }

    /** 检测同一平台是否有两个非Bid类型 */
    public final boolean hasDuplicateNonBid() {
        List<T> currentLoaded = null;
        currentLoaded = getCache().getCachedAds(placementId);
        Set<Integer> nonBidPlatformIds = new ArraySet<>();
        for (T ad : currentLoaded) {
            if (ad.reported) {
                continue;
            }
            int platformKey = getPlatformKey(ad);
            if (!nonBidPlatformIds.contains(platformKey)) {
                nonBidPlatformIds.add(platformKey);
            } else {
                return true;
            }
        }
        return false;
    }

    /** 归档需要并发的为一组，并统计所有的平台id */
    public final void groupAdsByPlatform() {
        // Keeps the previous groups when the ranked list is empty.
        if (cachedAds.isEmpty()) return;
        // 已加载信息
        Map<Integer, Double> loadedAds = new HashMap<>();
        List<T> currentLoaded = getCache().getCachedAds(placementId);
        // Records the best ecpm already cached for each platform key, so that ads which cannot
        // improve on it are left out of the concurrent groups.
        synchronized (currentLoaded) {
            for (T ad : currentLoaded) {
                int platformKey = getPlatformKey(ad);
                double ecpm = ad.getEcpm();

                // 记录每个平台当前最高的ecpm，过滤低于该ecpm的广告
                if (!loadedAds.containsKey(platformKey) ||
                        (loadedAds.get(platformKey) != null &&
                        ecpm > loadedAds.get(platformKey))) {
                    loadedAds.put(platformKey, ecpm);
                }
            }
        }

        // Each AD_MOB ad gets its own virtual key in ranked order (2001, 2002, ...), which puts
        // each such ad in a group of its own.
        this.virtualPlatformId = 2001;
        parallelGroups.clear();
        platformIds.clear();
        bidAds.clear();
        waterfallAds.clear();
        // 用于记录每个平台id对应的分组索引，避免重复分组
        Map<Integer, Integer> platformToGroupIndex = new HashMap<>();
        int nextGroupIndex = 0;

        synchronized (cachedAds) {
            // 防止触发缓存的线程修改
            for (OptAdInfoInner ad : new ArrayList<>(cachedAds)) {
                // Iterating a copy keeps this loop unaffected if another thread changes the shared
                // list it was taken from.
                if (ad == null) continue;

                // Only bid type 1 goes to the bid branch; other non-zero bid types stay in
                // waterfallAds and are grouped by platform.
                if (ad.getBidType() == 1) {
                    // 通过虚拟平台id标识bid类型的id
                    int platformId = 1001;
                    platformIds.add(platformId);
                    bidAds.add(ad);
                    continue;
                }

                waterfallAds.add(ad);

                // 处理平台id，如果是虚拟分组相关的，返回标记id
                int platformId = ad.getPlatformId();
                if (isVirtualPlatformEnabled() && platformId == AdPlatFormId.AD_MOB) {// virtual分组，计数
                    if (ad.getAdExtraPlatformInfo() == null) {
                        ad.setAdExtraPlatformInfo(new MaxAttempts());
                    }
                    // Writing the virtual key onto the ad makes getPlatformKey return that same
                    // key for loaders later built from it.
                    ad.getAdExtraPlatformInfo().limit = virtualPlatformId;
                    platformId = virtualPlatformId;
                    virtualPlatformId++;
                }
                platformIds.add(platformId);

                // 只有高于缓存平台最高ecpm的广告，才保留
                if (loadedAds.containsKey(platformId) &&
                        loadedAds.get(platformId) != null &&
                        ad.getWeightEcpm() <= loadedAds.get(platformId)) {
                    continue;
                }

                // Groups are created in first-seen key order and keep ranked order inside them.
                // Example: ranked [A key5, B key7, C key5] gives groups [[A, C], [B]].
                if (!platformToGroupIndex.containsKey(platformId)) {
                    // 该平台id没有分组，创建一个新分组，记录这个平台对应的分组索引，再把当前广告加入该分组
                    platformToGroupIndex.put(platformId, nextGroupIndex);
                    List<OptAdInfoInner> group = new ArrayList<>();
                    parallelGroups.add(group);
                    group.add(ad);
                    nextGroupIndex++;
                } else {
                    // 该平台id已有分组，直接归档
                    Integer index = platformToGroupIndex.get(platformId);
                    if (index != null && index < parallelGroups.size()) {
                        parallelGroups.get(index).add(ad);
                    }
                }
            }
        }
    }

    /** 纯局部加载逻辑 */
    public final void loadLocal(Context context, AdPlacementRule adc) {
        // Step 1: 将重试缓存的广告加入加载列表
        if (!retryAds.isEmpty()) {
            synchronized (waterfallAds) {
                for (OptAdInfoInner ad : retryAds) {
                    if (!waterfallAds.contains(ad)) {
                        waterfallAds.add(ad);
                    }
                }
                CloudSmithWaterfall.sortByWeightEcpm(waterfallAds);
            }
            retryAds.clear();
        } else {
            synchronized (waterfallAds) {
                CloudSmithWaterfall.sortByWeightEcpm(waterfallAds);
            }
        }

        // Step 2: 检查列表是否为空
        if (waterfallAds.isEmpty() && bidAds.isEmpty()) {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] 局部加载，没有可用的广告list", "algorithm");
            finishLoadFlow(context, true, false);
            return;
        }

        // Step 3: 设置索引
        int index = 0;
        // Indexes follow positions in the ranked list, not in waterfallAds.
        for (OptAdInfoInner cc : cachedAds) {
            cc.setIndex(index++);
        }

        AdReporter.reportSdkConfig(adExtraInfo);
        loadStartTime = System.currentTimeMillis();//记录真实开始时间
        // Step 4: 局部串行加载
        dispatchLocalLoad(context, adc);
    }

    /**
     * loadLocalSerially blocks on a latch, so it is moved off the main thread; other threads run
     * it in place.
     */
    public final void dispatchLocalLoad(Context context, AdPlacementRule adc) {
        // 检查当前是否在主线程
        boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
        if (!isMainThread) {// 子线程：直接串行加载
            loadLocalSerially(context, adc);
        } else {// 主线程：切到线程池串行加载
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    loadLocalSerially(context, adc);
                }
            };
            TaskScheduler.executor.execute(runnable);
        }
    }

    /** 全局并发加载 */
    public final void loadConcurrently(Context context, AdPlacementRule adc) {
        // Restarts the 7-minute expiry window that shouldReloadCache measures from lastLoadTime.
        cacheExpireMs = 7 * 60 * 1000;
        lastLoadTime = System.currentTimeMillis();

        // One count per platform group plus one for the bid branch. Example: three groups give a
        // latch of 4.
        int size = parallelGroups.size() + 1;
        if (size > 0) {
            // The flow keeps its own latch, so a later check that replaces the field cannot take
            // this flow's count-downs or its wait.
            final CountDownLatch flowLatch = latch = new CountDownLatch(size);

            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] 开始全局并发，bid分支", "algorithm");
            // 加载bid分支
            loadBidAds(context, adc, flowLatch);

            // 加载非bid的并发
            for (List<OptAdInfoInner> parallelip : parallelGroups) {
                StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] 开始全局并发，非bid分支", "algorithm");
                loadInstances(context, parallelip, true, false, flowLatch);
            }

            // 等待所有实例加载完成
            try {
                // Blocks until every branch has finished. An interrupt is only printed, and the
                // flow continues as if all branches were done.
                flowLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // In auto mode an unfilled cache gets a serial top-up pass, which then ends the flow
        // itself; otherwise the flow ends here.
        if (autoMode && !isCacheFull()) {// 当前库存不够的话，走局部串行
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] 全局并发结束，库存不够，开始串行(bid独立)", "algorithm");
            dispatchLocalLoad(context, adc);
        } else { // 结束
            AdLog.d("algorithm", "[" + placementId + "] 全局并发结束，库存够了或者非auto，结束");
            finishCheck(context);
        }
    }

    /** 局部串行加载 */
    public final void loadLocalSerially(Context context, AdPlacementRule adc) {
        AdLog.d("algorithm", "[" + placementId + "] 开始局部串行(bid独立)");

        // Two counts: one for the bid branch and one for the non-bid chain.
        final CountDownLatch flowLatch = latch = new CountDownLatch(2);

        // 加载bid分支
        loadBidAds(context, adc, flowLatch);

        // 加载非bid分支
        if (hasDuplicateNonBid()) {
            AdLog.d("algorithm", "[" + placementId + "] 非Bid类型同一平台有两个了，无需请求非Bid类型: " + placementId);
            flowLatch.countDown();
        } else {
            AdLog.d("algorithm", "[" + placementId + "] 非Bid 总列表：" + AdBidHelper.joinInstanceIds(waterfallAds));
            // The field itself is passed, so ads that fail in this chain are removed from
            // waterfallAds by onAdLoadResult.
            loadInstances(context, waterfallAds, false, false, flowLatch);
        }

        try {
            flowLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        AdLog.d("algorithm", "[" + placementId + "] 局部串行结束");
        finishCheck(context);
    }

    /** 加载bid分支 */
    public final void loadBidAds(Context context, AdPlacementRule adc, CountDownLatch branchLatch) {
        if (!bidAds.isEmpty() && working) { //bid不为空
            AdLog.d("algorithm", "[" + placementId + "] Bid 前Bid列表：" + AdBidHelper.joinInstanceIds(bidAds));
            // Bid列表快照
            List<OptAdInfoInner> bidAdsSnapshot = new ArrayList<>(bidAds);
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] bid分支，开始bid", "algorithm");

            AdBidHelper.directBidAds(context, adc, bidAdsSnapshot, listBid -> onBidFinished(bidAdsSnapshot, context, listBid, branchLatch));
        } else { //bid为空
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] bid分支，无bid类型广告", "algorithm");
            branchLatch.countDown();
        }
    }

    /**
     * Reconciles the ranked list with the bidding outcome and then decides whether the bid ads
     * still need to be loaded.
     */
    private void onBidFinished(List<OptAdInfoInner> bidAdsSnapshot, Context context, List<OptAdInfoInner> listBid, CountDownLatch branchLatch) {
        AdLog.d("algorithm", "[" + placementId + "] bid分支，bid完成");
        // When the snapshot comes back empty, every bid ad is dropped from the ranked list and the
        // branch ends.
        if (bidAdsSnapshot.isEmpty()) {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] bid分支，bid完成，加载列表为空", "algorithm");
            synchronized (cachedAds) {
                Iterator<OptAdInfoInner> iterator = cachedAds.iterator();
                while (iterator.hasNext()) {
                    OptAdInfoInner inner = iterator.next();
                    if (inner.getBidType() != 0) {
                        iterator.remove();
                    }
                }
            }
            branchLatch.countDown();
        } else {
            // 使用迭代器安全地遍历和修改列表
            synchronized (cachedAds) {
                Iterator<OptAdInfoInner> iterator = cachedAds.iterator();
                while (iterator.hasNext()) {
                    OptAdInfoInner inner = iterator.next();
                    // cachedAds keeps only bid ads that are still in the snapshot, adds new ones,
                    // and is sorted again.
                    if (inner.getBidType() != 0 && !bidAdsSnapshot.contains(inner)) {
                        iterator.remove();
                    }
                }
                // Bid ads still in the snapshot but missing from the ranked list are added back
                // before re-sorting.
                for (OptAdInfoInner en : bidAdsSnapshot) {
                    if (!cachedAds.contains(en)) {
                        cachedAds.add(en);
                    }
                }
                // 重新排序总列表，确保后续流程正确
                CloudSmithWaterfall.sortByWeightEcpm(cachedAds);
            }
            AdLog.d("algorithm", "[" + placementId + "] Bid 后总列表：" + AdBidHelper.joinInstanceIds(cachedAds));
            AdLog.d("algorithm", "[" + placementId + "] Bid 后Bid列表：" + AdBidHelper.joinInstanceIds(bidAdsSnapshot));

            // Takes the weighted ecpm of the snapshot's first element, and compares it with the
            // best non-bid weighted ecpm in the re-sorted ranked list.
            double bidEcpm = bidAdsSnapshot.get(0).getWeightEcpm();// Bid列表里面第一名的ecpm
            double cLoadECPM = AdLoadUtils.firstNonBidEcpm(cachedAds);// 总列表里面非bid第一名

            // Bid loading is needed when fewer than two reported loaders reach the snapshot head's
            // weighted ecpm, or when that head beats the list's first non-bid ad. Example: head
            // 2.0, first non-bid 1.5, so loading is needed.
            boolean needLoadBid = (countAdsAbove(bidEcpm) < 2) || (bidEcpm > cLoadECPM);
            if (needLoadBid) {
                StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] Bid 需要执行Bid类型加载并缓存", "algorithm");
                //执行bid类型
                loadInstances(context, bidAdsSnapshot, false, true, branchLatch);
            } else {
                StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] Bid 不 需要执行Bid类型加载并缓存 线程结束", "algorithm");
                branchLatch.countDown();
            }
        }
    }

    /** 统计不低于 ecpm 的已缓存Bid广告数量 */
    public final double countAdsAbove(double ecpm) {
        List<T> currentLoaded = getCache().getCachedAds(placementId);

        double h = 0;
        synchronized (currentLoaded) {
            for (T ad : currentLoaded) {
                if (ad.reported) {
                    if (ad.getEcpm() >= ecpm) {
                        h++;
                    }
                }
            }
        }
        return h;
    }

    /** 判断是否需要完整加载 */
    public final boolean shouldReloadCache(AdPlacementRule adc) {
        boolean needRebuild = false;

        // 首次初始化，waterfallAds 和 retryAds 都为空
        if (waterfallAds.isEmpty() && retryAds.isEmpty()) {
            needRebuild = true;
        }

        // 场景1: configBinary最低位为1
        if (((configBinary & 1) == 1)) {
            needRebuild = true;
        }

        // 场景2: 超过加载列表过期时间
        long timeDiff = System.currentTimeMillis() - lastLoadTime;
        // lastLoadTime starts at 0, so the first check always counts as expired.
        if (timeDiff > cacheExpireMs) {
            needRebuild = true;
        }

        // 场景3: CloudSmith 权重有变化
        if (CloudSmithWaterfall.hasChanged) {
            CloudSmithWaterfall.hasChanged = false;
            needRebuild = true;
        }

        // 场景4: 缓存数量为0
        if (getCache().getCachedAds(placementId).size() == 0) {
            needRebuild = true;
        }

        // 场景5: 实例列表发生变化
        if (instanceIds != null && !instanceIds.equals(adc.getInstanceIds())) {
            // Remembers the new id list, storing null as an empty string.
            instanceIds = adc.getInstanceIds() == null ? "" : adc.getInstanceIds();
            needRebuild = true;
        }

        return needRebuild;
    }

    /** 串行加载某个列表中的实例 */
    public final void loadInstances(Context context, List<OptAdInfoInner> allInstance, boolean isConcurrently, boolean addBid, CountDownLatch branchLatch) {
        if (allInstance == null || allInstance.isEmpty() || !working) {
            branchLatch.countDown();
            return;
        }

        // 新列表中的第一个
        OptAdInfoInner firstAd = allInstance.get(0);
        //过程中，缓存进度达到要求的，直接不请求了
        if (isConcurrently) {
            boolean isCountLevel1Ad = false;
            if (firstAd != null && ((configBinary >> 1) & 1) == 0) {
                List<T> currentCacheAds = getCache().getCachedAds(placementId);
                if (currentCacheAds.size() >= 2) {
                    int index = 0;
                    for (T ad : currentCacheAds) {
                        if (firstAd.getWeightEcpm() <= ad.getEcpm()) {//检测是否高于缓存里的广告
                            index++;
                        }
                        if (index > 1) {
                            isCountLevel1Ad = true;
                            break;
                        }
                    }
                }
            }

            if (firstAd == null || isCountLevel1Ad) {// 新列表没有广告，或缓存里已有两个ecpm不低于新列表第一个的广告，丢弃
                branchLatch.countDown();
                return;
            }
        }

        // A head whose bid token reads "not init" ends the whole branch, and the ads after it are
        // not tried.
        if (firstAd.getBidInfo() != null && firstAd.getBidInfo().getBidToken() != null && firstAd.getBidInfo().getBidToken().equals("not init")) {// bidding没有初始化
            branchLatch.countDown();
            return;
        }

        // For MAX heads, the floor is the ecpm of the cache's second entry, or its first entry
        // when only one exists, or 0 when the cache is empty.
        if (firstAd.getPlatformId() == AdPlatFormId.MAX) {
            double primeBid = 0;
            List<T> currentCacheAds = getCache().getCachedAds(placementId); // 底价取缓存中第二名，没有则取第一名
            if (currentCacheAds.size() > 1) {
                primeBid = currentCacheAds.get(1).getEcpm();
            } else if (currentCacheAds.size() > 0) {
                primeBid = currentCacheAds.get(0).getEcpm();
            }
            firstAd.setCpmValueForFloor(primeBid);
        }

        AdLog.d("algorithm", "[" + placementId + "] 准备开始加载广告：" + firstAd.getInstanceId());
        long startTime = System.currentTimeMillis();

        if (AdConfig2.getInstance().isSupportedPlatform(firstAd.getPlatformId())) {
            AdReporter.reportAdSkipped(firstAd);
        }

        //创建实例
        T adLoader = createAdInstance(context, requestTime, extraInfo, placementId, firstAd, null);

        AdEventListener adListener = new AdEventListener() {

            @Override
            public void onAdReward(int adPlatformId, OptAdInfoInner adEcpm, ActualAd actualAd) {
                if (null != adEcpm) {
                    BidResponse2 bidInfo = adEcpm.getBidInfo();
                    if (bidInfo != null && bidInfo.getListener() != null) {
                        int size = allInstance.size();
                        if (size > 1) {
                            bidInfo.getListener().onBidWon(adEcpm, allInstance.get(1));
                        } else {
                            bidInfo.getListener().onBidWon(adEcpm, null);
                        }
                    } else if (AdConfig2.getInstance().isSupportedPlatform(adEcpm.getPlatformId()) == false) {
                        // 非Bid类型且平台不支持时不上报
                        return;
                    }
                    AdReporter.reportAdImpression(adEcpm);
                }
            }

            @Override
            public void onAdClicked(int adPlatformId, String reason, OptAdInfoInner ad, ActualAd actualAd) {
                if (AdConfig2.getInstance().isSupportedPlatform(ad.getPlatformId())) {
                    AdReporter.reportAdEcpm(firstAd, System.currentTimeMillis() - startTime, true);
                }
                onAdLoadResult(context, ad, adLoader, allInstance, true, isConcurrently, 0, 0, "", addBid, branchLatch);
            }

            @Override
            public void onReady() {
                getCache().addAd(placementId, adLoader);
            }

            @Override
            public void reportFailure(int adPlatformId, int errCode, int errCodeBid, String errMsgBid, String body) {
                if (AdConfig2.getInstance().isSupportedPlatform(firstAd.getPlatformId())) {
                    AdReporter.reportAdEcpm(firstAd, System.currentTimeMillis() - startTime, false);
                }
                BidResponse2 bid = firstAd.getBidInfo();
                if (bid != null && bid.getListener() != null && errCode != -2009) {
                    int size = allInstance.size();
                    if (size > 1) {
                        bid.getListener().onBidLost(firstAd, allInstance.get(1), BidLoseReason.AD_LOAD_FAIL);
                    } else {
                        bid.getListener().onBidLost(firstAd, null, BidLoseReason.AD_LOAD_FAIL);
                    }
                }

                onAdLoadResult(context, firstAd, null, allInstance, false, isConcurrently, errCode, errCodeBid, errMsgBid, addBid, branchLatch);
            }

            @Override
            public void onAdLoaded(int adPlatformId, OptAdInfoInner ad, ActualAd actualAd) {

            }

            @Override
            public void onAdShown(int adPlatformId, OptAdInfoInner ad, ActualAd actualAd, int delayShowTime) {

            }

            @Override
            public void onAdFailed(int adPlatformId, OptAdInfoInner ad, ActualAd actualAd, int errorCode, int errCodeBid, String errMsgBid) {

            }

            @Override
            public void onAdClosed(OptAdInfoInner ad, ActualAd actualAd) {

            }

            @Override
            public void onAdExpired(int adPlatformId, OptAdInfoInner ad, ActualAd actualAd) {

            }

            @Override
            public void onAdImpression(OptAdInfoInner ad, ActualAd actualAd) {

            }

            @Override
            public void onAdRequest(AdPaid adPaid, OptAdInfoInner adEcpm, ActualAd actualAd) {
            }
        };

        // Bid loaders get their weighted ecpm before loading; non-bid loaders get it in
        // onInstanceLoaded after a success.
        if (firstAd.getBidType() != 0) {
            adLoader.ecpm = firstAd.getWeightEcpm();
        }
        // Marks loaders from the bid branch. countAdsAbove and isCacheFull count these, and
        // hasDuplicateNonBid skips them.
        adLoader.reported = addBid;
        adLoader.listener = adListener;
        adLoader.load(extras);
    }

    /** 广告加载结果回调 */
    public final void onAdLoadResult(Context context, OptAdInfoInner firstAd, T adLoader, List<OptAdInfoInner> allInstance, boolean success, boolean isConcurrently, int errCode, int errCodeBid, String errMsgBid, boolean isBid, CountDownLatch branchLatch) {
        try {
            onInstanceLoaded(context, firstAd, adLoader, success, errCode, errCodeBid, errMsgBid);
            if (success) {
                branchLatch.countDown();
            } else {
                // Example: chain [A, B, C] and A fails with -2009. A leaves waterfallAds,
                // cachedAds and the chain, joins retryAds, and loading continues with [B, C].
                if (cachedAds.contains(firstAd) || allInstance.contains(firstAd)) {
                    synchronized (waterfallAds) {
                        waterfallAds.remove(firstAd);// 剔除加载失败的广告
                    }
                    synchronized (cachedAds) {
                        cachedAds.remove(firstAd);
                    }
                    allInstance.remove(firstAd);
                    if (errCode == -2009) {
                        if (!retryAds.contains(firstAd)) {
                            retryAds.add(firstAd);// 不在的话，加进去;
                        }
                    }
                    if (!allInstance.isEmpty()) {
                        loadInstances(context, allInstance, isConcurrently, isBid, branchLatch);
                    } else {
                        branchLatch.countDown();
                    }
                }
            }
        } catch (Exception e) {
            // Counts down on any error so the waiting flow is released.
            branchLatch.countDown();
        }
    }

    // ==================== 广告加载 ====================

    /**
     * 单个广告加载后置处理
     */
    public final void onInstanceLoaded(Context context, OptAdInfoInner ad, T loader,
                                  boolean success, int errCode, int errCodeBid, String err) {
        if (success) {
            // 同步ecpm到Loader
            if (ad.getBidType() == 0) {// 已经加权过了，矫正一下
                // Non-bid loaders take the weighted ecpm, so cache comparisons use the same scale
                // as the ranked list.
                loader.ecpm = ad.getWeightEcpm();
            }
            getCache().addAd(placementId, loader);
            AdLog.d("algorithm", "[" + placementId + "] 加载广告成功：" + ad.getInstanceId());
            // 1. 触发首次加载通知
            if (!anyLoaded && listener != null) {
                TaskExecutor.getInstance().post(() -> goodNotifyFirstAd(loader));
            }
            // 2. 触发单实例成功回调
            if (listener instanceof OptAdLoadExListener) {
                final OptAdInfo adInfo = new OptAdInfo();
                adInfo.setValueFromInner(ad);
                TaskExecutor.getInstance().post(() -> goodNotifyInstanceSuccess(adInfo));
            }

            // 3. 标记anyLoaded
            anyLoaded = true;
            if (firstLoadedAd == null) {
                firstLoadedAd = ad;
                System.currentTimeMillis();
            }
        } else {
            // 触发单实例失败回调
            if (listener instanceof OptAdLoadExListener) {
                final OptAdInfo adInfo = new OptAdInfo();
                adInfo.setValueFromInner(ad);
                TaskExecutor.getInstance().post(() -> goodNotifyInstanceFailed(adInfo, errCode, errCodeBid, err));
            }
            AdLog.d("algorithm", "[" + placementId + "] 加载广告失败：" + ad.getInstanceId());

        }
        // 清理无效缓存
        getCache().clearInvalid();
    }

    // ==================== 流程控制 ====================

    /** 检查阶段快速收尾 */
    public final void finishCheck(Context context) {
        boolean needLoadMore = false;
        if (anyLoaded && autoMode && isCacheFull() == false
                && hasDuplicateNonBid() == false) {
            needLoadMore = true;
            checkFinished.set(true);
            checkInProgress.set(false);
        }

        // 总列表中第一名之后的bid，上报竞价失败
        removeBidLosers();

        boolean success = false;
        // Only a working loader reports playback time and sends a final notification; a stopped
        // one ends quietly.
        if (working) {
            success = true;
            AdReporter.reportAdPlayback(System.currentTimeMillis() - loadStartTime, anyLoaded, adExtraInfo);
        }
        finishLoadFlow(context, success, false);

        // 异步触发 checkCache
        if (needLoadMore) {
            checkCacheAsync(true);
        }
    }

    /** 算法流程完成，统一出口 */
    public final void finishLoadFlow(Context context, boolean isCacheCheckResult, boolean isFull) {
        AdLog.d("algorithm", "[" + placementId + "] 算法流程结束，结束");
        StringUtil.appendAndLog(new StringBuilder().append("["), placementId, "] =========================", "algorithm");

        // A full cache counts as loaded even when nothing loaded in this flow.
        boolean loaded = anyLoaded || isFull;
        checkInProgress.set(false);
        checkFinished.set(true);

        if (timeoutFuture != null) {
            TaskScheduler.cancel(timeoutFuture);
        }

        // 回调
        if (isCacheCheckResult) {
            // 通知最终结果
            if (loaded) {
                List<T> availableAds = getCache().getCachedAds(placementId);
                // Any cached ad gives success with the first ad's info; an empty cache gets the
                // same no-ad error as a failed load.
                if (availableAds.size() != 0) {//1. 有可用广告，通知success
                    if (listener != null) {
                        TaskExecutor.getInstance().post(() -> notifySuccess(availableAds));
                    }
                } else { //2. 缓存中没有可用广告
                    if (listener != null) {
                        TaskExecutor.getInstance().post(() -> notifyEmptyCache());
                    }
                }
            } else { //3. 没有加载到广告
                if (listener != null) {
                    TaskExecutor.getInstance().post(() -> notifyNoAdFailed());
                }
            }
        }
        // 重试/自动模式逻辑（只在working=true时执行）
        if (working) {
            if (retryFuture != null) {
                TaskScheduler.cancel(retryFuture);
            }
            //自动模式30s后重新检测一次缓存，否则补做待检测次数
            if (autoMode && retryCount == 0) {
                retryFuture = TaskScheduler.schedule(this::reloadAfter30s, 30, TimeUnit.SECONDS);
            } else if (retryCount > 0) {
                retryCount = retryCount - 1;
                if (retryCount < 0) {
                    retryCount = 0;
                }

                checkCacheAsync(false);
            }
        }
    }

    /**
     * Releases the guard only; it neither cancels branches nor notifies the listener.
     */
    private void stopWorkAfter50s() {
        checkInProgress.set(false);
        checkFinished.set(true);
        StringUtil.appendAndLog(new StringBuilder().append("["), placementId, "] 50s后直接结束瀑布流", "algorithm");
    }

    /**
     * Scheduled by stopWork and cancelled by the next checkCache; it only releases the guard.
     */
    private void stopWorkAfter10s() {
        checkInProgress.set(false);
        checkFinished.set(true);
        StringUtil.appendAndLog(new StringBuilder().append("["), placementId, "] stopWork10s后结束瀑布流", "algorithm");
    }

    /**
     * 开始工作
     *
     * @param isAutomatic 是否是内部调用
     */
    public void startWork(boolean isAutomatic) {
        // The lock keeps the working flag change ordered with stopWork. A check starts on every
        // call, even when the loader was already working.
        synchronized (lock) {
            if (!working) {
                working = true;
            }
            if (isAutomatic) {
                AdLog.d("algorithm", "[" + this.placementId + "] 内部startWork");
            } else {
                AdLog.d("algorithm", "[" + this.placementId + "] 外部startWork");
            }
            checkCacheAsync(isAutomatic);
        }
    }

    /** 停止工作 */
    public void stopWork() {
        // 10秒后结束瀑布流
        stopFuture = TaskScheduler.schedule(this::stopWorkAfter10s, 10, TimeUnit.SECONDS);

        synchronized (lock) {
            if (!working) {
                return;
            }

            {
                AdLog.d("algorithm", "[" + this.placementId + "] " + "stopWork");
                // 取消重新检测任务
                if (retryFuture != null) {
                    TaskScheduler.cancel(retryFuture);
                }
                retryFuture = null;
                working = false;
            }
        }
    }

    /** 完整加载逻辑（全量加载时调用） */
    public final void loadFullList(Context context, AdPlacementRule adc) {
        //开始获取加载列表
        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), this.placementId, "] 完整加载，开始获取加载列表", "algorithm");
        // Runs when the ranked list arrives. It replaces the list, drops retries, regroups, and
        // then starts the concurrent load.
        AdBidHelper.loadAdListWithCloudSmith(context, adc, list -> {
            // 包含新加载列表，排序
            synchronized (cachedAds) {
                // 清空失败的缓存，重新加载
                retryAds.clear();
                // 清除上次的列表
                cachedAds.clear();
                // 缓存当前加权后的
                cachedAds.addAll(list);
                AdLog.d("algorithm", "[" + placementId + "] 完整加载，获取加载列表成功");
                if (cachedAds.isEmpty()) {
                    AdLog.d("algorithm", "[" + placementId + "] 完整加载，加载列表为空");
                    // An empty fetched list ends the flow with a failure notification while the
                    // list lock is still held.
                    finishLoadFlow(context, true, false);
                    return;
                }
                // 重新设置索引
                int index = 0;
                for (OptAdInfoInner cc : cachedAds) {//重新设排名
                    cc.setIndex(index++);
                }
                groupAdsByPlatform();// 重建并发分组

            }

            // 加载列表获取完毕后，上报config
            AdReporter.reportSdkConfig(adExtraInfo);

            loadStartTime = System.currentTimeMillis();//记录真实开始时间

            // 主线程时切到线程池执行
            if (!isMainThread()) {
                loadConcurrently(context, adc);
            } else {
                TaskScheduler.executor.execute(() -> loadConcurrently(context, adc));
            }
        });
    }

    // ==================== 回调通知方法 ====================

    /** 单实例加载失败回调 */
    private void goodNotifyInstanceFailed(OptAdInfo info, int code, int codeV2, String msg) {
        ((OptAdLoadExListener) listener).onInstanceLoadEnd(OptStatus.STATUS_FAILED, info, new OptAdError(code, codeV2, msg));
    }

    /** 单实例加载成功回调 */
    private void goodNotifyInstanceSuccess(OptAdInfo info) {
        ((OptAdLoadExListener) listener).onInstanceLoadEnd(OptStatus.STATUS_SUCCESS, info, null);
    }

    /** 首次加载成功回调 */
    private void goodNotifyFirstAd(AdLoader2 loader) {
        // Reads the ad info from the loader that succeeded first in this flow.
        listener.onAdLoadFirst(loader.actualAd.getAdInfo());
    }

    /** 通用加载完成回调（通知最终结果） */
    private void notifySuccess(List<T> availableAds) {
        // Reports the first ad in the cache list, which finishLoadFlow checked to be non-empty.
        listener.onAdLoadEnd(OptStatus.STATUS_SUCCESS, availableAds.get(0).actualAd.getAdInfo(), null);
    }

    private void notifyCannotConcurrency() {
        // Posted to manual callers whose check was refused because another flow held the guard.
        listener.cannotConcurrencyLoadByPlacementIsLoading();
    }

    private void notifyEmptyCache() {
        listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(),
                        0,
                        OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));
    }

    private void notifyNoAdFailed() {
        listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(),
                        0,
                        OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));
    }

    private void reloadAfter30s() {
        // Fired by retryFuture and runs as an automatic check.
        this.checkCacheAsync(true);
    }

    /** 每个子类要去实现自己的广告类型的加载实例 */
    public abstract T createAdInstance(Context context, long requestTime, String extraInfo, String placementId, OptAdInfoInner ad, AdEventListener listener);

    /**
     * Returns autoMode, which is separate from the isAutoLoad argument of checkCache.
     */
    public boolean isAutoLoad() {
        return autoMode;
    }

    /**
     * Cache shared by every method here for validators, stock counts, adding loaders and clearing
     * invalid ads.
     */
    public abstract R getCache();

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final boolean isVirtualPlatformEnabled() {
        // Bit 2 enables virtual AD_MOB keys. Example: configBinary 4 gives (4 >> 2) & 1 = 1.
        return ((configBinary >> 2) & 1) == 1;
    }

    /**
     * 是否是优先平台的广告
     */
    public final boolean isPriorityPlatform(OptAdInfoInner ad) {
        // Null is never a priority platform. MINTEGRAL qualifies only for ad types 2, 4 and 5, and
        // MAX only for type 4.
        if (ad == null) return false;

        return ad.getPlatformId() == AdPlatFormId.UNITY_ADS ||
                ad.getPlatformId() == AdPlatFormId.HELIUM ||
                ad.getPlatformId() == AdPlatFormId.VUNGLE ||
                ad.getPlatformId() == AdPlatFormId.TRADPLUS ||
                ad.getPlatformId() == AdPlatFormId.IRON ||
                ad.getPlatformId() == AdPlatFormId.HI_SAVANA ||
                ad.getPlatformId() == AdPlatFormId.FYBER ||
                ((ad.getPlatformId() == AdPlatFormId.MINTEGRAL) && (ad.getAdType() == 2 || ad.getAdType() == 4 || ad.getAdType() == 5)) ||
                ((ad.getAdType() == 4) && (ad.getPlatformId() == AdPlatFormId.MAX));
    }

    /**
     * 总列表中第一名之后的bid，上报输给第一名
     */
    public final void removeBidLosers() {
        // The first non-null ranked entry counts as the winner, and every later entry with a bid
        // listener is reported lost to it. Errors are swallowed so the flow always reaches
        // finishLoadFlow.
        try {
            synchronized (cachedAds) {
                if (cachedAds.isEmpty()) return;

                OptAdInfoInner highestBid = null;
                boolean foundHighest = false;

                Iterator<OptAdInfoInner> iterator = cachedAds.iterator();
                while (iterator.hasNext()) {
                    OptAdInfoInner ad = iterator.next();
                    if (ad == null) continue;

                    // 找到第一个（最高ECPM）
                    if (!foundHighest) {
                        highestBid = ad;
                        foundHighest = true;
                    } else {
                        // 处理第二个及以后的
                        BidResponse2 bidInfo = ad.getBidInfo();
                        if (bidInfo != null && bidInfo.getListener() != null) {
                            bidInfo.getListener().onBidLost(ad, highestBid, BidLoseReason.LOST_TO_HIGHER_BIDDER);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }
}
