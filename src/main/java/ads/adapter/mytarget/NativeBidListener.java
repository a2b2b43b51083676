package ads.adapter.mytarget;

/**
 * Listener for the bid native load in loadAd3. It forwards SDK callbacks to the owner, and three
 * of them trigger nothing.
 */
public class NativeBidListener implements e.b0.a.n5.c.a_2 {
   public final MyTargetNative owner;

   public NativeBidListener(MyTargetNative nativeAd) {
      this.owner = nativeAd;
   }

   @Override
   public void c(e.b0.a.n5.c nativeAd) {
      this.owner.notifyShown();
   }

   @Override
   public void a(String reason, e.b0.a.n5.c nativeAd) {
      this.owner.notifyLoadFailed(-1001, 0, reason);
   }

   @Override
   public void a(e.b0.a.n5.c nativeAd) {
      this.owner.notifyClicked();
      this.owner.notifyLeftApplication();
   }

   @Override
   public void a(e.b0.a.n5.e.c nativePromoBanner, e.b0.a.n5.c nativeAd) {
      // adData must be set before notifyLoaded, because bindView returns false while it is null.
      this.owner.adData = nativePromoBanner;
      this.owner.notifyLoaded();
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
