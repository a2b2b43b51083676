/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.out;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mbridge.msdk.MBridgeAds;

import adstandin.StandInAds;

public class MBBannerView extends RelativeLayout {

    private MBridgeIds ids = new MBridgeIds("", "");
    private BannerSize bannerSize;
    private BannerAdListener listener;
    private int refreshTime;
    private boolean allowShowCloseBtn;
    private boolean loaded;

    public MBBannerView(Context context) {
        this(context, null);
    }

    public MBBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        StandInAds.watch(context);
    }

    public void init(BannerSize bannerSize, String placementId, String unitId) {
        this.bannerSize = bannerSize;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setRefreshTime(int seconds) {
        this.refreshTime = seconds;
    }

    public void setAllowShowCloseBtn(boolean allow) {
        this.allowShowCloseBtn = allow;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        MBridgeAds.load(() -> {
            removeAllViews();
            addView(StandInAds.bannerView(getContext(), MBridgeAds.NETWORK, () -> {
                if (listener != null) {
                    listener.onClick(ids);
                }
            }), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loaded = true;
            if (listener != null) {
                listener.onLoadSuccessed(ids);
            }
            if (isAttachedToWindow()) {
                logImpression();
            }
        }, message -> {
            if (listener != null) {
                listener.onLoadFailed(ids, message);
            }
        });
    }

    public void loadFromBid(String bidToken) {
        load();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        logImpression();
    }

    private void logImpression() {
        if (loaded && listener != null) {
            listener.onLogImpression(ids);
        }
    }

    public void release() {
        removeAllViews();
        listener = null;
        loaded = false;
    }
}
