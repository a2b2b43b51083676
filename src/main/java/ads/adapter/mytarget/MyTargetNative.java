/*
 * Wraps the SDK native ad. Each load overload runs on TaskExecutor, creates a NativeAd for the
 * numeric placement id, and loads it by slot or from a bid token, using NativeLoadListener or
 * NativeBidListener respectively. The listener's onLoad stores the promo banner in adData.
 * bindView needs both nativeAd and adData before it hands them to NativeAdRenderer.
 */
package ads.adapter.mytarget;

import android.content.Context;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.task.TaskExecutor;

import java.util.Map;

public class MyTargetNative extends NativeAd2<NativeAd> {
   public NativeAd nativeAd = null;
   /**
    * Set only by a listener's onLoad, so it stays null until the SDK reports a loaded ad.
    */
   public NativePromoBanner adData;

   public MyTargetNative(RewardEventHandler adEventHandler) {
      super(adEventHandler);
   }

   /**
    * Returns false if any of the four values is missing, for example before onLoad or after
    * release; otherwise it returns the renderer's result.
    */
   @Override
   public boolean bindView( NativeAdView container) {
      if(container != null && container.getContext() != null && this.nativeAd != null && this.adData != null) {
         NativeAdRenderer adController = new NativeAdRenderer(this.nativeAd, this.adData);
         return adController.render(container);
      } else {
         return false;
      }
   }

   /**
    * Nulling both fields makes any later bindView return false.
    */
   @Override
   public void release() {
      if(this.nativeAd != null) {
         this.nativeAd = null;
      }

      this.adData = null;
   }

   @Override
   public void loadAdWithExtras( final String placementId, final Map<String, Object> extraBundle) {
      // Same steps as loadAd, except for the listener and the final load call.
      TaskExecutor.getInstance().execute(() -> {
         try {
            Context context = AdConfig2.getInstance().getApplicationContext();
            nativeAd = new NativeAd(Integer.parseInt(placementId), context);
            nativeAd.setListener(new NativeLoadListener(MyTargetNative.this));
            nativeAd.setCachePolicy(3);
            nativeAd.load();
         } catch (Throwable t) {
            MyTargetNative.this.reportLoadError(-2006, 0, "load native exception, platformId = " + "25" + "error : " + ThrowableLogHelper.exception(t));
         }

      });
   }

   @Override
   public void loadAd( final String placementId,  final BidResponse2 bidResponse) {
      TaskExecutor.getInstance().execute(() -> {
         // Failures inside the task, including a non-numeric placementId or a null bidResponse,
         // are reported as -2006 rather than reaching the caller.
         try {
            Context context = AdConfig2.getInstance().getApplicationContext();
            nativeAd = new NativeAd(Integer.parseInt(placementId), context);
            nativeAd.setListener(new NativeBidListener(MyTargetNative.this));
            nativeAd.setCachePolicy(3);
            nativeAd.loadFromBid(bidResponse.getBidToken());
         } catch (Throwable t) {
            MyTargetNative.this.reportLoadError(-2006, 0, "load native exception, platformId = " + "25" + "error : " + ThrowableLogHelper.exception(t));
         }

      });
   }
}
