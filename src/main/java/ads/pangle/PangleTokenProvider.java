package ads.pangle;

import android.content.Context;

import app.ad.adapter.AdLoadCallback;
import app.ad.adapter.AdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.jalvator.ads.ad.data.OptAdInfoInner;

/**
 * The adapter's getSdkClass returns this class. getBuyerUid hands back PAGSdk's bidding token,
 * while initialize and loadAd do nothing.
 */
public class PangleTokenProvider extends AdSdk {
    @Override
    public void initialize(Context context) {

    }

    @Override
    public String getBuyerUid(Context context) {
        return PAGSdk.getBiddingToken();
    }

    @Override
    public void loadAd(Context context, String adId, OptAdInfoInner adInfoInner, AdLoadCallback adLoadCallback) {

    }
}
