/*
 * Installed by MyTargetNative.loadAd for loads from a bid token; its callbacks match
 * NativeLoadListener's one for one.
 */
package ads.adapter.mytarget;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;

/**
 * Listener for the bid native load in loadAd. It forwards SDK callbacks to the owner, and three
 * of them trigger nothing.
 */
public class NativeBidListener implements NativeAd.NativeAdListener {
   public final MyTargetNative owner;

   public NativeBidListener(MyTargetNative nativeAd) {
      this.owner = nativeAd;
   }

   @Override
   public void onShow(NativeAd nativeAd) {
      this.owner.reportImpression();
   }

   @Override
   public void onNoAd(String reason, NativeAd nativeAd) {
      this.owner.reportLoadError(-1001, 0, reason);
   }

   /**
    * A click is reported as closed and then as rewarded.
    */
   @Override
   public void onClick(NativeAd nativeAd) {
      this.owner.reportClosed();
      this.owner.reportReward();
   }

   /**
    * Stores the banner on the owner before reportCompleted, so a bindView triggered by the
    * completion report already finds adData set.
    */
   @Override
   public void onLoad(NativePromoBanner nativePromoBanner, NativeAd nativeAd) {
      this.owner.adData = nativePromoBanner;
      this.owner.reportCompleted();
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
