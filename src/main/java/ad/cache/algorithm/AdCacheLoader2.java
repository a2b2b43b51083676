/*
 * Keeps an ad cache filled for one placement by running load passes that rebuild or top up a
 * ranked list of ad instances and load them through bid and non-bid branches. A check starts at
 * checkCache, fetches the placement rule, and uses isCacheFull and needsReload to choose between
 * ending at once, a partial serial pass through loadPartial, or a full pass through loadFull. The
 * full pass regroups the list and loads one branch per platform group at once, then may fall
 * through to a serial pass. Branches report back through callbacks into onInstanceResult, and a
 * CountDownLatch holds the loading thread until every branch has counted down. The checkRunning
 * flag admits one check at a time, and finishLoad notifies the listener and schedules the next
 * check while the loader is working.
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
import com.jalvator.ads.optBean.net.AdPlacementData;

import app.ads.report.AdReporter;
import app.ads.revenue.AdPaid;
import app.ad.bid.BidListener;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.lifecycle.TaskScheduler;
import app.task.TaskExecutor;
import util.StringUtil;
import ad.callback.AdEventListener;
import ad.state.AdLoadUtils;
import ad.state.WaterfallManager;
import api.model.MaxAttempts;
import api.model.PlacementConfig;
import ads.manager.AdCache;
import app.ads.loader2.AdLoader2;
import app.report.RemoteConfigManager;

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
 * Subclasses supply the cache through getCache and build each ad through createAd; everything else
 * about the loading strategy lives here. Most list state is shared between the checking thread and
 * ad callbacks, so the lists are locked around their edits.
 */
public abstract class AdCacheLoader2<T extends AdLoader2<?>, R extends AdCache<T>> {
    public static final int strategyMode = ControllerData.STRATEGY_MODE_MIX;
    /**
     * Next synthetic platform key for remapped instances; groupAds resets it to 2001 and hands out
     * 2001, 2002 and so on, one per remapped ad.
     */
    public int nextCustomPlatformId = 2001;
    public final List<OptAdInfoInner> loadedAds = new ArrayList<>();      // 本次加载列表（某个时刻的快照）
    public final List<OptAdInfoInner> pendingAds = new ArrayList<>();     // 加载返回-2009的广告，局部加载时重新加入
    /**
     * Bid and non-bid splits of loadedAds, rebuilt by groupAds; loadPartial also merges pendingAds
     * into nonBidAds, and failed loads are removed from both.
     */
    public final List<OptAdInfoInner> bidAds = new ArrayList<>();
    public final List<OptAdInfoInner> nonBidAds = new ArrayList<>();
    /**
     * One list per platform key of non-bid ads that are worth loading, in loadedAds order; each
     * list becomes one branch in loadConcurrently.
     */
    public final List<List<OptAdInfoInner>> platformGroups = new ArrayList<>();
    /**
     * Every platform key seen in the last grouping, including 1001 for bid ads; isCacheFull
     * compares its size with the keys present in the cache.
     */
    public final Set<Integer> platformIds = new ArraySet<>();
    public long cacheExpireMs = 7 * 60 * 1000L;    // 7分钟，距上次完整加载超过该时间视为缓存过期
    /**
     * Set only by loadConcurrently, so a partial pass does not refresh it; 0 makes the first
     * needsReload call see the cache as expired.
     */
    public long lastLoadTime = 0;
    public final Object lock = new Object();      // startWork和stopWork同步用
    public volatile boolean working = false;
    /**
     * checkRunning admits a single check at a time; it is cleared by finishLoad, by finishCheck
     * just before a follow-up check, or by either timeout.
     */
    public final AtomicBoolean checkRunning = new AtomicBoolean(false);
    public final AtomicBoolean checkFinished = new AtomicBoolean(false);
    public final UUID requestId = UUID.randomUUID();
    public long loadStartTime = 0;
    public volatile boolean hasLoaded = false;//本次有无成功加载
    /**
     * First instance that loaded in the current check; it is reset at each check start.
     */
    public volatile OptAdInfoInner firstLoadedAd = null;
    public String instanceIds = "";        // 根据这个和缓存过期时间决定要不要重加载
    public String extraInfoTag;
    /**
     * Bit flags from the placement rule: bit0 forces a full reload, bit1 clear enables
     * cache-ranking checks, bit2 enables platform remapping, bit3 turns on single-cache mode, bit4
     * turns on preload.
     */
    public int binaryConfig = 0;
    public PlacementConfig adExtraInfo;
    public String placementId;
    public long bidTimeout;
    public int retryCount = 0;// 运行中被再次调用时，待补做的检查次数
    public boolean firstCheck = false;// 是否是第一次进行checked
    public boolean autoLoad;
    /**
     * Latch of the most recent pass; each pass keeps its own local reference, so replacing this
     * field never disturbs an earlier pass.
     */
    public CountDownLatch latch;
    public OptAdLoadListener loadListener;
    /**
     * Passed unchanged to every ad's load call.
     */
    public final Map<String,Object> extraParams = new HashMap<>();

    /**
     * reloadFuture drives the 30-second auto-reload, stopWorkFuture the 10-second stop timer and
     * timeoutFuture the 50-second cap on one check; each is cancelled before it is replaced.
     */
    public RunnableScheduledFuture<?> reloadFuture, stopWorkFuture, timeoutFuture;

    /**
     * firstCheck starts true so the first check loads even when the cache already looks full.
     */
    public AdCacheLoader2(String placementId) {
        this.firstCheck = true;
        this.placementId = placementId;

        // The cache calls this validator for the placement; it only answers true while the loader
        // is auto-loading and working, and in that case it also starts a background re-check so
        // the used ad gets replaced.
        getCache().validators.put(placementId, new AdCache.Validator() {
            @Override
            public boolean isValid() {
                if (autoLoad && AdCacheLoader2.isWorking(AdCacheLoader2.this)) {
                    StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId,
                            "] 缓存被用，准备重新检查", "algorithm");
                    AdCacheLoader2.this.checkCacheAsync(true);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Must return the same cache on every call, and it is already called from the constructor, so
     * it cannot depend on state the subclass sets up later.
     */
    public abstract R getCache();

    /**
     * Reports success with the info of the first cached ad, or the no-ad error when the cache is
     * empty, so the result reflects the cache and not only this pass.
     */
    private void notifyCacheResult() {
        List<T> cacheAds = getCache().getCachedAds(placementId);
        if (cacheAds.size() != 0) {
            T ad = cacheAds.get(0);
            if (loadListener != null) {loadListener.onAdLoadEnd(OptStatus.STATUS_SUCCESS, ad.actualAd.getAdInfo(),null);}
        } else {
            if (loadListener != null) {loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED,null,
                    new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0,OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));}
        }
    }

    /**
     * Entry point of one check. fromLoop marks calls from timers, validators and follow-ups, as
     * opposed to direct requests, and changes both the preload rule and the retry counting.
     */
    public void checkCache(Context context, boolean fromLoop) {
        // Any new check cancels the pending stop timer, so a start after stopWork is not followed
        // by the stop timeout clearing the flags.
        if (stopWorkFuture != null) {
            TaskScheduler.cancel(stopWorkFuture);
        }
        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 调用检查缓存方法checkCache[自动模式]", "algorithm");
        if (!working) {return;}

        // Only the caller that flips checkRunning from false to true runs a pass; every other
        // caller returns here.
        if (!checkRunning.compareAndSet(false, true)) {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 缓存模组检查缓存中断，在运行中", "algorithm");

            // Direct callers are told at once that the placement is busy; loop callers are dropped
            // without notice.
            if (!fromLoop) {
                TaskExecutor.getInstance().execute(
                        this::notifyConcurrencyBlocked
                );
            }
            // A direct call from a non-auto loader is remembered, and finishLoad replays one check
            // for each count once the running check ends.
            if (!fromLoop && !autoLoad) {
                retryCount = retryCount + 1;
            }
            return;
        }

        // A new timeout replaces the old one; if the pass never reaches finishLoad, after 50
        // seconds it clears checkRunning so later checks are not locked out for good.
        checkFinished.set(false);
        if (reloadFuture != null) {
            TaskScheduler.cancel(reloadFuture);
        }
        if (timeoutFuture != null) {
            TaskScheduler.cancel(timeoutFuture);
        }
        timeoutFuture = TaskScheduler.schedule(
                () -> this.onLoadTimeout(),
                50, TimeUnit.SECONDS
        );

        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 开始检测缓存", "algorithm");

        // Both are reset before anything can fail, so the result sent by finishLoad only counts
        // loads from this check.
        hasLoaded = false;
        firstLoadedAd = null;
        try {
            // 加载配置
            AdPlacementData.AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(context, placementId);
            // A missing rule ends the check with a failure callback, because hasLoaded was just
            // reset and hasCache is false.
            if (rule == null) {
                AdLog.d("algorithm","[" + placementId + "] 获取配置异常");
                finishLoad(context, true, false);
                return;
            }
            int adType = rule.getAdExtraInfo().placementAdType;
            this.extraInfoTag = rule.getAdExtraInfo().name;
            this.adExtraInfo = rule.getAdExtraInfo();
            if (rule.getSetting() != null) {
                this.binaryConfig = rule.getSetting().getBinaryConfig();
            }

            // Invalid entries are dropped before any fullness test, so expired ads do not count as
            // stock.
            getCache().clearInvalid();

            // Shift binds tighter than the mask, so this reads bit4; for example binaryConfig 16
            // (0x10) makes preload true.
            boolean preload = (binaryConfig  >> 4 & 0x01) == 1;// bit4=1

            // In preload mode a direct, non-auto request skips the fullness and reload tests and
            // goes straight to a full load.
            if (preload && !autoLoad && !fromLoop) { // 预加载模式下，非自动且非定时检查时不去请求
                AdLog.d("algorithm", "[" + placementId + "] 预载模式");
                this.firstCheck = false;
            } else {
                // The firstCheck exemption lets the first check after construction load even when
                // the cache already looks full; any later full cache ends the check, notifying
                // only direct callers.
                if (isCacheFull() && !firstCheck) {
                    AdLog.d("algorithm", "[" + placementId + "] 检测缓存时缓存已满，不进行加载，直接结束");
                    finishLoad(context, !fromLoop, true);
                    return;
                }else{
                    this.firstCheck = false;
                }

                // 局部加载模式只在有需要补充缓存的情况下才会发生
                if (!needsReload(rule)) {
                    AdLog.d("algorithm", "[" + placementId + "] 缓存不满，需要局部加载补充");
                    loadPartial(context, rule);
                    return;
                }

                AdLog.d("algorithm", "[" + placementId + "] 缓存不满，需要完整加载");
            }
            // 走完整加载
            loadFull(context, rule);
        } catch (Throwable e) {
            // Any throw in the synchronous part still goes through finishLoad, so checkRunning is
            // released and the listener gets a failure.
            e.printStackTrace();
            AdLog.d("algorithm", "[" + placementId + "] 算法流程报错：" + ThrowableLogHelper.exception(e));
            finishLoad(context, true, false);
        }
    }

    /**
     * Runs checkCache on the scheduler executor with the application context, so callers never
     * block on rule loading or bid waits.
     */
    public void checkCacheAsync(final boolean fromLoop){
        final Context context = AdConfig2.getInstance().getApplicationContext();
        Runnable checkCacheRunnable = new Runnable() {
            @Override
            public void run() {
                checkCache(context, fromLoop);
            }
        };
        TaskScheduler.executor.execute(checkCacheRunnable);
    }

    /**
     * Every test runs in order even once reload is already true, so the side effects below,
     * clearing the shared refresh flag and storing new instance ids, happen on every call.
     */
    public final boolean needsReload(AdPlacementData.AdPlacementRule rule) {
        // 决定是否需要完整重新加载

        boolean reload = nonBidAds.isEmpty() && pendingAds.isEmpty(); // 可用广告列表为空
        // Bit0 forces a full reload on every check.
        boolean localMode = ((binaryConfig & 0x01) == 1); // bit0=禁止缓存
        if (localMode) {reload = true;}

        long now = System.currentTimeMillis();
        // With the 7-minute window, a pass 421000 ms after lastLoadTime is expired while one
        // 419000 ms after is not.
        boolean expired = (now - lastLoadTime) > cacheExpireMs;
        if (expired) {reload = true;}

        // The refresh flag is cleared once it is read, so only the first check to see it takes the
        // reload.
        boolean configChanged = WaterfallManager.needsRefresh;
        if (configChanged) {
            WaterfallManager.needsRefresh = false;
            reload = true;
        }

        // An empty cache always calls for a full reload.
        int count = getCache().getCachedAds(placementId).size();
        if (count == 0) {reload = true;}

        // A change in the rule's instance ids means a new waterfall; the new ids are stored, with
        // null saved as an empty string, and the full list is rebuilt.
        if (instanceIds != null && !instanceIds.equals(rule.getInstanceIds())) {
            this.instanceIds = (rule.getInstanceIds() == null ? "" : rule.getInstanceIds());
            reload = true;
        }

        return reload;
    }

    /**
     * Reuses the lists from the last full load: instances that came back with -2009 are put back
     * into the non-bid list without duplicates and the list is re-sorted before a serial pass.
     */
    public final void loadPartial(Context context, AdPlacementData.AdPlacementRule rule) {
        // 局部加载模式只在有需要补充缓存的情况下才会发生

        int pendingSize = pendingAds.size();
        // pendingAds is cleared only after the merge, so every parked instance gets exactly one
        // more try.
        if(pendingSize > 0) {
            synchronized (nonBidAds) {
                for (OptAdInfoInner ad : pendingAds) {
                    if (!nonBidAds.contains(ad)) {
                        nonBidAds.add(ad);
                    }
                }
                WaterfallManager.sortByWeightEcpm(nonBidAds);
            }
            pendingAds.clear();
        }else{
            synchronized (nonBidAds) {
                WaterfallManager.sortByWeightEcpm(nonBidAds);
            }
        }
        // With nothing left in either list there is nothing to load, so the check ends as a
        // failure unless an earlier success in this check set hasLoaded.
        if (nonBidAds.isEmpty() && bidAds.isEmpty()) {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 局部加载，没有可用的广告list", "algorithm");
            finishLoad(context, true, false);
            return;
        }

        // Renumbers the positions of the remaining loaded ads, because failures may have removed
        // entries since the last numbering.
        int index = 0;
        for (OptAdInfoInner loadAd : loadedAds) {
            loadAd.setIndex(index++);
        }
        AdReporter.reportSdkConfig(adExtraInfo);
        this.loadStartTime = System.currentTimeMillis();

        loadSerialSafe(context, rule);
    }

    /**
     * Fetches a fresh instance list asynchronously; the rest of the pass runs in the callback, on
     * whichever thread AdLoadUtils uses to deliver it.
     */
    public final void loadFull(Context context, AdPlacementData.AdPlacementRule rule) {
        // 完整加载模式的入口

        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 完整加载，开始获取加载列表", "algorithm");
        AdLoadUtils.loadAdList(context, rule, new AdLoadUtils.BidListCallback() {
            @Override
            public void onAdListReady(final List<OptAdInfoInner> list) {
                // The swap, the index numbering and the regrouping all happen under one lock, so
                // no other reader sees a half-built list; pendingAds is dropped because the new
                // list replaces it.
                synchronized (loadedAds) {
                    pendingAds.clear();
                    loadedAds.clear();
                    loadedAds.addAll(list);
                    AdLog.d("algorithm","[" + placementId + "] 完整加载，获取加载列表成功");

                    // An empty list ends the check as a failure and skips the load entirely.
                    if (loadedAds.isEmpty()) {
                        AdLog.d("algorithm","[" + placementId + "] 完整加载，加载列表为空");
                        finishLoad(context, true, false);

                        return;
                    }

                    int index = 0;
                    for (OptAdInfoInner loadAd : loadedAds) {
                        loadAd.setIndex(index++);
                    }

                    // Runs inside the loadedAds lock, which groupAds relies on; Java monitors are
                    // reentrant, so its own synchronized block does not deadlock.
                    groupAds();
                }

                AdReporter.reportSdkConfig(adExtraInfo);
                loadStartTime = System.currentTimeMillis();
                // loadConcurrently blocks on its latch, so on the main thread the work is handed
                // to a task on the scheduler executor instead.
                if (!isMainThread()) {
                    loadConcurrently(context, rule);
                }else {
                    RuleLoadTaskN ruleLoadTask = new RuleLoadTaskN(AdCacheLoader2.this, context, rule);
                    TaskScheduler.executor.execute(ruleLoadTask);
                }
            }
        });
    }

    // 串行加载，主线程上转到后台线程执行
    public final void loadSerialSafe(final Context context, final AdPlacementData.AdPlacementRule rule) {
        // loadSerial waits on a latch, so running it on the main thread would block it; in that
        // case it is posted to the executor.
        if (isMainThread()) {
            Runnable loadSerialRunnable = new Runnable() {
                @Override
                public void run() {
                    loadSerial(context, rule);
                }
            };
            TaskScheduler.executor.execute(loadSerialRunnable);
        } else {
            loadSerial(context, rule);
        }
    }

    /**
     * Rebuilds bidAds, nonBidAds, platformIds and platformGroups from loadedAds. A non-bid ad only
     * joins a group when it outranks every cached ad on the same platform key.
     */
    public final void groupAds() {
        // loadedAds锁内
        if (loadedAds.isEmpty()) {return;}

        // Highest cached ecpm per platform key; for example cached ads on key 5 at 2.0 and 3.0
        // give 5 -> 3.0.
        Map<Integer, Double> maxEcpmMap = new HashMap<>();
        List<T> cachedAds = getCache().getCachedAds(placementId);

        synchronized (cachedAds){
            for (T ad : cachedAds) {
                int platformId = resolvePlatformKey(ad);
                double ecpm = ad.getEcpm();
                if (!maxEcpmMap.containsKey(platformId) // 第一次加入
                        || (maxEcpmMap.get(platformId) != null // 后续加入的校验是否高于
                        && ecpm > maxEcpmMap.get(platformId))) {
                    maxEcpmMap.put(platformId, ecpm);
                }
            }
        }

        // The synthetic counter restarts at 2001 on every grouping, so remapped keys stay small
        // and match what is stored in each ad's extra info.
        nextCustomPlatformId = 2001;// 重置
        platformGroups.clear();
        platformIds.clear();
        bidAds.clear();
        nonBidAds.clear();
        // 按平台分组，跳过ecpm不高于该平台缓存最高值的广告
        Map<Integer, Integer> platformIndexMap = new HashMap<>();
        int groupCount = 0;
        synchronized (loadedAds) {
            List<OptAdInfoInner> adList = new ArrayList<>(loadedAds); //list是浅拷贝
            for (OptAdInfoInner ad : adList) {
                if (ad == null) {
                    continue; // 防止空值
                }
                // Only bid type 1 is put in the bid list here; any other value, including other
                // non-zero ones, is treated as non-bid.
                if (ad.getBidType() == 1) {
                    platformIds.add(1001);
                    bidAds.add(ad);
                }else{
                    nonBidAds.add(ad);

                    int platformId = ad.getPlatformId();
                    // With bit2 set, each instance on this platform gets its own key from the
                    // counter and keeps it in its extra info; resolvePlatformKey reads it back
                    // later, so each such instance becomes its own group and platform.
                    if(isPlatformRemapEnabled() && platformId == AdPlatFormId.AD_MOB){
                        if(ad.getAdExtraPlatformInfo() == null){
                            ad.setAdExtraPlatformInfo(new MaxAttempts());
                        }
                        ad.getAdExtraPlatformInfo().limit = nextCustomPlatformId;
                        platformId = nextCustomPlatformId;
                        nextCustomPlatformId++;
                    }

                    platformIds.add(platformId);

                    // An ad that does not beat the cached best on its key stays in nonBidAds for
                    // serial passes but gets no concurrent branch; with 3.0 cached on key 5, ads
                    // at 3.0 and 2.5 are skipped and one at 4.0 is grouped.
                    if (maxEcpmMap.containsKey(platformId) && (maxEcpmMap.get(platformId) != null && ad.getWeightEcpm() <= maxEcpmMap.get(platformId))) {// 已经存在缓存且ecpm没有比当前高，跳过
                        continue;
                    }
                    // platformIndexMap holds the position of each key's list, so later ads on the
                    // same key keep their ranked order inside one group.
                    if (!platformIndexMap.containsKey(platformId)) {// 新平台，新建分组
                        platformIndexMap.put(platformId, groupCount++);
                        List<OptAdInfoInner> groupList = new ArrayList<>();
                        platformGroups.add(groupList);
                        groupList.add(ad);
                    } else {
                        Integer index = platformIndexMap.get(platformId);// 如果已经存在，找到对应的组并添加
                        if (index != null && index < platformGroups.size()) {
                            List<OptAdInfoInner> groupList  = platformGroups.get(index);
                            groupList.add(ad);
                        }
                    }
                }
            }
        }

    }

    /**
     * Serial pass: one bid branch and one non-bid branch that walks nonBidAds until a load
     * succeeds, with the thread held until both end.
     */
    public final void loadSerial(Context context, AdPlacementData.AdPlacementRule rule) {
        AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId).append("] 开始局部串行(bid独立)").toString());

        // The flow keeps its own latch, so a later check that replaces the field cannot take this
        // flow's count-downs or its wait.
        final CountDownLatch flowLatch = this.latch = new CountDownLatch(2);
        // bidLoad always counts the latch down once, either now or when its bidding and loading
        // chain ends, so the count of 2 is always reached.
        bidLoad(context, rule, flowLatch);

        // When the cache already has two non-bid ads that share a platform key, the non-bid branch
        // is counted down without loading anything.
        if (hasDuplicatePlatform()) {
            AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId)
                    .append("] 非Bid类型同一平台有两个了，无需请求非Bid类型: ").append(placementId).toString());
            flowLatch.countDown();
        } else {
            AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId).append("] 非Bid 总列表：")
                    .append(AdLoadUtils.joinInstanceIds(nonBidAds)).toString());
            // The live nonBidAds list is passed in, so failures in this chain remove instances
            // from the shared list as well.
            loadInstances(context, nonBidAds, false, false, flowLatch);
        }

        try {
            // An interrupt ends the wait early and the pass goes on to finishCheck without waiting
            // for the branches.
            flowLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId).append("] 局部串行结束").toString());
        finishCheck(context);
    }

    /**
     * Concurrent pass: one bid branch plus one branch per platform group, each group loaded with
     * first=true so it can stop early when the cache already outranks its head.
     */
    public final void loadConcurrently(Context context, AdPlacementData.AdPlacementRule rule){
        // 并发总入口
        this.cacheExpireMs = 7 * 60 * 1000L;
        // Only this pass moves the expiry clock, so the 7-minute expiry in needsReload is measured
        // from the last concurrent load.
        this.lastLoadTime = System.currentTimeMillis();

        // 已按平台分组
        int groupCount = platformGroups.size();
        // With 3 groups the latch starts at 4: three group branches plus the bid branch.
        groupCount++;// 并发加一条bid线程

        if(groupCount > 0) {
            final CountDownLatch flowLatch = latch = new CountDownLatch(groupCount);
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 开始全局并发，bid分支", "algorithm");
            bidLoad(context, rule, flowLatch);

            for (List<OptAdInfoInner> group : platformGroups) {
                StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 开始全局并发，非bid分支", "algorithm");
                loadInstances(context, group, true, false, flowLatch);
            }

            try {
                flowLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // An auto-loading loader that is still short of stock after the concurrent round moves
        // straight into a serial pass on the same thread, which ends in its own finishCheck.
        if(this.autoLoad && !isCacheFull()){
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 全局并发结束，库存不够，开始串行(bid独立)", "algorithm");
            loadSerialSafe(context, rule);
        }else{
            AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId)
                    .append("] 全局并发结束，库存够了或者非auto，结束").toString());
            finishCheck(context);
        }
    }

    /**
     * Closes a pass: reports bid losses and the elapsed time, then hands off to finishLoad, and
     * may start a new check at once.
     */
    public final void finishCheck(Context context){
        // A follow-up check is wanted only when something loaded in this check, the loader
        // auto-loads, the cache is still short and no non-bid platform is doubled.
        boolean cacheVerify = this.hasLoaded && this.autoLoad && !isCacheFull() && !hasDuplicatePlatform();

        if(cacheVerify){
            // The running flag is released before finishLoad and the new check, so the follow-up's
            // compareAndSet in checkCache can succeed.
            checkFinished.set(true);// 下面准备继续检查，先结束本次
            this.checkRunning.set(false);
        }

        // Bid losses are reported before finishLoad, while loadedAds still holds this pass's
        // ranking.
        reportBidLosses();

        boolean ret = false;
        // After stopWork, the playback report is skipped and reCheck stays false, so the listener
        // gets no result for this pass.
        if (working) {
            long elapsed = System.currentTimeMillis() - this.loadStartTime;
            AdReporter.reportAdPlayback(elapsed, this.hasLoaded, this.adExtraInfo);
            ret = true;
        }

        // hasCache is false, so the success reported here rests only on hasLoaded.
        finishLoad(context, ret, false);

        // Starts the follow-up only after finishLoad, so its scheduled reload has been set up
        // first and the new check can replace it.
        if(cacheVerify){
            checkCacheAsync(true);
        }

    }

    /**
     * The bid branch: bids on a copy of the bid list and, when the result is worth it, loads the
     * winners in a chain that counts branchLatch down when it ends.
     */
    public final void bidLoad(final Context context, AdPlacementData.AdPlacementRule rule, final CountDownLatch branchLatch) {
        // bid分支：有bid广告时先竞价，否则直接结束本分支
        if (!bidAds.isEmpty() && working) {
            AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId).append("] Bid 前Bid列表：")
                    .append(AdLoadUtils.joinInstanceIds(bidAds)).toString());

            // The copy is what bidding and loading work on, so the shared bidAds stays unchanged
            // while the bid runs.
            final List<OptAdInfoInner> currentBidAds = new ArrayList<>(bidAds);
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] bid分支，开始bid", "algorithm");

            AdLoadUtils.bidAndSortAds(context, rule, currentBidAds, new AdLoadUtils.BidListCallback() {
                @Override
                public void onAdListReady(final List<OptAdInfoInner> fullList) {
                    onBidFinished(currentBidAds, context, fullList, branchLatch);
                }
            });
        } else {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] bid分支，无bid类型广告", "algorithm");
            // With no bid ads, or after stopWork, this branch counts down immediately so the latch
            // can still reach zero.
            branchLatch.countDown();
        }
    }

    /**
     * Merges the bid result into loadedAds and decides whether the bid winners are worth loading
     * into the cache.
     */
    private void onBidFinished(final List<OptAdInfoInner> currentBidAds, final Context context, final List<OptAdInfoInner> fullList,
                               final CountDownLatch branchLatch) {
        AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId).append("] bid分支，bid完成").toString());

        // When the bid left nothing, every bid-type entry is removed from loadedAds so later
        // ranking only sees non-bid ads.
        if (currentBidAds.isEmpty()) {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] bid分支，bid完成，加载列表为空", "algorithm");
            synchronized (loadedAds) {
                for (Iterator<OptAdInfoInner> it = loadedAds.iterator(); it.hasNext();) {
                    OptAdInfoInner ad = it.next();
                    // Unlike groupAds, any non-zero bid type counts as bid here.
                    if (ad.getBidType() != 0) {
                        it.remove();
                    }
                }
            }
            branchLatch.countDown();
            return;
        }

        // 使用 bid 的返回列表更新 loadedAds
        synchronized (loadedAds) {
            // 删除所有不在 bid 列表里的 Bid 元素
            for (Iterator<OptAdInfoInner> it = loadedAds.iterator(); it.hasNext();) {
                OptAdInfoInner ad = it.next();
                // Bid entries that did not survive the bid are removed, and survivors are added
                // without duplicates, so loadedAds ends up with exactly the current bid set plus
                // the non-bid ads.
                if (ad.getBidType() != 0 && !currentBidAds.contains(ad)) {
                    it.remove();
                }
            }
            // 把成功的 bid 加入到总列表
            for (OptAdInfoInner ad : currentBidAds) {
                if (!loadedAds.contains(ad)) {
                    loadedAds.add(ad);
                }
            }
            // Re-sorting keeps loadedAds ranked, which isCacheFull and reportBidLosses depend on
            // when they take the first entry as the leader.
            WaterfallManager.sortByWeightEcpm(loadedAds);
        }

        AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId).append("] Bid 后总列表：")
                .append(AdLoadUtils.joinInstanceIds(loadedAds)).toString());
        AdLog.d("algorithm", "[" + placementId + "] Bid 后Bid列表：" + AdLoadUtils.joinInstanceIds(currentBidAds));

        // 缓存中不低于bid第一名ecpm的bid广告少于2个，或bid第一名高于总列表中非bid第一名时，加载bid广告
        double firstEcpm = currentBidAds.get(0).getWeightEcpm();
        // The top bid is loaded when fewer than two reported cached ads reach its ecpm, or when it
        // beats the best non-bid entry; for a top bid at 5.0 and one reported cached ad at 6.0,
        // the count is 1, so it loads.
        double firstNonBidEcpm = AdLoadUtils.firstNonBidEcpm(loadedAds);
        boolean needNonCacheLoad = (countAboveEcpm(firstEcpm) < 2) || (firstEcpm > firstNonBidEcpm);

        if (needNonCacheLoad) {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] Bid 需要执行Bid类型加载并缓存", "algorithm");
            // Loads with isBid=true, so each ad created in this chain is marked as reported.
            loadInstances(context, currentBidAds, false, true, branchLatch);
        } else {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] Bid 不 需要执行Bid类型加载并缓存 线程结束", "algorithm");
            branchLatch.countDown();
        }
    }

    /**
     * 统计可用广告（reported=true）中，ECPM >= 指定阈值的广告数量
     */
    public final double countAboveEcpm(double threshold) {
        // Only ads loaded through the bid branch carry reported=true, so this counts bid stock
        // only; the total is an int even though it is returned as a double.
        int count = 0;
        List<T> cachedAds = getCache().getCachedAds(placementId);
        synchronized (cachedAds){
            for (T ad : cachedAds) {
                if (ad.reported && ad.getEcpm() >= threshold) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Loads the head of instances and lets the ad's callbacks continue the chain: a failure drops
     * the head and recurses on the same list, and a success or an empty list ends it with one
     * count-down.
     */
    public final void loadInstances(final Context context, final List<OptAdInfoInner> instances, final boolean first,
                               final boolean isBid, final CountDownLatch branchLatch) {
        // Stopping work ends each chain at its next step, because working is checked before every
        // load.
        if (instances == null || instances.isEmpty() || !working) {
            branchLatch.countDown();
            return;
        }

        // The same list, not a copy, is captured by the callbacks, so removals in onInstanceResult
        // advance the chain.
        final List<OptAdInfoInner> instancesCurrent = instances;
        OptAdInfoInner instance = instances.get(0);
        // In first mode (concurrent groups) the branch ends without loading when the head is null,
        // or when two cached ads already reach the head's ecpm.
        if (first) {// 第一名为空，或缓存中已有两个以上不低于第一名ecpm的广告时，直接完成
            boolean checkForDone = true;
            if (instance != null) {
                checkForDone = false;
                // The early-out needs bit1 clear and at least two cached ads; for a head at 3.0
                // and cached ads at 4.0 and 3.5, the count reaches 2 and the branch ends.
                boolean isCacheVerify = ((binaryConfig >> 1) & 0x01) == 0;
                if (isCacheVerify) {
                    List<T> cacheAds = getCache().getCachedAds(placementId);
                    if (cacheAds.size() >= 2) {
                        int ecpmCountNum = 0;// 不低于第一名ecpm的广告数量
                        for (T ad : cacheAds) {
                            // The loop stops as soon as a second matching cached ad is found.
                            if (instance.getWeightEcpm() <= ad.getEcpm()) {
                                ecpmCountNum++;
                            }
                            if (ecpmCountNum > 1) {
                                checkForDone = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (checkForDone) {
                branchLatch.countDown();
                return;
            }
        }

        // A bid token equal to this literal ends the whole branch at once; the instances after it
        // in the list are not tried.
        if (instance.getBidInfo() != null && instance.getBidInfo().getBidToken() != null && instance.getBidInfo().getBidToken().equals("not init")){
           branchLatch.countDown();
           return;
        }
        // For this platform id the floor price comes from the second cached ad's ecpm, or the only
        // cached ad's when there is just one, or 0.0 when the cache is empty.
        if (instance.getPlatformId() == AdPlatFormId.MAX) {
            List<T> cacheAds = getCache().getCachedAds(placementId);
            double ecpm = 0.0d;
            if(cacheAds.size() > 1){
                ecpm = cacheAds.get(1).getEcpm();
            }else if(cacheAds.size() > 0){
                ecpm = cacheAds.get(0).getEcpm();
            }
            instance.setCpmValueForFloor(ecpm);
        }

        AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId).append("] 准备开始加载广告：")
                .append(instance.getInstanceId()).toString());
        // Start time for the duration reports sent from the success and failure callbacks.
        final long startTime = System.currentTimeMillis();
        final OptAdInfoInner instanceLoad = instance;
        if(AdConfig2.getInstance().isSupportedPlatform(instance.getPlatformId())){
            AdReporter.reportAdSkipped(instance);
        }
        // The ad is created with no listener; the listener is attached below, before load is
        // called, so no event can arrive without one.
        final T ad = createAd(context, bidTimeout, extraInfoTag,placementId, instance, null);

        // Only some events are used: onAdClicked carries the load success into the chain,
        // reportFailure carries the failure, onAdReward reports the bid win and the impression,
        // and onReady puts the ad in the cache.
        final AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdRequest(AdPaid info, OptAdInfoInner adInfo, ActualAd actualAd) {

            }

            @Override
            public void onAdLoaded(int seq, OptAdInfoInner adInfo, ActualAd actualAd) {

            }

            @Override
            public void onAdImpression(OptAdInfoInner adInfo, ActualAd actualAd) {

            }

            @Override
            public void onAdClicked(int type, String creativId, OptAdInfoInner adInfo, ActualAd actualAd) {
                if(AdConfig2.getInstance().isSupportedPlatform(adInfo.getPlatformId())){
                    long duration = System.currentTimeMillis() - startTime;
                    AdReporter.reportAdEcpm(instanceLoad, duration, true);
                }
                // Success path of the chain; dispatchInstanceResult forwards to onInstanceResult
                // with success=true.
                AdCacheLoader2.dispatchInstanceResult(AdCacheLoader2.this, context, adInfo, ad, instancesCurrent, true, first, 0, 0, "", isBid, branchLatch);
            }

            // When bid info with a listener is present, the win is reported with the next instance
            // in the list as the runner-up, or null when it is the last one.
            @Override
            public void onAdReward(int type, OptAdInfoInner adInfo, ActualAd actualAd) {
                if (adInfo != null) {
                    BidResponse2 bidInfo = adInfo.getBidInfo();
                    if (bidInfo != null && bidInfo.getListener() != null) {
                        int size = instancesCurrent.size();
                        bidInfo.getListener().onBidWon(adInfo, size > 1 ? instancesCurrent.get(1) : null);
                    } else if (!AdConfig2.getInstance().isSupportedPlatform(adInfo.getPlatformId())) {
                        return;
                    }
                    AdReporter.reportAdImpression(adInfo);
                }
            }

            @Override
            public void onAdClosed(OptAdInfoInner adInfo, ActualAd actualAd) {

            }

            // On failure the bid listener gets a loss against the current head of the list, except
            // for code -2009, where the instance is kept for a later partial pass instead.
            @Override
            public void reportFailure(int type, int code, int subCode, String format, String campaignId) {
                if(AdConfig2.getInstance().isSupportedPlatform(instanceLoad.getPlatformId())){
                    long duration = System.currentTimeMillis() - startTime;
                    AdReporter.reportAdEcpm(instanceLoad, duration, false);
                }
                BidResponse2 bidInfo = instanceLoad.getBidInfo();


                if(bidInfo != null && bidInfo.getListener() != null){
                    if(code != -2009){
                        int cachednum = instancesCurrent.size();
                        BidListener bidListener = bidInfo.getListener();
                        if(cachednum > 0){
                            OptAdInfoInner winInstance = instancesCurrent.get(0);
                            bidListener.onBidLost(instanceLoad, winInstance, BidLoseReason.AD_LOAD_FAIL);
                        }else{
                            bidListener.onBidLost(instanceLoad, null, BidLoseReason.AD_LOAD_FAIL);
                        }
                    }
                }

                // Failure path of the chain; onInstanceResult removes the instance and tries the
                // next one.
                AdCacheLoader2.dispatchInstanceResult(AdCacheLoader2.this, context, instanceLoad, null, instancesCurrent, false, first, code, subCode, format, isBid, branchLatch);
            }

            @Override
            public void onAdShown(int i, OptAdInfoInner adInfo, ActualAd actualAd, int adFrom) {

            }

            @Override
            public void onAdFailed(int code, OptAdInfoInner adInfo, ActualAd actualAd, int type, int subCode, String format) {

            }

            @Override
            public void onAdExpired(int i, OptAdInfoInner adInfo, ActualAd actualAd) {

            }

            // Adds the ad to the cache as soon as it reports ready.
            @Override
            public void onReady() {
                getCache().addAd(placementId, ad);
            }
        };
        // A bid ad's ecpm is set before loading; non-bid ads get theirs in recordInstanceResult
        // when they succeed.
        if (instance.getBidType() != 0) {
            ad.ecpm = instance.getWeightEcpm();
        }
        // reported marks ads from the bid branch; countAboveEcpm, isCacheFull and
        // hasDuplicatePlatform tell bid and non-bid stock apart by this flag.
        ad.reported = isBid;
        ad.listener = listener;

        // The load is asynchronous; this method returns right away, and the chain continues only
        // through the listener.
        ad.load(extraParams);
    }

    /**
     * Records the outcome of one instance and either continues the chain with the next instance or
     * ends the branch by counting down its latch once.
     */
    public final void onInstanceResult(final Context context, final OptAdInfoInner instance, final T ad,
                                  final List<OptAdInfoInner> instancesCurrent, boolean success, boolean first, int error,
                                  int subError, String errorFormat,final boolean isBid, final CountDownLatch branchLatch) {
        try {
            // Recording runs before the list checks, so listeners get every instance result, even
            // for instances already removed.
            recordInstanceResult(context, instance, ad, success, error, subError, errorFormat);

            // A failure for an instance that is in neither list has already been handled, so it
            // returns without a second count-down.
            if (!success) {
                // 仅处理仍在列表中的广告
                if (!loadedAds.contains(instance) && !instancesCurrent.contains(instance)) {
                    return;
                }
                synchronized (nonBidAds) {
                    nonBidAds.remove(instance);
                }
                synchronized (loadedAds) {
                    loadedAds.remove(instance);// 失败的移除
                }

                instancesCurrent.remove(instance);

                // Instances failing with -2009 are parked in pendingAds, and loadPartial merges
                // them back in on the next partial pass.
                if (error == -2009) {
                    if (!pendingAds.contains(instance)) {
                        pendingAds.add(instance);// 留待局部加载时重新加入
                    }
                }

                // While instances remain, the chain moves on to the next head with the same flags
                // and latch; a success goes straight to the count-down, so each chain loads at
                // most one ad.
                if (!instancesCurrent.isEmpty()) {
                    loadInstances(context, instancesCurrent, first, isBid, branchLatch);
                    return;
                }
            }

            // A success, or a failure that emptied the list, ends the branch.
            branchLatch.countDown();
        } catch (Exception e) {
            // Any exception still counts down, so the waiting pass is not held until its timeout.
            branchLatch.countDown();
        }
    }

    /**
     * Puts successful ads in the cache with their ecpm, updates the check's success state, and
     * sends per-instance callbacks on the task executor.
     */
    public final void recordInstanceResult(Context context, final OptAdInfoInner instance, T ad,
                                      boolean success, int error, int subError, String errorFormat) {

        // Non-bid ads take the instance's weighted ecpm only now, on success; bid ads already got
        // it before loading.
        if (success) {
            if (instance.getBidType() == 0) {
                ad.ecpm = instance.getWeightEcpm();
            }
            getCache().addAd(placementId, ad);
            OptAdInfoInner mInstance = instance;
            AdLog.d("algorithm","[" + placementId + "] 加载广告成功：" + mInstance.getInstanceId());

            // hasLoaded is still false for the first success of the check, so onAdLoadFirst fires
            // once per check; it is only set a few lines below.
            if (!hasLoaded) {
                final OptAdInfo optInstance = ad.actualAd.getAdInfo();
                TaskExecutor.getInstance().execute(() -> {
                    notifyFirstLoaded(optInstance);
                });
            }

            if(loadListener instanceof OptAdLoadExListener) {
                OptAdInfo optAdInfo = new OptAdInfo();
                optAdInfo.setValueFromInner(mInstance);
                TaskExecutor.getInstance().execute(() -> {
                    notifyInstanceLoaded(optAdInfo);
                });
            }


            // Marks the check as successful for finishLoad, finishCheck and the next checkCache
            // reset.
            hasLoaded = true;

            if (firstLoadedAd == null) {
                firstLoadedAd = instance;
                System.currentTimeMillis();
            }
        } else {
            OptAdInfoInner mInstance = instance;
            if(loadListener instanceof OptAdLoadExListener) {
                OptAdInfo optAdInfo = new OptAdInfo();
                optAdInfo.setValueFromInner(mInstance);
                TaskExecutor.getInstance().execute(() -> {
                    notifyInstanceFailed(optAdInfo,error,subError,errorFormat);
                });
            }
            AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId).append("] 加载广告失败：")
                    .append(mInstance.getInstanceId()).toString());
        }

        // Each result, success or failure, prunes invalid entries from the cache.
        getCache().clearInvalid();
    }

    /**
     * The single exit of every check: clears the running flags, cancels the timeout, optionally
     * notifies the listener, then schedules the next check.
     */
    public final void finishLoad(Context context, boolean reCheck, boolean hasCache) {
        AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId).append("] 算法流程结束，结束").toString());

        StringUtil.appendAndLog(new StringBuilder().append("["), placementId, "] =========================", "algorithm");

        // hasCache covers the case of ending early because the cache was already full, with
        // nothing new loaded.
        boolean success = hasCache || this.hasLoaded;
        this.checkRunning.set(false);
        this.checkFinished.set(true);

        if (timeoutFuture != null) {
            TaskScheduler.cancel(timeoutFuture);
        }
        // reCheck controls only the listener callback; a true success reports the first cached ad,
        // otherwise the no-ad error.
        if (reCheck) {
            if (success) {
                TaskExecutor.getInstance().execute(
                        this::notifyCacheResult
                );

            } else {
                TaskExecutor.getInstance().execute(
                        this::notifyNoAd
                );
            }
        }

        // Nothing is scheduled after stopWork.
        if (working) {
            if (reloadFuture != null) {
                TaskScheduler.cancel(reloadFuture);
            }
            // Auto-loaders with no replayed calls re-check 30 seconds later; otherwise one stored
            // direct call is replayed now as a non-loop check, so with retryCount 2 two more
            // checks follow, one after each finish.
            if (autoLoad && retryCount == 0) {
                reloadFuture = TaskScheduler.schedule(
                        this::reloadCache,
                        30, TimeUnit.SECONDS
                );
            } else {
                if (retryCount > 0) {
                    retryCount = retryCount - 1;
                    if (retryCount < 0) {
                        retryCount = 0;
                    }
                    checkCacheAsync(false);
                }
            }
        }
    }

    /**
     * Sets working under the lock and starts a check whose fromLoop flag is forAdm.
     */
    public void startWork(boolean forAdm) {
        synchronized (lock) {
            if (!working) {working = true;}

            if (forAdm) {
                AdLog.d("algorithm","[" + placementId + "] 内部startWork");
            } else {
                AdLog.d("algorithm","[" + placementId + "] 外部startWork");
            }
            // The check runs on the executor, so the lock is released before it runs.
            checkCacheAsync(forAdm);
        }
    }

    public void stopWork() {
        // The timer is scheduled before the lock; 10 seconds later it clears the running flags in
        // case the current pass never reaches finishLoad, unless a new checkCache cancels it
        // first.
        stopWorkFuture = TaskScheduler.schedule(
                this::onStopTimeout,
                10, TimeUnit.SECONDS
        );

        synchronized (lock) {
            if (working) {
                AdLog.d("algorithm","[" + placementId + "] stopWork");

                if (reloadFuture != null) {
                    TaskScheduler.cancel(reloadFuture);
                }
                reloadFuture = null;
                // Clearing working stops each load chain at its next step and blocks new checks; a
                // pass already in flight still finishes and reaches finishLoad.
                working = false;
            }
        }
    }

    /**
     * Called with a null listener; loadInstances attaches the listener before loading.
     */
    public abstract T createAd(Context context, long bidTimeout, String extraInfo,String placementId, OptAdInfoInner instance, AdEventListener listener);

    /**
     * Decides whether the cache has enough stock for the current ranking; the rules below run in
     * order and the first that applies gives the answer.
     */
    public final boolean isCacheFull() {
        List<T> cacheAds = getCache().getCachedAds(placementId);
        AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId).append("] isCacheFull count: ")
                .append(cacheAds.size()).toString());

        // More than 22 cached ads always counts as full.
        if (cacheAds.size() > 22) {
            AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId)
                    .append("] isCacheFull 防止意外，库存大于22个，满: ").append(placementId).toString());
            return true;
        }

        double firstEcpm;
        // Sorting happens in place under the lock, so this also leaves loadedAds ranked for later
        // readers.
        synchronized (loadedAds) {
            WaterfallManager.sortByWeightEcpm(loadedAds);
            List<OptAdInfoInner> loadedAdsCopy = new ArrayList<>(loadedAds);
            // An empty list gives -1.0, so any two cached ads with ecpm of at least -1.0 later
            // count as full.
            firstEcpm = !loadedAdsCopy.isEmpty() ? loadedAdsCopy.get(0).getWeightEcpm() : -1.0;

            // 待加载列表中排名最前的bid广告
            OptAdInfoInner bidTop = null;
            int bidIndex = 0;
            double firstBidEcpm = -1.0;
            boolean hasBid = false;
            // Looks for the highest-ranked bid-type entry, whose bid ecpm and position decide the
            // bid rules below.
            for (int i = 0; i < loadedAdsCopy.size(); i++) {
                OptAdInfoInner ad = loadedAdsCopy.get(i);
                if(ad.getBidType() != 0){
                    hasBid = true;
                    firstBidEcpm = ad.getWeightBidEcpm();
                    bidTop = ad;
                    bidIndex = i;
                    break;
                }
            }

            // bidNum and topEcpm only look at reported cached ads, that is, ads from the bid
            // branch.
            int bidNum = 0;
            double topEcpm = -1.0;
            for(T ad : cacheAds) {
                if(ad.reported){
                    if(ad.getEcpm() > topEcpm) {
                        topEcpm = ad.getEcpm();
                    }
                    bidNum++;
                }
            }

            if (hasBid && firstBidEcpm > -1.0) {
                // A top bid above every reported cached ad means the cache can still improve; with
                // no reported ads topEcpm stays -1.0, so any bid at 0 or more returns here.
                if(firstBidEcpm > topEcpm){
                    return false;// 可替换原有库存
                }
                // A bid leading the whole list needs two reported ads in stock, unless it is on a
                // priority platform.
                if (bidIndex == 0 && bidNum < 2 && !isPriorityAd(bidTop)) {
                    AdLog.d("algorithm","[" + placementId + "] isCacheFull Bid 缓存不满，有Bid，Bid是第一名，需要两个Bid");
                    return false;
                }
                // Any other listed bid still needs at least one reported ad in stock.
                if (bidNum < 1) {
                    AdLog.d("algorithm","[" + placementId + "] isCacheFull Bid 缓存不满，有Bid，Bid不是第一名，需要一个Bid");
                    return false;
                }
            }
        }

        // Single-cache mode (bit3): the cache is full exactly when it holds the loaded list's top
        // ad, matched by ad id.
        if ((binaryConfig >> 3 & 0x01) == 1) {// 开启单一缓存模式
            synchronized (cacheAds) {
                if (cacheAds.size() >= 1) {
                    for(T ad : cacheAds){
                        OptAdInfoInner instance = ad.adInfo;
                        // Because the list was sorted above, entry 0 is the top-ranked instance.
                        if (loadedAds.size() > 0 && loadedAds.get(0).getAdId() != null && loadedAds.get(0).getAdId().equals(instance.getAdId())) {// 单一模式，第一名在缓存里，满了
                            AdLog.d("algorithm","[" + placementId + "] isCacheFull 开启单一缓存模式，第一名在缓存中，缓存满:" + cacheAds.size() + ", 第一名是：" + loadedAds.get(0).getAdId());
                            return true;
                        }
                    }
                }
            }

            if (loadedAds.size() > 0 && loadedAds.get(0).getAdId() != null) {
                AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId)
                        .append("] isCacheFull 开启单一缓存模式，第一名不在缓存中，缓存不满，第一名是：")
                        .append(loadedAds.get(0).getAdId()).toString());
            } else {
                StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId,
                        "] isCacheFull 开启单一缓存模式，第一名不在缓存中，缓存不满", "algorithm");
            }
            return false;
        }

        Set<Integer> platformSet = new ArraySet<>();// 当前缓存平台
        synchronized (cacheAds) {
            // With bit1 clear, full when both of the top two loaded ads are cached, or when the
            // top ad is cached twice, since its second match sets secondFound.
            boolean needCheckSQueue = (binaryConfig >> 1 & 0x01) == 0;
            if (needCheckSQueue && cacheAds.size() >= 2 && loadedAds.size() >= 2) {
                boolean firstFound = false; // 第一名存在缓存
                boolean secondFound = false; // 第二名存在缓存
                for (T ad : cacheAds) {
                    OptAdInfoInner loadedAdsCache = ad.adInfo;
                    if (loadedAds.get(0).getAdId() != null &&
                            loadedAds.get(0).getAdId().equals(loadedAdsCache.getAdId())) {
                        if (firstFound) {
                            secondFound = true;
                        }
                        firstFound = true;
                    }

                    if (loadedAds.get(1).getAdId() != null &&
                            loadedAds.get(1).getAdId().equals(loadedAdsCache.getAdId())) {
                        secondFound = true;
                    }

                    if (firstFound && secondFound) {
                        AdLog.d("algorithm","[" + placementId + "] isCacheFull 非必要不请求，待请求列表前两名，或者两个第一名在缓存里");
                        return true;
                    }
                }
            }
            // Two cached ads reaching the top loaded ecpm make the cache full; platform keys are
            // collected in the same loop, so an early return leaves the set incomplete but unused.
            int ecpmSPusNum = 0;
            for (T ad : cacheAds) {
                double ecpm = ad.getEcpm();
                if (ecpm >= firstEcpm) {
                    ecpmSPusNum++;
                }

                if (ecpmSPusNum >= 2) {
                    AdLog.d("algorithm","[" + placementId + "] isCacheFull 检测库存，已满，同一平台有两个");
                    return true;
                }
                platformSet.add(resolvePlatformKey(ad));
            }

            // When every loaded ad is on a priority platform, one cached ad is enough.
            if (!loadedAds.isEmpty()) {
                boolean priorityFulled = true;
                for (OptAdInfoInner ad : loadedAds) {
                    if (!isPriorityAd(ad)) {
                        priorityFulled = false;
                        break;
                    }
                }
                if (priorityFulled && cacheAds.size() >= 1) {
                    return true;
                }
            }
        }

        // Full when the cache covers at least as many platform keys as the last grouping and there
        // were at least two; with {1001, 5} in the grouping and both in the cache this is full,
        // while a single-key grouping never passes this rule.
        int platFormNum = platformIds.size();
        boolean isFull = (platformSet.size() >= platFormNum && platFormNum >= 2);
        if (isFull) {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId,
                    "] isCacheFull 检测库存，已满，每个平台均有一个", "algorithm");
            return true;
        } else {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId,
                    "] isCacheFull 检测库存，库存不够", "algorithm");
            return false;
        }
    }

    /**
     * Looks for two non-bid cached ads on the same platform key; reported ads from the bid branch
     * are ignored.
     */
    public final boolean hasDuplicatePlatform() {
        Set<Integer> platformSet = new ArraySet<>();
        List<T> cachedAds = getCache().getCachedAds(placementId);
        for (T ad : cachedAds) {
            if (ad.reported) {
                continue;
            }
            int platformId = resolvePlatformKey(ad);
            if (!platformSet.contains(platformId)) {
                platformSet.add(platformId);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a cached ad to the key used in grouping: remapped ids come back from the extra info
     * when bit2 is on, and any ad with bid info and a non-zero bid type maps to the shared bid key
     * 1001.
     */
    public final int resolvePlatformKey(T ad) {
        OptAdInfoInner loadAd = ad.adInfo;
        int platformId = loadAd.getPlatformId();
        if(isPlatformRemapEnabled() && platformId == AdPlatFormId.AD_MOB && loadAd.getAdExtraPlatformInfo() != null){
            platformId = loadAd.getAdExtraPlatformInfo().limit;
        }
        // The bid check comes after the remap, so a bid ad maps to 1001 even when it was remapped.
        if (loadAd.getBidInfo() != null && loadAd.getBidType() != 0) {
            return 1001;
        }
        return platformId;
    }

    /**
     * && binds tighter than ||, so all but two of the listed platforms match any ad type; one
     * matches only ad types 2, 4 or 5, and the last only ad type 4.
     */
    public final boolean isPriorityAd(OptAdInfoInner adInfo) {
        if(adInfo == null){
            return false;
        }
        return adInfo.getPlatformId() == AdPlatFormId.UNITY_ADS || adInfo.getPlatformId() == AdPlatFormId.HELIUM || adInfo.getPlatformId() == AdPlatFormId.VUNGLE
                || adInfo.getPlatformId() == AdPlatFormId.TRADPLUS || adInfo.getPlatformId() == AdPlatFormId.IRON || adInfo.getPlatformId() == AdPlatFormId.HI_SAVANA
                || adInfo.getPlatformId() == AdPlatFormId.FYBER
                || adInfo.getPlatformId() == AdPlatFormId.MINTEGRAL
                && (adInfo.getAdType() == 2 || adInfo.getAdType() == 4 || adInfo.getAdType() == 5)
                || adInfo.getAdType() == 4 && adInfo.getPlatformId() == AdPlatFormId.MAX;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    /**
     * Static access used by the validator registered in the constructor.
     */
    public static boolean isWorking(AdCacheLoader2 adCacheLoader) {
        return adCacheLoader.working;
    }

    /**
     * Raw-typed bridge from the listener's callbacks back into onInstanceResult on the loader
     * instance.
     */
    public static void dispatchInstanceResult(AdCacheLoader2 loader, Context context, OptAdInfoInner instance, AdLoader2 ad,
                                              List instancesCurrent, boolean success, boolean first, int error,
                                              int subError, String errorFormat, boolean isBid, CountDownLatch branchLatch) {
        loader.onInstanceResult(context, instance, ad, instancesCurrent, success, first, error, subError, errorFormat, isBid, branchLatch);
    }

    public static void startConcurrentLoad(AdCacheLoader2 loader, Context context, AdPlacementData.AdPlacementRule rule) {
        loader.loadConcurrently(context, rule);
    }

    public static void startSerialLoad(AdCacheLoader2 loader, Context context, AdPlacementData.AdPlacementRule rule) {
        loader.loadSerial(context, rule);
    }

    /**
     * Compares the current thread with the main looper's thread; loadSerialSafe and loadFull use
     * it to keep blocking waits off the main thread.
     */
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Bit2 of the placement config turns on per-instance platform keys in groupAds and
     * resolvePlatformKey.
     */
    public final boolean isPlatformRemapEnabled() {
        return ((binaryConfig >> 2 & 0x01) == 1);// bit2
    }

    /**
     * Treats the first non-null entry of loadedAds as the winner and sends a lost-to-higher-bidder
     * loss to every later entry that has a bid listener.
     */
    public final void reportBidLosses() {
        // 对排在第一名之后的bid广告上报竞价失败
        try {
            synchronized (loadedAds) {
                if (loadedAds.isEmpty()) {
                    return;
                }

                OptAdInfoInner highestBid = null;
                int index = 0;

                for (OptAdInfoInner ad : loadedAds) {
                    // Null entries are skipped before the index moves, so a null at the front does
                    // not take the winner's place.
                    if (ad == null) {
                        continue; // 防止空值
                    }
                    // 第一个就是第一名（最高ecpm）
                    if (index == 0) {
                        highestBid = ad;
                    }

                    // 对所有非第一名进行上报
                    if (index > 0) {
                        // Entries without bid info or without a listener get no report.
                        BidResponse2 bidInfo = ad.getBidInfo();
                        if (bidInfo != null && bidInfo.getListener() != null) {
                            bidInfo.getListener().onBidLost(ad, highestBid, BidLoseReason.LOST_TO_HIGHER_BIDDER);
                        }
                    }

                    index++;
                }
            }
        } catch (Exception e) {
        }
    }

    ///////////////////////////////////////// 回调监听 /////////////////////////////////////////

    private void notifyFirstLoaded(OptAdInfo instance) {
        // These helpers are posted to the task executor by the callers, so listener code never
        // runs on the loading thread.
        if(this.loadListener != null){this.loadListener.onAdLoadFirst(instance);}
    }

    /**
     * Sends the same no-ad error that notifyCacheResult uses when the cache is empty.
     */
    private void notifyNoAd() {
        if(this.loadListener != null){this.loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED,null,
                new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0,OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));}
    }

    private void notifyInstanceFailed(OptAdInfo instance,int error, int subError, String errorFormat) {
        if(this.loadListener instanceof OptAdLoadExListener){((OptAdLoadExListener) this.loadListener).onInstanceLoadEnd(OptStatus.STATUS_FAILED,instance,new OptAdError(error, subError, errorFormat));}
    }

    private void notifyInstanceLoaded(OptAdInfo instance) {
        if(this.loadListener instanceof OptAdLoadExListener) {((OptAdLoadExListener) this.loadListener).onInstanceLoadEnd(OptStatus.STATUS_SUCCESS,instance,null);}
    }

    /**
     * Sent when a direct checkCache call finds another check already running.
     */
    private void notifyConcurrencyBlocked() {
        if (this.loadListener != null) {this.loadListener.cannotConcurrencyLoadByPlacementIsLoading();}
    }

    ///////////////////////////////////////// timer 计时器 /////////////////////////////////////////

    private void onStopTimeout() {
        // Only releases the running flags; it neither counts down any latch nor notifies the
        // listener, so a blocked pass keeps waiting on its own.
        this.checkRunning.set(false);
        this.checkFinished.set(true);

        StringUtil.appendAndLog(new StringBuilder().append("["), placementId, "] stopWork10s后结束瀑布流", "algorithm");
    }

    /**
     * The 50-second cap on a check: it frees checkRunning so new checks can start, while the stuck
     * pass itself is not stopped.
     */
    private void onLoadTimeout() {
        this.checkRunning.set(false);
        this.checkFinished.set(true);

        StringUtil.appendAndLog(new StringBuilder().append("["), placementId, "] 50s后直接结束瀑布流", "algorithm");
    }

    ///////////////////////////////////////// 线程调度 /////////////////////////////////////////

    private void reloadCache() {
        // Scheduled by finishLoad; it runs as a loop check, so it never notifies a busy caller or
        // adds to retryCount.
        this.checkCacheAsync(true);
    }
}
