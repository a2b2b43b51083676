/*
 * Abstract base for one ad instance from one ad platform. It tracks the load state, the timing
 * stamps and the bound ad info, and relays platform events to the outward showListener and the
 * inward callbackListener, with reports sent through AdReporter. Subclasses implement startLoad
 * and destroy and call the notify methods when their platform answers. The expected order is:
 * construct, bindAdInfo and setPositionId, then load, which calls startLoad and ends in
 * notifyLoadSuccess, notifyLoadFailed or a 20-second timeout. After that come startShowTimeout,
 * notifyShowSuccess or notifyShowFailed, then clicks, rewards and close, while destroyIfExpired
 * discards instances that are too old.
 */
package com.jalvator.ads.optActualAd.ad;

import app.ad.load.LoadState;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import ad.state.AdLoadUtils;
import ad.state.AdBidHelper;

import app.ads.callback.AdCallback;
import app.ads.report.AdReporter;
import app.ads.revenue.AdPaid;
import app.ad.bid.BidResponse2;
import app.lifecycle.TaskScheduler;
import ads.helper.AdHelper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ActualAd implements IRenderView {

    public int adType;
    public int platformId;
    public String adId;
    public String positionId;
    /**
     * Moves from NOT_LOAD to LOAD_PENDING in load, then to LOAD_SUCCESS or LOAD_FAILED;
     * notifyLoadFailed only acts while it is LOAD_PENDING.
     */
    public LoadState loadState = LoadState.NOT_LOAD;
        /**
     * 加载完成时间戳
     */
    public long loadCompleteTime = 0L;
    public String tag;
    public OptAdInfo adInfo = new OptAdInfo();
    public OptAdInfoInner adInfoInner;
    public AdCallback callbackListener;
    public OptAdShowListener showListener;
    /**
     * Pending 20-second load timeout; set by load, cancelled and nulled by either
     * notifyLoadSuccess or notifyLoadFailed.
     */
    public RunnableScheduledFuture<?> loadTimeoutTask;
    /**
     * Pending 3-second show timeout; the show notifications and notifyRefresh cancel it through
     * cancelShowTimeout.
     */
    public RunnableScheduledFuture<?> showTimeoutTask;

    /**
     * Default lifetime after a successful load: 1000 * 60 * 20 = 1,200,000 ms, i.e. 20 minutes,
     * compared in destroyIfExpired.
     */
    public long expireMillis = 1000L * 60 * 20;

    /**
     * When true, destroyIfExpired destroys a loaded instance whatever its age; notifyLoadSuccess
     * clears it.
     */
    public boolean needDestroy = false;
    /**
     * Unit for both timeouts, so the constants 20L and 3L below mean 20 and 3 seconds.
     */
    public final TimeUnit timeUnit = TimeUnit.SECONDS;
    // 上报相关时刻
    public long loadStartNanos = 0;
    /**
     * Set when the load succeeds; notifyShowSuccess measures loadToShowMillis from it.
     */
    public long loadSuccessNanos = 0;
    public long loadToShowMillis = 0;
    /**
     * Set when the show succeeds; notifyClicked measures showToClickMillis from it.
     */
    public long showNanos = 0;
    public long showToClickMillis = 0;
    /**
     * 保证加载请求只上报一次
     */
    public final AtomicBoolean reported = new AtomicBoolean(false);
    /**
     * 单次广告对象的请求 id
     */
    public UUID requestId;

    /**
     * Each instance gets a fresh random requestId here; it stays the same for the life of the
     * object and is passed to the strategy helpers and display reports.
     */
    public ActualAd(int adType, int platformId, String adId, AdCallback callbackListener) {
        this.adType = adType;
        this.platformId = platformId;
        this.adId = adId;
        this.callbackListener = callbackListener;
        requestId = UUID.randomUUID();
    }

    /**
     * 按平台向请求参数中补充额外信息
     */
    public Map<String, Object> addExtras(Map<String, Object> extras) {
        // Mutates and returns the map passed in. Platform 20 adds the floor cpm as a string,
        // platforms 6 and 19 add the whole inner info object, and any other platform, or a missing
        // inner info, returns the map unchanged.
        OptAdInfoInner adInfoInner = getAdInfoInner();
        if (adInfoInner == null) {
            return extras;
        }
        Object value;
        String key;
        if (adInfoInner.getPlatformId() == 20) {
            value = String.valueOf(adInfoInner.getCpmValueForFloor());
            key = "arg_cpm_for_floor";
        } else if (adInfoInner.getPlatformId() == 6 || adInfoInner.getPlatformId() == 19) {
            value = adInfoInner;
            key = "arg_ad_data_info";
        } else {
            return extras;
        }
        extras.put(key, value);
        return extras;
    }

    /**
     * Cancelling before a show result is notified keeps the timeout runnable from later firing a
     * second, failed show result; the field is nulled even when it was already null.
     */
    public final void cancelShowTimeout() {
        if (null != showTimeoutTask) {
            TaskScheduler.cancel(showTimeoutTask);
        }
        showTimeoutTask = null;
    }

    /**
     * 更新运行时的 ecpm 值
     */
    public void updateEcpm(double ecpm) {
        // Does nothing before bindAdInfo; otherwise it writes the same ecpm with precision 1 to
        // both the inner and the outward info, so they stay in step.
        if (adInfoInner != null) {
            adInfoInner.setEcpm(ecpm);
            adInfoInner.setPrecision(1);
            adInfo.setEcpm(ecpm);
            adInfo.setPrecision(1);
        }
    }

    /**
     * The reward is reported even when no showListener is attached; only the outward callback
     * depends on the listener.
     */
    public void notifyReward(final int rewardType) {
        AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdReward，类型：" + adType + " 平台：" + platformId + " adId："
                + adId);
        if (showListener != null) {
            AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdReward，对外回调成功-----------------");
            showListener.onAdReward(adInfo, rewardType);
        } else {
            AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdReward，对外回调失败-----------------");
        }
        // 广告奖励上报
        if (adInfoInner != null) {
            AdReporter.reportAdInstanceStatus(adInfoInner, positionId, rewardType);
        }
    }

    public void setExpireTime(long expireTime) {
        // Values under 59,000 ms are ignored and the current lifetime is kept; for example 30,000
        // leaves 1,200,000 while 60,000 replaces it.
        if (expireTime >= 59 * 1000) {
            this.expireMillis = expireTime;
        }
        // This check runs after the one above, so ad type 5 on platform 4 always ends at 1000 * 60
        // * 230 = 13,800,000 ms whatever was passed in.
        if (adType == 5 && platformId == 4) {
            this.expireMillis = 1000 * 60 * 230;
        }
    }

    public void bindAdInfo(long loadCPM, String adId, String tag, OptAdInfoInner optAdInfoInner) {
        this.tag = tag;
        this.adInfoInner = optAdInfoInner;
        // Copies the inner info's values into the outward OptAdInfo; the loadCPM and adId
        // parameters are not used here.
        adInfo.setValueFromInner(adInfoInner);
    }

    public void reportBidEcpm(AdPaid adPaid) {
        // With no positive paid value, an AdPaid is built from the inner info instead: the real
        // ecpm, the label "USD" and the inner precision, or, when bid info exists, the bid price,
        // its placement key and price source 1.
        if ((adPaid == null || adPaid.getPaidValue() <= 0)) {
            if(adInfoInner == null){
                // Without a paid value and without inner info, nothing is recorded.
                return;
            }
            double ecpm = adInfoInner.getRealEcpm();
            int priceSource = adInfoInner.getPrecision();
            String from = "USD";
            if (adInfoInner.getBidInfo() != null) {
                ecpm = adInfoInner.getBidInfo().getPrice();
                from = adInfoInner.getBidInfo().getPlacementKey();
                priceSource = 1;
            }
            adPaid = new AdPaid(ecpm, from, priceSource, "", adInfoInner.getAdType());
            adPaid.setPrecision(adInfoInner.getPlacementAdType());
        } else if (adInfoInner != null) {
            // A positive paid value is kept but its precision is overwritten with the placement ad
            // type; when inner info is null it is recorded untouched.
            adPaid.setPrecision(adInfoInner.getPlacementAdType());
        }
        AdHelper.recordRevenueAndUpdateLevel(adPaid);
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
        adInfo.setPositionId(positionId);
    }

    /**
     * 获取内部广告信息
     */
    public OptAdInfoInner getAdInfoInner() {
        return adInfoInner;
    }

    /**
     * 加载失败时的通知与善后
     */
    public synchronized void notifyLoadFailed(int type, int errorCode, String message) {
        // Synchronized with notifyLoadSuccess, so a timeout firing on the scheduler and a late
        // platform callback update the load state one at a time.
        StringBuilder builder = new StringBuilder();
        if (adInfoInner == null) {
            builder.append("[").append(tag).append("] [中间层] 回调loadAdFail，类型：").append(adType)
                    .append(" 平台：").append(platformId)
                    .append(" adId：").append(adId)
                    .append(" errorCode：").append(type)
                    .append(" thirdCode：").append(errorCode)
                    .append("errorMsg：").append(message);
            AdLog.d("callback", builder.toString());
        } else {
            builder.append("[").append(tag).append("] [中间层] 回调loadAdFail")
                    .append(" | instanceId : ").append(adInfoInner.getInstanceId())
                    .append(" | adId : ").append(adInfoInner.getAdId())
                    .append(" | 平台 : ").append(adInfoInner.getPlatformId())
                    .append(" | 类型 : ").append(adInfoInner.getAdType())
                    .append(" | errorCode : ").append(type)
                    .append(" | thirdCode : ").append(errorCode)
                    .append(" | errorMsg : ").append(message);
            AdLog.d("callback", builder.toString());
        }
        // 错误码 -1001 时上报加载结果并通知策略层
        if (type == -1001) {
            AdReporter.reportAdBidResult(adInfoInner, (System.nanoTime() - loadStartNanos) / 1_000_000, false);
            // 平台 7 只在类型 2 且三方错误码 1037 时通知
            if (getPlatformId() == 7) {
                if (getAdType() == 2 && errorCode == 1037) {
                    // The strategy mode chooses the helper: MIX goes to AdLoadUtils, MIX_LITE to
                    // AdBidHelper, and any other mode notifies neither.
                    if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                        AdLoadUtils.handleAdDismissed(adInfoInner.getInstanceId(), requestId);
                    } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                        AdBidHelper.handleAdDismissed(adInfoInner, requestId);
                    }
                }
            } else {
                if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                    AdLoadUtils.handleAdDismissed(adInfoInner.getInstanceId(), requestId);
                } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                    AdBidHelper.handleAdDismissed(adInfoInner, requestId);
                }
            }
        }
        // 仅在加载中时处理失败
        if (loadState == LoadState.LOAD_PENDING) {
            if (null != loadTimeoutTask) {
                TaskScheduler.cancel(loadTimeoutTask);
            }
            loadTimeoutTask = null;

            loadState = LoadState.LOAD_FAILED;

            if (callbackListener != null) {
                // Receives the outer error type, the platform's own code and the message, plus
                // this instance.
                callbackListener.notifyAdShown(adType, platformId, adId, type, errorCode, message, this);
            }
        }
    }

    public void notifyShowFailed(int type, int errorCode, String message) {
        AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdShowFailed，类型：" + adType + " 平台：" + platformId + " adId："
                        + adId
                        + " errorCode："
                        + type + " thirdCode："
                        + errorCode + " errorMsg："
                        + message
        );
        // Cancelled first so that, when a platform failure arrives, the 3-second timeout cannot
        // report the failure again.
        cancelShowTimeout();
        // 广告展示结果上报
        if (adInfoInner != null) {
            AdReporter.reportAdDisplay(adInfoInner, positionId, loadToShowMillis, requestId.toString(), false);
        }
        if (showListener != null) {
            AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdShowFailed，对外回调成功-----------------");
            showListener.onAdShowFailed(adInfo, new OptAdError(type, errorCode, message));
        } else {
            AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdShowFailed，对外回调失败-----------------");
        }
        if (callbackListener != null) {
            // Called whether or not an outward showListener exists.
            callbackListener.notifyAdClicked(adType, platformId, adId, type, errorCode, message, this);
        }
    }

    public void notifyBidWin(AdPaid adPaid) {
        // A null adPaid skips everything, including the callback and the saved value.
        if (adPaid != null) {
            // 竞胜结果上报
            if (adInfoInner != null && adInfoInner.getPlatformId() == 4) {
                // Only platform 4 gets the bid price report; the callback and the saved value
                // below apply to all platforms.
                AdReporter.reportAdBidPrice(adInfoInner, positionId, requestId.toString(), adPaid.getPaidValue());
            }

            if (callbackListener != null) {
                callbackListener.notifyAdPaid(adPaid, this);
            }
            // 保存 ecpm
            if (adInfoInner != null) {
                AdHelper.saveAdmobPreValue(adInfoInner.getInstanceId(), adPaid.getPaidValue());
            }

        }
    }

    /**
     * 1 更新广告状态为加载中
     * 2 调用实现逻辑的方法
     */
    public void load(Map<String, Object> mediationExtras) {
        // Clearing loadCompleteTime makes destroyIfExpired treat the instance as not loaded until
        // this load succeeds.
        loadCompleteTime = 0L;
        loadStartNanos = System.nanoTime();
        System.nanoTime();
        System.nanoTime();
        // adInfoInner is dereferenced here, so bindAdInfo must have been called before load.
        adInfo.setEcpm(adInfoInner.getRealEcpm());
        // The state is set to pending before the network check so that notifyLoadFailed, which
        // acts only on pending loads, handles the no-network failure.
        loadState = LoadState.LOAD_PENDING;
        if (!AdHelper.isNetworkAvailable()) {
            notifyLoadFailed(OptAdErrorEnum.ERROR_NO_NETWORK.getCode(), 0, OptAdErrorEnum.ERROR_NO_NETWORK.getMsg());
            return;
        }
        startLoad(mediationExtras);
        // startLoad may finish synchronously by calling a notify method; in that case the state is
        // no longer pending and neither the request report nor the timeout is started.
        if (loadState == LoadState.LOAD_PENDING) {
            reportLoadStart(); // 上报广告请求
            loadTimeoutTask = TaskScheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    // Checked again at run time because success or failure may have come after
                    // scheduling and before the cancel took effect.
                    if (getLoadState(ActualAd.this) == LoadState.LOAD_PENDING) {
                        notifyLoadFailed(OptAdErrorEnum.ERROR_LOAD_TIME_OUT.getCode(), 0,
                                OptAdErrorEnum.ERROR_LOAD_TIME_OUT.getMsg());
                    }
                }
            }, 20L, timeUnit);
        }
    }

    /**
     * 判断广告对象是否过期，过期则销毁
     */
    public boolean destroyIfExpired() {
        // A zero stamp means no successful load yet, or a load in progress, so such an instance is
        // never expired or destroyed here.
        if(loadCompleteTime <= 0) {
            return false;
        }
        // For example, loaded at 1,000,000 ms with the default lifetime, it counts as expired from
        // 2,200,000 ms on.
        boolean loadExpired = System.currentTimeMillis() - loadCompleteTime >= expireMillis;
        boolean expired = needDestroy || loadExpired;
        if (expired) {
            destroy();
        }
        return expired;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * 销毁广告对象，过期时由 destroyIfExpired 调用
     */
    @Override
    public abstract void destroy();

    /**
     * 响应广告Load请求的具体实现
     */
    public abstract void startLoad(Map<String, Object> mediationExtras);

    public String getAdId() {
        return adId;
    }

    public BidResponse2 getBidInfo() {
        if (adInfoInner != null) {
            return adInfoInner.getBidInfo();
        }
        return null;
    }

    public OptAdInfo getAdInfo() {
        return adInfo;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * 获取广告的加载状态
     */
    public static LoadState getLoadState(ActualAd ad) {
        return ad.loadState;
    }

    public boolean isLoadSuccess() {
        return loadState == LoadState.LOAD_SUCCESS;
    }

    /**
     * 成功显示广告时的内部公共处理逻辑
     */
    public void notifyShowSuccess() {
        AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdShowSuccess，类型：" + adType + " 平台："
                + platformId + " adId：" + adId);
        // Stops the 3-second show timeout so it cannot report a failure after this success.
        cancelShowTimeout();
        // Elapsed time from load success to show, in milliseconds, for example 4,200,000,000 ns /
        // 1,000,000 = 4200 ms.
        loadToShowMillis = (System.nanoTime() - loadSuccessNanos) / 1_000_000;
        showNanos = System.nanoTime();
        if (showListener != null) {
            AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdShowSuccess，对外回调成功-----------------");
            showListener.onAdShowSuccess(adInfo);
        } else {
            AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdShowSuccess，对外回调失败-----------------");
        }

        // 广告展示结果上报
        if (adInfoInner != null) {
            AdReporter.reportAdDisplay(adInfoInner, positionId, loadToShowMillis, requestId.toString(), true);
            // MIX records the show through AdLoadUtils and MIX_LITE through AdBidHelper; other
            // modes record only the display report.
            if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                AdLoadUtils.handleAdShowed(adInfoInner.getPlatformId(), adInfoInner.getAdType(), adInfoInner.getInstanceId(), adInfoInner);
            } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                AdBidHelper.recordAdShow(adInfoInner);
            }
        }

        if (callbackListener != null) {
            callbackListener.notifyAdSkipped(adType, platformId, adId, this);
        }
    }

    public void notifyClicked() {
        AdLog.d("callback",
                "[" + tag + "] [中间层] 回调onAdClicked，类型：" + adType + " 平台：" + platformId + " " +
                        "adId：" + adId);
        // Milliseconds between the successful show and this click, based on showNanos from
        // notifyShowSuccess.
        showToClickMillis = (System.nanoTime() - showNanos) / 1_000_000;
        if (showListener != null) {
            AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdClicked，对外回调成功-----------------");
            showListener.onAdClicked(adInfo);
        } else {
            AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdClicked，对外回调失败-----------------");
        }
        if (callbackListener != null) {
            callbackListener.notifyAdClosed(adType, platformId, adId, this);
        }
        // Runs whether adInfoInner is null or not, unlike most reports in this class.
        AdReporter.reportAdFill(adInfoInner, positionId, showToClickMillis);
    }

    public void notifyStateChanged() {
        if (callbackListener != null) {
            // Forwards only the platform, the ad id and this instance, with no ad type.
            callbackListener.notifyAdExpired(platformId, adId, this);
        }
    }

    public void notifyClose() {
        AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdClose，类型：" + adType + " 平台：" + platformId + " "
                + "adId：" + adId);
        if (showListener != null) {
            AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdClose，对外回调成功-----------------");
            showListener.onAdClose(adInfo);
        } else {
            AdLog.d("callback", "[" + tag + "] [中间层] 回调onAdClose，对外回调失败-----------------");
        }
        if (callbackListener != null) {
            // Called after the outward onAdClose callback, whether or not a showListener exists.
            callbackListener.notifyAdError(adType, platformId, adId, this);
        }
    }

    /**
     * Synchronized on the instance like the load notifications; it reports only when inner info is
     * bound.
     */
    public synchronized void reportImpression() {
        if (adInfoInner != null) {
            AdReporter.reportAdCache(adInfoInner);
        }
        System.nanoTime();
    }

    public void startShowTimeout() {
        cancelShowTimeout();
        // Restarts the timer: the earlier task is cancelled first, so only one show timeout is
        // ever pending. The runnable checks no state, so it relies on the show notifications or
        // notifyRefresh cancelling it within 3 seconds.
        showTimeoutTask = TaskScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                notifyShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_TIME_OUT.getCode(), 0,
                        OptAdErrorEnum.ERROR_SHOW_ERROR_TIME_OUT.getMsg());
            }
        }, 3L, timeUnit);
    }

    public synchronized void notifyRefresh() {
        // 广告展示超时Task取消
        cancelShowTimeout();


        // Only render-capable listeners get onAdRefresh; other listener types get no callback,
        // though the timeout is still cancelled and the refresh still reported.
        if (showListener instanceof OptAdRenderShowListener) {
            ((OptAdRenderShowListener) showListener).onAdRefresh(adInfo);
        }

        // 广告刷新上报
        if (adInfoInner != null) {
            AdReporter.reportAdRevenue(adInfoInner, positionId);
        }

        System.nanoTime();
    }

    public void reportLoadStart() {
        // Platform 22 never sends the load-request report or the strategy notification.
        if(platformId == 22){
            return;
        }
        // compareAndSet allows exactly one report per object, even with concurrent calls; the flag
        // is never cleared in this class, so a second load on the same object does not report
        // again.
        if (reported.compareAndSet(false, true)) {
            // Sent before the null check, so the report call receives inner info even when it is
            // null; only the strategy step needs it non-null.
            AdReporter.reportAdDismissed(adInfoInner);
            if (adInfoInner == null) {
                return;
            }
            if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                AdLoadUtils.handleAdFailed(tag, adInfoInner);
            } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                AdBidHelper.reportAdError(tag, adInfoInner);
            }
        }
    }

    /**
     * Same steps as reportLoadStart without the platform 22 exception and without the once-only
     * guard, so each call reports again.
     */
    public void reportStart() {
        AdReporter.reportAdDismissed(adInfoInner);
        if (adInfoInner == null) {
            return;
        }
        if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
            AdLoadUtils.handleAdFailed(tag, adInfoInner);
        } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
            AdBidHelper.reportAdError(tag, adInfoInner);
        }
    }

    public synchronized void notifyLoadSuccess() {
        AdLog.d("callback", "[" + tag + "] [中间层] 回调loadAdSuccess，类型：" + adType + " 平台："
                + platformId + " adId：" + adId);

        // Cancelled first so the 20-second timeout cannot mark this load as failed after it
        // succeeded.
        if (null != loadTimeoutTask) {
            TaskScheduler.cancel(loadTimeoutTask);
        }
        loadTimeoutTask = null;


        // 广告加载结果上报
        if (adInfoInner != null) {
            AdReporter.reportAdBidResult(adInfoInner, (System.nanoTime() - loadStartNanos) / 1_000_000, true);
            if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                AdLoadUtils.handleAdLoaded(adInfoInner.getInstanceId(), adInfoInner.getPlatformId(), adInfoInner.getAdType(), requestId);
            } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                AdBidHelper.handleAdLoaded(adInfoInner, requestId);
            }
        }

        // A success clears any earlier destroy request and starts the expiry clock used by
        // destroyIfExpired.
        needDestroy = false;
        loadCompleteTime = System.currentTimeMillis();
        loadSuccessNanos = System.nanoTime();
        if (loadState == LoadState.LOAD_PENDING) {
            loadState = LoadState.LOAD_SUCCESS;
            if (callbackListener != null) {
                callbackListener.notifyAdRewarded(adType, platformId, adId, this);
            }
        } else {
            loadState = LoadState.LOAD_SUCCESS;
            // 非加载中状态（如已超时）再加载成功
            if (callbackListener != null) {
                callbackListener.notifyAdFailed(adType, platformId, adId, this);
            }
        }
    }

}
