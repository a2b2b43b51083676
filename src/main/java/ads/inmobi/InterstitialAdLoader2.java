/*
 * Loads and shows an InMobi interstitial through one of two paths. loadAdWithExtras builds a new
 * InMobiInterstitial from the placement id with an InmobiInterstitialAdListener. loadAd takes a
 * pre-bid ad object out of the BidResponse2 "bidAd" extra, attaches an
 * InmobiInterstitialNoBidListener and preloads it. Both paths store the placement in adId and
 * assign interstitial inside a task posted to TaskExecutor. show also posts the SDK show call
 * through that executor, and release drops the ad and listener references.
 */
package ads.inmobi;

import android.content.Context;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.platform.AdEventHandler;
import app.ad.platform.InterstitialAd2;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.task.TaskExecutor;

import java.util.Map;

/**
 * InMobi插页加载器
 */
public class InterstitialAdLoader2 extends InterstitialAd2<InMobiInterstitial> {

    /**
     * This is assigned only inside posted load tasks, so it stays null, and show returns false,
     * until one of those tasks has run.
     */
    public InMobiInterstitial interstitial;
    public String adId = "";
    public InterstitialAdEventListener listener3;

    public InterstitialAdLoader2(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    @Override
    public void loadAdWithExtras(final String adId, Map<String, Object> map) {
        this.adId = adId;
        AdLog.d("third", "[inmobi] [插页] 开始加载，adId：" + adId);
        TaskExecutor.getInstance().post(() -> {
            Context context = AdConfig2.getInstance().getApplicationContext();
            interstitial = new InMobiInterstitial(
                    context,
                    AdHelper.parseLong(adId),
                    new InmobiInterstitialAdListener(this, adId)
            );

            interstitial.load();
        });

    }

    @Override
    public void release() {
        if (interstitial != null) {
            interstitial = null;
        }
        listener3 = null;
    }

    @Override
    public void loadAd(String placement, BidResponse2 bidResponse2) {
        this.adId = placement;
        AdLog.d("third", "[inmobi] [插页] 开始加载，adId：" + placement);
        // Only an InMobiInterstitial prepared by the bid step is accepted. A missing extra, or one
        // of another type, fails at once with code -2008 and sub-code -1, and no task is posted.
        if (bidResponse2.getExtra("bidAd") != null &&
                bidResponse2.getExtra("bidAd") instanceof InMobiInterstitial) {
            TaskExecutor.getInstance().post(() -> {
                interstitial = (InMobiInterstitial) bidResponse2.getExtra("bidAd");
                listener3 = new InmobiInterstitialNoBidListener(this, placement);
                // Setting the listener first sends the preload's callbacks to the no-bid listener,
                // which is built around this loader and the placement.
                interstitial.setListener(listener3);
                interstitial.getPreloadManager().load();
            });
        } else {
            AdLog.d("third", "[Inmobi] [插页] 加载失败，adId：" + placement + " code：-2008" + " message：inmobi load with bid error, load failed");
            reportLoadError(-2008, -1, "inmobi load with bid error, load failed");
        }
    }

    @Override
    public boolean show(ShadowActivity shadowActivity) {
        AdLog.d("third", "[Inmobi] [插页] 开始调用show，adId：" + adId);
        if (interstitial != null) {
            AdLog.d("third", "[Inmobi] [插页] 开始show，adId：" + adId);
            // A true result only means the show task was posted; it does not mean the ad has been
            // displayed.
            TaskExecutor.getInstance().post(() -> interstitial.show());
            return true;
        }
        return false;
    }
}
