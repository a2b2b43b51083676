/*
 * Fills a NativeAdView with a Meta native ad. Text goes into the title, body and call-to-action
 * slots, and new Meta media views go into the media and icon slots. The clickable views are then
 * registered, an AdChoices view is wrapped around the content, and each view gets a component tag.
 * Each slot is optional and is skipped when the container lacks it. The ad lives in the inherited
 * view field, which the constructor sets.
 */
package ads.adapter.meta;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.platform.NativeAd2;
import app.ad.view.AdViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MetaNativeRenderer extends AdViewHolder<NativeAd> {

    public MetaNativeRenderer(NativeAd nativeAd, NativeAd2 nativeAd2) {
        view = nativeAd;
    }

    public boolean render(NativeAdView adContainer) {
        // A null ad returns false and leaves the container untouched.
        if (view == null) {
            return false;
        }

        if (adContainer.getTitleView() != null) {
            adContainer.setTitle(view.getAdvertiserName());
        }
        if (adContainer.getDescView() != null) {
            adContainer.setDesc(view.getAdBodyText());
        }
        if (adContainer.getCallToActionView() != null) {
            adContainer.setcallToActionViewText(view.getAdCallToAction());
        }
        com.facebook.ads.MediaView fbMediaView = null;
        if (adContainer.getMediaView() != null) {
            // Cleared first so that a repeated render does not stack media views.
            adContainer.getMediaView().removeAllViews();
            fbMediaView = new com.facebook.ads.MediaView(adContainer.getContext());
            adContainer.getMediaView().addView(fbMediaView);
            // The centring rule takes effect only when the media slot lays out its children as a
            // RelativeLayout.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rl.addRule(RelativeLayout.CENTER_IN_PARENT);
            fbMediaView.setLayoutParams(rl);
        }
        com.facebook.ads.MediaView fbMediaIconView = null;
        if (adContainer.getAdIconView() != null) {//icon广告图标，
            adContainer.getAdIconView().removeAllViews();
            fbMediaIconView = new com.facebook.ads.MediaView(adContainer.getContext());
            adContainer.getAdIconView().addView(fbMediaIconView);
            // addView gave the icon default layout params, so getLayoutParams is not null here;
            // both sizes are then set to fill the icon slot.
            fbMediaIconView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            fbMediaIconView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        List<View> list = new ArrayList<>();
        list.add(fbMediaIconView);
        list.add(fbMediaView);
        list.add(adContainer.getTitleView());
        list.add(adContainer.getDescView());
        list.add(adContainer.getCallToActionView());
        // Removes every null left by a missing slot. For example, for a container with no icon and
        // no body, the list keeps the media view, title and call to action.
        list.removeAll(Collections.singleton(null));

        view.registerViewForInteraction(
                adContainer,
                fbMediaView,
                fbMediaIconView, list);

        // Runs only when the container has a child. The first child moves into a NativeAdLayout
        // that is full width and wraps its height, with the options view at the end edge and
        // 15-pixel side margins. That layout is then added back, and any other children stay
        // directly in the container.
        if (adContainer.getChildCount() > 0) {
            NativeAdLayout adLayout = new NativeAdLayout(adContainer.getContext());
            View content = adContainer.getChildAt(0);
            adContainer.removeView(content);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adLayout.setLayoutParams(lp);
            adLayout.addView(content);

            AdOptionsView adOptionsView = new AdOptionsView(adContainer.getContext(), view, adLayout);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            layoutParams.setMargins(15, 0, 15, 0);
            adLayout.addView(adOptionsView, layoutParams);
            adContainer.addView(adLayout);

        }
        // Each view that is present is tagged with its component role, and absent slots are
        // skipped.
        if (fbMediaIconView != null) {
            NativeAdBase.NativeComponentTag.tagView(fbMediaIconView, NativeAdBase.NativeComponentTag.AD_ICON);
        }
        if (adContainer.getTitleView() != null) {
            NativeAdBase.NativeComponentTag.tagView(adContainer.getTitleView(), NativeAdBase.NativeComponentTag.AD_TITLE);
        }
        if (adContainer.getDescView() != null) {
            NativeAdBase.NativeComponentTag.tagView(adContainer.getDescView(), NativeAdBase.NativeComponentTag.AD_BODY);
        }
        if (adContainer.getCallToActionView() != null) {
            NativeAdBase.NativeComponentTag.tagView(adContainer.getCallToActionView(), NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        }
        // Returns true for any non-null ad, however many slots were filled.
        return true;
    }
}
