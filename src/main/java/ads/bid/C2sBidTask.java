/*
 * Runs one C2S auction across the ads whose bid type is 2 and whose platform adapter supplies an
 * AdSdk. run counts these bidders and starts each platform's init with a BidInitListener. Success,
 * failure and a 10-second main-thread timeout per instance then feed onBidSuccess and onBidFailed.
 * Those methods record outcomes in bidDone while holding the lock on finished. Once every bidder
 * has an outcome, finish hands the collected responses to the BidCompleteCallback, and it does so
 * at most once.
 */
package ads.bid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import app.ad.adapter.AdSdk;
import app.ad.adapter.AdapterRegistry;
import app.ad.adapter.PlatformAdapter;
import app.ad.bid.BidResponse2;
import app.sdk.AdPlatformManager;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * C2S入札タスク
 * C2S投标任务
 */
public class C2sBidTask implements Runnable {
    /**
     * 광고 단위 ID
     */
    public final String adUnitId;

    /**
     * 광고 정보 목록
     */
    public final List<OptAdInfoInner> ads;

    /**
     * 입찰 결과
     */
    public final LongSparseArray<BidResponse2> bidResults = new LongSparseArray<>();

    /**
     * 입찰 결과 콜백
     */
    public final BidManager2.BidCallback callback;

    /**
     * 入札完了インスタンス状態
     * 投标完成实例状态
     */
    public final ConcurrentHashMap<Long, Boolean> bidDone = new ConcurrentHashMap<>();

    /**
     * 入札結果タイムアウト
     * 投标结果超时
     */
    public final ConcurrentHashMap<Long, TimeoutTask> timeoutTasks = new ConcurrentHashMap<>();

    /**
     * 入札者数
     * 投标者数量
     */
    public int bidderCount = 0;

    /**
     * 終了しているかどうか
     * 是否结束
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * メインスレッドの Handler
     * 主线程handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public C2sBidTask(Context context, String adUnitId,
                      List<OptAdInfoInner> ads, BidManager2.BidCallback callback) {
        this.adUnitId = adUnitId;
        this.ads = ads;
        this.callback = callback;
    }

    /**
     * 入札タイムアウトを登録（10秒）
     */
    public static void scheduleTimeout(C2sBidTask task, OptAdInfoInner ad) {
        // The TimeoutTask is kept per instance ID so that cancelTimeout can find and remove the
        // one posted here.
        TimeoutTask timeoutTask = task.timeoutTasks.get(ad.getInstanceId());
        if (timeoutTask == null) {
            timeoutTask = task.new TimeoutTask(ad);
            task.timeoutTasks.put(ad.getInstanceId(), timeoutTask);
        }
        // The timeout runs on the main looper and reports a failure through handleBidFailure; a
        // result that arrives first removes it through cancelTimeout.
        task.mainHandler.postDelayed(timeoutTask, 10000L);
    }

    public static BidManager2.BidCallback getCallback(C2sBidTask task) {
        return task.callback;
    }

    public static void handleBidSuccess(C2sBidTask task, OptAdInfoInner ad, BidResponse2 response) {
        task.onBidSuccess(ad, response);
    }

    public static void handleBidFailure(C2sBidTask task, OptAdInfoInner ad, String msg) {
        task.onBidFailed(ad, msg);
    }

    public static String getAdUnitId(C2sBidTask task) {
        return task.adUnitId;
    }

    @Override
    public void run() {
        if (ads == null || ads.isEmpty()) {
            if (callback != null) {
                ((BidCompleteCallback) callback).onBidsComplete(null);
            }
            return;
        }

        // Only ads with bid type 2 whose adapter returns a non-null SDK take part; this task
        // ignores all other ads.
        Map<OptAdInfoInner, AdSdk> adSdkMap = new HashMap<>();
        for (OptAdInfoInner ad : ads) {
            // 2: C2S 入札
            if (ad.getBidType() == 2) {
                PlatformAdapter adapter = AdapterRegistry.getAdapter(ad.getPlatformId());
                if (adapter != null) {
                    AdSdk adSdk = adapter.getSdk();
                    if (adSdk != null) {
                        adSdkMap.put(ad, adSdk);
                    }
                }
            }
        }
        // bidderCount is set before any init starts, so each completion check compares against the
        // final number; with zero bidders the callback gets null immediately.
        bidderCount = adSdkMap.size();
        if (bidderCount == 0) {
            if (callback != null) {
                ((BidCompleteCallback) callback).onBidsComplete(null);
            }
            return;
        }

        for (Map.Entry<OptAdInfoInner, AdSdk> entry : adSdkMap.entrySet()) {
            final OptAdInfoInner ad = entry.getKey();
            final AdSdk adSdk = entry.getValue();
            AdPlatformManager.getInstance().getPlatform(ad.getPlatformId())
                    .init(new BidInitListener(this, ad, adSdk));
        }

    }

    /**
     * 入札成功
     */
    public final void onBidSuccess(OptAdInfoInner ad, BidResponse2 response) {
        synchronized (finished) {
            // タイムアウト後に入札結果が返ってきた場合
            if (finished.get()) {
                // A response that arrives after finish is told it lost with TIMEOUT, since its
                // result can no longer reach the callback.
                if (response.getListener() != null) {
                    response.getListener().onBidLost(ad, null, BidLoseReason.TIMEOUT);
                }
                return;
            }
            bidDone.put(ad.getInstanceId(), true);
            bidResults.put(ad.getInstanceId(), response);


            cancelTimeout(ad);

            // Completion is counted by distinct instance IDs in bidDone; e.g. with three bidders,
            // the third recorded outcome triggers finish, whether it is a success or a failure.
            if (bidderCount == bidDone.size()) {
                finish();
            }
        }
    }

    public final void onBidFailed(OptAdInfoInner ad, String msg) {
        synchronized (finished) {
            // Failures are recorded even after finish; a repeated finish call delivers nothing
            // because compareAndSet lets only the first call through.
            bidDone.put(ad.getInstanceId(), false);
            cancelTimeout(ad);
            if (bidderCount == bidDone.size()) {
                finish();
            }
        }
    }

    /**
     * 入札タスクを終了
     */
    public final void finish() {
        // Only the call that flips finished from false to true delivers bidResults, so a late
        // timeout or a late failure cannot deliver a second time.
        if (finished.compareAndSet(false, true)) {
            if (callback != null) {
                ((BidCompleteCallback) callback).onBidsComplete(bidResults);
            }
        }
    }

    /**
     * タイムアウトタスクをキャンセル
     */
    public final void cancelTimeout(OptAdInfoInner ad) {
        TimeoutTask task = timeoutTasks.get(ad.getInstanceId());
        if (task != null) {
            // Removing the map entry as well means a later scheduleTimeout for the same instance
            // builds a fresh TimeoutTask.
            mainHandler.removeCallbacks(task);
            timeoutTasks.remove(ad.getInstanceId());
        }
    }

    /**
     * 超時任务
     */
    public class TimeoutTask implements Runnable {
        public final OptAdInfoInner ad;

        public TimeoutTask(OptAdInfoInner ad) {
            this.ad = ad;
        }

        @Override
        public void run() {
            // A timeout counts as a failure for this instance; a success that arrives later is
            // still accepted until the whole task has finished.
            C2sBidTask.handleBidFailure(C2sBidTask.this, ad, "C2S Bid Failed: timeout");
        }
    }
}
