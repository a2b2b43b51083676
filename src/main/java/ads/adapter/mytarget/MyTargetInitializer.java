package ads.adapter.mytarget;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.my.target.common.MyTargetManager;
import app.ad.adapter.AdLoadCallback;
import app.ad.adapter.AdSdk;

/**
 * initialize and loadAd do nothing. Only getBuyerUid does work, passing the context on.
 */
public class MyTargetInitializer extends AdSdk {
   @Override
   public void initialize( Context context ) {
   }

   @Override
   public void loadAd( Context context, String placementId, OptAdInfoInner adData, AdLoadCallback adLoadCallback ) {

   }

   @Override
   public String getBuyerUid( Context context ) {
      return MyTargetManager.getBidderToken( context );
   }
}
