package com.cylerix.android.browser.receiver;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.cylerix.android.browser.R;
import com.cylerix.android.browser.ui.BrowserMainActivity;
import com.cylerix.android.keepsafe.ApiKit;
import com.cylerix.android.keepsafe.ScreenKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shortcut: the browser menu's entry pins the browser on the home screen, with ShortcutReceiver told when it is added. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        ScreenKit.forgetTaps();
        server = ApiKit.start();
    }

    @After
    public void tearDown() {
        ApiKit.stop(server);
    }

    @Test
    public void menuEntryPinsTheBrowserShortcut() {
        BrowserMainActivity home = Robolectric.buildActivity(BrowserMainActivity.class, new Intent(app, BrowserMainActivity.class)).setup().get();
        ScreenKit.idle(500);
        home.titleBar.getPageRight().performClick();
        ScreenKit.idle(500);
        ScreenKit.forgetTaps();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.findViewById(R.id.tv_1).performClick());
        ScreenKit.idle(500);

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        ShortcutInfo shortcut = pinned.get(0);
        assertEquals(app.getString(R.string.PrivateBrowser_Home_Title), shortcut.getShortLabel().toString());
        assertEquals(BrowserMainActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
        assertEquals(app.getString(R.string.GameAcceleration_ShortCut_Ok), ShadowToast.getTextOfLatestToast());
        boolean told = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            told |= sent.getComponent() != null && ShortcutReceiver.class.getName().equals(sent.getComponent().getClassName());
        }
        assertTrue(told);
    }
}
