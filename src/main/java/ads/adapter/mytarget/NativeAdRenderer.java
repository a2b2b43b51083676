/*
 * Fills a NativeAdView from a loaded promo banner. It copies the title, description and
 * call-to-action text, replaces the media and icon slots with SDK views, and shows an advertising
 * label built from the banner's label and age restrictions. It also wraps the container's first
 * child in a NativeAdContainer registered with the NativeAd. The banner lives in the inherited
 * view field and the ad in nativeAd, and render needs both.
 */
package ads.adapter.mytarget;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.honor.myclear.mysjql.R;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.factories.NativeViewsFactory;
import com.my.target.nativeads.views.IconAdView;
import com.my.target.nativeads.views.NativeAdContainer;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;
import app.ad.view.AdViewHolder;

public class NativeAdRenderer extends AdViewHolder<NativePromoBanner> {
    public NativeAd nativeAd;

    public NativeAdRenderer(NativeAd fbNativeAd, NativePromoBanner fbNativeAdData) {
        this.view = fbNativeAdData;
        this.nativeAd = fbNativeAd;
    }

   /**
    * Returns false only when the ad or the banner is null. Once past that check it returns true
    * even if a step throws, because the catch only prints the stack trace.
    */
   public boolean render(NativeAdView containerView) {
      if (nativeAd != null && view != null) {
         NativePromoBanner adData = this.view;

         try {
            String title = adData.getTitle();
            String content = adData.getDescription();
            String callToAction = adData.getCtaText();
            containerView.setTitle(title);
            containerView.setDesc(content);
            containerView.setcallToActionViewText(callToAction);
            View ownedChild;
            FrameLayout adContainer;
            RelativeLayout.LayoutParams relativeLayoutParams;
            // Each slot is cleared before the SDK view is added, so repeated renders into the same
            // container leave one media view and one icon view.
            if (containerView.getMediaView() != null) {
               containerView.getMediaView().removeAllViews();
               ownedChild = NativeViewsFactory.getMediaAdView(containerView.getContext());
               ownedChild.setId(R.id.nativeads_media_view);
               containerView.getMediaView().addView(ownedChild);
               relativeLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
               relativeLayoutParams.addRule(13);
               ownedChild.setLayoutParams(relativeLayoutParams);
            }

            if (containerView.getAdIconView() != null) {
               containerView.getAdIconView().removeAllViews();
               adContainer = new IconAdView(containerView.getContext());
               adContainer.setId(R.id.nativeads_icon);
               containerView.getAdIconView().addView(adContainer);
               // Runs after addView, which generates default layout params when the child has
               // none; those params are then edited in place.
               ViewGroup.LayoutParams adChoiceLayoutParams = adContainer.getLayoutParams();
               adChoiceLayoutParams.width = -1;
               adChoiceLayoutParams.height = -1;
            }

            // Joins the advertising label and the age restrictions with two spaces and drops empty
            // parts: "Ad" and "18+" give "Ad  18+", only "18+" gives "18+", and two empty values
            // give no label at all.
            String advertisingLabell = "";
            String advertisingLabel = adData.getAdvertisingLabel();
            if (!TextUtils.isEmpty(advertisingLabel)) {
               advertisingLabell = advertisingLabel;
            }
            advertisingLabel = adData.getAgeRestrictions();
            if (!TextUtils.isEmpty(advertisingLabel)) {
               if (!TextUtils.isEmpty(advertisingLabell)) {
                  advertisingLabell = advertisingLabell + "  ";
               }
               advertisingLabell = advertisingLabell + advertisingLabel;
            }
            TextView advertisingLabelView = null;
            if (!TextUtils.isEmpty(advertisingLabell)) {
               // An existing flag view in the layout only gets the text. Only a newly built
               // TextView is kept in advertisingLabelView, to be added later.
               TextView advertisingLableView = containerView.getAdFlagView();
               if (advertisingLableView == null) {
                  advertisingLableView = new TextView(containerView.getContext());
                  relativeLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
                  relativeLayoutParams.addRule(10);
                  relativeLayoutParams.setMargins(15, 0, 15, 0);
                  advertisingLableView.setLayoutParams(relativeLayoutParams);
                  advertisingLableView.setBackgroundColor(Color.argb(255, 234, 234, 234));
                  advertisingLableView.setGravity(17);
                  advertisingLableView.setPadding(3, 0, 3, 0);
                  advertisingLableView.setText(advertisingLabell);
                  advertisingLableView.setTextSize(10.0F);
                  advertisingLableView.setTextColor(Color.argb(255, 45, 174, 201));
                  advertisingLabelView = advertisingLableView;

               } else {
                  advertisingLableView.setText(advertisingLabell);
               }
            }
            // Only child 0 is moved into the NativeAdContainer and passed to registerView, so a
            // container with no children gets nothing registered.
            if (containerView.getChildCount() > 0) {
               ownedChild = containerView.getChildAt(0);
               containerView.removeView(ownedChild);
               adContainer = new NativeAdContainer(containerView.getContext());
               adContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
               nativeAd.registerView(ownedChild);
               adContainer.addView(ownedChild);
               containerView.addView(adContainer);
            }
            // Added after the wrapper, so the label sits directly in the container rather than
            // inside the registered view; bringToFront then draws it over the other children.
            if (advertisingLabelView != null) {

               containerView.addView(advertisingLabelView);
               advertisingLabelView.bringToFront();

            }
         } catch (Throwable t) {
            t.printStackTrace();
         }

         return true;
      } else {
         return false;
      }
   }
}
