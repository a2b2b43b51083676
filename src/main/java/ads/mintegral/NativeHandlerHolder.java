/*
 * Wraps either a plain or a bid-based Mintegral native handler and forwards view registration and
 * release to whichever is set.
 */
package ads.mintegral;

import android.view.View;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;

public class NativeHandlerHolder {
    public MBNativeHandler nativeHandler;
    public MBBidNativeHandler bidNativeHandler;

    public NativeHandlerHolder(MBNativeHandler handler) {
        this.nativeHandler = handler;
    }

    public NativeHandlerHolder(MBBidNativeHandler handler) {
        this.bidNativeHandler = handler;
    }

    /**
     * The container and campaign go to every non-null handler; with both null the call does
     * nothing.
     */
    public void registerView(View nativeAdContainer, Campaign campaign) {
        if(nativeHandler != null) {
            nativeHandler.registerView(nativeAdContainer, campaign);
        }
        if(bidNativeHandler != null) {
            bidNativeHandler.registerView(nativeAdContainer, campaign);
        }
    }

    /**
     * Releases the bid handler through bidRelease and nulls each field afterward, so a second
     * release call does nothing.
     */
    public void release() {
        if(nativeHandler != null) {
            nativeHandler.release();
            nativeHandler = null;
        }
        if(bidNativeHandler != null) {
            bidNativeHandler.bidRelease();
            bidNativeHandler = null;
        }
    }
}
