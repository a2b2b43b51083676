/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.out;

import android.view.View;
import android.view.ViewGroup;

import com.mbridge.msdk.MBridgeAds;

import adstandin.StandInAds;

/** A splash ad shown in the app's own container; it ends by itself after its count-down. */
public class MBSplashHandler {

    private static final long SHOW_MILLIS = 3000L;

    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private long loadTimeOut;
    private View logoView;
    private String readyToken;
    private boolean ready;
    private ViewGroup shownIn;
    private View adView;

    public MBSplashHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setLoadTimeOut(long seconds) {
        this.loadTimeOut = seconds;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    public void setLogoView(View logoView, int width, int height) {
        this.logoView = logoView;
    }

    public void preLoad() {
        load(null, 1);
    }

    public void preLoadByToken(String token) {
        load(token, 2);
    }

    private void load(String token, int reqType) {
        MBridgeAds.load(() -> {
            ready = true;
            readyToken = token;
            if (loadListener != null) {
                loadListener.onLoadSuccessed(ids, reqType);
            }
        }, message -> {
            if (loadListener != null) {
                loadListener.onLoadFailed(ids, message, reqType);
            }
        });
    }

    public boolean isReady() {
        return ready && readyToken == null;
    }

    public boolean isReady(String token) {
        return ready && token != null && token.equals(readyToken);
    }

    public void show(ViewGroup container) {
        show(container, null);
    }

    public void show(ViewGroup container, String token) {
        MBSplashShowListener l = showListener;
        if (!ready || container == null) {
            if (l != null) {
                StandInAds.post(() -> l.onShowFailed(ids, "splash not ready"));
            }
            return;
        }
        ready = false;
        shownIn = container;
        adView = StandInAds.bannerView(container.getContext(), MBridgeAds.NETWORK, () -> {
            if (showListener != null) {
                showListener.onAdClicked(ids);
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (logoView != null && logoView.getParent() == null) {
            container.addView(logoView);
        }
        if (l != null) {
            l.onShowSuccessed(ids);
        }
        container.postDelayed(() -> {
            if (adView != null) {
                dismiss();
            }
        }, SHOW_MILLIS);
    }

    private void dismiss() {
        if (shownIn != null && adView != null) {
            shownIn.removeView(adView);
        }
        adView = null;
        if (showListener != null) {
            showListener.onDismiss(ids, 2);
        }
    }

    public void onDestroy() {
        if (shownIn != null && adView != null) {
            shownIn.removeView(adView);
        }
        adView = null;
        shownIn = null;
        loadListener = null;
        showListener = null;
    }
}
