package com.cylerix.android.browser.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylerix.android.browser.R;
import com.cylerix.android.browser.bean.BookmarkList;
import com.cylerix.android.browser.bean.KeywordList;
import com.cylerix.android.keepsafe.ApiKit;
import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.service.AlarmReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiStubServer;
import app.util2.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bookmarks (add from a page, open, delete), the browser settings, and clearing the data on leaving. */
@RunWith(RobolectricTestRunner.class)
public class BrowserScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        ScreenKit.forgetTaps();
        server = ApiKit.start();
        server.addNavigation("Wiki", server.getUrl() + "/icons/wiki.png", "https://wiki.example/");
        server.addNavigation("News", server.getUrl() + "/icons/news.png", "https://news.example/");
    }

    @After
    public void tearDown() {
        ApiKit.stop(server);
    }

    private static void waitFor(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ScreenKit.idle(100);
            Thread.sleep(30);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private BrowserMainActivity home() throws InterruptedException {
        BrowserMainActivity home = Robolectric.buildActivity(BrowserMainActivity.class, new Intent(app, BrowserMainActivity.class)).setup().get();
        waitFor("sites", () -> ScreenKit.text(home).contains("News"));
        return home;
    }

    /** Taps a shown text and builds the screen that the tap starts. */
    private static <T extends Activity> T open(Activity from, String text, Class<T> screen) {
        ScreenKit.forgetTaps();
        assertTrue(text, ScreenKit.click(from.getWindow().getDecorView(), text));
        ScreenKit.idle(1000);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the page's menu button and then the menu entry. */
    private static void menu(BrowserTopListActivity page, int entry) {
        ScreenKit.forgetTaps();
        page.findViewById(R.id.iv_menu).performClick();
        ScreenKit.idle(500);
        ScreenKit.forgetTaps();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.findViewById(entry).performClick());
        ScreenKit.idle(500);
    }

    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.browser_webview)).getLastLoadedUrl();
    }

    private static void tapRow(Activity list, int row) {
        RecyclerView recycler = list.findViewById(R.id.recyclerview);
        ScreenKit.idle(200);
        ScreenKit.forgetTaps();
        assertTrue(recycler.getChildAt(row).performClick());
        ScreenKit.idle(500);
    }

    private void addBookmark(BrowserTopListActivity page) throws InterruptedException {
        menu(page, R.id.tv_add_bookmark);
        String added = app.getString(R.string.Traceless_addbookbar_success);
        waitFor("bookmark added", () -> added.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void bookmarksAddedFromPagesOpenAndDelete() throws Exception {
        BrowserMainActivity home = home();
        BrowserTopListActivity wiki = open(home, "Wiki", BrowserTopListActivity.class);
        addBookmark(wiki);
        wiki.finish();
        BrowserTopListActivity news = open(home, "News", BrowserTopListActivity.class);
        addBookmark(news);

        menu(news, R.id.tv_0);
        Intent bookmarks = shadowOf(news).getNextStartedActivity();
        BookmarkActivity list = Robolectric.buildActivity(BookmarkActivity.class, bookmarks).setup().get();
        String shown = ScreenKit.text(list);
        // Newest first, each with the title made from its site.
        assertTrue(shown, shown.indexOf("News") < shown.indexOf("Wiki") && shown.contains("https://wiki.example/"));
        tapRow(list, 1);
        assertTrue(list.isFinishing());
        shadowOf(news).receiveResult(bookmarks, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("https://wiki.example/", loaded(news));

        // Edit, check the News bookmark, delete: only Wiki stays, also when the list opens again.
        BookmarkActivity edit = Robolectric.buildActivity(BookmarkActivity.class, new Intent(app, BookmarkActivity.class)).setup().get();
        ScreenKit.idle(200);
        edit.titleBar.getPageRight().performClick();
        ScreenKit.idle(500);
        tapRow(edit, 0);
        ScreenKit.forgetTaps();
        edit.findViewById(R.id.tv_del).performClick();
        ScreenKit.idle(500);
        assertTrue(ScreenKit.text(edit).contains("Wiki") && !ScreenKit.text(edit).contains("News"));
        BookmarkList saved = PreferenceHelper.getInstance().getObject("bookmark", BookmarkList.class);
        assertEquals(1, saved.getList().size());
        assertEquals("https://wiki.example/", saved.getList().get(0).getUrl());

        // Deleting the last one empties the list.
        BookmarkActivity last = Robolectric.buildActivity(BookmarkActivity.class, new Intent(app, BookmarkActivity.class)).setup().get();
        ScreenKit.idle(200);
        last.titleBar.getPageRight().performClick();
        ScreenKit.idle(500);
        tapRow(last, 0);
        ScreenKit.forgetTaps();
        last.findViewById(R.id.tv_del).performClick();
        ScreenKit.idle(500);
        assertTrue(last.findViewById(R.id.emptyview).isShown());
        assertNull(PreferenceHelper.getInstance().getObject("bookmark", BookmarkList.class));
    }

    @Test
    public void settingsAreShownStoredAndUsedByThePage() throws Exception {
        BrowserTopListActivity page = Robolectric.buildActivity(BrowserTopListActivity.class, new Intent(app, BrowserTopListActivity.class)).setup().get();
        menu(page, R.id.tv_2);
        Intent settingsIntent = shadowOf(page).getNextStartedActivity();
        BrowserSetActivity settings = Robolectric.buildActivity(BrowserSetActivity.class, settingsIntent).setup().get();
        TextView engine = settings.findViewById(R.id.tv_search);
        TextView font = settings.findViewById(R.id.tv_font);
        TextView time = settings.findViewById(R.id.tv_time);
        assertEquals("Google.com", engine.getText().toString());
        assertEquals("100%", font.getText().toString());
        assertEquals(app.getString(R.string.Traceless_cache_60), time.getText().toString());

        ScreenKit.forgetTaps();
        settings.findViewById(R.id.rl_search).performClick();
        ScreenKit.idle(300);
        ScreenKit.forgetTaps();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_baidu).performClick();
        ScreenKit.idle(500);
        assertEquals("Baidu.com", engine.getText().toString());

        ScreenKit.forgetTaps();
        settings.findViewById(R.id.rl_font).performClick();
        ScreenKit.idle(300);
        Dialog fontDialog = ShadowDialog.getLatestDialog();
        ((SeekBar) fontDialog.findViewById(R.id.seek_bar)).setProgress(80);
        ScreenKit.forgetTaps();
        fontDialog.findViewById(R.id.rl_font_size_dialog).performClick();
        ScreenKit.idle(300);
        assertEquals("80%", font.getText().toString());

        ScreenKit.forgetTaps();
        settings.findViewById(R.id.rl_time).performClick();
        ScreenKit.idle(300);
        ScreenKit.forgetTaps();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_0).performClick();
        ScreenKit.idle(500);
        assertEquals(app.getString(R.string.Traceless_cache_0), time.getText().toString());

        // Back on the page: the new text size applies and searches go to the chosen engine.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(page).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals(80, ((WebView) page.findViewById(R.id.browser_webview)).getSettings().getTextZoom());
        EditText box = page.findViewById(R.id.edt_url);
        box.setText("kittens");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://m.baidu.com/s?word=kittens", loaded(page));
    }

    @Test
    public void leavingTheBrowserShowsTheExitScreenAndClearsTheHistoryAfterTheChosenTime() throws Exception {
        BrowserTopListActivity page = Robolectric.buildActivity(BrowserTopListActivity.class, new Intent(app, BrowserTopListActivity.class)).setup().get();
        EditText box = page.findViewById(R.id.edt_url);
        box.setText("kittens");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("kittens", PreferenceHelper.getInstance().getObject("keyword", KeywordList.class).getList().get(0));

        BrowserMainActivity home = Robolectric.buildActivity(BrowserMainActivity.class, new Intent(app, BrowserMainActivity.class)).setup().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserClearActivity.class.getName(), exit.getComponent().getClassName());
        BrowserClearActivity clear = Robolectric.buildActivity(BrowserClearActivity.class, exit).setup().get();
        Intent register = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("register_clean_web_cache".equals(sent.getAction())) {
                register = sent;
            }
        }
        // By default the data goes one minute after leaving: the app's alarm receiver sets the alarm.
        assertEquals(60_000L, register.getLongExtra("clean_web_cache_time", -1));
        long now = System.currentTimeMillis();
        new AlarmReceiver().onReceive(app, register);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Activity.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms()) {
            if (scheduled.operation != null && "clean_web_cache".equals(shadowOf(scheduled.operation).getSavedIntent().getAction())) {
                alarm = scheduled;
            }
        }
        assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 60_000L) < 5_000L);
        assertEquals(1, PreferenceHelper.getInstance().getObject("keyword", KeywordList.class).getList().size());

        ScreenKit.idle(3000);
        assertTrue(clear.isFinishing());

        // The alarm goes off: the history is gone.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(app, fired);
        KeywordList history = PreferenceHelper.getInstance().getObject("keyword", KeywordList.class);
        assertTrue(history == null || history.getList() == null || history.getList().isEmpty());
    }
}
