/*
 * Wraps the SDK banner view. Both load overloads post to the main looper, build a fresh
 * MyTargetView for the numeric slot id, pick its size from adType and attach a listener that
 * relays SDK events to the AdsBanner report methods; one overload loads by slot and the other from
 * a bid token. show later places the view into a caller's container at the size matching the
 * stored adType, and release destroys it. bannerView and adType are written only inside the posted
 * task, so calls made before that task runs see null and -1.
 */
package ads.adapter.mytarget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.my.target.ads.MyTargetView;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.AdsBanner;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.util.CommonUtils;

import java.util.Map;

public class MyTargetBanner extends AdsBanner<MyTargetView> {
   public MyTargetView bannerView;
   /**
    * Stays -1 until a posted load runs. Until then, show treats it like any value other than 1002
    * and uses the 320x50 size.
    */
   public int adType = -1;
   /**
    * Bound to the main looper, so the view creation and SDK calls in both load overloads run on
    * the UI thread whatever thread the caller is on.
    */
   public Handler mainHandler = new Handler(Looper.getMainLooper());

   public MyTargetBanner(AdEventHandler adEventHandler) {
      super(adEventHandler);
   }

   @Override
   public void release() {
      if(this.bannerView != null) {
         this.bannerView.destroy();
         this.bannerView = null;
      }

   }

   @Override
   public void load(final String pid, final int adType,  Map<String, Object> extraBundle) {
      this.mainHandler.post(new Runnable() {
         @Override
         public void run() {
            // Everything runs inside the posted task, so failures cannot reach the caller. A
            // non-numeric pid such as "abc" makes Integer.parseInt throw, which lands in the catch
            // and is reported as -2006.
            try {
               MyTargetBanner.this.adType = adType;
               Context context = AdConfig2.getInstance().getApplicationContext();
               bannerView = new MyTargetView(context);
               bannerView.setSlotId(Integer.parseInt(pid));
               MyTargetView.AdSize adSize;
               // adType 1002 selects 300x250 and every other value selects 320x50, the same split
               // that show uses when sizing the container.
               if(adType == 1002) {
                  adSize = MyTargetView.AdSize.ADSIZE_300x250;
               }else {
                  adSize = MyTargetView.AdSize.ADSIZE_320x50;
               }
               bannerView.setAdSize(adSize);
               bannerView.setListener(new MyTargetView.MyTargetViewListener() {
                  @Override
                  public void onNoAd(String reason, MyTargetView myTargetView) {
                     MyTargetBanner.this.reportLoadError(-1001, 0, reason);
                  }

                  @Override
                  public void onLoad( MyTargetView myTargetView) {
                     MyTargetBanner.this.reportCompleted();
                  }

                  // A click is relayed as reportClosed followed by reportReward.
                  @Override
                  public void onClick(MyTargetView myTargetView) {
                     MyTargetBanner.this.reportClosed();
                     MyTargetBanner.this.reportReward();
                  }

                  @Override
                  public void onShow( MyTargetView myTargetView) {
                     MyTargetBanner.this.reportImpression();
                  }
               });
               bannerView.load();
            } catch (Throwable t) {
               MyTargetBanner.this.reportLoadError(-2006, 0, "load banner exception, platformId = " + "25" + "error : " + ThrowableLogHelper.exception(t));
            }

         }
      });
   }

   @Override
   public void load( final String pid,  final int adType,  final BidResponse2 bidResponse, Map<String, Object> extraBundle) {
      this.mainHandler.post(new Runnable() {
         @Override
         public void run() {
            // Same steps as the slot-based load, except that the ad comes from
            // bidResponse.getBidToken() via loadFromBid. A null bidResponse throws inside the try
            // and is reported as -2006.
            try {
               MyTargetBanner.this.adType = adType;

               Context context = AdConfig2.getInstance().getApplicationContext();
               bannerView = new MyTargetView(context);
               bannerView.setSlotId(Integer.parseInt(pid));
               MyTargetView.AdSize adSize;
               if(adType == 1002) {
                  adSize = MyTargetView.AdSize.ADSIZE_300x250;
               }else {
                  adSize = MyTargetView.AdSize.ADSIZE_320x50;
               }
               bannerView.setAdSize(adSize);
               bannerView.setListener(new MyTargetView.MyTargetViewListener() {
                  @Override
                  public void onNoAd(String reason, MyTargetView myTargetView) {
                     MyTargetBanner.this.reportLoadError(-1001, 0, reason);
                  }

                  @Override
                  public void onLoad( MyTargetView myTargetView) {
                     MyTargetBanner.this.reportCompleted();
                  }

                  @Override
                  public void onClick(MyTargetView myTargetView) {
                     MyTargetBanner.this.reportClosed();
                     MyTargetBanner.this.reportReward();
                  }

                  @Override
                  public void onShow( MyTargetView myTargetView) {
                     MyTargetBanner.this.reportImpression();
                  }
               });

               bannerView.loadFromBid(bidResponse.getBidToken());
            } catch (Throwable t) {
               MyTargetBanner.this.reportLoadError(-2006, 0, "load banner exception, platformId = " + "25" + "error : " + ThrowableLogHelper.exception(t));
            }

         }
      });
   }

   /**
    * Clears the container before checking bannerView, so the container ends up empty even when
    * false is returned. Only the presence of a view is checked, not whether onLoad fired.
    */
   @Override
   public boolean show( ViewGroup container) {
      container.removeAllViews();
      if(this.bannerView == null) {
         return false;
      } else {
         if(this.adType == 1002) {
            container.addView(this.bannerView, CommonUtils.dpToPx(300.0F), CommonUtils.dpToPx(250.0F));
         } else {
            container.addView(this.bannerView, CommonUtils.dpToPx(320.0F), CommonUtils.dpToPx(50.0F));
         }

         return true;
      }
   }
}
