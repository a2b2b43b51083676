/*
 * Supplies the Unity token as the buyer uid for bidding. initialize and loadAd have empty bodies.
 */
package ads.unity.adapter;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.unity3d.ads.UnityAds;

import app.ad.adapter.AdLoadCallback;
import app.ad.adapter.AdSdk;

public class UnityBidder extends AdSdk {
    @Override
    public void initialize(Context context) {

    }

    /**
     * Returns the current UnityAds.getToken() value as this adapter's buyer uid.
     */
    @Override
    public String getBuyerUid(Context context) {
        return UnityAds.getToken();
    }

    @Override
    public void loadAd(Context context, String version, OptAdInfoInner adInfoInner, AdLoadCallback callback) {

    }
}
