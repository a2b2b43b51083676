/*
 * Keeps a per-placement ad cache topped up in rounds driven by a remotely configured rule.
 * checkCache starts a round, and loadingFlag lets only one round run at a time. The round either
 * fetches a fresh list and runs loadGlobal (a bid branch, an optional fallback, then groups one
 * after another) or re-bids the current candidates and loads them one by one in loadLocalSerial.
 * Both paths block on groupLatch or serialLatch, which each request chain releases when it ends.
 * finishCheck and finishLoad then report to the listener, release the flag, and schedule the next
 * round or replay a skipped one.
 */
package ad.cache.algorithm;

import android.content.Context;
import android.os.Looper;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.GroupData;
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

import ad.callback.AdEventListener;
import ad.state.AdLoadUtils;
import ad.state.WaterfallManager;
import ads.manager.AdCache;
import api.model.PlacementConfig;
import app.ads.loader2.AdLoader2;
import app.ads.report.AdReporter;
import app.ads.revenue.AdPaid;
import app.ad.bid.BidListener;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.lifecycle.TaskScheduler;
import app.report.RemoteConfigManager;
import util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * T is the per-ad loader stored in cache R; subclasses supply both through createAd and
 * getCacheManager.
 */
public abstract class CacheLoader<T extends AdLoader2<?>, R extends AdCache<T>> {
    public static final int MODE_WATERFALL = ControllerData.STRATEGY_MODE_WATERFALL;

    /**
     * Counts one release per ad of the group loadGlobal is waiting on, and is replaced for each
     * group.
     */
    public CountDownLatch groupLatch;
    public String placementId;
    /**
     * Released once per round by the serial or bid chain; loadGlobal and loadLocalSerial create it
     * before any request starts and then block on it.
     */
    public CountDownLatch serialLatch;

    /**
     * Cleared by stopWork. While it is false, checks return at once, pending chains end at their
     * next loadInstanceList call, and finishLoad schedules nothing.
     */
    public volatile boolean working;
    public RunnableScheduledFuture<?> refreshTask;
    /**
     * Milliseconds after the last global request beyond which the next check forces a full reload.
     */
    public long cacheTimeout;
    /**
     * Zero until the first loadGlobal, so the first check always exceeds cacheTimeout.
     */
    public long globalRequestTime;
    /**
     * Set by checkCache for the whole round and cleared in finishLoad; a check that finds it set
     * is rejected.
     */
    public final AtomicBoolean loadingFlag;
    /**
     * False while a round runs and true after finishLoad; WaterfallLoader.isLoadComplete reads it.
     */
    public final AtomicBoolean loadCompleteFlag;
    public final UUID requestId;
    public boolean autoLoad;
    /**
     * Caller-requested checks rejected while a round was running; finishLoad replays them one per
     * finished round, under the lock on this.
     */
    public int skipCount;
    public long loadTimeout;
    /**
     * Reset each round; decides whether finishLoad reports success and whether onAdLoadFirst has
     * already fired.
     */
    public volatile boolean hasLoadedAd;
    public OptAdLoadListener loadListener;
    public String adExtraKey;
    public PlacementConfig adExtraInfo;
    public volatile OptAdInfoInner firstLoadedAd;
    public long loadStartTime;
    /**
     * Pending delayed fallback request, cancelled before a new one is scheduled and by stopWork.
     */
    public RunnableScheduledFuture<?> fallbackTask;

    /**
     * isCacheFull is true once the placement holds this many ads; taken from the rule's settings,
     * default 1.
     */
    public int cacheCount;
    public boolean floorPreload;
    public int floorPreloadInterval;

    /**
     * Non-bid ads of cacheList grouped as in the rule; loadGlobal loads each inner list in
     * parallel.
     */
    public final List<List<OptAdInfoInner>> groupList;
    /**
     * Current candidates; failed ads are removed as they fail and the survivors feed local rounds.
     * Structural changes lock on the list itself.
     */
    public List<OptAdInfoInner> cacheList;
    public List<OptAdInfoInner> bidList;
    public List<OptAdInfoInner> normalList;
    /**
     * Ads that failed with error code -2009; the next local round merges them back into cacheList.
     */
    public final List<OptAdInfoInner> retryList;

    /**
     * Passed to every loader's load call; the subclasses fill it through putExtra.
     */
    public final Map<String, Object> extraParams;

    /**
     * The last ad of the last group, pulled out by splitGroups and requested on its own by
     * loadGlobal.
     */
    public OptAdInfoInner fallbackAd;

    public CacheLoader(String placementId) {
        cacheTimeout = 60 * 1000L;
        globalRequestTime = 0;
        working = false;
        loadingFlag = new AtomicBoolean(false);
        loadCompleteFlag = new AtomicBoolean(false);
        requestId = UUID.randomUUID();
        skipCount = 0;
        hasLoadedAd = false;
        firstLoadedAd = null;
        loadStartTime = 0;
        cacheCount = 1;
        floorPreload = false;
        floorPreloadInterval = 0;

        groupList = new ArrayList<>();
        cacheList = new ArrayList<>();
        bidList = new ArrayList<>();
        normalList = new ArrayList<>();
        retryList = new ArrayList<>();
        extraParams = new HashMap<>();

        this.placementId = placementId;
        // getCacheManager runs during construction, before any subclass field initializer, so
        // implementations must not rely on instance state.
        R cache = getCacheManager();
        // Registered under placementId. When the cache calls it, an auto-loading, working loader
        // queues a silent check and returns true; otherwise it returns false and queues nothing.
        AdCache.Validator validator = new AdCache.Validator() {
            @Override
            public boolean isValid() {
                if (autoLoad && isWorking(CacheLoader.this)) {
                    StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 缓存被用，准备重新检查", "algorithm");
                    checkCacheAsync(true);
                    return true;
                }
                return false;
            }
        };
        cache.validators.put(placementId, validator);
    }

    /**
     * startWork carries the value given to checkCacheAsync: true for silent internal checks, false
     * for caller requests.
     */
    public void checkCache(Context context, boolean startWork) {
        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 调用检查缓存方法checkCache[手动模式]", "algorithm");
        if (!working) return;
        // A rejected caller request is reported through the listener and counted in skipCount so
        // finishLoad can replay it. A rejected silent request is dropped.
        if (!loadingFlag.compareAndSet(false, true)) {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 缓存模组检查缓存中断，在运行中", "algorithm");
            if (loadListener != null && !startWork) {
                loadListener.cannotConcurrencyLoadByPlacementIsLoading();
            }
            if (!startWork) {
                synchronized (this) {
                    skipCount++;
                }
            }
            return;
        }
        loadCompleteFlag.set(false);

        // The refresh scheduled by the previous round is cancelled because this round schedules
        // its own in finishLoad.
        if (refreshTask != null) {
            TaskScheduler.cancel(refreshTask);
        }

        hasLoadedAd = false;
        firstLoadedAd = null;
        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 开始检测缓存", "algorithm");

        try {
            AdPlacementData.AdPlacementRule rule = RemoteConfigManager.getInstance().getPlacementRule(context, placementId);
            // hasLoadedAd was just reset, so finishLoad reports failure to the listener here, even
            // for silent checks.
            if (rule == null) {
                finishLoad(context, true, false);
                return;
            }
            int placementType = rule.getAdExtraInfo().placementAdType;

            adExtraKey = rule.getAdExtraInfo().placementKey;
            adExtraInfo = rule.getAdExtraInfo();

            // Settings are optional; without them, the earlier values stay in force (initially 1,
            // off and 0).
            if (rule.getSetting() != null) {
                cacheCount = rule.getSetting().getCacheCount();
                floorPreload = rule.getSetting().getFloorPreload() == 1;
                floorPreloadInterval = rule.getSetting().getFloorPreloadInterval();
                AdLog.d("algorithm", "[" + placementId + "] 检测配置，缓存个数：" + cacheCount);
                AdLog.d("algorithm", "[" + placementId + "] 检测配置，是否兜底：" + floorPreload);
                AdLog.d("algorithm", "[" + placementId + "] 检测配置，兜底间隔：" + floorPreloadInterval);
            }

            getCacheManager().clearInvalid();

            if (isCacheFull()) {
                AdLog.d("algorithm", "[" + placementId + "] 检测缓存时缓存已满，不进行加载，直接结束");
                // reloadAds true makes a full cache count as success; the listener hears it only
                // for caller requests.
                finishLoad(context, !startWork, true);
                return;
            }

            // Four tests can force a full reload, and each runs, so a pending refresh flag is
            // consumed even when an earlier test already matched. Example: if the last global
            // request was 61000 ms ago with cacheTimeout 60000, the second test alone selects a
            // full reload while cacheList still holds candidates.
            boolean fullReload = cacheList.isEmpty() && retryList.isEmpty();
            if (System.currentTimeMillis() - globalRequestTime > cacheTimeout) {
                fullReload = true;
            }
            if (WaterfallManager.consumeRefreshFlag()) {
                fullReload = true;
            }
            if (getCacheManager().getCachedAds(placementId).size() == 0) {
                fullReload = true;
            }

            if (fullReload) {
                AdLog.d("algorithm", "[" + placementId + "] 缓存不满，需要完整加载");
                fetchLoadList(context, rule);
            } else {
                AdLog.d("algorithm", "[" + placementId + "] 缓存不满，需要局部加载补充");
                loadLocalBid(context, rule);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AdLog.d("algorithm", "[" + placementId + "] 算法流程报错：" + ThrowableLogHelper.exception(e));
            finishLoad(context, true, false);
        }
    }

    /**
     * Runs checkCache on the executor with the application context; silent becomes checkCache's
     * startWork.
     */
    public void checkCacheAsync(final boolean silent) {
        final Context context = AdConfig2.getInstance().getApplicationContext();
        final boolean startWork = silent;
        TaskScheduler.executor.execute(new Runnable() {
            @Override
            public void run() {
                checkCache(context, startWork);
            }
        });
    }

    /**
     * Callback of fetchLoadList. It replaces the candidates with the fetched list, splits them
     * into bid, group and fallback lists, and starts the global request.
     */
    private void onRuleListLoaded(Context context, AdPlacementData.AdPlacementRule rule, List<OptAdInfoInner> list) {
        synchronized (cacheList) {
            cacheList.clear();
            cacheList.addAll(list);
            AdLog.d("algorithm", "[" + placementId + "] 完整加载，获取加载列表成功");

            if (cacheList.isEmpty()) {
                AdLog.d("algorithm", "[" + placementId + "] 完整加载，加载列表为空");
                finishLoad(context, true, false);
                return;
            }
            splitGroups(rule);
        }
        AdReporter.reportSdkConfig(adExtraInfo);
        loadStartTime = System.currentTimeMillis();
        if (!isMainThread()) {
            loadGlobal(context, rule);
            return;
        }
        // The global request waits on latches, so it runs off the main thread
        Runnable task = new RuleLoadTask(this, context, rule);
        TaskScheduler.executor.execute(task);
    }

    /**
     * Callback of the local bid. It tests cacheList, not the list it is given; an empty cacheList
     * ends the round as a failure.
     */
    private void onLocalBidDone(Context context, List<OptAdInfoInner> list) {
        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 局部加载，bid完成", "algorithm");
        if (cacheList.isEmpty()) {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 局部加载，bid完成，加载列表为空", "algorithm");
            finishLoad(context, true, false);
            return;
        }
        AdReporter.reportSdkConfig(adExtraInfo);
        loadStartTime = System.currentTimeMillis();
        // loadLocalSerial blocks on serialLatch, so on the main thread it moves to the executor.
        if (!isMainThread()) {
            loadLocalSerial(context);
            return;
        }
        Runnable task = new ContextLoadTask(this, context);
        TaskScheduler.executor.execute(task);
    }

    /**
     * A success sets the loader's ecpm from the ad's weighted ecpm and adds it to the cache. A
     * failure only notifies an extended listener. Invalid entries are cleared afterwards in both
     * cases.
     */
    public final void recordInstanceResult(Context context, OptAdInfoInner adInfo, T adLoader, boolean success, int errorCode, int errorSubCode, String errorMsg) {
        if (success) {
            adLoader.ecpm = adInfo.getWeightEcpm();
            getCacheManager().addAd(placementId, adLoader);
            AdLog.d("algorithm", "[" + placementId + "] 加载广告成功：" + adInfo.getInstanceId());

            // Fires only on the round's first success, because checkCache resets hasLoadedAd and
            // the code below sets it.
            if (!hasLoadedAd && loadListener != null) {
                loadListener.onAdLoadFirst(adLoader.actualAd.getAdInfo());
            }

            if (loadListener instanceof OptAdLoadExListener) {
                OptAdInfo info = new OptAdInfo();
                info.setValueFromInner(adInfo);
                ((OptAdLoadExListener) loadListener).onInstanceLoadEnd(OptStatus.STATUS_SUCCESS, info, null);
            }

            hasLoadedAd = true;
            if (firstLoadedAd == null) {
                firstLoadedAd = adInfo;
                System.currentTimeMillis();
            }
        } else {
            if (loadListener instanceof OptAdLoadExListener) {
                OptAdInfo info = new OptAdInfo();
                info.setValueFromInner(adInfo);
                ((OptAdLoadExListener) loadListener).onInstanceLoadEnd(
                        OptStatus.STATUS_FAILED,
                        info,
                        new OptAdError(errorCode, errorSubCode, errorMsg)
                );
            }
            AdLog.d("algorithm", "[" + placementId + "] 加载广告失败：" + adInfo.getInstanceId());
        }
        getCacheManager().clearInvalid();
    }

    /**
     * A round succeeds if an ad loaded during it or reloadAds is true. The listener hears the
     * outcome only when startWork is true, and a success that finds the cache empty is still
     * reported as ERROR_LOAD_WF_NO_AD.
     */
    public final void finishLoad(Context context, boolean startWork, boolean reloadAds) {
        AdLog.d("algorithm", "[" + placementId + "] 算法流程结束，结束");
        StringUtil.appendAndLog(new StringBuilder().append("["), placementId, "] =========================", "algorithm");

        boolean success = hasLoadedAd || reloadAds;
        // The flag is released before any listener call or replay, so a replayed or re-entrant
        // check can start the next round.
        loadingFlag.set(false);
        loadCompleteFlag.set(true);

        if (startWork) {
            if (success) {
                List<T> adLoaders = getCacheManager().getCachedAds(placementId);
                if (adLoaders.size() != 0) {
                    if (loadListener != null) {
                        loadListener.onAdLoadEnd(
                                OptStatus.STATUS_SUCCESS,
                                adLoaders.get(0).actualAd.getAdInfo(),
                                null
                        );
                    }
                } else if (loadListener != null) {
                    loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                            new OptAdError(
                                    OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(),
                                    0,
                                    OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()
                            ));
                }
            } else if (loadListener != null) {
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(
                                OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(),
                                0,
                                OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()
                        ));
            }
        }

        if (working) {
            if (refreshTask != null) {
                TaskScheduler.cancel(refreshTask);
            }

            // Auto mode re-checks after 30 seconds; otherwise replay one skipped request
            synchronized (this) {
                if (autoLoad && skipCount == 0) {
                    refreshTask = TaskScheduler.schedule(
                            () -> restartCheck(),
                            30,
                            TimeUnit.SECONDS
                    );
                } else if (skipCount > 0) {
                    skipCount--;
                    if (skipCount < 0) {
                        skipCount = 0;
                    }
                    checkCacheAsync(false);
                }
            }
        }
    }

    /**
     * Ends a load run. In auto mode, when an ad loaded but the cache is not full, another silent
     * check is queued once the run has finished.
     */
    public final void finishCheck(Context context) {
        boolean recheck = false;
        // Decided before finishLoad runs; finishLoad changes neither hasLoadedAd nor the cache
        // size.
        if (hasLoadedAd && autoLoad) {
            if (!isCacheFull()) {
                recheck = true;
            }
        }

        // The first non-null candidate counts as the winner, and each later one with a bid
        // listener is told it lost. Example: cacheList [A, B, C] sends onBidLost to B and to C
        // with A as the winner.
        if (!cacheList.isEmpty()) {
            int idx = 0;
            OptAdInfoInner winner = null;
            for (OptAdInfoInner member : cacheList) {
                if (member == null) continue;
                if (idx == 0) {
                    winner = member;
                }
                if (idx > 0) {
                    BidResponse2 bidResp = member.getBidInfo();
                    if (bidResp != null && bidResp.getListener() != null) {
                        bidResp.getListener().onBidLost(member, winner, BidLoseReason.LOST_TO_HIGHER_BIDDER);
                    }
                }
                idx++;
            }
        }

        boolean startWork = true;
        // A stopped loader reports no playback time and tells the listener nothing.
        if (working) {
            long timeSpent = System.currentTimeMillis() - loadStartTime;
            AdReporter.reportAdPlayback(timeSpent, hasLoadedAd, adExtraInfo);
        } else {
            startWork = false;
        }
        // reloadAds is false, so the listener hears success only if an ad loaded this round.
        finishLoad(context, startWork, false);
        if (recheck) {
            checkCacheAsync(true);
        }
    }

    /**
     * Loads only the head of adList. Later entries are tried one at a time as each head fails,
     * through onInstanceLoaded. When a chain ends it calls countDownLatch with useGroup and sync,
     * and sync true releases no latch.
     */
    public final void loadInstanceList(Context context, List<OptAdInfoInner> adList, boolean shouldReport, boolean useGroup, boolean sync) {
        // Each early exit still counts down so the waiting round cannot hang.
        if (adList == null || adList.isEmpty() || !working) {
            countDownLatch(context, useGroup, sync);
            return;
        }
        OptAdInfoInner adInfo = adList.get(0);
        // Only requests with shouldReport true stop on a full cache; the local serial chain passes
        // false and keeps loading.
        if (shouldReport && isCacheFull()) {
            countDownLatch(context, useGroup, sync);
            return;
        }
        if (adInfo.getBidInfo() != null && adInfo.getBidInfo().getBidToken() != null && adInfo.getBidInfo().getBidToken().equals("not init")) {
            countDownLatch(context, useGroup, sync);
            return;
        }

        // The floor is the ecpm of the second cached ad, else the first, else 0. Example: cached
        // ecpms [5.0, 3.0] give 3.0, a single [4.0] gives 4.0, and an empty cache gives 0.
        if (adInfo.getPlatformId() == AdPlatFormId.MAX) {
            double floorPrice = 0;
            List<T> cachedAds = getCacheManager().getCachedAds(placementId);

            if (cachedAds.size() > 1) {
                floorPrice = cachedAds.get(1).getEcpm();
            } else if (cachedAds.size() > 0) {
                floorPrice = cachedAds.get(0).getEcpm();
            }
            adInfo.setCpmValueForFloor(floorPrice);
        }

        AdLog.d("algorithm", StringUtil.newStringBuilder("[").append(placementId).append("] 准备开始加载广告：").append(adInfo.getInstanceId()).toString());

        // Start time for the latency the callbacks report.
        long requestTime = System.currentTimeMillis();
        if (AdConfig2.getInstance().isSupportedPlatform(adInfo.getPlatformId())) {
            AdReporter.reportAdSkipped(adInfo);
        }

        // Created with a null listener; the one built below is attached before load is called.
        T adLoader = createAd(context, loadTimeout, adExtraKey, placementId, adInfo, null);

        AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdLoaded(int position, OptAdInfoInner adInfo, ActualAd ad) {
            }

            @Override
            public void onAdFailed(int position, OptAdInfoInner adInfo, ActualAd ad, int errorCode, int errorSubCode, String errorMsg) {
            }

            @Override
            public void onAdRequest(AdPaid adPaid, OptAdInfoInner adInfo, ActualAd ad) {
            }

            @Override
            public void onAdImpression(OptAdInfoInner adInfo, ActualAd ad) {
            }

            @Override
            public void onAdShown(int position, OptAdInfoInner adInfo, ActualAd ad, int extraInfo) {
            }

            // Success path: it reports the latency as a success for supported platforms (using the
            // outer adInfo) and records the callback's loadedInfo as loaded.
            @Override
            public void onAdClicked(int position, String id, OptAdInfoInner loadedInfo, ActualAd ad) {
                if (AdConfig2.getInstance().isSupportedPlatform(loadedInfo.getPlatformId())) {
                    long duration = System.currentTimeMillis() - requestTime;
                    AdReporter.reportAdEcpm(adInfo, duration, true);
                }
                // Arguments pass through by position: shouldReport, useGroup and sync arrive in
                // onInstanceLoaded as recheck, sync and silent.
                dispatchInstanceResult(CacheLoader.this, context, loadedInfo, adLoader, adList, true, shouldReport, 0, 0, "", useGroup, sync);
            }

            // A bidding winner is told it won, with adList's second entry as runner-up if there is
            // one.
            @Override
            public void onAdReward(int position, OptAdInfoInner adInfo, ActualAd ad) {
                if (adInfo != null) {
                    BidResponse2 bidResp = adInfo.getBidInfo();
                    if (bidResp != null && bidResp.getListener() != null) {
                        int size = adList.size();
                        OptAdInfoInner runnerUp = null;
                        if (size > 1) {
                            runnerUp = adList.get(1);
                        }
                        bidResp.getListener().onBidWon(adInfo, runnerUp);
                    }
                } else if (adInfo != null && AdConfig2.getInstance().isSupportedPlatform(adInfo.getPlatformId())) {
                    AdReporter.reportAdImpression(adInfo);
                }
            }

            @Override
            public void onAdClosed(OptAdInfoInner adInfo, ActualAd ad) {
            }

            // Failure path: it reports the latency as a failure, tells a bidder it lost to the
            // next candidate, then records the failure so the chain moves on.
            @Override
            public void reportFailure(int position, int errorCode, int errorSubCode, String errorMsg, String originalUrl) {
                if (AdConfig2.getInstance().isSupportedPlatform(adInfo.getPlatformId())) {
                    long latency = System.currentTimeMillis() - requestTime;
                    AdReporter.reportAdEcpm(adInfo, latency, false);
                }
                BidResponse2 bidResp = adInfo.getBidInfo();
                // Error code -2009 is not reported as a bid loss; onInstanceLoaded puts such ads
                // on retryList instead.
                if (bidResp != null && bidResp.getListener() != null && errorCode != -2009) {
                    int size = adList.size();
                    BidListener bidListener = bidResp.getListener();
                    if (size > 1) {
                        OptAdInfoInner runnerUp = adList.get(1);
                        bidListener.onBidLost(adInfo, runnerUp, BidLoseReason.AD_LOAD_FAIL);
                    } else {
                        bidListener.onBidLost(adInfo, null, BidLoseReason.AD_LOAD_FAIL);
                    }
                }
                dispatchInstanceResult(CacheLoader.this, context, adInfo, null, adList, false, shouldReport, errorCode, errorSubCode, errorMsg, useGroup, sync);
            }

            @Override
            public void onAdExpired(int position, OptAdInfoInner adInfo, ActualAd ad) {
            }

            // Adds the loader directly to the cache, bypassing recordInstanceResult, so no
            // listener call and no hasLoadedAd change happen here.
            @Override
            public void onReady() {
                getCacheManager().addAd(placementId, adLoader);
            }
        };

        adLoader.listener = listener;
        adLoader.load(extraParams);
    }

    /**
     * Static bridges that let code holding a raw CacheLoader call its instance methods. This one
     * and runGlobalRequest block until the round ends, so they belong off the main thread.
     */
    public static void loadLocalSerialOf(CacheLoader cache, Context context) {
        cache.loadLocalSerial(context);
    }

    /**
     * Forwards unchanged to onInstanceLoaded; parameter names differ between the two methods but
     * positions match.
     */
    public static void dispatchInstanceResult(
            CacheLoader cache,
            Context context,
            OptAdInfoInner adInfo,
            AdLoader2 adLoader,
            List adList,
            boolean success,
            boolean sync,
            int errorCode,
            int errorSubCode,
            String errorMsg,
            boolean useListener,
            boolean startWork) {
        cache.onInstanceLoaded(context, adInfo, adLoader, adList, success, sync, errorCode, errorSubCode, errorMsg, useListener, startWork);
    }

    public static void runGlobalRequest(CacheLoader cache, Context context, AdPlacementData.AdPlacementRule rule) {
        cache.loadGlobal(context, rule);
    }

    public static boolean isWorking(CacheLoader cache) {
        return cache.working;
    }

    /**
     * Loads bidList as one serial chain after bidding, which releases serialLatch when it ends;
     * the list it is given is not read.
     */
    private void onBidBranchDone(Context context, List<OptAdInfoInner> list) {
        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] bid分支，bid完成", "algorithm");
        if (bidList.isEmpty()) {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] bid分支，bid完成，加载列表为空", "algorithm");
            countDownLatch(context, false, false);
            return;
        }
        loadInstanceList(context, bidList, true, false, false);
    }

    /**
     * Runs from the delayed task. sync true means this request releases no latch, so loadGlobal
     * never waits for the fallback.
     */
    private void loadFallback(Context context, List<OptAdInfoInner> list) {
        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 延迟开始兜底请求", "algorithm");
        loadInstanceList(context, list, true, false, true);
    }

    /**
     * Target of the 30-second refresh task.
     */
    private void restartCheck() {
        checkCacheAsync(true);
    }

    /**
     * loadInstanceList passes a null listener here and attaches its own one afterwards.
     */
    public abstract T createAd(Context context, long timeout, String extraKey, String placementId, OptAdInfoInner adInfo, AdEventListener listener);

    /**
     * Cancels the refresh and fallback tasks and clears working. A round already running is not
     * interrupted: its chains stop at their next loadInstanceList call, and finishLoad then
     * schedules nothing.
     */
    public void stopWork() {
        synchronized (this) {
            if (working) {
                AdLog.d("algorithm", "[" + placementId + "] stopWork");
                if (refreshTask != null) {
                    TaskScheduler.cancel(refreshTask);
                }
                if (fallbackTask != null) {
                    TaskScheduler.cancel(fallbackTask);
                }
                refreshTask = null;
                working = false;
            }
        }
    }

    /**
     * Advances a chain after one instance finishes. A success ends the chain. A failure removes
     * the ad from both lists and loads the next entry of adList, and the latch is released once
     * nothing is left. An exception also releases the latch so the waiting round does not hang.
     */
    public final void onInstanceLoaded(Context context, OptAdInfoInner adInfo, T adLoader, List<OptAdInfoInner> adList, boolean success, boolean recheck, int errorCode, int errorSubCode, String errorMsg, boolean sync, boolean silent) {
        try {
            recordInstanceResult(context, adInfo, adLoader, success, errorCode, errorSubCode, errorMsg);
            if (!success) {
                // A repeated failure for an ad already gone from both lists returns without
                // counting the latch down a second time.
                if (!cacheList.contains(adInfo) && !adList.contains(adInfo)) {
                    return;
                }
                synchronized (cacheList) {
                    cacheList.remove(adInfo);
                }
                adList.remove(adInfo);

                // Failures with this code are kept once each and retried in the next local round.
                if (errorCode == -2009 && !retryList.contains(adInfo)) {
                    retryList.add(adInfo);
                }

                if (!adList.isEmpty()) {
                    loadInstanceList(context, adList, recheck, sync, silent);
                    return;
                }
            }
            countDownLatch(context, sync, silent);
        } catch (Exception e) {
            countDownLatch(context, sync, silent);
        }
    }

    /**
     * The round continues in onRuleListLoaded when AdLoadUtils delivers the rule's ad list.
     */
    public final void fetchLoadList(Context context, AdPlacementData.AdPlacementRule rule) {
        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 完整加载，开始获取加载列表", "algorithm");
        AdLoadUtils.loadAdList(context, rule, new AdLoadUtils.BidListCallback() {
            @Override
            public void onAdListReady(List<OptAdInfoInner> list) {
                onRuleListLoaded(context, rule, list);
            }
        });
    }

    /**
     * Keeps only ads still in cacheList. Ads with bid type 1 go to bidList instead of their group,
     * and groups left empty are dropped.
     */
    public final void splitGroups(AdPlacementData.AdPlacementRule rule) {
        bidList.clear();
        normalList.clear();
        groupList.clear();
        // Reset each time so a fallback chosen from an earlier list is not requested again.
        fallbackAd = null;

        if (rule.getGroups() != null && !rule.getGroups().isEmpty()) {
            for (GroupData group : rule.getGroups()) {
                if (group.getAdList() == null || group.getAdList().isEmpty()) continue;
                List<OptAdInfoInner> adList = new ArrayList<>();
                for (OptAdInfoInner ad : group.getAdList()) {
                    if (!cacheList.contains(ad)) continue;
                    if (ad.getBidType() == 1) {
                        bidList.add(ad);
                    } else {
                        normalList.add(ad);
                        adList.add(ad);
                    }
                }

                if (!adList.isEmpty()) {
                    groupList.add(adList);
                }
            }
        }

        // The last ad of the last group becomes the separately requested fallback
        if (floorPreload && !groupList.isEmpty()) {
            // Example: groups [[A, B], [C]] with floorPreload on give fallbackAd C and, after the
            // emptied last group is removed, groupList [[A, B]].
            List<OptAdInfoInner> lastGroup = groupList.get(groupList.size() - 1);
            if (lastGroup != null && !lastGroup.isEmpty()) {
                fallbackAd = lastGroup.get(lastGroup.size() - 1);
                lastGroup.remove(fallbackAd);
            }
            if (lastGroup.isEmpty()) {
                groupList.remove(lastGroup);
            }
        }
    }

    /**
     * Queues a check even when already working; silent only picks the log line and is passed on as
     * the check's startWork.
     */
    public void startWork(boolean silent) {
        synchronized (this) {
            if (!working) {
                working = true;
            }
            if (silent) {
                AdLog.d("algorithm", "[" + placementId + "] 内部startWork");
            } else {
                AdLog.d("algorithm", "[" + placementId + "] 外部startWork");
            }
            checkCacheAsync(silent);
        }
    }

    /**
     * Blocking: it loads cacheList itself as one chain, so each failure also shrinks cacheList. It
     * then waits on serialLatch and closes the round with finishCheck.
     */
    public final void loadLocalSerial(Context context) {
        AdLog.d("algorithm", "[" + placementId + "] 开始局部串行");
        // The latch must exist before the first request, because countDownLatch reads the field at
        // release time.
        serialLatch = new CountDownLatch(1);
        loadInstanceList(context, cacheList, false, false, false);
        try {
            serialLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        AdLog.d("algorithm", "[" + placementId + "] 局部串行结束");
        finishCheck(context);
    }

    /**
     * Merges retried ads back into cacheList without duplicates and re-sorts it by weighted ecpm.
     * It then bids on the list, and the round continues in onLocalBidDone.
     */
    public final void loadLocalBid(Context context, AdPlacementData.AdPlacementRule rule) {
        if (!retryList.isEmpty()) {
            synchronized (cacheList) {
                for (OptAdInfoInner ad : retryList) {
                    if (!cacheList.contains(ad)) {
                        cacheList.add(ad);
                    }
                }
                WaterfallManager.sortByWeightEcpm(cacheList);
            }
            retryList.clear();
        }
        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 局部加载，开始bid", "algorithm");
        AdLoadUtils.bidAndSortAds(context, rule, cacheList, new AdLoadUtils.BidListCallback() {
            @Override
            public void onAdListReady(List<OptAdInfoInner> list) {
                onLocalBidDone(context, list);
            }
        });
    }

    // Group requests release the group latch, the others the serial latch; fallback requests release none
    public final void countDownLatch(Context context, boolean useGroup, boolean silent) {
        if (silent) return;
        CountDownLatch latch;
        if (useGroup) {
            latch = groupLatch;
        } else {
            latch = serialLatch;
        }
        latch.countDown();
    }

    public final void loadGlobal(Context context, AdPlacementData.AdPlacementRule rule) {
        // Read by checkCache's cacheTimeout test.
        globalRequestTime = System.currentTimeMillis();
        // Created before the bid branch starts, since that branch releases it exactly once.
        serialLatch = new CountDownLatch(1);

        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 开始全局请求，先发起bid分支", "algorithm");
        loadBidBranch(context, rule);

        if (fallbackAd != null) {
            List<OptAdInfoInner> singleList = new ArrayList<>();
            singleList.add(fallbackAd);

            if (fallbackTask != null) {
                TaskScheduler.cancel(fallbackTask);
            }

            // floorPreloadInterval is in seconds; 0 or less sends the fallback at once.
            if (floorPreloadInterval > 0) {
                fallbackTask = TaskScheduler.schedule(
                        () -> {
                            loadFallback(context, singleList);
                        },
                        floorPreloadInterval,
                        TimeUnit.SECONDS
                );
            } else {
                StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] 立即开始兜底请求", "algorithm");
                loadInstanceList(context, singleList, true, false, true);
            }
        }

        synchronized (groupList) {
            int groupIdx = 0;
            for (List<OptAdInfoInner> group : groupList) {
                AdLog.d("algorithm", "[" + placementId + "] 第" + groupIdx + "组开始请求");
                // Ads of one group load in parallel, each as its own single-item list, so a
                // failure does not move on to another ad. Example: groups [[A, B], [C]] give a
                // latch of 2 for A and B, and C is requested only after both finish and the cache
                // is still short.
                groupLatch = new CountDownLatch(group.size());

                for (OptAdInfoInner ad : group) {
                    List<OptAdInfoInner> singleList = new ArrayList<>();
                    singleList.add(ad);
                    loadInstanceList(context, singleList, true, true, false);
                }

                try {
                    groupLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AdLog.d("algorithm", "[" + placementId + "] 第" + groupIdx + "组全部请求结束");
                groupIdx++;

                // Later groups are skipped once the cache holds cacheCount ads.
                if (isCacheFull()) {
                    AdLog.d("algorithm", "[" + placementId + "] 缓存满，跳出组循环");
                    break;
                }
            }
        }

        // The bid branch can outlast the groups, so the round waits for it before closing.
        try {
            serialLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        finishCheck(context);
    }

    public final void loadBidBranch(Context context, AdPlacementData.AdPlacementRule rule) {
        // With no bid ads or a stopped loader, serialLatch is released at once so loadGlobal does
        // not block on it.
        if (bidList.isEmpty() || !working) {
            StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] bid分支，无bid类型广告", "algorithm");
            countDownLatch(context, false, false);
            return;
        }
        StringUtil.appendAndLog(StringUtil.newStringBuilder("["), placementId, "] bid分支，开始bid", "algorithm");
        AdLoadUtils.bidAndSortAds(context, rule, bidList, new AdLoadUtils.BidListCallback() {
            @Override
            public void onAdListReady(List<OptAdInfoInner> list) {
                onBidBranchDone(context, list);
            }
        });
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public abstract R getCacheManager();

    /**
     * Example: cacheCount 2 with one cached ad is not full. cacheCount 0 always counts as full, so
     * every check then ends without loading.
     */
    public final boolean isCacheFull() {
        return getCacheManager().getCachedAds(placementId).size() >= cacheCount;
    }

    public final boolean isMainThread() {
        // Decides whether a blocking round must move to the executor.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
