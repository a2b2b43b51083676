/* Stand-in for the AppLovin MAX SDK (an ad service; see adstandin.StandInAds). */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {

    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder.mainView.getParent() instanceof ViewGroup) {
            ((ViewGroup) binder.mainView.getParent()).removeView(binder.mainView);
        }
        addView(binder.mainView);
    }

    /** Fills the bound views from the ad; a tap on them runs onClick. */
    void fill(MaxNativeAd ad, Runnable onClick) {
        setText(binder.titleTextViewId, ad.getTitle());
        setText(binder.bodyTextViewId, ad.getBody());
        setText(binder.callToActionButtonId, ad.getCallToAction());
        View icon = find(binder.iconImageViewId);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setBackgroundColor(Color.rgb(0x1a, 0x73, 0xe8));
        }
        for (int id : new int[]{binder.titleTextViewId, binder.bodyTextViewId, binder.callToActionButtonId,
                binder.iconImageViewId, binder.mediaContentViewGroupId}) {
            View view = find(id);
            if (view != null) {
                view.setOnClickListener(v -> onClick.run());
            }
        }
    }

    private View find(int id) {
        return id == 0 ? null : binder.mainView.findViewById(id);
    }

    private void setText(int id, String text) {
        View view = find(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
