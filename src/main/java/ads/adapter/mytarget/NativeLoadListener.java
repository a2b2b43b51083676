/*
 * Listener that MyTargetNative.loadAdWithExtras attaches for slot-based native loads. It forwards
 * SDK callbacks to the owner and ignores the three video events.
 */
package ads.adapter.mytarget;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;

public class NativeLoadListener implements NativeAd.NativeAdListener {
   public final MyTargetNative ownner;

   public NativeLoadListener(MyTargetNative nativeAd) {
      this.ownner = nativeAd;
   }

   @Override
   public void onShow(NativeAd nativeAd) {
      this.ownner.reportImpression();
   }

   @Override
   public void onNoAd(String reason, NativeAd nativeAd) {
      this.ownner.reportLoadError(-1001, 0, reason);
   }

   /**
    * A click maps to reportClosed followed by reportReward.
    */
   @Override
   public void onClick(NativeAd nativeAd) {
      this.ownner.reportClosed();
      this.ownner.reportReward();
   }

   /**
    * adData must be set before reportCompleted, so that a bindView called on completion finds the
    * banner.
    */
   @Override
   public void onLoad(NativePromoBanner nativePromoBanner, NativeAd nativeAd) {
      ownner.adData = nativePromoBanner;
      ownner.reportCompleted();
   }

   @Override
   public void onVideoComplete(NativeAd nativeAd) {
   }


   @Override
   public void onVideoPlay(NativeAd nativeAd) {
   }

   @Override
   public void onVideoPause(NativeAd nativeAd) {
   }
}
