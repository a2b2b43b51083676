package com.cylerix.android.browser.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.cylerix.android.browser.R;
import com.cylerix.android.keepsafe.ApiKit;
import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browser home: sites and hot words from the browser API, a site or a typed word opens in the browser. */
@RunWith(RobolectricTestRunner.class)
public class BrowserHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        ScreenKit.forgetTaps();
        server = ApiKit.start();
        server.addNavigation("Wiki", server.getUrl() + "/icons/wiki.png", "https://wiki.example/");
        server.addNavigation("News", server.getUrl() + "/icons/news.png", "https://news.example/");
        server.searches.put("solar eclipse", 3);
        server.searches.put("marathon", 1);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("api.server");
    }

    private static void waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 2000 && !ScreenKit.text(activity).contains(text); i++) {
            ScreenKit.idle(100);
            Thread.sleep(30);
        }
    }

    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.browser_webview)).getLastLoadedUrl();
    }

    @Test
    public void homeShowsTheSitesAndATappedSiteOpens() throws Exception {
        // The Private Browser entry on the main screen's Features tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ScreenKit.idle(2000);
        ((ViewGroup) main.mTabLayout).getChildAt(1).performClick();
        ScreenKit.idle(1000);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Only what the tap opens counts.
        }
        ScreenKit.forgetTaps();
        assertTrue(main.functionFragment.getView().findViewById(R.id.ll_browser).performClick());
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserMainActivity.class.getName(), start.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(BrowserMainActivity.class, start).setup().visible().get();
        waitFor(home, "News");
        assertTrue(ScreenKit.text(home), ScreenKit.text(home).contains("Wiki"));

        assertTrue(ScreenKit.click(home.getWindow().getDecorView(), "Wiki"));
        ScreenKit.idle(1000);
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserTopListActivity.class.getName(), site.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BrowserTopListActivity.class, site).setup().get();
        assertEquals("https://wiki.example/", loaded(page));
    }

    @Test
    public void searchBoxListsHotWordsAndSearchesTheTypedWord() throws Exception {
        Activity search = Robolectric.buildActivity(BrowserTopListActivity.class, new Intent(app, BrowserTopListActivity.class)).setup().get();
        waitFor(search, "marathon");
        String screen = ScreenKit.text(search);
        // Most searched first.
        assertTrue(screen, screen.indexOf("solar eclipse") < screen.indexOf("marathon"));

        EditText box = search.findViewById(R.id.edt_url);
        box.setText("kittens");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 2000 && !server.searches.containsKey("kittens"); i++) {
            ScreenKit.idle(100);
            Thread.sleep(30);
        }
        assertEquals("https://www.google.com/search?q=kittens", loaded(search));
        assertEquals(Integer.valueOf(1), server.searches.get("kittens"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.browser_webview).getVisibility());

        // An address opens as a page, over https.
        box.setText("example.org");
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://www.example.org", loaded(search));
    }

    @Test
    public void typedAddressesKeepTheirHostAndQuery() {
        Activity search = Robolectric.buildActivity(BrowserTopListActivity.class, new Intent(app, BrowserTopListActivity.class)).setup().get();
        EditText box = search.findViewById(R.id.edt_url);
        // A sub-domain gets no "www.", and an address in the query stays as typed.
        box.setText("m.example.org");
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://m.example.org", loaded(search));
        box.setText("http://example.org/go?to=http://example.net");
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.org/go?to=http://example.net", loaded(search));
    }

    @Test
    public void sitesAndHotWordsShowFromTheCacheWhileTheServerIsDown() throws Exception {
        waitFor(Robolectric.buildActivity(BrowserMainActivity.class, new Intent(app, BrowserMainActivity.class)).setup().get(), "News");
        waitFor(Robolectric.buildActivity(BrowserTopListActivity.class, new Intent(app, BrowserTopListActivity.class)).setup().get(), "marathon");
        server.stop();
        server = null;

        Activity home = Robolectric.buildActivity(BrowserMainActivity.class, new Intent(app, BrowserMainActivity.class)).setup().get();
        ScreenKit.idle(500);
        assertTrue(ScreenKit.text(home), ScreenKit.text(home).contains("Wiki") && ScreenKit.text(home).contains("News"));
        Activity search = Robolectric.buildActivity(BrowserTopListActivity.class, new Intent(app, BrowserTopListActivity.class)).setup().get();
        ScreenKit.idle(500);
        assertTrue(ScreenKit.text(search), ScreenKit.text(search).contains("solar eclipse"));
    }
}
