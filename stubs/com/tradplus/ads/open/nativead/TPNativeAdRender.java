/* Stand-in for the TradPlus SDK (an ad service; see adstandin.StandInAds). */
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;
import java.util.List;

public abstract class TPNativeAdRender {

    private final List<View> clickViews = new ArrayList<>();
    TextView titleView;
    TextView subTitleView;
    TextView callToActionView;
    ImageView imageView;
    ImageView iconView;
    FrameLayout adChoicesContainer;

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView adView);

    public List<View> getClickViews() {
        return clickViews;
    }

    private void click(View view, boolean clickable) {
        if (view != null && clickable) {
            clickViews.add(view);
        }
    }

    public void setTitleView(TextView view, boolean clickable) {
        titleView = view;
        click(view, clickable);
    }

    public void setSubTitleView(TextView view, boolean clickable) {
        subTitleView = view;
        click(view, clickable);
    }

    public void setCallToActionView(TextView view, boolean clickable) {
        callToActionView = view;
        click(view, clickable);
    }

    public void setImageView(ImageView view, boolean clickable) {
        imageView = view;
        click(view, clickable);
    }

    public void setIconView(ImageView view, boolean clickable) {
        iconView = view;
        click(view, clickable);
    }

    public void setAdChoicesContainer(FrameLayout view, boolean clickable) {
        adChoicesContainer = view;
        click(view, clickable);
    }
}
