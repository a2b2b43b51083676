/*
 * Adapts the SDK to the app's PlatformAdapter contract. The factory methods hand out
 * MyTargetBanner, MyTargetInterstitial and MyTargetNative wrappers bound to the caller's event
 * handler, while the app-open and rewarded factories return null. getSdkClass points the framework
 * at MyTargetInitializer, whose getBuyerUid supplies the SDK bidder token. The three token
 * builders fill the same placeholders in a bid token and differ only in the value written for
 * ${AUCTION_LOSS}.
 */
package ads.adapter.mytarget;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import app.ad.adapter.AdSdk;
import app.ad.adapter.PlatformAdapter;
import app.ad.platform.AdEventHandler;
import app.ad.platform.AppOpenAd2;
import app.ad.platform.InterstitialAd2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.ad.platform.RewardedAd2;
import com.tencent.shadow.core.runtime.ShadowApplication;

public class MyTargetAdapter extends PlatformAdapter {
   @Override
   public AdsAppOpen<?> createAppOpenView( AdEventHandler eventHandler ) {
      return null;
   }

   @Override
   public RewardedAd2<?> createRewardedAd( AdEventHandler eventHandler ) {
      return null;
   }

   /**
    * Fills every ${AUCTION_PRICE} and ${MIN_BID_TO_WIN} with winPrice and every ${AUCTION_LOSS}
    * with 0. For example, "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}" with winPrice 1.5 becomes
    * "p=1.5&l=0". A null token yields null rather than throwing.
    */
   @Override
   public String buildBidToken( String bidToken, OptAdInfoInner adInfo, double winPrice ) {
      if ( bidToken == null ) {
         return null;
      } else {
         bidToken = bidToken.replace( "${AUCTION_PRICE}", Double.toString( winPrice ) );
         bidToken = bidToken.replace( "${MIN_BID_TO_WIN}", Double.toString( winPrice ) );
         return bidToken.replace( "${AUCTION_LOSS}", Integer.toString( 0 ) );
      }
   }

   @Override
   public void initSdk( ShadowApplication context ) {

   }

   @Override
   public Class<? extends AdSdk> getSdkClass() {
      return MyTargetInitializer.class;
   }

   @Override
   public NativeAd2<?> createNativeAd( RewardEventHandler eventHandler ) {
      return new MyTargetNative( eventHandler );
   }

   @Override
   public AppOpenAd2<?> createAppOpenAd( AdEventHandler eventHandler ) {
      return null;
   }

   @Override
   public AdsBanner<?> createBannerView( AdEventHandler eventHandler ) {
      return new MyTargetBanner( eventHandler );
   }

   /**
    * Performs the same substitution as buildBidToken, so for the same token and price the show
    * token equals the bid token.
    */
   @Override
   public String buildShowToken( String bidToken, OptAdInfoInner adInfo, double winPrice ) {
      if ( bidToken == null ) {
         return null;
      } else {
         bidToken = bidToken.replace( "${AUCTION_PRICE}", Double.toString( winPrice ) );
         bidToken = bidToken.replace( "${MIN_BID_TO_WIN}", Double.toString( winPrice ) );
         return bidToken.replace( "${AUCTION_LOSS}", Integer.toString( 0 ) );
      }
   }

   @Override
   public String buildLossToken( String bidToken, OptAdInfoInner adInfo, double winPrice, BidLoseReason loseReason ) {
      if ( bidToken == null ) {
         return null;
      } else {
         bidToken = bidToken.replace( "${AUCTION_PRICE}", Double.toString( winPrice ) );
         bidToken = bidToken.replace( "${MIN_BID_TO_WIN}", Double.toString( winPrice ) );
         // Only ${AUCTION_LOSS} depends on loseReason: LOST_TO_HIGHER_BIDDER writes 102,
         // AD_LOAD_FAIL writes 9, and any other reason, null included, writes 2. With winPrice 2.0
         // and a higher bidder, "${AUCTION_PRICE}/${AUCTION_LOSS}" becomes "2.0/102".
         byte auctionLoss;
         if ( loseReason == BidLoseReason.LOST_TO_HIGHER_BIDDER ) {
            auctionLoss = 102;
         } else if ( loseReason == BidLoseReason.AD_LOAD_FAIL ) {
            auctionLoss = 9;
         } else {
            auctionLoss = 2;
         }

         return bidToken.replace( "${AUCTION_LOSS}", Integer.toString( auctionLoss ) );
      }
   }

   @Override
   public InterstitialAd2<?> createInterstitialAd( AdEventHandler eventHandler ) {
      return new MyTargetInterstitial( eventHandler );
   }
}
