package ads.helper;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.honor.myclear.mysjql.R;
import com.jalvator.ads.optAdApi.AdTestKit;
import com.jalvator.ads.optAdApi.ad.IOptAd;
import com.jalvator.ads.optAdApi.ad.OptAppOpen;
import com.jalvator.ads.optAdApi.ad.OptBanner;
import com.jalvator.ads.optAdApi.ad.OptInterstitial;
import com.jalvator.ads.optAdApi.ad.OptNative;
import com.jalvator.ads.optAdApi.ad.OptReward;
import com.jalvator.ads.optAdApi.ad.OptRewardInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptBannerType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.tencent.shadow.core.runtime.ShadowActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ad.adapter.bigo.BigoRewardVideoAd;
import adstandin.StandInAds;

import static com.jalvator.ads.optAdApi.AdTestKit.ad;
import static com.jalvator.ads.optAdApi.AdTestKit.adn;
import static com.jalvator.ads.optAdApi.AdTestKit.placement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Each network's adapter, made by the mediation's factory from the config, loads and shows each
 * format it implements, and reports impression, click (Helium's adapters take no clicks), close,
 * reward and a failed load back.
 * Formats: 1 banner, 2 interstitial, 3 native, 4 rewarded, 5 app open, 6 rewarded interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {
    private static final int[] NETWORKS = {2, 4, 6, 7, 10, 11, 12, 13, 14, 19, 20, 22, 24, 25};
    private static final String[] NAMES = {"pubnative", "admob", "pangle", "ironsource", "unity", "meta", "vungle",
            "inmobi", "mintegral", "bigo", "max", "tradplus", "helium", "mytarget"};
    private static final String[] FORMATS = {"1234", "123456", "12345", "124", "124", "1234", "124",
            "1234", "123456", "12345", "12345", "12345", "124", "123"};

    @BeforeClass
    public static void server() throws Exception {
        List<String> adns = new ArrayList<>();
        List<String> placements = new ArrayList<>();
        for (int i = 0; i < NETWORKS.length; i++) {
            int n = NETWORKS[i];
            adns.add(adn(n));
            for (char f : FORMATS[i].toCharArray()) {
                int format = f - '0';
                placements.add(placement("N" + n + "_" + format, format, 2, 1, ad(8000 + n * 10 + format, n, format, 0, 1.0, "")));
            }
            placements.add(placement("N" + n + "_F", 2, 2, 1, ad(9000 + n, n, 2, 0, 1.0, "")));
        }
        AdTestKit.start("", String.join(",", adns), placements.toArray(new String[0]));
    }

    @AfterClass
    public static void stopServer() {
        AdTestKit.stop();
    }

    @Before
    public void processStarts() {
        AdTestKit.startProcess();
        AdTestKit.rule("N25_3", 8253);
        Robolectric.buildActivity(ShadowActivity.class).setup();
    }

    @Test
    public void eachNetworkLoadsAndShowsItsFormats() {
        Map<String, Ad> ads = new LinkedHashMap<>();
        for (int i = 0; i < NETWORKS.length; i++) {
            for (char f : FORMATS[i].toCharArray()) {
                String placement = "N" + NETWORKS[i] + "_" + f;
                Ad ad = new Ad(placement, f - '0');
                ad.opt.loadAd(false, ad);
                ads.put(placement, ad);
            }
        }
        AdTestKit.waitFor(() -> ads.values().stream().allMatch(ad -> ad.loaded != null));
        // The screen that shows the ads comes after the networks are up, as in the app.
        ShadowActivity activity = Robolectric.buildActivity(ShadowActivity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);

        List<String> faults = new ArrayList<>();
        for (Ad ad : ads.values()) {
            int network = Integer.parseInt(ad.placement.substring(1, ad.placement.indexOf('_')));
            OptAdInfo ready = ad.opt.isReady();
            if (ad.loaded != OptStatus.STATUS_SUCCESS || ready == null || ready.getPlatformId() != network) {
                faults.add(ad.placement + " not loaded: " + ad.loaded);
                continue;
            }
            ad.show(activity, screen);
            AdTestKit.waitFor(() -> ad.shown || ad.failure != null);
            // Full-screen ads show over the screen (a splash inside it); a tap on the ad, then Close.
            View view = ad.format == 1 || ad.format == 3 ? screen
                    : dialog() != null ? dialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
            click(view, ad.format == 1 || ad.format == 3 ? null : "Ad");
            click(view, "Close");
            boolean clicks = network != 24;
            AdTestKit.waitFor(() -> (ad.clicked || !clicks) && (ad.closed || ad.format == 1 || ad.format == 3)
                    && (ad.rewarded || ad.format != 4));
            String missing = (ad.shown ? "" : " impression (" + ad.failure + ")") + (ad.clicked || !clicks ? "" : " click")
                    + (ad.closed || ad.format == 1 || ad.format == 3 ? "" : " close") + (ad.rewarded || ad.format != 4 ? "" : " reward");
            if (!missing.isEmpty()) {
                faults.add(ad.placement + " missing" + missing);
            }
            screen.removeAllViews();
        }
        assertEquals("[]", faults.toString());
    }

    @Test
    public void noFillIsReportedAsFailedLoad() {
        StandInAds.NO_FILL.addAll(java.util.Arrays.asList(NAMES));
        List<Ad> ads = new ArrayList<>();
        for (int n : NETWORKS) {
            Ad ad = new Ad("N" + n + "_F", 2);
            ad.opt.loadAd(false, ad);
            ads.add(ad);
        }
        AdTestKit.waitFor(() -> ads.stream().allMatch(ad -> ad.loaded != null));
        List<String> loaded = new ArrayList<>();
        for (Ad ad : ads) {
            if (ad.loaded != OptStatus.STATUS_FAILED || ad.opt.isReady() != null) {
                loaded.add(ad.placement + ":" + ad.loaded);
            }
        }
        StandInAds.NO_FILL.clear();
        assertEquals("[]", loaded.toString());
    }

    @Test
    public void rewardedWithoutLoadedAdIsNotShown() {
        // Bigo's rewarded adapter before any load, and again after release().
        BigoRewardVideoAd ad = new BigoRewardVideoAd(null);
        ShadowActivity activity = Robolectric.buildActivity(ShadowActivity.class).setup().get();
        assertFalse(ad.show(activity));
        ad.release();
        assertFalse(ad.show(activity));
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void click(View root, String text) {
        View target = find(root, text);
        if (target != null) {
            target.performClick();
            AdTestKit.idle(100);
        }
    }

    /** The view showing the text, or with no text the first one that takes a tap. */
    private static View find(View view, String text) {
        if (text == null ? view.hasOnClickListeners()
                : view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** One format of one network: its entry point and what it reported. */
    static class Ad implements OptAdLoadListener, OptAdRenderShowListener {
        final String placement;
        final int format;
        final IOptAd opt;
        volatile OptStatus loaded;
        volatile boolean shown, clicked, closed, rewarded;
        volatile String failure;

        Ad(String placement, int format) {
            this.placement = placement;
            this.format = format;
            opt = format == 1 ? new OptBanner(placement, OptBannerType.TYPE_BANNER_320_50) : format == 2 ? new OptInterstitial(placement)
                    : format == 3 ? new OptNative(placement) : format == 4 ? new OptReward(placement)
                    : format == 5 ? new OptAppOpen(placement) : new OptRewardInterstitial(placement);
        }

        void show(ShadowActivity activity, ViewGroup screen) {
            FrameLayout box = new FrameLayout(activity);
            screen.addView(box, new FrameLayout.LayoutParams(1080, 800));
            if (format == 1) {
                ((OptBanner) opt).show(box, "test", this);
            } else if (format == 2) {
                ((OptInterstitial) opt).show(activity, "test", this);
            } else if (format == 3) {
                ((OptNative) opt).show(box, "test", R.layout.om_native_ad_list1, this);
            } else if (format == 4) {
                ((OptReward) opt).show(activity, "test", this);
            } else if (format == 5) {
                ((OptAppOpen) opt).show(activity, "test", this);
            } else {
                ((OptRewardInterstitial) opt).show(activity, "test", this);
            }
        }

        public void onAdLoadFirst(OptAdInfo adInfo) {
        }

        public void onAdLoadEnd(OptStatus status, OptAdInfo adInfo, OptAdError error) {
            loaded = status;
        }

        public void cannotConcurrencyLoadByPlacementIsLoading() {
        }

        public void onAdShowSuccess(OptAdInfo adInfo) {
            shown = true;
        }

        public void onAdShowFailed(OptAdInfo adInfo, OptAdError error) {
            failure = error == null ? "?" : error.getErrorMsg();
        }

        public void onAdClicked(OptAdInfo adInfo) {
            clicked = true;
        }

        public void onAdClose(OptAdInfo adInfo) {
            closed = true;
        }

        public void onAdReward(OptAdInfo adInfo, int rewardType) {
            rewarded = true;
        }

        public void onAdRefresh(OptAdInfo adInfo) {
        }

        public void onAdDelayReady() {
        }
    }
}
