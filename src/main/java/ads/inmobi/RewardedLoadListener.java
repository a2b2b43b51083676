/*
 * Receives InMobi callbacks for a rewarded ad loaded by id through loadAdWithExtras and forwards
 * them to the owning RewardedAdLoader. On load success the ad must first report itself ready. It
 * then reports any positive bid price before completion. An SDK failure becomes a -1001 error with
 * the status ordinal. On display it reports an impression plus an AdPaid of type 4. Dismissal,
 * reward unlock and click each map to one loader call, and the fetch, will-display, display-failed
 * and user-left callbacks do nothing.
 */
package ads.inmobi;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.jalvator.ads.admanager.log.AdLog;

import app.ads.revenue.AdPaid;

import java.util.Map;

/**
 * 普通加载时的激励广告监听
 */
public class RewardedLoadListener extends InterstitialAdEventListener {
    /**
     * Both fields are fixed at construction; RewardedAdLoader creates one listener for each
     * InMobiInterstitial it builds in loadAdWithExtras.
     */
    public final RewardedAdLoader loader;
    public final String adId;

    public RewardedLoadListener(RewardedAdLoader rewardedAdLoader, String adId) {
        this.loader = rewardedAdLoader;
        this.adId = adId;
    }

    @Override
    public void onAdFetchSuccessful(@NonNull final InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
        // 广告获取成功回调。
    }

    /**
     * When the ad is not ready, a log line is written and the loader gets an error callback with
     * -9999, as the bid-path listener reports in that case.
     */
    @Override
    public void onAdLoadSucceeded(@NonNull final InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
        // 广告加载成功回调。
        // 检查广告是否准备好显示。
        if (inMobiInterstitial.isReady()) {
            //竟价结果
            double bid = adMetaInfo.getBid();
            // The price is passed before reportCompleted. A bid of 0 or less is dropped; for
            // example, 0.0 sends nothing and 0.8 sends 0.8.
            if (bid > 0) {
                loader.reportPrice(bid);
            }
            AdLog.d("third", "[Inmobi] [激励] 加载成功，adId：" + adId);
            this.loader.reportCompleted();
        } else {
            // 广告未准备好，记录错误信息。
            AdLog.d("third", "[Inmobi] [激励] 加载失败，adId：" + adId + " code：" + "-9999" + " message：" + "not ready");
            this.loader.reportLoadError(-9999, 0, "not ready");
        }
    }

    @Override
    public void onAdLoadFailed(@NonNull final InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus
            inMobiAdRequestStatus) {
        // 广告加载失败回调。
        // 记录并回调错误信息。
        AdLog.d("third", "[Inmobi] [激励] 加载失败，adId：" + adId + " code：" + "-9999" + " message：" + inMobiAdRequestStatus.getMessage());
        // The loader gets the fixed -1001 and, as the second code, the status enum ordinal.
        this.loader.reportLoadError(-1001, inMobiAdRequestStatus.getStatusCode().ordinal(), inMobiAdRequestStatus.getMessage());
    }

    @Override
    public void onAdDisplayFailed(@NonNull InMobiInterstitial inMobiInterstitial) {
        // 广告显示失败回调。
    }

    @Override
    public void onAdWillDisplay(@NonNull InMobiInterstitial inMobiInterstitial) {
        // 广告将要显示回调。
    }

    @Override
    public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
        // 广告已经显示回调。
        AdLog.d("third", "[Inmobi] [激励] show成功，adId：" + adId);
        // The impression is reported before the AdPaid object is built from the display-time meta
        // info.
        this.loader.reportImpression();
        // 4 为激励广告类型
        AdPaid launchBean = AdHelper.createBidResult(adMetaInfo, 4);
        this.loader.reportShowFailed(launchBean);
        // The AdPaid object with type 4 goes first to reportShowFailed and then to
        // reportLoadFailure.
        this.loader.reportLoadFailure(launchBean);
    }

    @Override
    public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
        // 广告被关闭回调。
        AdLog.d("third", "[Inmobi] [激励] 关闭，adId：" + adId);
        // Dismissal reaches the loader as reportShown.
        this.loader.reportShown();
    }

    /**
     * Unlike the bid-path listener, this writes no log line; the loader receives only event code
     * 1, and the rewards map is not forwarded.
     */
    @Override
    public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull Map<Object, Object> rewards) {
        // 奖励解锁回调。
        this.loader.reportEventCode(1);
    }

    @Override
    public void onUserLeftApplication(@NonNull InMobiInterstitial inMobiInterstitial) {
        // 用户离开应用回调。
    }

    @Override
    public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull Map<Object, Object> clickInfo) {
        // 广告被点击回调。
        AdLog.d("third", "[Inmobi] [激励] 点击，adId：" + adId);
        // A click is passed on as reportClosed, the same mapping the bid-path listener uses.
        this.loader.reportClosed();
    }
}
