/*
 * Requests a Mintegral header bid for an ad slot and hands the priced result back to the
 * framework. loadAd builds bid parameters suited to the ad type and starts the bid; the private
 * BidListener turns the SDK's answer into a BidResponse2 or a failure on the AdLoadCallback. Each
 * response carries a BidResultNotifier that the framework later calls to send the win or loss
 * notice back to Mintegral, using the context captured at load time.
 */
package ads.mintegral;

import android.content.Context;

import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

import app.ad.adapter.AdLoadCallback;
import app.ad.adapter.AdSdk;
import app.ad.bid.BidResponse2;
import app.util.CommonUtils;

import java.util.concurrent.atomic.AtomicReference;

public class MintegralBidder extends AdSdk {

    public MintegralBidder() {
        new AtomicReference<>(null);
    }

    @Override
    public void initialize(Context context) {

    }

    @Override
    public String getBuyerUid(Context context) {
        return BidManager.getBuyerUid(context);
    }

    @Override
    public void loadAd(Context context, String adCacheKey, OptAdInfoInner adInfo, AdLoadCallback callback) {
        // Any Throwable thrown while building or starting the bid is caught and reported as a
        // generic failure; outcomes arriving later go through BidListener instead.
        try {
            // A null adInfo fails at once; a null callback is tolerated here and in each listener
            // path that uses it.
            if (adInfo == null) {
                if (callback != null) {
                    callback.onAdFailed("adDataInfo == null");
                }
                return;
            }
            String adId = adInfo.getAdId();
            // test mode uses a fixed test unit id per ad type
            if (CommonUtils.isTestAdnId(14)) {
                if (adInfo.getAdType() == 2) {
                    adId = "1542103";
                } else if (adInfo.getAdType() == 3) {
                    adId = "1542107";
                } else if (adInfo.getAdType() == 1) {
                    adId = "1542105";
                } else if (adInfo.getAdType() == 4) {
                    adId = "1542101";
                } else if (adInfo.getAdType() == 5) {
                    adId =  "1566319";
                }
            }
            BidManager bidManager;
            // Types 1 and 8 bid with banner parameters of 320x50 and 300x250 dp, converted to
            // pixels; type 5 uses splash parameters; every other type uses the plain unit-id
            // constructor.
            if(adInfo.getAdType() == 1) {
                BannerBidRequestParams params = new BannerBidRequestParams("", adId,
                        CommonUtils.dpToPx(320), CommonUtils.dpToPx(50));
                bidManager = new BidManager(params);
            } else
            if(adInfo.getAdType() == 8) {
                BannerBidRequestParams params = new BannerBidRequestParams("", adId,
                        CommonUtils.dpToPx(300), CommonUtils.dpToPx(250));
                bidManager = new BidManager(params);
            } else
            if(adInfo.getAdType() == 5) {
                SplashBidRequestParams params = new SplashBidRequestParams("", adId, true,2,
                        30,30);
                bidManager = new BidManager(params);
            } else {
                bidManager = new BidManager("", adId);
            }
            // The listener is set before bid() so the request's outcome reaches the callback.
            bidManager.setBidListener(new BidListener(this, callback, context));
            bidManager.bid();
        } catch (Throwable th) {
            if (callback != null) {
                callback.onAdFailed("Mintegral bid failed");
            }
        }
    }

    /**
     * Bridges SDK bid callbacks to the AdLoadCallback and keeps the context that the win and loss
     * notices need.
     */
    private static class BidListener implements BidListennning {
        private final AdLoadCallback callback;
        private final Context context;

        public BidListener(MintegralBidder bidder, AdLoadCallback callback, Context context) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onFailed(String error) {
            if (callback != null) {
                callback.onAdFailed(error);
            }
        }

        @Override
        public void onSuccessed(BidResponsed bidResponsed) {
            // A null response is dropped without calling the callback, so the caller gets neither
            // a load nor a failure.
            if (bidResponsed == null) {
                return;
            }
            double finalPrice = 0;
            // The price arrives as a string; for example "1.25" parses to 1.25, while an
            // unparseable or null value leaves the price at 0.
            try {
                finalPrice = Double.parseDouble(bidResponsed.getPrice());
            } catch (Exception ignored) {}//获取ecpm
            BidResponse2 bidResponse = new BidResponse2(
                    finalPrice,
                    bidResponsed.getCur(),
                    bidResponsed.getBidToken(),
                    new BidResultNotifier(this, bidResponsed)
            );
            if (callback != null) {
                callback.onAdLoaded(bidResponse);
            }
        }

        /**
         * Called by the framework after the auction to report this response's outcome to
         * Mintegral.
         */
        private static class BidResultNotifier implements app.ad.bid.BidListener{

            private final BidListener owner;
            private final BidResponsed response;

            public BidResultNotifier(BidListener owner, BidResponsed response) {
                this.owner = owner;
                this.response = response;
            }

            @Override
            public void onBidWon(OptAdInfoInner bidAd, OptAdInfoInner winningAd) {
                response.sendWinNotice(owner.context);
            }

            @Override
            public void onBidLost(OptAdInfoInner bidAd, OptAdInfoInner lostToAd, BidLoseReason reason) {
                // LOST_TO_HIGHER_BIDDER maps to bidPriceNotHighest and TIMEOUT to bidTimeOut; any
                // other reason, including null, is sent as bidWinButNotShow.
                BidLossCode code;
                if(reason == BidLoseReason.LOST_TO_HIGHER_BIDDER) {
                    code = BidLossCode.bidPriceNotHighest();
                } else if(reason == BidLoseReason.TIMEOUT) {
                    code = BidLossCode.bidTimeOut();
                } else {
                    code = BidLossCode.bidWinButNotShow();
                }
                response.sendLossNotice(owner.context, code);
            }
        }
    }
}
