/*
 * Inflates a native ad layout and registers its title, description, icon, choices, button, media
 * and flag views with a new NativeAdView. It then replaces the container's contents with that view
 * and lets the native ad fill it. The views are registered before binding, so the ad's bindView
 * receives a fully wired NativeAdView.
 */
package app.ad.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvator.ads.R;
import com.jalvator.ads.optActualAd.nativeadrender.AdChoicesView;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;
import com.jalvator.ads.optAdApi.nativeview.AdIconView;
import com.jalvator.ads.optAdApi.nativeview.MediaView;

import app.ad.platform.NativeAd2;

public class NativeAdBinder {

    public static boolean bindNativeAd(NativeAd2<?> nativeAd2, ViewGroup nativeAdContainer,
                                       int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(nativeAdContainer.getContext());
        // Inflated with a null root, so the layout's own width and height attributes are not
        // applied; the params changed below are the ones the root gets once it is added to adView.
        View inflaterView = inflater.inflate(layoutId, null);

        NativeAdView adView = new NativeAdView(nativeAdContainer.getContext());
        TextView titleTv = (TextView) inflaterView.findViewById(R.id.ad_title);
        TextView descTv = (TextView) inflaterView.findViewById(R.id.ad_desc);
        Button actionBtn = (Button) inflaterView.findViewById(R.id.ad_btn);
        MediaView mediaIv = (MediaView) inflaterView.findViewById(R.id.ad_media);
        AdIconView iconIv = (AdIconView) inflaterView.findViewById(R.id.ad_icon_media);
        AdChoicesView adChoicesIv = (AdChoicesView) inflaterView.findViewById(R.id.native_ad_choices_view);
        TextView adFlagTV = (TextView) inflaterView.findViewById(R.id.ad_flag);

        // This has to happen before the width and height lines below, which read the root's layout
        // params after it is attached.
        adView.addView(inflaterView);
        adView.setTitleView(titleTv);
        adView.setDescView(descTv);
        adView.setAdIconView(iconIv);
        adView.setAdChoicesView(adChoicesIv);
        adView.setCallToActionView(actionBtn);
        adView.setMediaView(mediaIv);
        adView.setAdFlagView(adFlagTV);
        // Clears any earlier ad from the container so that only this ad view remains.
        nativeAdContainer.removeAllViews();
        inflaterView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        inflaterView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        RelativeLayout.LayoutParams adv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adv.addRule(RelativeLayout.END_OF);
        nativeAdContainer.addView(adView, adv);
        // The result is whatever the ad's bindView returns; with the NativeAd2 default it is
        // false, and the view stays in the container either way.
        return nativeAd2.bindView(adView);
    }
}
