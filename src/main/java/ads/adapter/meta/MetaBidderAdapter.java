/*
 * Supplies the Audience Network bidder token for bid requests. Initialization and loading do
 * nothing here, so ads are loaded by the format adapters.
 */
package ads.adapter.meta;

import android.content.Context;

import com.facebook.ads.BidderTokenProvider;
import com.jalvator.ads.ad.data.OptAdInfoInner;

import app.ad.adapter.AdLoadCallback;
import app.ad.adapter.AdSdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class MetaBidderAdapter extends AdSdk {

    public MetaBidderAdapter() {
        // Token holder and init flag are created but not kept.
        new AtomicReference<>(null);
        new AtomicBoolean(false);
    }

    @Override
    public void initialize(Context context) {
    }

    // Returns the Audience Network bidder token.
    @Override
    public String getBuyerUid(Context context) {
        return BidderTokenProvider.getBidderToken(context);
    }

    @Override
    public void loadAd(Context context, String placementId, OptAdInfoInner adInfo, AdLoadCallback callback) {
    }
}
