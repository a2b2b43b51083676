/*
 * Base for each ad format wrapper. It holds the caller's event handler and a platform id, and its
 * report methods forward SDK events to that handler. When the handler is null, the events are
 * dropped without any error.
 */
package app.ad.platform;

import app.ads.revenue.AdPaid;

public abstract class AdEventProxy<T> {

    public AdEventHandler listener;
    /**
     * Stays -1 until setPlatformId is called.
     */
    public int platformId = -1;

    public AdEventProxy(AdEventHandler listener) {
        this.listener = listener;
    }

    // returns the platform id set through setPlatformId
    public int getSdk() {
        return platformId;
    }

    public void setPlatformId(int platform) {
        this.platformId = platform;
    }

    /**
     * Forwards the price unchanged, with no check on its value.
     */
    public void reportPrice(double price) {
        if (null != listener) {
            listener.onPriceReported(price);
        }
    }

    public void reportEventCode(int code) {
        if (null != listener) {
            listener.onEventCode(code);
        }
    }

    public void reportShown() {
        if (null != listener) {
            listener.onAdShown();
        }
    }

    public void reportReward() {
        // Reward events reach only RewardEventHandler listeners. A null or plain AdEventHandler
        // listener gets nothing, because instanceof is false in both cases.
        if (listener instanceof RewardEventHandler) {
            ((RewardEventHandler) listener).onRewardEarned();
        }
    }

    public void reportClicked() {
        if (null != listener) {
            listener.onAdClicked();
        }
    }

    public void reportCompleted() {
        if (null != listener) {
            listener.onAdImpression();
        }
    }

    public void reportImpression() {
        if (null != listener) {
            listener.onAdCompleted();
        }
    }

    public void reportClosed() {
        if (null != listener) {
            listener.onAdClosed();
        }
    }

    public void reportShowError(int sdkErrorCode, int businessErrorCode, String msg) {
        if (null != listener) {
            listener.onShowError(sdkErrorCode, businessErrorCode, msg);
        }
    }

    public void reportShowFailed(AdPaid adPaid) {
        if (null != listener) {
            listener.onShowFailed(adPaid);
        }
    }

    public void reportShowFailed() {
        if (null != listener) {
            // Passes null as the AdPaid, so handlers have to accept a show failure that carries no
            // revenue data.
            listener.onShowFailed(null);
        }
    }

    public void reportLoadError(int sdkErrorCode, int businessErrorCode, String msg) {
        if (null != listener) {
            listener.onLoadError(sdkErrorCode, businessErrorCode, msg);
        }
    }

    public void reportLoadFailure(AdPaid adPaid) {
        // Unlike the other report methods, this drops a null adPaid even when a listener is set.
        if (null != adPaid) {
            if (null != listener) {
                listener.onLoadFailed(adPaid);
            }
        }
    }
}
