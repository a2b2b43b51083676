/*
 * Base for a platform SDK wrapper that initializes with a context, supplies a buyer id, and loads
 * ads, reporting the outcome through AdLoadCallback.
 */
package app.ad.adapter;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;

public abstract class AdSdk {

    public abstract void initialize(Context context);

    public abstract String getBuyerUid(Context context);

    public abstract void loadAd(Context context, String placementKey, OptAdInfoInner adInfoInner, AdLoadCallback adLoadListener);
}
