package com.cylerix.android.keepsafe.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.net.model.LatestSubscriptionDetail;
import com.cylerix.android.keepsafe.data.net.model.UserLevelModel;
import com.cylerix.android.keepsafe.receiver.NetWorkStateReceiver;
import com.cylerix.android.keepsafe.ui.clean.TrashListActivity;
import com.cylerix.android.keepsafe.ui.game.GameAccelerateActivity;
import com.cylerix.android.keepsafe.ui.permission.PermissionControllActivity;
import com.cylerix.android.keepsafe.ui.setting.FeedbackActivity;
import com.cylerix.android.keepsafe.ui.setting.Setting120Activity;
import com.cylerix.android.keepsafe.ui.simple.SafeLevelActivity;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.common.UserModel;
import com.pelrivik.android.base.net.model.ResponseModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import app.base.ui.RxBus;
import app.clean.model.VipStateEvent;
import app.util3.VipHelper;

/** Home: the feature entries open their screens; More tab: its entries and its VIP block; the routes and exit of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        RxBus.getInstance().removeStickyEvent(VipStateEvent.class);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(2);
        return controller.get();
    }

    private MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void homeEntryOpensItsScreen() throws Exception {
        MainActivity main = start();
        tap(((ViewGroup) main.mTabLayout).getChildAt(1));
        assertEquals(1, main.mViewPager.getCurrentItem());
        View entry = main.functionFragment.getView().findViewById(R.id.ll_game_accelerate);
        assertTrue(entry.isShown());
        tap(entry);
        assertStarted(GameAccelerateActivity.class);
    }

    @Test
    public void moreTabEntriesOpenTheirScreens() throws Exception {
        MainActivity main = start();
        tap(((ViewGroup) main.mTabLayout).getChildAt(2));
        View more = main.moreFragment.getView();
        tap(more.findViewById(R.id.tv_permission));
        assertStarted(PermissionControllActivity.class);
        tap(more.findViewById(R.id.tv_feedback));
        assertStarted(FeedbackActivity.class);
        tap(more.findViewById(R.id.tv_setting));
        assertStarted(Setting120Activity.class);
        tap(more.findViewById(R.id.tv_safe_level));
        assertStarted(SafeLevelActivity.class);
    }

    @Test
    public void moreTabVipBlockFollowsTheUserLevel() {
        MainActivity main = start();
        main.mViewPager.setCurrentItem(2, false);
        idle(1);
        View more = main.moreFragment.getView();
        TextView tip = more.findViewById(R.id.tv_vip_tip);
        assertEquals(main.getString(R.string.more_txt_nonsubscription), tip.getText().toString());
        assertTrue(more.findViewById(R.id.txv_subscribers).isShown());

        ResponseModel<UserModel> user = new ResponseModel<>();
        user.data = new UserModel();
        user.data.user_id = "u1";
        NetWorkStateReceiver.Companion.saveSnid(user);
        long expire = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        VipHelper.INSTANCE.handleUserLevelResponse(level(1, 1, expire));
        idle(1);
        assertEquals(main.getString(R.string.Sidebar_VIP), tip.getText().toString());
        String until = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(expire));
        assertTrue(((TextView) more.findViewById(R.id.tv_vip_expire_time)).getText().toString().endsWith(until));
        assertFalse(more.findViewById(R.id.ll_vip_function).isShown());

        // The store reports the subscription on hold: the block asks for attention.
        VipHelper.INSTANCE.handleUserLevelResponse(level(1, 3, expire));
        idle(1);
        assertEquals(main.getString(R.string.Subscribe_Status_Describe_txt), tip.getText().toString());
    }

    @Test
    public void notificationModesRouteToTheirScreenOrTab() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intent_param_mode", 4));
        assertStarted(TrashListActivity.class);
        assertEquals(0, main.mViewPager.getCurrentItem());
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("intent_param_mode", 5));
        idle(1);
        assertEquals(1, main.mViewPager.getCurrentItem());
    }

    @Test
    public void backTwiceExitsAfterAWarning() {
        MainActivity main = start();
        main.onBackPressed();
        idle(0);
        assertEquals(main.getString(R.string.app_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static ResponseModel<UserLevelModel> level(int userLevel, int status, long expire) {
        ResponseModel<UserLevelModel> res = new ResponseModel<>();
        res.code = 0;
        res.data = new UserLevelModel();
        res.data.user_level = userLevel;
        res.data.expire_time = expire;
        res.data.latest_subscription_detail = new LatestSubscriptionDetail();
        res.data.latest_subscription_detail.setExist(true);
        res.data.latest_subscription_detail.setStatus(status);
        res.data.latest_subscription_detail.setItem_id("premium.1month");
        return res;
    }

    private static void assertStarted(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** Taps as a user would: the app ignores taps less than half a second apart. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Only what this tap opens counts.
        }
        assertTrue(view.performClick());
        idle(1);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
