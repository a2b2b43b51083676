/*
 * Loads and shows a single AdMob app-open ad. load picks the ad unit and the orientation, then
 * posts the SDK request to the main thread. AppOpenLoadCallback stores the loaded ad in the public
 * appOpenAd field and wires its listeners. show can therefore succeed only after that callback has
 * run, and release drops the reference again.
 */
package ads.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.util.CommonUtils;

import java.util.Map;

public class AdmobAppOpenAd extends AdsAppOpen<AppOpenAd> {
    public final String tag = AdmobAppOpenAd.class.getSimpleName();
    public AppOpenAd appOpenAd;
    /**
     * A main-looper handler, so the SDK load call runs on the UI thread whichever thread calls
     * load.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by load and read by AppOpenLoadCallback for its log and error messages, so it must be
     * assigned before the request is posted.
     */
    public String adUnitId = "";

    public AdmobAppOpenAd(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    /**
     * The bidding overload has an empty body; only the configuration-map overload starts a
     * request.
     */
    @Override
    public void load(int type, String accountId, BidResponse2 bidResponse) {
    }

    @Override
    public void load(int type, String accountId, Map<String, Object> adapterConfigs) {
        // When the SDK id is in the remote test-mode list, the hard-coded test unit replaces the
        // configured account id.
        if (CommonUtils.isTestAdnId(this.getSdk())) {
            adUnitId = "ca-app-pub-3940256099942544/3419835294";
        } else {
            adUnitId = accountId;
        }

        int orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT;
        // Only type 1 gives portrait; any other value, such as 0 or 2, loads in landscape.
        if (type != 1) {
            orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE;
        }
        // Copied into an effectively final local so that the lambda can capture it.
        int finalOrientation = orientation;
        handler.post(() -> {
            AdLog.d("third", "[Admob] [开屏] 开始加载，adId：" + adUnitId);
            Context context = AdConfig2.getInstance().getApplicationContext();
            AdRequest request = AdmobHelper.newRequestBuilder(context).build();
            // The callback gets this instance, so it can store the ad and report events through
            // the base class methods.
            AppOpenAd.load(context, adUnitId, request, finalOrientation, new AppOpenLoadCallback(this));
        });
    }

    @Override
    public boolean show(ShadowActivity activity) {
        AdLog.d("third", "[Admob] [开屏] 开始调用show，adId：" + adUnitId);
        // Returns false if no ad has loaded yet, if release has cleared it, or if no activity is
        // given.
        if (appOpenAd == null || activity == null) {
            return false;
        }

        AdLog.d("third", "[Admob] [开屏] 开始show，adId：" + adUnitId);
        appOpenAd.show(activity);
        return true;
    }

    @Override
    public void release() {
        if (appOpenAd != null) {
            appOpenAd = null;
        }
    }

}
