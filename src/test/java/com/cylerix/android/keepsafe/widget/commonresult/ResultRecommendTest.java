package com.cylerix.android.keepsafe.widget.commonresult;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylerix.android.keepsafe.ui.battery.BatteryDetailActivity;
import com.cylerix.android.keepsafe.ui.clean.TrashCleanAnimationActivity;
import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.cylerix.android.keepsafe.ui.result.CommonResultActivity;
import com.honor.myclear.mysjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util2.PreferenceHelper;

import static com.cylerix.android.keepsafe.Screens.click;
import static com.cylerix.android.keepsafe.Screens.find;
import static com.cylerix.android.keepsafe.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Result screens recommend the next feature and open it. */
@RunWith(RobolectricTestRunner.class)
public class ResultRecommendTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void waitFor(View root, String text) throws InterruptedException {
        for (int i = 0; i < 1200 && find(root, text) == null; i++) {
            Thread.sleep(50);
            idle(1);
        }
        assertNotNull("shows " + text, find(root, text));
    }

    private static int openedMode(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("intent_param_mode", -1);
    }

    @Test
    public void junkCleanResultRecommendsTheVirusScan() throws Exception {
        // The clean screen with nothing left to clean goes straight on to its result.
        TrashCleanAnimationActivity cleaning = Robolectric.buildActivity(TrashCleanAnimationActivity.class,
                new Intent(app, TrashCleanAnimationActivity.class)).setup().get();
        Intent result = shadowOf(cleaning).getNextStartedActivity();
        assertEquals(CommonResultActivity.class.getName(), result.getComponent().getClassName());
        CommonResultActivity screen = Robolectric.buildActivity(CommonResultActivity.class, result).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(root, "Virus scan");

        click(root, "Virus scan");
        assertEquals(3, openedMode(screen));
    }

    @Test
    public void junkCleanResultShowsTheTrashcan() throws Exception {
        TrashCleanAnimationActivity cleaning = Robolectric.buildActivity(TrashCleanAnimationActivity.class,
                new Intent(app, TrashCleanAnimationActivity.class)).setup().get();
        CommonResultActivity screen = Robolectric.buildActivity(CommonResultActivity.class,
                shadowOf(cleaning).getNextStartedActivity()).setup().get();
        ImageView icon = screen.findViewById(R.id.iv_result_icon);
        for (int i = 0; i < 1200 && shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.resultspage_ic_trashcan; i++) {
            Thread.sleep(50);
            idle(1);
        }
        assertEquals(R.drawable.resultspage_ic_trashcan, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void featuresUsedInTheLast20MinutesAreNotRecommended() throws Exception {
        long now = System.currentTimeMillis();
        for (String used : new String[]{"last_clean_use_time", "last_accelerate_use_time", "last_cool_down_use_time", "last_wifi_use_time"}) {
            PreferenceHelper.getInstance().putLong(used, now);
        }
        PreferenceHelper.getInstance().putBoolean("notification_clean_switch_on", true);
        BatteryDetailActivity screen = Robolectric.buildActivity(BatteryDetailActivity.class,
                new Intent(app, BatteryDetailActivity.class)).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(root, "Private messages on screen");
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.result_recommend_view)).getChildCount());

        click(root, "Turn on");
        assertEquals(18, openedMode(screen));
    }
}
