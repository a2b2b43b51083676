/*
 * Adapts the MBridge interstitial-video SDK to the AppOpenAd2 base class. Both load paths build an
 * SDK handler: a plain one keyed by unit id, or a bid one. Each wraps that handler in an
 * InterstitialVideoHolder stored in videoHolder, attaches a listener from createListener, and
 * queues the network load on TaskExecutor so the calling thread returns at once. SDK callbacks
 * then drive the base class report methods. show works only once the holder reports ready. release
 * detaches the listener and drops the holder, so show returns false until another load.
 */
package ads.mintegral;

import android.content.Context;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AppOpenAd2;

import app.task.TaskExecutor;

import java.util.Map;

public class MintegralInterstitialAd2 extends AppOpenAd2<InterstitialVideoHolder> {

    /**
     * Replaced on every load, so a second load made before the first finishes leaves show and
     * release acting only on the newest handler.
     */
    public InterstitialVideoHolder videoHolder;

    public MintegralInterstitialAd2(AdEventHandler eventHandler) {
        super(eventHandler);
    }

    @Override
    public void loadAdWithExtras(String adId, Map<String, Object> extras) {
        Context context = AdConfig2.getInstance().getApplicationContext();
        MBInterstitialVideoHandler videoHandler = new MBInterstitialVideoHandler(context, "", adId);
        videoHolder = new InterstitialVideoHolder(videoHandler);
        // The listener is attached before the load is queued, so no callback from the background
        // load can arrive with nothing listening.
        videoHandler.setInterstitialVideoListener(createListener());
        // Only the load itself runs on the executor; its outcome comes back through the listener
        // set above.
        TaskExecutor.getInstance().execute(() -> videoHandler.load());
    }

    @Override
    public void loadAd(String adId, BidResponse2 adResponse) {
        Context context = AdConfig2.getInstance().getApplicationContext();
        MBBidInterstitialVideoHandler videoHandler = new MBBidInterstitialVideoHandler(context, "", adId);
        videoHolder = new InterstitialVideoHolder(videoHandler);
        videoHandler.setInterstitialVideoListener(createListener());
        // The SDK loads by the auction's bid token; adResponse is read when the task runs, so it
        // must be non-null by then.
        TaskExecutor.getInstance().execute(() -> videoHandler.loadFromBid(adResponse.getBidToken()));
    }

    @Override
    public boolean show(ShadowActivity activity) {
        // Returns false without touching the SDK when nothing was loaded, release has run, or the
        // handler is not ready yet; the activity argument is not used.
        if (videoHolder != null && videoHolder.isReady()) {
            videoHolder.show();
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        if (videoHolder != null) {
            // Clearing the listener first keeps late SDK callbacks from reporting on an ad that
            // has been released.
            videoHolder.setVideoListener(null);
            videoHolder = null;
        }
    }

    /**
     * Each call returns a new listener bound to this ad's report methods; only load success, load
     * failure, show, close and click forward to the base class, and the rest do nothing.
     */
    public final InterstitialVideoListener createListener() {
        return new InterstitialVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                // Load completion is reported from this callback alone; onLoadSuccess above
                // reports nothing.
                reportCompleted();
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
                reportLoadError(-1001, -1, errorMsg);
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                reportShown();
            }

            @Override
            public void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                reportClosed();
            }
        };
    }

}
