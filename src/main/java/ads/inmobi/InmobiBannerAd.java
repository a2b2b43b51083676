/*
 * Wraps an InMobiBanner view so the ad manager can load, show and release it. Without a bid, load
 * builds a new banner on the main thread and listens with an inline listener. With a bid, it takes
 * the banner InmobiBidder preloaded from the response's "bidAd" extra, attaches an
 * InmobiBannerListener and finishes loading it. Both paths size the view first, store the load
 * metadata in adInfo and report to the AdsBanner base. show later puts the view into a container
 * and builds a revenue record from adInfo.
 */
package ads.inmobi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsBanner;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ads.revenue.AdPaid;
import app.task.TaskExecutor;

import java.util.Map;

public class InmobiBannerAd extends AdsBanner<InMobiBanner> {
    /**
     * Set only by a successful load callback, either inline here or in InmobiBannerListener; show
     * builds a revenue record only when it is non-null.
     */
    public AdMetaInfo adInfo;

    public InmobiBannerAd(AdEventHandler eventHandler) {
        super(eventHandler);
    }
    /**
     * Created in load without a bid, or taken from the bid response; it stays null until either
     * load path has run, so show returns false before that.
     */
    public InMobiBanner banner;

    /**
     * Holds the bid-path listener; release clears it.
     */
    public BannerAdEventListener listener2;
    public String adId = "";
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void release() {
        // Guards the case where release comes before any load has created or received a banner.
        if (this.banner != null) {
            this.banner.destroy();
        }
        listener2 = null;
    }

    @Override
    public void load(final String adId,final int size, Map<String, Object> settings) {
        // Kept so show can name the ad unit in its log lines.
        this.adId = adId;
        AdLog.d("third","[inmobi] [Banner] 开始加载，adId：" + adId);
        // The banner is built and loaded inside the posted task, so banner stays null until that
        // task runs, even after load has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Context context = AdConfig2.getInstance().getApplicationContext();
                // A non-numeric ad id parses to 0 here rather than throwing.
                banner = new InMobiBanner(context, AdHelper.parseLong(adId));
                // 应用布局设置
                applyLayout(context, size, banner);
                banner.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS);
                banner.setListener(new BannerAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo) {
                        double bidPrice = adMetaInfo.getBid();
                        // A zero or negative bid is not reported as a price, but the load still
                        // counts as completed.
                        if (bidPrice > 0) {
                            InmobiBannerAd.this.reportPrice(bidPrice);
                        }
                        AdLog.d("third","[Inmobi] [Banner] 加载成功，adId：" + adId);
                        InmobiBannerAd.this.adInfo = adMetaInfo;
                        InmobiBannerAd.this.reportCompleted();
                    }

                    @Override
                    public void onAdDismissed(InMobiBanner inMobiBanner) {
                        AdLog.d("third","[Inmobi] [Banner] 关闭，adId：" + adId);
                        InmobiBannerAd.this.reportShown();
                    }

                    @Override
                    public void onAdDisplayed(InMobiBanner inMobiBanner) {
                        AdLog.d("third","[Inmobi] [Banner] show成功，adId：" + adId);
                        InmobiBannerAd.this.reportImpression();
                    }

                    @Override
                    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        AdLog.d("third","[Inmobi] [Banner] 加载失败，adId：" + adId + " code：" + inMobiAdRequestStatus.getStatusCode().ordinal() + " message：" + inMobiAdRequestStatus.getMessage());
                        // -1001 is the fixed first code; the second is the SDK status enum's
                        // ordinal, which shifts if that enum is reordered.
                        InmobiBannerAd.this.reportLoadError(-1001,  inMobiAdRequestStatus.getStatusCode().ordinal(),  inMobiAdRequestStatus.getMessage());
                    }

                    @Override
                    public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                        AdLog.d("third","[Inmobi] [Banner] 点击，adId：" + adId);
                        InmobiBannerAd.this.reportClosed();
                    }

                    @Override
                    public void onUserLeftApplication(InMobiBanner inMobiBanner) {

                    }

                    @Override
                    public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {

                    }
                });
                // The listener is attached before load so that the load callbacks reach this
                // object.
                banner.load();
            }
        });
    }

    @Override
    public void load(final String adId,final int size, BidResponse2 response, Map<String, Object> extras) {
        this.adId = adId;
        AdLog.d("third","[inmobi] [Banner] 开始加载，adId：" + adId);
        // instanceof is false for null as well, so a missing or non-banner extra falls through to
        // the -2008 error.
        if (response.getExtra("bidAd") != null && response.getExtra("bidAd") instanceof InMobiBanner) {
            // Unlike the path without a bid, this work runs on TaskExecutor rather than on the
            // main-thread handler.
            TaskExecutor.getInstance().execute(()->{
                Context context = AdConfig2.getInstance().getApplicationContext();
                // This is the object InmobiBidder.preloadBanner stored under "bidAd"; it was sized
                // there, and applyLayout sizes it again using this class's getSize.
                banner = (InMobiBanner) response.getExtra("bidAd");
                applyLayout(context, size, banner);
                banner.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS);
                // From here on, load and display callbacks for this banner go through
                // InmobiBannerListener to this object.
                listener2 = new InmobiBannerListener(this,adId);
                banner.setListener(listener2);
                // Finishes the load through the same preload manager on which the bidder called
                // preload().
                banner.getPreloadManager().load();
            });
        } else {
            AdLog.d("third","[Inmobi] [Banner] 加载失败，adId：" + adId + " code：-2008 message：inmobi load with bid error, load failed");
            // Reported at once on the calling thread, with -1 as the second code.
            reportLoadError(-2008, -1, "inmobi load with bid error, load failed");
        }
    }

    /**
     * 应用布局设置
     *
     * @param adType 广告尺寸
     */
    public final void applyLayout(Context context,int adType, InMobiBanner banner) {
        // getSize is inherited and is read here as {width, height} in dp for the given size code.
        int[] dimensions = getSize(adType);
        int widthDp = dimensions[0];
        int heightDp = dimensions[1];
        
        // 转换dp为px
        int widthPx = dpToPx(context,widthDp);
        int heightPx = dpToPx(context,heightDp);
        
        // 设置布局参数
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(widthPx, heightPx);
        // The view gets fixed pixel bounds; for example, 320x50 dp at density 3.0 becomes 960x150
        // px.
        banner.setLayoutParams(layoutParams);
    }

    @Override
    public boolean show(ViewGroup viewGroup) {
        AdLog.d("third","[Inmobi] [Banner] 开始调用show，adId：" + adId);
        // When no load path has run, nothing is added and false is returned.
        if(banner != null) {
            AdLog.d("third","[Inmobi] [Banner] 开始show，adId：" + adId);
            // Clearing the container first leaves the banner as its only child.
            viewGroup.removeAllViews();
            viewGroup.addView(banner);
            // adInfo stays null until a load success callback, so a banner shown before that
            // builds no revenue record.
            if(adInfo != null) {
                // Banner records use ad type 1; the interstitial listeners pass 2.
                AdPaid adPaid = AdHelper.createBidResult(adInfo,1);
                // 报告支付
                reportShowFailed(adPaid);
                reportLoadFailure(adPaid);
            }
            return true;
        }
        return false;
    }


    public final int dpToPx(Context context, int dp) {
        // Rounds dp times screen density to the nearest pixel: 50 dp at density 2.75 gives 137.5,
        // which rounds to 138.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

}
