/*
 * Wraps either a plain or a bid-based Mintegral interstitial handler so callers can show the ad
 * without knowing which kind was loaded.
 */
package ads.mintegral;

import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;

public class InterstitialHandlerHolder {

    public MBNewInterstitialHandler handler;
    public MBBidNewInterstitialHandler bidHandler;

    public InterstitialHandlerHolder(MBNewInterstitialHandler handler) {
        this.handler = handler;
    }

    /**
     * Each constructor fills one field, so normally only one branch runs; with both null it does
     * nothing.
     */
    public void show() {
        if(this.handler != null) {
            this.handler.show();
        }
        if(this.bidHandler != null) {
            this.bidHandler.showFromBid();
        }
    }

    public InterstitialHandlerHolder(MBBidNewInterstitialHandler handler) {
        this.bidHandler = handler;
    }
}
