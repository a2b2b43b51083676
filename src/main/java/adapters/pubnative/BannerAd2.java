/*
 * Adapts a HyBid banner or medium-rectangle view to the AdsBanner contract. load builds the view
 * through createAndLoadAdView and turns thrown errors into reportLoadError calls; the listener
 * attached there reports price, completion, impressions and clicks back to the base class. show
 * attaches the view at the pixel size computed during load, and release destroys it. The adView,
 * width and height fields are shared by these steps, so load has to run before show has anything
 * to add.
 */
package adapters.pubnative;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jalvator.ads.adapter.pubnative.PubNativeError;
import com.jalvator.ads.optActualAd.impl.AdsBanner;

import app.ad.bid.BidResponse2;
import app.ads.revenue.AdPaid;
import app.util.CommonUtils;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;

import java.util.Map;

import net.pubnative.lite.sdk.models.AdSize;
import net.pubnative.lite.sdk.utils.PrebidUtils;
import net.pubnative.lite.sdk.views.HyBidAdView;
import net.pubnative.lite.sdk.views.HyBidBannerAdView;
import net.pubnative.lite.sdk.views.HyBidMRectAdView;
import net.pubnative.lite.sdk.views.PNAdView;

/**
 * Loads one HyBid view per call and keeps its pixel size for show. Auto cache and auto show are
 * turned off, so the view is shown explicitly once loaded.
 */
public class BannerAd2 extends AdsBanner<HyBidAdView> {

    /**
     * Each call to createAndLoadAdView assigns a new view here, and release sets it back to null.
     */
    public HyBidAdView adView;
    /**
     * Pixel sizes computed in createAndLoadAdView and used as the layout size when show adds the
     * view.
     */
    public int width;
    public int height;

    public BannerAd2(AdEventHandler adListener) {
        super(adListener);
    }

    @Override
    public void load(String location, int adSize, Map<String, Object> localInfo) {
        try {
            // The context comes from the AdConfig2 singleton, not from the caller, so load needs
            // no Activity.
            createAndLoadAdView(AdConfig2.getInstance().getApplicationContext(), location, adSize);

        } catch (Throwable throwable) {
            // Errors thrown while building the view or starting the load are mapped with
            // throwableToError and reported with code -1001 and the enum ordinal as sub-code. For
            // OTHER_ERROR the throwable's own message is used when it is non-empty, otherwise the
            // enum's toString. If mapping returns null, nothing is reported.
            PubNativeError error = PubNativeError.throwableToError(throwable);
            if (error != null) {
                if (error == PubNativeError.OTHER_ERROR && !TextUtils.isEmpty(throwable.getMessage())) {
                    reportLoadError(-1001, error.ordinal(), throwable.getMessage());
                } else {
                    reportLoadError(-1001, error.ordinal(), error.toString());
                }
            }
        }
    }

    @Override
    public void load(String networkName, int adSize, BidResponse2 bidResponse2, Map<String, Object> localInfo) {

    }
    @Override
    public boolean show(ViewGroup rootView) {
        if (adView != null) {

            rootView.removeAllViews();
            // width and height are set in createAndLoadAdView, so show only makes sense after a
            // load. Any earlier child of rootView is removed first.
            rootView.addView(adView, width, height);

            // When the view carries bid points, they become a three-decimal price string, parsed
            // to a double and wrapped in a USD AdPaid that is passed to both reportShowFailed and
            // reportLoadFailure.
            if (adView.getBidPoints() != null) {
                String max = PrebidUtils.getBidFromPoints(adView.getBidPoints(),PrebidUtils.KeywordMode.THREE_DECIMALS);
                AdPaid adPaid = new AdPaid(Double.parseDouble(max),"USD",1,"",1);

                reportShowFailed(adPaid);
                reportLoadFailure(adPaid);
            }
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // Destroying and nulling the view makes later show calls return false.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    public final void createAndLoadAdView(Context context, String loadId, int adSize) {
        // 1001 selects the 320x50 banner, any other size the 300x250 rectangle
        if (adSize == 1001) {
            adView = new HyBidBannerAdView(context);
            adView.setAdSize(AdSize.SIZE_320x50);
            adView.setAutoCacheOnLoad(false);
            adView.setAutoShowOnLoad(false);

            // The dp size that matches the chosen ad size is converted with CommonUtils.dpToPx and
            // kept for show.
            width = CommonUtils.dpToPx(320.0F);
            height = CommonUtils.dpToPx(50.0F);

        } else {
            adView = new HyBidMRectAdView(context);
            adView.setAdSize(AdSize.SIZE_300x250);
            adView.setAutoCacheOnLoad(false);
            adView.setAutoShowOnLoad(false);

            width = CommonUtils.dpToPx(300.0F);
            height = CommonUtils.dpToPx(250.0F);
        }
        // loadId is the location given to load. Each callback reads adView again, because release
        // may have set it to null before the callback runs.
        adView.load(loadId, new PNAdView.Listener() {
            @Override
            public void onAdLoaded() {
                // reportPrice runs before reportCompleted, and only when the view has bid points.
                if (adView != null  && adView.getBidPoints() != null) {
                    String max = PrebidUtils.getBidFromPoints(adView.getBidPoints(),PrebidUtils.KeywordMode.THREE_DECIMALS);
                    reportPrice(Double.parseDouble(max));
                }

                reportCompleted();

                if (adView != null) {
                    adView.show();
                }
            }

            @Override
            public void onAdLoadFailed(Throwable throwable) {
                // A null throwable ends the callback without reporting anything. Otherwise the
                // mapping is the same as in load.
                if (throwable == null) {
                    return;
                }
                PubNativeError error = PubNativeError.throwableToError(throwable);
                if (error != null) {
                    if (error == PubNativeError.OTHER_ERROR && !TextUtils.isEmpty(throwable.getMessage())) {
                        reportLoadError(-1001, error.ordinal(), throwable.getMessage());
                    } else {
                        reportLoadError(-1001, error.ordinal(), error.toString());
                    }
                }
            }

            @Override
            public void onAdImpression() {
                reportImpression();
            }

            // A click is passed on as reportClosed.
            @Override
            public void onAdClick() {
                reportClosed();
            }
        });
    }
}
