/*
 * Wraps either a plain or a bid-based Mintegral interstitial video handler and forwards listener
 * setup, readiness checks and show to whichever one is set.
 */
package ads.mintegral;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;

public class InterstitialVideoHolder {
    public MBInterstitialVideoHandler videoHandler;
    public MBBidInterstitialVideoHandler bidVideoHandler;

    public InterstitialVideoHolder(MBInterstitialVideoHandler adHandler) {
        this.videoHandler = adHandler;
    }

    public InterstitialVideoHolder(MBBidInterstitialVideoHandler adHandler) {
        this.bidVideoHandler = adHandler;
    }


    /**
     * The listener goes to whichever handler is non-null; each constructor sets just one of them.
     */
    public void setVideoListener(InterstitialVideoListener listener) {
        if(videoHandler != null) {
            videoHandler.setRewardVideoListener(listener);
        }

        if(bidVideoHandler != null) {
            bidVideoHandler.setRewardVideoListener(listener);
        }
    }

    /**
     * Checks the plain handler first; the bid handler is asked via isBidReady only when the plain
     * one is null, and no handler at all yields false.
     */
    public boolean isReady() {
        if(videoHandler != null) {
            return videoHandler.isReady();
        }

        if(bidVideoHandler != null) {
            return bidVideoHandler.isBidReady();
        }

        return false;
    }

    public void show() {
        if(videoHandler != null) {
            videoHandler.show();
        }

        if(bidVideoHandler != null) {
            bidVideoHandler.showFromBid();
        }
    }
}
