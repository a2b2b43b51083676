/*
 * Bidding hook for Vungle: loading and initialization do nothing here, and the buyer id is the
 * bid-token string the Vungle SDK returns for the given context.
 */
package app.ads.vungle;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.vungle.warren.Vungle;

import app.ad.adapter.AdLoadCallback;
import app.ad.adapter.AdSdk;

/**
 * bid sdk
 */
public class VungleBidder extends AdSdk {

    @Override
    public void loadAd(Context context, String adId, OptAdInfoInner adInfo, AdLoadCallback adLoadCallback) {

    }

    @Override
    public void initialize(Context context) {
    }

    @Override
    public String getBuyerUid(Context context) {
        return Vungle.getAvailableBidTokens(context);
    }
}
