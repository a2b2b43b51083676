package com.cylerix.android.keepsafe.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.android.billingclient.api.Purchase;
import com.cylerix.android.keepsafe.receiver.NetWorkStateReceiver;
import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.honor.myclear.mysjql.R;
import com.igg.googlepay.PlayStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import apiserver.ApiStubServer;
import com.cylerix.android.keepsafe.ApiKit;
import app.base.ui.RxBus;
import app.clean.model.VipStateEvent;
import app.storage.StorageKit;
import app.storage.UserSession;
import app.util2.PreferenceHelper;
import app.util3.PrivacyUtil;

/** VIP features: automatic check and automatic clean stay locked while unpaid, and work once the store holds a paid subscription. */
@RunWith(RobolectricTestRunner.class)
public class VipLockTest {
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
        RxBus.getInstance().removeStickyEvent(VipStateEvent.class);
        ApiKit.stop(server);
    }

    @Test
    public void autoCheckAndAutoCleanStayLockedWhileUnpaid() throws Exception {
        MainActivity main = startMain();
        Activity autoSafe = openFromFeatures(main, R.id.layout_auto_safe, AutoSafeActivity.class);
        assertTrue(autoSafe.findViewById(R.id.tv_vip).isShown());
        CheckBox check = autoSafe.findViewById(R.id.cb_set);
        check.performClick();
        assertFalse(check.isChecked());
        assertFalse(PreferenceHelper.getInstance().getBoolean("auto_safe", false));
        // The switch goes on to a purchase, which the unpaid store turns down.
        StorageKit.until("billing's answer", () -> "Billing unavailable:3".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PrivacyUtil.isVip());
        // Nothing is left over the screen: no spinner, no purchase prompt.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(shown != null && shown.isShowing());

        Activity autoClean = openFromFeatures(main, R.id.layout_auto_trash, AutoJunkFileActivity.class);
        assertTrue(autoClean.findViewById(R.id.tv_vip).isShown());
        CheckBox clean = autoClean.findViewById(R.id.cb_set);
        clean.performClick();
        idle(1);
        assertFalse(clean.isChecked());
        assertFalse(PreferenceHelper.getInstance().getBoolean("auto_junk_file", false));
        assertTrue(server.orders.isEmpty());
    }

    @Test
    public void restoringAPaidSubscriptionUnlocksAutoCheckAndAutoClean() throws Exception {
        PlayStore.setPaid(new Purchase("{\"packageName\":\"com.honor.myclear.mysjql\",\"productId\":\"premium.1month\",\"purchaseToken\":\"receipt-7f3a\"}", "sig"));
        // The network comes up: the app fetches its user id and keeps the user.
        Thread.sleep(600);
        new NetWorkStateReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StorageKit.until("the user id", () -> "u-1001".equals(UserSession.getUserId()));

        MainActivity main = startMain();
        main.mViewPager.setCurrentItem(2, false);
        idle(1);
        Thread.sleep(600);
        assertTrue(main.moreFragment.getView().findViewById(R.id.txv_reset_subscribers).performClick());
        idle(1);
        Dialog restore = ShadowDialog.getLatestDialog();
        assertTrue(restore.isShowing());
        assertTrue(restore.findViewById(com.cylerix.android.keepsafe.R.id.btn_go).performClick());
        StorageKit.until("the paid level", PrivacyUtil::isVip);
        assertEquals("receipt-7f3a", server.orders.get(0).get("receipt_data").getAsString());

        Activity autoSafe = openFromFeatures(main, R.id.layout_auto_safe, AutoSafeActivity.class);
        assertFalse(autoSafe.findViewById(R.id.tv_vip).isShown());
        CheckBox check = autoSafe.findViewById(R.id.cb_set);
        assertTrue(check.isChecked());
        check.performClick();
        assertFalse(PreferenceHelper.getInstance().getBoolean("auto_safe", true));
        check.performClick();
        assertTrue(check.isChecked());
        assertTrue(PreferenceHelper.getInstance().getBoolean("auto_safe", false));

        Activity autoClean = openFromFeatures(main, R.id.layout_auto_trash, AutoJunkFileActivity.class);
        assertFalse(autoClean.findViewById(R.id.tv_vip).isShown());
        assertTrue(((CheckBox) autoClean.findViewById(R.id.cb_set)).isChecked());
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle(2);
        return main;
    }

    /** Taps the entry on the Features tab and opens the screen it starts. */
    private static Activity openFromFeatures(MainActivity main, int entry, Class<? extends Activity> screen) throws InterruptedException {
        ((ViewGroup) main.mTabLayout).getChildAt(1).performClick();
        idle(1);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Only what the tap opens counts.
        }
        Thread.sleep(600);
        View view = main.functionFragment.getView().findViewById(entry);
        assertTrue(view.performClick());
        idle(1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(1);
        return activity;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
