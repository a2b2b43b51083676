/*
 * Turns the app's NativeAdView into a Bigo-registered native view. bindNativeView copies the ad's
 * title, description and call-to-action text into the app view and places Bigo icon, media and
 * options views into their slots. It adds an "Ad" label when the layout lacks one, then moves the
 * app's first child layout inside a Bigo NativeAdView and registers that with the ad. The result
 * is true only when every step completes without throwing.
 */
package ad.adapter.bigo;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.view.AdViewHolder;

import java.util.Arrays;
import java.util.List;

import sg.bigo.ads.api.AdIconView;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;

public class BigoNativeAdBinder extends AdViewHolder<NativeAd> {

    /**
     * Keeps the ad in the view field inherited from AdViewHolder; bindNativeView returns false if
     * it is null.
     */
    public BigoNativeAdBinder(NativeAd view) {
        this.view = view;
    }

    public boolean bindNativeView(NativeAdView adView) {
        if (view == null || adView == null) {
            return false;
        }

        // The first child is taken as the app's ad layout and is reparented later, so a view with
        // no children cannot be bound.
        View appView = null;
        if (adView.getChildCount() > 0) {
            appView = adView.getChildAt(0);
        }
        if (appView == null) {
            return false;
        }

        try {
            String title = view.getTitle();
            String description = view.getDescription();
            String callToAction = view.getCallToAction();

            adView.setTitle(title);
            adView.setDesc(description);
            adView.setcallToActionViewText(callToAction);

            RelativeLayout.LayoutParams mediaViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams adIconViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            sg.bigo.ads.api.NativeAdView bView = new sg.bigo.ads.api.NativeAdView(adView.getContext());
            bView.setTag(11);


            AdIconView adIconView = new AdIconView(adView.getContext());
            adIconView.setLayoutParams(adIconViewLayoutParams);
            adIconView.setTag(1);
            // The icon and media views go into containers the app view provides; a null container
            // throws and the catch below returns false.
            adView.getAdIconView().addView(adIconView);

            MediaView mediaView = new MediaView(adView.getContext());
            RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mediaLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mediaView.setLayoutParams(mediaLayoutParams);
            mediaView.setTag(5);
            adView.getMediaView().addView(mediaView);

            AdOptionsView adOptionsView = new AdOptionsView(adView.getContext());
            adOptionsView.setBackgroundColor(Color.argb(255, 234, 234, 234));
            // 8 dp scaled by the system display density and truncated, e.g. 16 px at density 2.0.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, Resources.getSystem().getDisplayMetrics());
            RelativeLayout.LayoutParams adOptionsViewLayoutParams = new RelativeLayout.LayoutParams(px, px);
            adOptionsViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            adOptionsViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            adOptionsViewLayoutParams.setMargins(15,0,15,0);
            adOptionsView.bringToFront();
            adOptionsView.setTag(8);
            // The options view and the label are attached only when the app layout is a ViewGroup;
            // the options view is registered below either way.
            if (appView instanceof ViewGroup) {
                ((ViewGroup) appView).addView(adOptionsView, adOptionsViewLayoutParams);
            }

            // The label is built only when the app view exposes no flag view; its 50 by 35 size
            // and its margins are raw pixels.
            if (adView.getAdFlagView() == null) {
                TextView adFlagView = new TextView(adView.getContext());
                RelativeLayout.LayoutParams adFlagViewLayoutParams = new RelativeLayout.LayoutParams(50, 35);
                adFlagViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                adFlagViewLayoutParams.setMargins(15,0,15,0);
                adFlagView.setLayoutParams(adFlagViewLayoutParams);
                adFlagView.setBackgroundColor(Color.argb(255, 234, 234, 234));
                adFlagView.setGravity(Gravity.CENTER);
                adFlagView.setText("Ad");
                adFlagView.setTextSize(10);
                adFlagView.setTextColor(Color.argb(255, 45, 174, 201));
                adFlagView.bringToFront();
                adFlagView.setTag(8);
                if (appView instanceof ViewGroup) {
                    ((ViewGroup) appView).addView(adFlagView);
                }
            }

            // A null title, description or call-to-action view throws on setTag, which the catch
            // turns into false.
            View titleView = adView.getTitleView();
            titleView.setTag(2);
            View descView = adView.getDescView();
            descView.setTag(6);
            View callToActionView = adView.getCallToActionView();
            callToActionView.setTag(7);
            List<View> views = Arrays.asList(titleView, descView, callToActionView);

            // A view can have only one parent, so appView must leave adView before going into
            // bView, which then takes its place inside adView.
            adView.removeView(appView);
            bView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bView.addView(appView);
            adView.addView(bView);

            // Registration comes last, once every view sits in its final parent.
            view.registerViewForInteraction(bView, mediaView, adIconView, adOptionsView, views);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
