/*
 * Binds a loaded AdMob NativeAd to the app's NativeAdView by wrapping its content in Google's
 * NativeAdView. render first copies the headline, body and call-to-action text into the app view.
 * It then registers the title, description, CTA, media, icon and flag views as asset views,
 * attaches the ad, and moves the app view's first child into the Google view. It returns true on
 * success, and false when no ad is held or any step throws.
 */
package ads.admob;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.view.AdViewHolder;

public class AdmobNativeAdRenderer extends AdViewHolder<NativeAd> {

    public AdmobNativeAdRenderer(NativeAd view) {
        this.view = view;
    }

    public boolean render(NativeAdView adView) {

        // view is the NativeAd passed to the constructor; AdmobNativeAdapter.bindView passes null
        // when nothing has loaded, which ends here.
        if (view == null) {
            return false;
        } else {
            try {

                String ctaText = view.getCallToAction();
                String title = view.getHeadline();
                String desc = view.getBody();

                adView.setTitle(title);
                adView.setDesc(desc);
                adView.setcallToActionViewText(ctaText);

                com.google.android.gms.ads.nativead.NativeAdView gAdView = new com.google.android.gms.ads.nativead.NativeAdView(adView.getContext());

                //  Title part
                View titleView = adView.getTitleView();
                if (titleView != null)
                    gAdView.setHeadlineView(titleView);

                //  Desc part
                View descView = adView.getDescView();
                if (descView != null)
                    gAdView.setBodyView(descView);

                //  CTA part
                View ctaView = adView.getCallToActionView();
                if (ctaView != null)
                    gAdView.setCallToActionView(ctaView);

                //  Media part
                ViewGroup mediaParentView = adView.getMediaView();
                if (mediaParentView != null) {
                    // Clears the media container so repeated renders leave a single MediaView,
                    // laid out full width and centered using RelativeLayout rules.
                    mediaParentView.removeAllViews();
                    MediaView mediaView = new MediaView(adView.getContext());
                    mediaParentView.addView(mediaView);
                    RelativeLayout.LayoutParams mediaParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mediaParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mediaView.setLayoutParams(mediaParam);
                    gAdView.setMediaView(mediaView);
                }

                // icon part
                ViewGroup iconView = adView.getAdIconView();
                if (iconView != null) {
                    iconView.removeAllViews();
                    ImageView image = new ImageView((adView.getContext()));
                    iconView.addView(image);
                    // addView gave the ImageView default layout params from the container, so this
                    // is non-null and is resized in place to fill it.
                    ViewGroup.LayoutParams iconParams = image.getLayoutParams();
                    iconParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    iconParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    if (view.getIcon() != null) {
                        NativeAd.Image iconImageData = view.getIcon();
                        if (iconImageData != null && iconImageData.getDrawable() != null) {
                            image.setImageDrawable(iconImageData.getDrawable());
                        }
                    }

                    gAdView.setIconView(image);
                }

                TextView cacheAdFlag = null;
                //  flag part
                View flagView = adView.getAdFlagView();
                // With no app-supplied flag, a 50x35 pixel "Ad" label is built here and kept in
                // cacheAdFlag, so it can be placed on top of the layout at the end.
                if (flagView == null) {

                    TextView adFlag = new TextView(adView.getContext());


                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(50, 35);
                    param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    param.setMargins(15, 0, 15, 0);
                    adFlag.setLayoutParams(param);
                    adFlag.setBackgroundColor(Color.argb(0xff, 0xea, 0xea, 0xea));
                    adFlag.setGravity(Gravity.CENTER);
                    adFlag.setText("Ad");
                    adFlag.setTextSize(10);
                    adFlag.setTextColor(Color.argb(0xff, 0x2d, 0xae, 0xc9));

                    cacheAdFlag = adFlag;

                    gAdView.setAdvertiserView(adFlag);

                } else {
                    gAdView.setAdvertiserView(flagView);
                }

                // Runs after every asset view is registered, so the Google view knows them when
                // the ad is attached. AdChoices is then raised above its siblings if the Google
                // view created one.
                gAdView.setNativeAd(view);
                View adChoicesView = gAdView.getAdChoicesView();
                if (adChoicesView != null)
                    adChoicesView.bringToFront();

                //  Move inner AdView to our AdView
                if (adView.getChildCount() > 0) {
                    View childView = adView.getChildAt(0);
                    adView.removeView(childView);


                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    gAdView.setLayoutParams(params);

                    gAdView.addView(childView);

                    adView.addView(gAdView);
                }


                // The generated label is detached from any parent and added last to the app view,
                // then brought to front, so it sits above the reparented content.
                if (cacheAdFlag != null) {

                    if(cacheAdFlag.getParent() instanceof ViewGroup){
                        ViewGroup group = (ViewGroup) cacheAdFlag.getParent();
                        group.removeView(cacheAdFlag);
                    }
                    adView.addView(cacheAdFlag);
                    cacheAdFlag.bringToFront();
                }

                return true;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return false;
            }
        }
    }
}
