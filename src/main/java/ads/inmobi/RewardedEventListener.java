/*
 * Receives InMobi callbacks for a rewarded ad that came from the bid path and forwards them to the
 * owning RewardedAdLoader, tagged with the placement id. A load success counts only when the ad
 * reports itself ready; otherwise it becomes a -9999 "not ready" error. An SDK failure becomes a
 * -1001 error carrying the status ordinal. Display, dismissal, reward unlock and click each map to
 * loader calls, and the display callback also builds an AdPaid of type 4 from the meta info.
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
 * 竞价加载时的激励广告监听
 */
public class RewardedEventListener extends InterstitialAdEventListener {
    /**
     * This is a strong reference, so the loader stays reachable for as long as the SDK holds this
     * listener.
     */
    public final RewardedAdLoader loader;
    public final String adId;

    public RewardedEventListener(RewardedAdLoader rewardedAdLoader, String adId) {
        this.loader = rewardedAdLoader;
        this.adId = adId;
    }

    @Override
    public void onAdFetchSuccessful(@NonNull final InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
        // 广告获取成功回调。
    }

    @Override
    public void onAdLoadSucceeded(@NonNull final InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
        // 广告加载成功回调。
        // 检查广告是否准备好显示。
        if (inMobiInterstitial.isReady()) {
            AdLog.d("third", "[Inmobi] [激励] 加载成功，adId：" + adId);
            // Only readiness is checked on this path; no bid price is passed to the loader before
            // completion.
            this.loader.reportCompleted();
        } else {
            // 广告未准备好，回调错误信息。
            AdLog.d("third", "[Inmobi] [激励] 加载失败，adId：" + adId + " code：" + "-9999" + " message：" + "not ready");
            // The sub-code 0 sets this local readiness check apart from SDK failures, which carry
            // the status ordinal.
            this.loader.reportLoadError(-9999, 0, "not ready");
        }
    }

    @Override
    public void onAdLoadFailed(@NonNull final InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus
            inMobiAdRequestStatus) {
        // 广告加载失败回调。
        // 记录并回调错误信息。
        AdLog.d("third", "[Inmobi] [激励] 加载失败，adId：" + adId + " code：" + inMobiAdRequestStatus.getStatusCode().ordinal() + " message：" + inMobiAdRequestStatus.getMessage());
        // The ordinal is the status enum constant's position, passed as the second code after the
        // fixed -1001.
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
        this.loader.reportImpression();
        // 4 为激励广告类型
        AdPaid launchBean = AdHelper.createBidResult(adMetaInfo, 4);
        // The same AdPaid object, built with type 4, goes first to reportShowFailed and then to
        // reportLoadFailure, after the impression.
        this.loader.reportShowFailed(launchBean);
        this.loader.reportLoadFailure(launchBean);
    }

    @Override
    public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
        // 广告被关闭回调。
        AdLog.d("third", "[Inmobi] [激励] 关闭，adId：" + adId);
        // Dismissal is reported as reportShown, after the impression and revenue calls made on
        // display.
        this.loader.reportShown();
    }

    @Override
    public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull Map<Object, Object> rewards) {
        // 奖励解锁回调。
        AdLog.d("third", "[Inmobi] [激励] 获奖，adId：" + adId);
        // The loader receives event code 1 for a reward unlock; the rewards map itself is not
        // forwarded.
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
        // A click is passed on to the loader as reportClosed, with nothing else sent.
        this.loader.reportClosed();
    }
}
