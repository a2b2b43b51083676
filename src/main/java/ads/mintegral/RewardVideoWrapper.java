/*
 * Holds either a plain or a bid reward-video handler, whichever constructor was used, and routes
 * readiness checks, show and listener changes to it. Each method tries handler first and then
 * bidHandler. When both are null, isReady returns false and the other methods do nothing.
 */
package ads.mintegral;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.RewardVideoListener;

public class RewardVideoWrapper {
    public MBRewardVideoHandler handler;
    public MBBidRewardVideoHandler bidHandler;

    public RewardVideoWrapper(MBRewardVideoHandler rewardVideoHandler) {
        handler = rewardVideoHandler;
    }

    public RewardVideoWrapper(MBBidRewardVideoHandler bidHandler) {
        this.bidHandler = bidHandler;
    }

    public boolean isReady() {
        if (handler != null) {
            return handler.isReady();
        }
        if (bidHandler != null) {
            // The bid handler reports readiness through isBidReady rather than isReady.
            return bidHandler.isBidReady();
        }
        return false;
    }

    public void showAd() {
        if (handler != null) {
            handler.show();
        }
        if (bidHandler != null) {
            // A bid ad is shown through showFromBid, the bid handler's counterpart of show.
            bidHandler.showFromBid();
        }
    }

    public void setListener(RewardVideoListener listener) {
        if (handler != null) {
            handler.setRewardVideoListener(listener);
        }
        if (bidHandler != null) {
            bidHandler.setRewardVideoListener(listener);
        }
    }
}
