/*
 * Loads a Meta banner as either a standard AdView or a native banner, chosen on each load from a
 * style key in the extra data, and puts it into a caller's container. Every load first releases
 * both SDK objects, so afterwards exactly one of adView and nativeBannerAd is set, and show picks
 * whichever is present. The request carries the bid token when one is given. A listener turns SDK
 * callbacks into the event handler's report calls. show only checks that an ad object exists, not
 * that its load has completed.
 */
package ads.adapter.meta;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.jalvator.ads.adapter.facebook.R;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsBanner;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;

import java.util.Map;
import java.util.Objects;

public class MetaBannerAd extends AdsBanner<AdView> {

    public MetaBannerAd(AdEventHandler eventHandler) {
        super(eventHandler);
    }

    public AdView adView;
    /**
     * Placement id of the latest load, used in log lines; it is empty until the first load.
     */
    public String adId = "";
    public NativeBannerAd nativeBannerAd;

    /**
     * adView is destroyed, then cleared. nativeBannerAd is unregistered before it is
     * destroyed, then cleared.
     */
    @Override
    public void release() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
            nativeBannerAd = null;
        }
    }

    @Override
    public void load(String adId, int width, Map<String, Object> extraData) {
        loadAd(adId, width, null, extraData);
    }

    @Override
    public void load(String adId, int width, BidResponse2 bidResponse, Map<String, Object> extraData) {
        // bidResponse must not be null. A null token from it falls back to a plain request in
        // loadAd.
        loadAd(adId, width, bidResponse.getBidToken(), extraData);
    }


    public final void loadAd(String adId, int width, String bidToken, Map<String, Object> extraData) {
        // Destroys the previous ad of either kind, so the field of the kind not loaded now stays
        // null and show cannot pick a stale ad.
        release();
        this.adId = adId;
        Context context = AdConfig2.getInstance().getApplicationContext();
        AdSize adSize;
        // extraData must not be null. The match uses Integer equality, so only an Integer 110101
        // selects the native banner; a Long or a String with the same digits falls through to the
        // standard banner.
        if (Objects.equals(extraData.get("arg_ad_banner_style"), Integer.valueOf(110101))) {
            AdLog.d("third", "[Meta] [NativeBanner] 开始加载，adId：" + adId);
            loadNativeBanner(context, adId, bidToken);
        } else {
            AdLog.d("third", "[Meta] [Banner] 开始加载，adId：" + adId);
            adSize = AdSize.BANNER_HEIGHT_50;
            // width acts as a size code here: 1002 picks the 250-high rectangle, and any other
            // value keeps the 50-high banner.
            if (width == 1002) {
                adSize = AdSize.RECTANGLE_HEIGHT_250;
            }
            adView = new AdView(context, adId, adSize);
            AdView.AdViewLoadConfigBuilder builder = adView.buildLoadAdConfig();
            AdView.AdViewLoadConfig build;
            if (bidToken != null) {
                build = builder.withBid(bidToken).withAdListener(new BannerListener2()).build();
            } else {
                build = builder.withAdListener(new BannerListener2()).build();
            }
            // Loading is asynchronous, and its outcome arrives through BannerListener2.
            adView.loadAd(build);
        }
    }


    @Override
    public boolean show(ViewGroup decorView) {
        AdLog.d("third", "[Meta] [Banner] 开始调用show，adId：" + adId);
        if (adView != null) {
            AdLog.d("third", "[Meta] [Banner] 开始show，adId：" + adId);
            // Clearing the container first leaves the ad as its only child.
            decorView.removeAllViews();
            decorView.addView(adView);
            return true;
        } else if (nativeBannerAd != null) {
            AdLog.d("third", "[Meta] [NativeBanner] 开始show，adId：" + adId);
            // A fresh layout is inflated and registered on every show of a native banner.
            NativeAdLayout nativeAdLayout = renderNativeBannerView(nativeBannerAd);
            decorView.removeAllViews();
            decorView.addView(nativeAdLayout);
            return true;
        }
        // Returns false when neither kind has been created since construction or the last release.
        return false;
    }


    /**
     * Turns standard banner callbacks into report calls. Load errors pass -1001 along with the
     * SDK's error code and message.
     */
    public class BannerListener2 implements AdListener {

        @Override
        public void onError(Ad ad, com.facebook.ads.AdError adError) {
            // getAdId reads the field when the callback runs, so if loads overlap, the later
            // load's id is logged.
            AdLog.d("third", "[Meta] [Banner] 加载失败，adId：" + getAdId(MetaBannerAd.this) + " code：" + adError.getErrorCode() + " message：" + adError.getErrorMessage());
            reportLoadError(-1001, adError.getErrorCode(), adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            AdLog.d("third", "[Meta] [Banner] 加载成功，adId：" + getAdId(MetaBannerAd.this));
            reportCompleted();
        }

        @Override
        public void onAdClicked(Ad ad) {
            AdLog.d("third", "[Meta] [Banner] 点击，adId：" + getAdId(MetaBannerAd.this));
            reportClosed();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            AdLog.d("third", "[Meta] [Banner] show成功，adId：" + getAdId(MetaBannerAd.this));
            reportImpression();
        }
    }

    public final void loadNativeBanner(Context context, String adIdNB, String bidToken) {
        // Assigned before the request so that show can find the ad. The listener below logs
        // adIdNB, which is fixed when the listener is created, unlike BannerListener2, which reads
        // the field.
        nativeBannerAd = new NativeBannerAd(context, adIdNB);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            /**
             * Invoked when ad fails with an error
             */
            @Override
            public void onError(Ad ad, AdError adError) {
                AdLog.d("third", "[Meta] [NativeBanner] 加载失败，adId：" + adIdNB + " code：" + adError.getErrorCode() + " message：" + adError.getErrorMessage());
                reportLoadError(-1001, adError.getErrorCode(), adError.getErrorMessage());
            }

            /***
             *
             * Invoked when ad loads successfully.
             */
            @Override
            public void onAdLoaded(Ad ad) {
                AdLog.d("third", "[Meta] [NativeBanner] 加载成功，adId：" + adIdNB);
                reportCompleted();
            }

            /**
             * Invoked when ad is clicked
             */
            @Override
            public void onAdClicked(Ad ad) {
                AdLog.d("third", "[Meta] [NativeBanner] 点击，adId：" + adIdNB);
                reportClosed();
            }

            /**
             * Invoked when ad impression was logged by Audience Network
             */
            @Override
            public void onLoggingImpression(Ad ad) {
                AdLog.d("third", "[Meta] [NativeBanner] show成功，adId：" + adIdNB);
                reportImpression();
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };

        // Uses the same bid-token choice as the standard banner path.
        NativeBannerAd.NativeAdLoadConfigBuilder builder = nativeBannerAd.buildLoadAdConfig();
        NativeAdBase.NativeAdLoadConfig build;
        if (bidToken != null) {
            build = builder.withBid(bidToken).withAdListener(nativeAdListener).build();
        } else {
            build = builder.withAdListener(nativeAdListener).build();
        }
        // Initiate a request to load an ad.
        nativeBannerAd.loadAd(build);
    }

    /**
     * Builds a new native banner layout and binds the ad to it. The ad is unregistered first
     * because each show renders a new layout, which leaves the ad registered to the latest layout
     * only.
     */
    public final NativeAdLayout renderNativeBannerView(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        Context context = AdConfig2.getInstance().getApplicationContext();
        // Create native UI using the ad metadata.
        @SuppressLint("InflateParams") NativeAdLayout nativeAdLayout =
                (NativeAdLayout) LayoutInflater.from(context).inflate(R.layout.view_native_banner, null);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
        // AdOptionsView needs both the ad and the enclosing NativeAdLayout. Clearing the container
        // leaves the options view as its only child, at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeAdLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the ad view with the native ad instance.
        nativeBannerAd.registerViewForInteraction(
                nativeAdLayout,
                nativeAdIconView);
        // The ad is registered with the whole layout and the icon view above. The returned layout
        // has no parent yet, because it was inflated with a null root.
        return nativeAdLayout;
    }

    /**
     * Static accessor that the inner listener uses to read the current adId.
     */
    public static String getAdId(MetaBannerAd metaBannerAd) {
        return metaBannerAd.adId;
    }
}
