package ads.adapter.mytarget;

/**
 * Listener for the non-bid native load in loadAdWithExtras. It forwards SDK callbacks to the
 * owner, and three of them trigger nothing.
 */
public class NativeLoadListener implements e.b0.a.n5.c.a_2 {
   public final MyTargetNative ownner;

   public NativeLoadListener(MyTargetNative nativeAd) {
      this.ownner = nativeAd;
   }

   @Override
   public void c(e.b0.a.n5.c nativeAd) {
      this.ownner.notifyShown();
   }

   @Override
   public void a(String reason, e.b0.a.n5.c nativeAd) {
      this.ownner.notifyLoadFailed(-1001, 0, reason);
   }

   @Override
   public void a(e.b0.a.n5.c nativeAd) {
      this.ownner.notifyClicked();
      this.ownner.notifyLeftApplication();
   }

   @Override
   public void a(e.b0.a.n5.e.c nativePromoBanner, e.b0.a.n5.c nativeAd) {
      // adData must be set before notifyLoaded, because bindView returns false while it is null.
      ownner.adData = nativePromoBanner;
      ownner.notifyLoaded();
   }

   @Override
   public void e(e.b0.a.n5.c nativeAd) {
   }


   @Override
   public void b(e.b0.a.n5.c nativeAd) {
   }

   @Override
   public void d(e.b0.a.n5.c nativeAd) {
   }
}
