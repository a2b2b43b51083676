package com.cylerix.android.keepsafe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util2.PreferenceHelper;

/** Start: the Application, the launcher splash with the app's name and slogan, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private boolean foreground;

    @Before
    public void coldStart() {
        foreground = SafeApplication.isForeground;
        SafeApplication.isForeground = false;
    }

    @After
    public void restore() {
        SafeApplication.isForeground = foreground;
    }

    @Test
    public void firstStartShowsNameAndSloganAsksForThePolicyThenOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SafeApplication);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(1);
        List<String> texts = texts(splash.getWindow().getDecorView());
        assertTrue(texts.contains(app.getString(R.string.FlashScreen_AppName)));
        assertTrue(texts.contains(app.getString(R.string.FlashScreen_AppSlogan)));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        idle(5);
        assertNull(shadowOf(splash).getNextStartedActivity());

        prompt.findViewById(com.cylerix.android.keepsafe.R.id.confirm_button).performClick();
        idle(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(PreferenceHelper.hasPrivacyFlag(app));
    }

    @Test
    public void laterStartWaitsTheSplashDelayAndHandsItsExtrasToMain() {
        PreferenceHelper.getInstance().putBoolean("is_agreed_privacy_policy", true);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("intent_param_mode", 4);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.splashDelay - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        idle(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("intent_param_mode", 0));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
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
}
