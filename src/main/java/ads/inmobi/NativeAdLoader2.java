/*
 * Loads an InMobi native ad and hands it to NativeAdRenderer, which binds it into a NativeAdView.
 * loadAdWithExtras posts to the main looper, where it creates the InMobiNative with an inner
 * NativeEventListener, attaches a video listener and starts the load. The inner listener turns SDK
 * callbacks into base-class report calls. On load success it reports the bid price and completion,
 * on failure it reports an error with code -1001, and on impression it sends revenue reports built
 * from the meta info kept at load time. release destroys the SDK object and clears the video
 * listener.
 */
package ads.inmobi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.ad.bid.BidResponse2;
import app.ads.revenue.AdPaid;
import app.ad.config.AdConfig2;

import java.util.Map;

/**
 * InMobi原生加载器
 */
public class NativeAdLoader2 extends NativeAd2<InMobiNative> {
    /**
     * Bound to the main looper, so every posted load task runs on the UI thread, whichever thread
     * calls loadAdWithExtras.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public InMobiNative nativeAd;
    public VideoEventListener videoListener;
    public String adId = "";

    public NativeAdLoader2(RewardEventHandler adEventHandler) {
        super(adEventHandler);
    }

    @Override
    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        videoListener = null;
    }

    @Override
    public void loadAd(String placement, BidResponse2 bidResponse2) {

    }

    @Override
    public void loadAdWithExtras(final String adId, Map<String, Object> map) {
        this.adId = adId;
        AdLog.d("third", "[inmobi] [原生] 开始加载，adId：" + adId);
        // Creation is deferred to the main thread, so nativeAd is still unset right after this
        // method returns, and bindView returns false until the task has run.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = AdConfig2.getInstance().getApplicationContext();
                nativeAd = new InMobiNative(
                        context,
                        AdHelper.parseLong(adId),
                        new NativeEventListener()
                );

                // Every override only forwards to the superclass method. The instance is kept in
                // videoListener so release can clear it.
                videoListener = new VideoEventListener() {
                    @Override
                    public void onAudioStateChanged(@NonNull InMobiNative inMobiNative, boolean muted) {
                        super.onAudioStateChanged(inMobiNative, muted);
                    }

                    @Override
                    public void onVideoCompleted(@NonNull InMobiNative inMobiNative) {
                        super.onVideoCompleted(inMobiNative);
                    }

                    @Override
                    public void onVideoSkipped(@NonNull InMobiNative inMobiNative) {
                        super.onVideoSkipped(inMobiNative);
                    }
                };
                nativeAd.setVideoEventListener(videoListener);
                // 设置视频事件监听器
                nativeAd.load();
            }
        });

    }

    @Override
    public boolean bindView(NativeAdView adView) {
        AdLog.d("third", "[Inmobi] [原生] 开始调用show，adId：" + adId);
        // The renderer builds its views from this context, so a view without one is rejected
        // before the ad is touched.
        if (adView == null || adView.getContext() == null) {
            return false;
        }
        if (nativeAd != null) {
            AdLog.d("third", "[Inmobi] [原生] 开始show，adId：" + adId);
            // The result comes from the renderer: true when all binding steps finished, false if
            // any of them threw.
            return new NativeAdRenderer(nativeAd, this).render(adView);
        }
        return false;
    }

    /**
     * This is a non-static inner class, so it reads the outer adId and calls the outer report
     * methods directly. One instance is created per loadAdWithExtras call.
     */
    public final class NativeEventListener extends NativeAdEventListener {
        /**
         * This is saved on load success and read on impression. If it is still null at impression
         * time, the revenue reports are skipped.
         */
        public AdMetaInfo adMetaInfo;

        @Override
        public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative, @NonNull AdMetaInfo adMetaInfo) {
            double bid = adMetaInfo.getBid();
            // A bid of zero or below counts as no price and is not reported; for example, 0.0
            // skips reportPrice and 1.25 reports 1.25. reportCompleted runs in both cases.
            if (bid > 0) {
                reportPrice(bid);
            }
            AdLog.d("third", "[Inmobi] [原生] 加载成功，adId：" + adId);
            reportCompleted();
            this.adMetaInfo = adMetaInfo;
        }

        @Override
        public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
            // The SDK status is logged and reported as its enum ordinal, which is the constant's
            // position in the enum, not a code defined by the SDK.
            AdLog.d("third", "[Inmobi] [原生] 加载失败，adId：" + adId + " code：" + inMobiAdRequestStatus.getStatusCode().ordinal() + " message：" + inMobiAdRequestStatus.getMessage());
            // Every SDK load failure uses the fixed code -1001, and the status ordinal goes in as
            // the second code.
            NativeAdLoader2.this.reportLoadError(-1001, inMobiAdRequestStatus.getStatusCode().ordinal(), inMobiAdRequestStatus.getMessage());
        }

        @Override
        public void onAdFetchSuccessful(@NonNull InMobiNative inMobiNative, @NonNull AdMetaInfo adMetaInfo) {

        }

        @Override
        public void onAdFullScreenDisplayed(@NonNull InMobiNative inMobiNative) {
            NativeAdLoader2.this.reportShowFailed();
        }

        @Override
        public void onAdFullScreenDismissed(@NonNull InMobiNative inMobiNative) {
            AdLog.d("third", "[Inmobi] [原生] 关闭，adId：" + adId);
            NativeAdLoader2.this.reportShown();
        }

        @Override
        public void onAdClicked(@NonNull InMobiNative inMobiNative) {
            AdLog.d("third", "[Inmobi] [原生] 点击，adId：" + adId);
            NativeAdLoader2.this.reportClosed();
        }

        @Override
        public void onAdImpressed(@NonNull InMobiNative inMobiNative) {
            AdLog.d("third", "[Inmobi] [原生] show成功，adId：" + adId);

            NativeAdLoader2.this.reportImpression();

            // When no meta info was kept, only the impression is reported.
            if (this.adMetaInfo != null) {
                // 3 为原生广告类型
                AdPaid launchBean = AdHelper.createBidResult(adMetaInfo, 3);
                // The same AdPaid object, built with type 3, goes first to reportShowFailed and
                // then to reportLoadFailure.
                NativeAdLoader2.this.reportShowFailed(launchBean);
                NativeAdLoader2.this.reportLoadFailure(launchBean);
            }
        }

        @Override
        public void onAdFullScreenWillDisplay(@NonNull InMobiNative inMobiNative) {

        }

        @Override
        public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {

        }

        @Override
        public void onUserWillLeaveApplication(@NonNull InMobiNative inMobiNative) {

        }


    }
}
