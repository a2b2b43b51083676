/*
 * Wraps the SDK interstitial. Each load overload builds a new InterstitialAd for the numeric
 * placement id, attaches a listener that maps SDK callbacks onto the InterstitialAd2 report
 * methods, and loads either by slot or from a bid token. Unlike the banner and native wrappers,
 * loading runs directly on the calling thread. show displays the stored instance, and release
 * destroys it and clears the field so that a later show returns false.
 */
package ads.adapter.mytarget;

import android.content.Context;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ad.platform.InterstitialAd2;
import com.tencent.shadow.core.runtime.ShadowActivity;

import com.my.target.ads.InterstitialAd;

import java.util.Map;

public class MyTargetInterstitial extends InterstitialAd2<InterstitialAd> {
   /**
    * Assigned at the start of each load, before the SDK reports anything, and cleared only by
    * release.
    */
   public InterstitialAd interstitialAd;

   public MyTargetInterstitial(AdEventHandler adEventHandler) {
      super(adEventHandler);

   }

   @Override
   public void release() {
      if(this.interstitialAd != null) {
         this.interstitialAd.destroy();
         this.interstitialAd = null;
      }

   }

   @Override
   public void loadAdWithExtras( String pid,  Map<String, Object> extraBundle) {
      // Exceptions on the calling thread, such as NumberFormatException for a non-numeric pid, are
      // caught here and reported as -2006 instead of propagating.
      try {
         Context context = AdConfig2.getInstance().getApplicationContext();
         this.interstitialAd = new InterstitialAd(Integer.parseInt(pid),context);

         interstitialAd.setListener(new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onNoAd(String reason, InterstitialAd interstitialAd) {
               MyTargetInterstitial.this.reportLoadError(-1001, 0, reason);
            }

            @Override
            public void onClick( InterstitialAd interstitialAd) {
               MyTargetInterstitial.this.reportClosed();
               MyTargetInterstitial.this.reportReward();
            }

            // Video completion is received but not reported.
            @Override
            public void onVideoCompleted(InterstitialAd ad) {
            }

            @Override
            public void onLoad( InterstitialAd interstitialAd) {
               MyTargetInterstitial.this.reportCompleted();
            }

            // onDisplay maps to reportImpression and onDismiss maps to reportShown, so the shown
            // report arrives when the ad is closed, not when it appears.
            @Override
            public void onDisplay( InterstitialAd interstitialAd) {
               MyTargetInterstitial.this.reportImpression();
            }

            @Override
            public void onDismiss( InterstitialAd interstitialAd) {
               MyTargetInterstitial.this.reportShown();
            }
         });
         this.interstitialAd.load();
      } catch (Throwable t) {
         this.reportLoadError(-2006, 0, "load interstitial exception, platformId = " + "25" + "error : " + ThrowableLogHelper.exception(t));
      }

   }

   /**
    * Differs from loadAdWithExtras only in the final call, which loads from
    * bidResponse.getBidToken(). A null bidResponse throws inside the try and is reported as -2006.
    */
   @Override
   public void loadAd( String pid,  final BidResponse2 bidResponse) {
      try {
         Context context = AdConfig2.getInstance().getApplicationContext();
         this.interstitialAd = new InterstitialAd(Integer.parseInt(pid),context);

         this.interstitialAd.setListener(new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onNoAd(String reason, InterstitialAd interstitialAd) {
               MyTargetInterstitial.this.reportLoadError(-1001, 0, reason);
            }

            @Override
            public void onClick( InterstitialAd interstitialAd) {
               MyTargetInterstitial.this.reportClosed();
               MyTargetInterstitial.this.reportReward();
            }

            @Override
            public void onVideoCompleted(InterstitialAd ad) {
            }

            @Override
            public void onLoad( InterstitialAd interstitialAd) {
               MyTargetInterstitial.this.reportCompleted();
            }

            @Override
            public void onDisplay( InterstitialAd interstitialAd) {
               MyTargetInterstitial.this.reportImpression();
            }

            @Override
            public void onDismiss( InterstitialAd interstitialAd) {
               MyTargetInterstitial.this.reportShown();
            }
         });
         this.interstitialAd.loadFromBid(bidResponse.getBidToken());
      } catch (Throwable t) {
         this.reportLoadError(-2006, 0, "load interstitial exception, platformId = " + "25" + "error : " + ThrowableLogHelper.exception(t));
      }
   }

   /**
    * Returns true whenever an instance exists, whether or not onLoad has fired.
    */
   @Override
   public boolean show( ShadowActivity activity) {
      if(this.interstitialAd != null) {
         this.interstitialAd.show();
         return true;
      } else {
         return false;
      }
   }
}
