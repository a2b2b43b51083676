/*
 * Keeps a one-shot flag that allows a single interstitial to be shown: markReady arms the flag,
 * and showAd clears it whether or not an ad was shown.
 */
package app.mirevel;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.util.ADFrom;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.util3.AdDisplayer;

import java.util.concurrent.atomic.AtomicBoolean;

public class InterstitialAdManager {

    public AtomicBoolean ready = new AtomicBoolean(false);

    public InterstitialAdManager() {

    }

    /**
     * The singleton is created when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

        public static InterstitialAdManager getInstance() {
            return INSTANCE;
        }
    }

    public static InterstitialAdManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void markReady() {
        ready.set(true);
    }

    public void showAd(ShadowActivity activity) {
        if (ready.get()) {
            // A visible activity selects the launch placement; otherwise the home placement is
            // used.
            ADFrom adFrom = SafeApplication.hasVisibleActivity ? ADFrom.Launch_Insert : ADFrom.Home_Insert;
            AdDisplayer.INSTANCE.showOpenAd(activity, adFrom);
        }
        ready.set(false);
    }

    public void reset() {
        ready.set(false);
    }
}
