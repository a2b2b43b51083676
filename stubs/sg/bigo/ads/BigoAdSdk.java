/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads;

import android.content.Context;

import adstandin.StandInAds;
import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {

    private static volatile boolean initialized;
    private static volatile Context appContext;

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        appContext = context.getApplicationContext();
        StandInAds.watch(context);
        initialized = true;
        if (listener != null) {
            StandInAds.post(listener::onInitialized);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The context given to initialize; the SDK's views are made with it. */
    public static Context context() {
        return appContext;
    }

    public interface InitListener {
        void onInitialized();
    }
}
