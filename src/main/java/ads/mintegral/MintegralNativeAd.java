/*
 * Adapts MBridge native ads to NativeAd2. A load stores the unit id in adId, then on TaskScheduler
 * builds a plain or bid native handler. It wraps that handler in adWrapper and attaches an ad
 * listener and a tracking listener before starting the load. The ad listener saves the returned
 * campaigns and reports completion. bindView later passes adWrapper and those campaigns to
 * MintegralNativeRenderer to fill a NativeAdView. A finished redirection on the tracking listener
 * is reported as a reward, and release frees the wrapped handler.
 */
package ads.mintegral;

import android.content.Context;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.lifecycle.TaskScheduler;
import app.util.CommonUtils;

import java.util.List;
import java.util.Map;

public class MintegralNativeAd extends NativeAd2<NativeHandlerHolder> {

    /**
     * Starts empty, so log lines written before any load print an empty id rather than null.
     */
    public String adId = "";
    /**
     * Null until the first successful load; bindView passes it on unchecked, and the renderer
     * turns a null or empty list into a false result through its catch.
     */
    public List<Campaign> campaigns;
    /**
     * Assigned inside the scheduled task, not by the load method itself, so it can still be null
     * right after a load call returns, and bindView then returns false.
     */
    public NativeHandlerHolder adWrapper;

    public MintegralNativeAd(RewardEventHandler eventHandler) {
        super(eventHandler);
    }

    @Override
    public void release() {
        if (adWrapper != null) {
            adWrapper.release();
            adWrapper = null;
        }
    }

    public final NativeListener.NativeAdListener createAdListener() {
        return new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoadError(String errorMsg) {
                AdLog.d("third", "[Mtg] [原生] 加载失败，adId：" + getAdId(MintegralNativeAd.this) + " code：-1001 message：" + errorMsg);
                reportLoadError(-1001, -1, errorMsg);
            }

            @Override
            public void onAdLoaded(List<Campaign> mCampaigns, int nativeType) {
                AdLog.d("third", "[Mtg] [原生] 加载成功，adId：" + getAdId(MintegralNativeAd.this));

                // campaigns is set before the load is reported, so a bindView inside that
                // notification renders this list.
                campaigns = mCampaigns;
                reportCompleted();
            }

            @Override
            public void onAdClick(Campaign campaign) {
                AdLog.d("third", "[Mtg] [原生] 点击，adId：" + getAdId(MintegralNativeAd.this));

                reportClosed();
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
            }

            @Override
            public void onLoggingImpression(int impressionType) {
                AdLog.d("third", "[Mtg] [原生] show成功，adId：" + getAdId(MintegralNativeAd.this));

                reportImpression();
                reportShowFailed();
            }
        };
    }

    /**
     * Static accessor the anonymous listeners use to read adId at callback time, so their logs
     * show the id of the most recent load.
     */
    public static String getAdId(MintegralNativeAd mintegralNativeAd) {
        return mintegralNativeAd.adId;
    }

    /**
     * Each call returns a new tracking listener; only onFinishRedirection has an effect, reporting
     * a reward.
     */
    public final NativeListener.NativeTrackingListener createTrackingListener() {
        return new NativeListener.NativeTrackingListener() {
            @Override
            public void onDismissLoading(Campaign campaign) {

            }

            @Override
            public void onDownloadFinish(Campaign campaign) {

            }

            @Override
            public void onDownloadProgress(int i) {

            }

            @Override
            public void onDownloadStart(Campaign campaign) {

            }

            @Override
            public void onFinishRedirection(Campaign campaign, String s) {
                reportReward();
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                return false;
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String s) {

            }

            @Override
            public void onShowLoading(Campaign campaign) {

            }

            @Override
            public void onStartRedirection(Campaign campaign, String s) {

            }
        };
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extras) {
        // When getSdk is flagged as a test network, the caller's id is replaced by a fixed test
        // unit id before anything else uses it.
        if (CommonUtils.isTestAdnId(getSdk())) {
            adId = "462377";
        }
        // Kept in the field because the scheduled task and every listener read this.adId when they
        // run, not the parameter.
        this.adId = adId;
        AdLog.d("third", "[Mtg] [原生] 开始加载，adId：" + this.adId);
        Context context = AdConfig2.getInstance().getApplicationContext();
        // Handler creation, listener wiring and load all happen inside this one task, so both
        // listeners are in place before load starts.
        TaskScheduler.execute(() -> {
            // The properties are built from the field when the task runs, so a later load that
            // changes adId before this task runs makes this task use the newer id.
            Map<String, Object> map = MBNativeHandler.getNativeProperties("", MintegralNativeAd.this.adId);
            MBNativeHandler mbNativeAdHandler = new MBNativeHandler(map, context);
            MintegralNativeAd.this.adWrapper = new NativeHandlerHolder(mbNativeAdHandler);
            mbNativeAdHandler.setAdListener(createAdListener());
            mbNativeAdHandler.setTrackingListener(createTrackingListener());
            mbNativeAdHandler.load();
        });
    }

    @Override
    public void loadAd(String adId, BidResponse2 adResponse) {
        if (CommonUtils.isTestAdnId(getSdk())) {
            adId = "1542107";
        }
        this.adId = adId;
        AdLog.d("third", "[Mtg] [原生] 开始加载，adId：" + this.adId);
        TaskScheduler.execute(() -> {
            // Unlike the plain path, the application context is looked up inside the task here.
            Context context = AdConfig2.getInstance().getApplicationContext();
            Map<String, Object> map = MBNativeHandler.getNativeProperties("", MintegralNativeAd.this.adId);
            MBBidNativeHandler mbNativeAdHandler = new MBBidNativeHandler(map, context);
            adWrapper = new NativeHandlerHolder(mbNativeAdHandler);
            mbNativeAdHandler.setAdListener(createAdListener());
            mbNativeAdHandler.setTrackingListener(createTrackingListener());
            // bidLoad selects the ad by the auction token; adResponse is read only when the task
            // runs.
            mbNativeAdHandler.bidLoad(adResponse.getBidToken());
        });
    }

    @Override
    public boolean bindView(NativeAdView nativeAdView) {
        AdLog.d("third", "[Mtg] [原生] 开始调用show，adId：" + adId);
        // Fails early when there is no view, no context to create child views with, or no loaded
        // handler; campaigns is not checked here.
        if (nativeAdView == null || nativeAdView.getContext() == null || adWrapper == null) {
            return false;
        }
        AdLog.d("third", "[Mtg] [原生] 开始show，adId：" + adId);
        return new MintegralNativeRenderer(adWrapper, this, campaigns).render(nativeAdView);
    }

}
