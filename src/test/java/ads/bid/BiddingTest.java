package ads.bid;

import com.jalvator.ads.optAdApi.AdTestKit;
import com.jalvator.ads.optAdApi.ad.OptInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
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

import adstandin.StandInAds;

import static com.jalvator.ads.optAdApi.AdTestKit.ad;
import static com.jalvator.ads.optAdApi.AdTestKit.adn;
import static com.jalvator.ads.optAdApi.AdTestKit.placement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Bidding: a placement's bidders answer with prices, the server's (S2S: Meta's token goes to the
 * ad server) and the SDK's own (C2S: InMobi's), the dearest bid fills the placement ahead of the
 * fixed-price ad, and the server hears of its bid's win when that ad shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {

    @BeforeClass
    public static void server() throws Exception {
        AdTestKit.start("", adn(11) + "," + adn(13) + "," + adn(4),
                placement("T_S2S", 2, 2, 3, ad(7401, 11, 2, 1, 3.0, "") + "," + ad(7402, 13, 2, 2, 0, "") + "," + ad(7403, 4, 2, 0, 1.0, "")),
                placement("T_C2S", 2, 2, 3, ad(7411, 11, 2, 1, 3.0, "") + "," + ad(7412, 13, 2, 2, 0, "") + "," + ad(7413, 4, 2, 0, 1.0, "")));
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
    public void dearestBidWinsAndServerHearsOfIt() {
        // The server bids 3.0 for Meta, InMobi bids 0.5 and the fixed ad is worth 1.0: Meta's bid
        // fills the placement, and its win, at its price, goes to the server when the ad shows.
        AdTestKit.rule("T_S2S", 7401);
        StandInAds.PRICES.put("inmobi", 0.5);
        OptAdInfo ready = load("T_S2S");
        assertEquals(7401, ready.getInstanceId());
        assertEquals(3.0, ready.getEcpm(), 0);
        show("T_S2S");
        assertTrue(AdTestKit.waitFor(() -> AdTestKit.server.notices.contains("/bid/notice?instance_id=7401&price=3.0&result=win")));

        // InMobi bids 5.0: its own bid beats the server's, which does not win.
        AdTestKit.rule("T_C2S", 7411);
        StandInAds.PRICES.put("inmobi", 5.0);
        ready = load("T_C2S");
        assertEquals(7412, ready.getInstanceId());
        assertEquals(5.0, ready.getEcpm(), 0);
        AdTestKit.idle(500);
        assertEquals("[/bid/notice?instance_id=7401&price=3.0&result=win]", AdTestKit.server.notices.toString());
    }

    private static OptAdInfo load(String placement) {
        OptInterstitial interstitial = new OptInterstitial(placement);
        OptStatus[] end = new OptStatus[1];
        interstitial.loadAd(false, new OptAdLoadListener() {
            public void onAdLoadFirst(OptAdInfo adInfo) {
            }

            public void onAdLoadEnd(OptStatus status, OptAdInfo adInfo, OptAdError error) {
                end[0] = status;
            }

            public void cannotConcurrencyLoadByPlacementIsLoading() {
            }
        });
        assertTrue(placement + " load ends", AdTestKit.waitFor(() -> end[0] != null));
        assertEquals(OptStatus.STATUS_SUCCESS, end[0]);
        return interstitial.isReady();
    }

    private static void show(String placement) {
        ShadowActivity activity = Robolectric.buildActivity(ShadowActivity.class).setup().get();
        boolean[] shown = new boolean[1];
        new OptInterstitial(placement).show(activity, "test", new OptAdShowListener() {
            public void onAdShowSuccess(OptAdInfo adInfo) {
                shown[0] = true;
            }

            public void onAdShowFailed(OptAdInfo adInfo, OptAdError error) {
            }

            public void onAdClicked(OptAdInfo adInfo) {
            }

            public void onAdClose(OptAdInfo adInfo) {
            }

            public void onAdReward(OptAdInfo adInfo, int rewardType) {
            }
        });
        assertTrue(placement + " shown", AdTestKit.waitFor(() -> shown[0]));
        ShadowDialog.getLatestDialog().dismiss();
    }
}
