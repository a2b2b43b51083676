/* Stand-in for the myTarget SDK (an ad service; see adstandin.StandInAds). */
package com.my.target.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.my.target.common.MyTargetManager;

import adstandin.StandInAds;

public class MyTargetView extends FrameLayout {

    public static final class AdSize {
        public static final AdSize ADSIZE_320x50 = new AdSize(320, 50);
        public static final AdSize ADSIZE_300x250 = new AdSize(300, 250);
        public static final AdSize ADSIZE_728x90 = new AdSize(728, 90);

        private final int width;
        private final int height;

        private AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }

    private int slotId;
    private AdSize adSize = AdSize.ADSIZE_320x50;
    private MyTargetViewListener listener;
    private boolean loaded;

    public MyTargetView(Context context) {
        this(context, null);
    }

    public MyTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        StandInAds.watch(context);
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandInAds.fills(MyTargetManager.NETWORK)) {
                removeAllViews();
                addView(StandInAds.bannerView(getContext(), MyTargetManager.NETWORK, () -> {
                    if (listener != null) {
                        listener.onClick(this);
                    }
                }));
                loaded = true;
                listener.onLoad(this);
                if (isAttachedToWindow()) {
                    listener.onShow(this);
                }
            } else {
                listener.onNoAd(StandInAds.NO_FILL_MESSAGE, this);
            }
        });
    }

    public void loadFromBid(String bidId) {
        load();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) {
            listener.onShow(this);
        }
    }

    public void destroy() {
        removeAllViews();
        listener = null;
        loaded = false;
    }
}
