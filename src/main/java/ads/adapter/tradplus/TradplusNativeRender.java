/*
 * Draws a loaded TPNative into the app's NativeAdView through a TPNativeAdRender callback passed
 * to showAd. The callback uses nativeAdView as the layout and builds the media, icon and
 * ad-choices views inside the slots the NativeAdView offers. It copies title, description and
 * call-to-action text, adds an "Ad" label when there is no flag view, and registers the views
 * through the AdViewHolder setters. The first child of nativeAdView is returned as the ad root, so
 * that view must already hold a ViewGroup child or nothing is built.
 */
package ads.adapter.tradplus;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;
import com.jalvator.ads.optAdApi.nativeview.AdIconView;
import com.jalvator.ads.optAdApi.nativeview.MediaView;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.common.TPImageLoader;
import com.tradplus.ads.open.nativead.TPNative;
import com.tradplus.ads.open.nativead.TPNativeAdRender;

import app.ad.view.AdViewHolder;

/**
 * Keeps the TPNative in the inherited view field; renderAd reads it from there.
 */
public class TradplusNativeRender extends AdViewHolder<TPNative> {

    public TradplusNativeRender(TPNative object) {
        view = object;
    }

    /**
     * True means showAd returned without an exception; it does not depend on what renderAdView
     * returns.
     */
    public boolean renderAd(NativeAdView nativeAdView) {
        if (view == null || nativeAdView == null) {
            return false;
        }
        try {
            view.showAd(nativeAdView, new TPNativeAdRender() {
                @Override
                public ViewGroup createAdLayoutView() {
                    // The NativeAdView itself is handed to the SDK as the ad layout container.
                    return nativeAdView;
                }

                @Override
                public ViewGroup renderAdView(TPNativeAdView tpNativeAdView) {
                    ViewGroup rootView = null;
                    // The root must be a ViewGroup that is the first child; otherwise null is
                    // returned before any child view is created or attached.
                    if (nativeAdView.getChildCount() > 0 && nativeAdView.getChildAt(0) instanceof ViewGroup) {
                        rootView = (ViewGroup) nativeAdView.getChildAt(0);
                    }
                    if (rootView == null) {
                        return null;
                    }

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);

                    // Wrap-content params shared by the icon wrapper and the ad-choices wrapper.
                    RelativeLayout.LayoutParams choicesParam = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    // One full-width, wrap-height, centred params object shared by the main image
                    // and its media wrapper.
                    RelativeLayout.LayoutParams mainImgParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    mainImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    //原生广告显示icon，大图，标题的view
                    ImageView mainImageView = new ImageView(nativeAdView.getContext());
                    RelativeLayout mediaView = new MediaView(nativeAdView.getContext());
                    mainImageView.setLayoutParams(mainImgParams);
                    mediaView.setLayoutParams(mainImgParams);
                    // Media source priority: the SDK's media view, then a main-image drawable,
                    // then the image URL loaded by TPImageLoader; with none of them the wrapper
                    // stays empty but is still attached below.
                    if (tpNativeAdView.getMediaView() != null) {
                        mediaView.addView(tpNativeAdView.getMediaView());
                    } else if (tpNativeAdView.getMainImage() != null) {
                        mainImageView.setImageDrawable(tpNativeAdView.getMainImage());
                        mediaView.addView(mainImageView);
                    } else if (tpNativeAdView.getMainImageUrl() != null) {
                        TPImageLoader.getInstance().loadImage(mainImageView, tpNativeAdView.getMainImageUrl());
                        mediaView.addView(mainImageView);
                    }
                    //广告加载到页面上
                    nativeAdView.getMediaView().addView(mediaView);

                    ImageView iconImageView = new ImageView(nativeAdView.getContext());
                    // The drawable is preferred over the URL, and the icon view is attached even
                    // when both are null.
                    if (tpNativeAdView.getIconImage() != null) {
                        iconImageView.setImageDrawable(tpNativeAdView.getIconImage());
                    } else if (tpNativeAdView.getIconImageUrl() != null) {
                        TPImageLoader.getInstance().loadImage(iconImageView, tpNativeAdView.getIconImageUrl());
                    }
                    RelativeLayout iconView = new AdIconView(nativeAdView.getContext());
                    iconView.addView(iconImageView);
                    iconView.setLayoutParams(choicesParam);
                    nativeAdView.getAdIconView().addView(iconView);

                    nativeAdView.setTitle(tpNativeAdView.getTitle());
                    nativeAdView.setDesc(tpNativeAdView.getSubTitle());
                    nativeAdView.setcallToActionViewText(tpNativeAdView.getCallToAction());


                    // The empty FrameLayout becomes the ad-choices container; its wrapper is
                    // attached only when the NativeAdView has an ad-choices slot.
                    FrameLayout adChoiceView = new FrameLayout(nativeAdView.getContext());
                    RelativeLayout relativeLayout = new AdIconView(nativeAdView.getContext());
                    relativeLayout.addView(adChoiceView);
                    relativeLayout.setLayoutParams(choicesParam);
                    if (nativeAdView.getAdChoicesView() != null) {
                        nativeAdView.getAdChoicesView().addView(relativeLayout);
                    }
                    // When no flag view exists, a fallback "Ad" label is added to the root: a 50
                    // by 35 pixel box at the top with 15-pixel side margins, light grey background
                    // and 10sp centred text.
                    if (nativeAdView.getAdFlagView() == null) {
                        TextView textView = new TextView(nativeAdView.getContext());
                        RelativeLayout.LayoutParams rLayoutParam = new RelativeLayout.LayoutParams(50, 35);
                        rLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        rLayoutParam.setMargins(15, 0, 15, 0);
                        textView.setLayoutParams(rLayoutParam);
                        textView.setBackgroundColor(Color.argb(255, 234, 234, 234));
                        textView.setGravity(Gravity.CENTER);
                        textView.setText("Ad");
                        textView.setTextSize(10);
                        textView.setTextColor(Color.argb(255, 45, 174, 201));
                        textView.bringToFront();
                        rootView.addView(textView);
                    }

                    // Adds the media wrapper to the list of click views.
                    getClickViews().add(mediaView);

                    // Passes the built image and icon views and the NativeAdView's text slots to
                    // the holder; the casts require those slots to be TextViews.
                    setImageView(mainImageView, true);
                    setIconView(iconImageView, true);
                    setTitleView((TextView) nativeAdView.getTitleView(), true);
                    setSubTitleView((TextView) nativeAdView.getDescView(), true);
                    setCallToActionView((TextView) nativeAdView.getCallToActionView(), true);
                    setAdChoicesContainer(adChoiceView, false);

                    return rootView;
                }
            }, "");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
