package ad.cache.algorithm;

import android.app.Dialog;

import com.jalvator.ads.optAdApi.AdTestKit;
import com.jalvator.ads.optAdApi.ad.OptInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.tencent.shadow.core.runtime.ShadowActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adstandin.StandInAds;

import static com.jalvator.ads.optAdApi.AdTestKit.ad;
import static com.jalvator.ads.optAdApi.AdTestKit.adn;
import static com.jalvator.ads.optAdApi.AdTestKit.placement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Load: the waterfall (mode 1), parallel (mode 2) and cache (mode 3) loaders fill a placement from
 * the networks of its config, in group order and by price, leaving out instances that the
 * load-fail and load-count limiters hold back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    private static final String RETRY = "\"request_retry_interval\":{\"1\":600}";
    private static final String ONE_LOAD = "\"request_frequency_interval\":{\"interval\":600,\"limit\":1}";
    private static final String CAPPED = "\"impression_frequency_interval\":{\"interval\":600,\"limit\":1,\"block_duration\":600}";

    @BeforeClass
    public static void server() throws Exception {
        AdTestKit.start("", adn(11) + "," + adn(4),
                placement("T_WF", 2, 1, 1, ad(7201, 11, 2, 0, 1.0, ""), ad(7202, 4, 2, 0, 3.0, "")),
                placement("T_PAR", 2, 2, 2, ad(7211, 11, 2, 0, 1.0, "") + "," + ad(7212, 4, 2, 0, 3.0, "")),
                placement("T_CACHE", 2, 3, 2, ad(7221, 11, 2, 0, 1.0, "") + "," + ad(7222, 4, 2, 0, 3.0, "")),
                placement("T_NOFILL", 2, 1, 1, ad(7231, 11, 2, 0, 1.0, ""), ad(7232, 4, 2, 0, 3.0, "")),
                placement("T_FAILED", 2, 2, 1, ad(7241, 11, 2, 0, 3.0, RETRY) + "," + ad(7242, 4, 2, 0, 1.0, "")),
                placement("T_COUNTED", 2, 2, 1, ad(7251, 11, 2, 0, 3.0, ONE_LOAD) + "," + ad(7252, 4, 2, 0, 1.0, "")),
                placement("T_CAPPED", 2, 2, 1, ad(7261, 11, 2, 0, 3.0, CAPPED) + "," + ad(7262, 4, 2, 0, 1.0, "")),
                placement("T_LAYERS", 2, 2, 1, ad(7271, 4, 2, 0, 3.0, "") + "," + ad(7272, 4, 2, 0, 1.0, ""))
                        .replace("\"ads\"", "\"settings\":{\"try_layer_enable\":1},\"ads\""));
    }

    @AfterClass
    public static void stopServer() {
        AdTestKit.stop();
    }

    @Before
    public void processStarts() {
        AdTestKit.startProcess();
    }

    @Test
    public void loadersFillInGroupOrderAndByPrice() {
        // Waterfall: the first group fills the one slot, so the dearer second group is not asked.
        AdTestKit.rule("T_WF", 7201);
        Loads waterfall = load("T_WF");
        assertEquals("[7201:STATUS_SUCCESS]", waterfall.instances.toString());
        assertEquals(7201, waterfall.ready.getInstanceId());
        // Parallel and cache: both networks are asked at once and the dearer ad comes first.
        for (String placement : new String[]{"T_PAR", "T_CACHE"}) {
            AdTestKit.rule(placement, placement.equals("T_PAR") ? 7211 : 7221);
            Loads loads = load(placement);
            assertEquals(placement, 2, loads.instances.size());
            assertEquals(placement, 4, loads.ready.getPlatformId());
            assertEquals(placement, 3.0, loads.ready.getEcpm(), 0);
        }
    }

    @Test
    public void noFillFallsThroughToTheNextGroup() {
        AdTestKit.rule("T_NOFILL", 7231);
        StandInAds.NO_FILL.add("meta");
        Loads loads = load("T_NOFILL");
        assertEquals("[7231:STATUS_FAILED, 7232:STATUS_SUCCESS]", loads.instances.toString());
        assertEquals(7232, loads.ready.getInstanceId());
    }

    @Test
    public void limitedInstanceIsLeftOutOfTheNextLoad() {
        // The dear instance of T_FAILED failed once and waits 600 s; that of T_COUNTED may load once
        // in 600 s; that of T_CAPPED was shown more than its one impression in 600 s.
        String[][] cases = {{"T_FAILED", "7241", "meta", "1"}, {"T_COUNTED", "7251", "admob", "1"}, {"T_CAPPED", "7261", "admob", "2"}};
        for (String[] limited : cases) {
            String placement = limited[0];
            AdTestKit.rule(placement, Long.parseLong(limited[1]));
            StandInAds.NO_FILL.add(limited[2]);
            for (int round = 0; round < Integer.parseInt(limited[3]); round++) {
                load(placement);
                show(placement);
            }
            StandInAds.NO_FILL.clear();

            Loads next = load(placement);
            assertEquals(placement, 1, next.instances.size());
            assertEquals(placement, 4, next.ready.getPlatformId());
        }
    }

    @Test
    public void placementWithoutConfigFailsToLoad() {
        AdTestKit.rule("T_WF", 7201);
        Loads loads = load("T_NONE");
        assertEquals(OptStatus.STATUS_FAILED, loads.end);
        assertEquals(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), loads.error.errorCode);
    }

    @Test
    public void groupWithTryLayersButNoLayerListLoadsItsLastAd() {
        AdTestKit.rule("T_LAYERS", 7271);
        Loads loads = load("T_LAYERS");
        assertEquals("[7272:STATUS_SUCCESS]", loads.instances.toString());
    }

    static Loads load(String placement) {
        OptInterstitial interstitial = new OptInterstitial(placement);
        Loads loads = new Loads();
        interstitial.loadAd(false, loads);
        assertTrue(placement + " load ends", AdTestKit.waitFor(() -> loads.end != null));
        loads.ready = interstitial.isReady();
        return loads;
    }

    static void show(String placement) {
        ShadowActivity activity = Robolectric.buildActivity(ShadowActivity.class).setup().get();
        boolean[] shown = new boolean[1];
        String[] failure = new String[1];
        new OptInterstitial(placement).show(activity, "test", new OptAdShowListener() {
            public void onAdShowSuccess(OptAdInfo adInfo) {
                shown[0] = true;
            }

            public void onAdShowFailed(OptAdInfo adInfo, OptAdError error) {
                failure[0] = error.getErrorMsg();
            }

            public void onAdClicked(OptAdInfo adInfo) {
            }

            public void onAdClose(OptAdInfo adInfo) {
            }

            public void onAdReward(OptAdInfo adInfo, int rewardType) {
            }
        });
        AdTestKit.waitFor(() -> shown[0] || failure[0] != null);
        assertNull(placement + " show failure", failure[0]);
        assertTrue(placement + " shown", shown[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        AdTestKit.idle(100);
    }

    /** What one load call reports: each instance's result, in order, and the end. */
    static class Loads implements OptAdLoadExListener {
        final List<String> instances = new CopyOnWriteArrayList<>();
        volatile OptStatus end;
        volatile OptAdError error;
        OptAdInfo ready;

        public void onInstanceLoadEnd(OptStatus status, OptAdInfo adInfo, OptAdError error) {
            instances.add(adInfo.getInstanceId() + ":" + status);
        }

        public void onAdLoadFirst(OptAdInfo adInfo) {
        }

        public void onAdLoadEnd(OptStatus status, OptAdInfo adInfo, OptAdError error) {
            this.error = error;
            end = status;
        }

        public void cannotConcurrencyLoadByPlacementIsLoading() {
        }
    }
}
