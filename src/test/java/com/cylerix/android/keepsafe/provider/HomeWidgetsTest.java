package com.cylerix.android.keepsafe.provider;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylerix.android.keepsafe.SystemSteps;
import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.cylerix.android.keepsafe.widget.floatwindow.HomeWidgetAccelerate;
import com.cylerix.android.keepsafe.widget.floatwindow.HomeWidgetAccelerateToast;
import com.cylerix.android.keepsafe.widget.floatwindow.HomeWidgetTrashClean;
import com.cylerix.android.keepsafe.widget.floatwindow.HomeWidgetTrashCleanToast;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home-screen widgets: each draws its button, and a tap starts the boost or the clean. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @After
    public void tearDown() {
        FloatWindow.INSTANCE.dismissHomeWidgetAccelerate(app);
        FloatWindow.INSTANCE.dismissHomeWidgetTrash(app);
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }

    private static boolean has(List<View> views, Class<?> type) {
        for (View view : views) {
            if (type.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void boostWidgetTapShowsTheBoostAndThenItsResult() {
        View widget = widgets.getViewFor(widgets.createWidget(AccelerateProvider.class, R.layout.provider_accelerate));
        assertEquals(app.getString(R.string.Home_PhoneBoost), ((TextView) widget.findViewById(R.id.tv_accelerate)).getText().toString());

        widget.findViewById(R.id.iv_accelerate).performClick();
        SystemSteps.idle(Duration.ofMillis(100));
        assertTrue(has(overlays(), HomeWidgetAccelerate.class));
        SystemSteps.idle(Duration.ofSeconds(2));
        assertTrue(has(overlays(), HomeWidgetAccelerateToast.class));
        assertTrue(widgets.getViewFor(widgets.createWidget(AccelerateProviderLong.class, R.layout.provider_accelerate_long)).findViewById(R.id.iv_clean) != null);
    }

    @Test
    public void cleanWidgetTapAsksForStorageAccessFirst() throws Exception {
        View widget = widgets.getViewFor(widgets.createWidget(TrashCleanProvider.class, R.layout.provider_trash_clean));

        widget.findViewById(R.id.iv_trash_clean).performClick();
        SystemSteps.idle(Duration.ofMillis(100));
        assertEquals(app.getString(R.string.Desktop_Nopermission), ShadowToast.getTextOfLatestToast());
        assertTrue(!has(overlays(), HomeWidgetTrashClean.class));

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        widget.findViewById(R.id.iv_trash_clean).performClick();
        // The spinner shows while the junk is cleaned, then gives way to the cleaned size.
        SystemSteps.waitUntil("the clean's result", () -> has(overlays(), HomeWidgetTrashCleanToast.class));
    }
}
