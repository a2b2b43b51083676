/*
 * Loads and shows an InMobi rewarded ad, which the SDK models as an InMobiInterstitial.
 * loadAdWithExtras builds a new ad from the placement id with a RewardedLoadListener. loadAd takes
 * a pre-bid ad from the BidResponse2 "bidAd" extra, attaches a RewardedEventListener and preloads
 * it. Both paths assign interstitial inside a task posted to TaskExecutor, and the listeners
 * report load, display, reward, dismiss and click events back to this loader.
 */
package ads.inmobi;

import android.content.Context;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.platform.AdEventHandler;
import app.ad.platform.RewardedAd2;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.task.TaskExecutor;

import java.util.Map;

/**
 * InMobi激励加载器
 */
public class RewardedAdLoader extends RewardedAd2<InMobiInterstitial> {

    /**
     * This is assigned only in posted load tasks, so show returns false until one of them has run.
     */
    public InMobiInterstitial interstitial;
    public String adId = "";
    public InterstitialAdEventListener listener4;

    public RewardedAdLoader(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    @Override
    public void loadAdWithExtras(final String adId, Map<String, Object> map) {
        this.adId = adId;
        AdLog.d("third", "[inmobi] [激励] 开始加载，adId：" + adId);
        TaskExecutor.getInstance().post(() -> {
            Context context = AdConfig2.getInstance().getApplicationContext();
            interstitial = new InMobiInterstitial(
                    context,
                    AdHelper.parseLong(adId),
                    new RewardedLoadListener(this, adId)
            );

            // 加载广告
            interstitial.load();
        });

    }

    @Override
    public void release() {
        if (interstitial != null) {
            interstitial = null;
        }
    }

    @Override
    public void loadAd(String placement, BidResponse2 bidResponse2) {
        AdLog.d("third", "[inmobi] [激励] 开始加载，adId：" + placement);
        // A missing extra, or one that is not an InMobiInterstitial, fails at once with code -2008
        // and sub-code -1, and no task is posted.
        if (bidResponse2.getExtra("bidAd") != null &&
                bidResponse2.getExtra("bidAd") instanceof InMobiInterstitial) {
            TaskExecutor.getInstance().post(() -> {
                // 获取竞价广告。
                interstitial = (InMobiInterstitial) bidResponse2.getExtra("bidAd");
                listener4 = new RewardedEventListener(this, placement);
                interstitial.setListener(listener4);
                interstitial.getPreloadManager().load();
            });
        } else {
            AdLog.d("third", "[Inmobi] [激励] 加载失败，adId：" + placement + " code：-2008" + " message：inmobi load with bid error, load failed");
            reportLoadError(-2008, -1, "inmobi load with bid error, load failed");
        }
    }

    @Override
    public boolean show(ShadowActivity shadowActivity) {
        AdLog.d("third", "[Inmobi] [激励] 开始调用show，adId：" + adId);
        if (interstitial != null) {
            AdLog.d("third", "[Inmobi] [激励] 开始show，adId：" + adId);
            // Unlike the interstitial loader, show is called directly on the caller's thread
            // rather than posted; true means the call was made.
            interstitial.show();
            return true;
        }
        return false;
    }
}
