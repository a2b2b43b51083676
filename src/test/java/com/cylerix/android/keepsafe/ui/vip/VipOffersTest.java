package com.cylerix.android.keepsafe.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.cylerix.android.keepsafe.ui.vip.btest.VipBActivity;
import com.cylerix.android.keepsafe.ui.vip.guide.FunctionVipGuideActivity;
import com.cylerix.android.keepsafe.ui.vip.vip260.Vip260Activity;
import com.cylerix.android.keepsafe.ui.vip.vip280rcmd.Vip280RcmdActivity;
import com.honor.myclear.mysjql.R;
import com.igg.googlepay.PlayStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.ApiStubServer;
import com.cylerix.android.keepsafe.ApiKit;
import app.storage.StorageKit;
import app.util3.PrivacyUtil;

/** VIP offers: the screens show what VIP gives and the unpaid state, and a purchase goes to billing, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipOffersTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // The app's user and subscription API, with its plans; the device's id signs each request.
        server = ApiKit.start();
        server.plans.add(Map.of("item_id", "premium.1year", "period", 0, "days", 365));
        server.plans.add(Map.of("item_id", "premium.1month", "period", 3, "days", 30));
    }

    @After
    public void reset() {
        PlayStore.reset();
        ApiKit.stop(server);
    }

    @Test
    public void subscribeFromTheMoreTabStartsAPurchaseThatBillingLeavesUnpaid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle(2);
        main.mViewPager.setCurrentItem(2, false);
        idle(1);
        Thread.sleep(600);
        assertTrue(main.moreFragment.getView().findViewById(R.id.txv_subscribers).performClick());
        idle(1);
        Intent offer = shadowOf(main).getNextStartedActivity();
        assertEquals(Vip260Activity.class.getName(), offer.getComponent().getClassName());

        Vip260Activity screen = Robolectric.buildActivity(Vip260Activity.class, offer).setup().get();
        idle(1);
        assertUnpaidOffer(screen);
        assertTrue(screen.findViewById(R.id.btn_vip_buy).performClick());
        String unavailable = "Billing unavailable:3";
        StorageKit.until("billing's answer", () -> unavailable.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PrivacyUtil.isVip());
        assertTrue(server.orders.isEmpty());
        screen.onResume();
        assertUnpaidOffer(screen);
    }

    @Test
    public void everyOfferScreenShowsTheBenefitsAndTheUnpaidState() {
        List<Class<? extends Activity>> screens = List.of(VipActivity.class, VipBActivity.class, Vip280RcmdActivity.class);
        for (Class<? extends Activity> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
            idle(1);
            assertFalse(screen.getSimpleName(), activity.isFinishing());
            assertUnpaidOffer(activity);
        }
        Intent camera = new Intent(RuntimeEnvironment.getApplication(), FunctionVipGuideActivity.class).putExtra(FunctionVipGuideActivity.EXTRA_KEY, FunctionVipGuideActivity.TYPE_CAMERA);
        FunctionVipGuideActivity guide = Robolectric.buildActivity(FunctionVipGuideActivity.class, camera).setup().get();
        idle(1);
        assertFalse(guide.isFinishing());
        assertTrue(texts(guide.getWindow().getDecorView()).contains(guide.getString(R.string.vip_title_features_camera)));
        assertTrue(guide.findViewById(com.cylerix.android.keepsafe.R.id.tvHasVipTip).isShown());
    }

    private static void assertUnpaidOffer(Activity screen) {
        List<String> texts = texts(screen.getWindow().getDecorView());
        String name = screen.getClass().getSimpleName();
        assertTrue(name, texts.contains(screen.getString(R.string.vip_state_off)));
        assertTrue(name, texts.contains(screen.getString(R.string.Subscribe_NoAD)));
        assertTrue(name, screen.findViewById(R.id.btn_vip_buy).isShown());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
