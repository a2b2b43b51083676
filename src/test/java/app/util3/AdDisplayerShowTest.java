package app.util3;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerix.android.keepsafe.util.ADFrom;
import com.google.gson.JsonObject;
import com.jalvator.ads.optAdApi.AdTestKit;
import com.tencent.shadow.core.runtime.ShadowActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import ads.helper.AdHelper;
import app.core.ReportTask;
import app.cache.interstitial.InterstitialAdCache;
import app.cache.interstitial.InterstitialLoadManager;

import static com.jalvator.ads.optAdApi.AdTestKit.ad;
import static com.jalvator.ads.optAdApi.AdTestKit.adn;
import static com.jalvator.ads.optAdApi.AdTestKit.placement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Show: the app's insert ad shows at a placement, reports impression, click and revenue to the
 * ad event server, and the app shows no second one until the show count is reset.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDisplayerShowTest {
    private static final String INSERT = "IAD_PUB_1003003";

    @BeforeClass
    public static void server() throws Exception {
        AdTestKit.start("", adn(11), placement(INSERT, 2, 2, 1, ad(7301, 11, 2, 0, 2.0, "")));
    }

    @AfterClass
    public static void stopServer() {
        AdTestKit.stop();
    }

    @Before
    @After
    public void forgetInsertAds() {
        AdTestKit.startProcess();
        AdDisplayer.INSTANCE.stopPreload();
        InterstitialLoadManager.getInstance().loaders.remove(INSERT);
        InterstitialAdCache.getInstance().caches.remove(INSERT);
        AdShowHelper.INSTANCE.resetShowCount();
    }

    @Test
    public void insertAdShowsAndReportsImpressionClickAndRevenue() {
        AdTestKit.rule(INSERT, 7301);
        // The home screen preloads the insert ad; a later screen shows it.
        Robolectric.buildActivity(ShadowActivity.class).setup();
        AdDisplayer.INSTANCE.preloadInsertAd();
        assertTrue("insert ad loaded", AdTestKit.waitFor(AdDisplayer.INSTANCE::isInsertAdReady));
        ShadowActivity activity = Robolectric.buildActivity(ShadowActivity.class).setup().get();

        assertTrue(AdShowHelper.INSTANCE.showAdIfAllowed(activity, ADFrom.Home_Insert));
        assertTrue("ad shown", AdTestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && !AdShowHelper.INSTANCE.canShowAd(ADFrom.Home_Insert)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(click(dialog.getWindow().getDecorView(), "Ad"));
        click(dialog.getWindow().getDecorView(), "Close");
        AdTestKit.idle(200);

        // One insert ad per visit: the next request shows nothing.
        assertFalse(AdShowHelper.INSTANCE.showAdIfAllowed(activity, ADFrom.Home_Insert));
        // Revenue of the impression: eCPM 2.0 per thousand.
        assertTrue(AdTestKit.waitFor(() -> AdHelper.getUserRevenue(RuntimeEnvironment.getApplication())
                .compareTo(new BigDecimal("0.002")) == 0));
        // The SDK sends its events in batches of five; the last batch goes now.
        assertTrue("events reported", AdTestKit.waitFor(() -> {
            ReportTask.Holder.INSTANCE.tryUpload();
            return event("ad_click") != null && event("show_result") != null;
        }));
        JsonObject shown = event("show_result");
        assertEquals(1, shown.get("status").getAsInt());
        assertEquals(ADFrom.Home_Insert.name(), shown.get("scene_name").getAsString());
        assertEquals(0.002, shown.get("revenue").getAsDouble(), 1e-9);
    }

    private static JsonObject event(String name) {
        for (JsonObject event : AdTestKit.server.events) {
            if (name.equals(event.get("event").getAsString()) && event.has("instance_id")
                    && event.get("instance_id").getAsLong() == 7301) {
                return event;
            }
        }
        return null;
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
