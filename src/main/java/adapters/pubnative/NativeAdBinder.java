/*
 * Fills a NativeAdView from a HyBid NativeAd and starts tracking that reports back to the
 * NativeAd2 that created the binder. bindView copies the text fields and loads the banner and icon
 * images with Glide into newly created ImageViews. It then calls startTracking with a listener
 * that forwards impression and click events to callback. The ad itself is held in the view field
 * inherited from AdViewHolder.
 */
package adapters.pubnative;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ads.revenue.AdPaid;
import app.ad.platform.NativeAd2;
import app.ad.view.AdViewHolder;

import net.pubnative.lite.sdk.models.NativeAd;
import net.pubnative.lite.sdk.utils.PrebidUtils;

public class NativeAdBinder extends AdViewHolder<NativeAd> {

    /**
     * The loader whose report methods receive tracking events; each listener call checks it for
     * null.
     */
    public NativeAd2 callback;

    public NativeAdBinder(NativeAd view, NativeAd2 callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * Returns false when there is no ad or when any step throws, and true once tracking has
     * started.
     */
    public boolean bindView(NativeAdView nativeAdView) {
        if(view == null){
            return false;
        }
        try {
            nativeAdView.setTitle(this.view.getTitle());
            nativeAdView.setDesc(this.view.getDescription());
            nativeAdView.setcallToActionViewText(this.view.getCallToActionText());
            // The media image is added only when the ad has a banner URL and the layout provides a
            // media container. The container's earlier children are removed so that repeated
            // binding leaves a single image, centred at its natural size.
            if (!TextUtils.isEmpty(this.view.getBannerUrl()) && nativeAdView.getMediaView() != null) {
                RelativeLayout adMediaContainer = nativeAdView.getMediaView();
                adMediaContainer.removeAllViews();
                ImageView imageView = new ImageView(nativeAdView.getContext());
                adMediaContainer.addView(imageView);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(params);
                Glide.with(imageView).asDrawable().load(this.view.getBannerUrl()).into(imageView);
            }
            // The icon fills its container. The ImageView is added first, so getLayoutParams
            // returns the params the container created and MATCH_PARENT can be set on them.
            if (!TextUtils.isEmpty(this.view.getIconUrl())) {
                if (nativeAdView.getAdIconView() != null) {
                    RelativeLayout adIconContainer = nativeAdView.getAdIconView();
                    adIconContainer.removeAllViews();
                    ImageView imageView = new ImageView(nativeAdView.getContext());
                    adIconContainer.addView(imageView);
                    imageView.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    imageView.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    Glide.with(imageView).asDrawable().load(this.view.getIconUrl()).into(imageView);
                }
            }
            NativeAd.Listener listener = new NativeAd.Listener() {
                @Override
                public void onAdClick(NativeAd nativeAd, View view) {
                    if(callback != null){
                        callback.reportClosed();
                    }
                }

                @Override
                public void onAdImpression(NativeAd nativeAd, View view) {
                    if(callback != null){
                        callback.reportImpression();
                        // On impression, any bid points are turned into a three-decimal price and
                        // reported as a USD AdPaid through reportShowFailed and reportLoadFailure,
                        // as the banner and interstitial adapters also do.
                        if (nativeAd.getBidPoints() != null) {
                            String max = PrebidUtils.getBidFromPoints(nativeAd.getBidPoints(),PrebidUtils.KeywordMode.THREE_DECIMALS);

                            AdPaid adPaid = new AdPaid(Double.parseDouble(max),"USD",1,"",3);

                            callback.reportShowFailed(adPaid);
                            callback.reportLoadFailure(adPaid);
                        }
                    }

                }
            };
            // Tracking is registered on the call-to-action view when the layout has one, otherwise
            // on the whole ad view.
            if (nativeAdView.getCallToActionView() != null) {
                this.view.startTracking(nativeAdView.getCallToActionView(), listener);
            } else {
                this.view.startTracking(nativeAdView, listener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
