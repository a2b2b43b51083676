package ads.bid;

import android.content.Context;

import app.lifecycle.TaskScheduler;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.List;

/**
 * 入札管理者
 */

public class BidManager2 {
    /**
     * 입찰 콜백 인터페이스
     */
    public interface BidCallback {
    }

    /**
     * 入札管理者
     */
    public static volatile BidManager2 instance;

    /**
     * 입찰 요청 시작
     *
     * @param context    컨텍스트
     * @param placementRule  광고 위치
     * @param ads   광고 정보 목록
     * @param callback    입찰 결과 콜백
     */
    public void startBid(Context context, String placementRule, List<OptAdInfoInner> ads,
                         BidCallback callback) {
        // The callback is cast to BidCompleteCallback, so callers must pass a non-null instance of
        // that type. An empty or null list reports null results at once and starts no task.
        if (ads == null || ads.isEmpty()) {
            ((BidCompleteCallback) callback).onBidsComplete(null);
            return;
        }

        AdLog.d("bid", "[c2s] bid开始请求");

        // Bidding runs on the shared pool, so startBid returns before any bidder is contacted.
        C2sBidTask task =
                new C2sBidTask(context, placementRule, ads, callback);
        TaskScheduler.executor.execute(task);
    }

    /**
     * 获取投标管理器单例
     */
    public static BidManager2 getInstance() {
        // Double-checked locking: instance is volatile, so a thread that sees it non-null also
        // sees it fully built.
        if (instance == null) {
            synchronized (BidManager2.class) {
                if (instance == null) {
                    instance = new BidManager2();
                }
            }
        }
        return instance;
    }
}
