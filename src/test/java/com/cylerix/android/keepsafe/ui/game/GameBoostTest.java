package com.cylerix.android.keepsafe.ui.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cylerix.android.keepsafe.ApiKit;
import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.data.local.helper.GameDaoHelper;
import com.cylerix.android.keepsafe.data.model.GameModel;
import com.cylerix.android.keepsafe.data.net.model.GameListModel;
import com.cylerix.android.keepsafe.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiStubServer;
import app.storage.StorageKit;
import app.util2.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Game booster: a game is added from the app list, shown on the board, boosted and launched. */
@RunWith(RobolectricTestRunner.class)
public class GameBoostTest {
    private static final String GAME = "com.example.racer";
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // The server that lists known games; the device's id signs each request.
        server = ApiKit.start();
        StorageKit.storage();
        ScreenKit.forgetTaps();
        StorageKit.installAndAnnounce(GAME, "Racer");
    }

    @After
    public void tearDown() {
        ApiKit.stop(server);
    }

    private Activity board() throws InterruptedException {
        Activity board = Robolectric.buildActivity(GameAccelerateActivity.class, new Intent(app, GameAccelerateActivity.class)).setup().get();
        StorageKit.until("the games", () -> ScreenKit.text(board).contains("Add game\n"));
        return board;
    }

    @Test
    public void addedGameIsBoostedAndLaunched() throws Exception {
        Activity board = board();
        assertTrue(ScreenKit.click(board.getWindow().getDecorView(), "Add game"));
        Intent add = shadowOf(board).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), add.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(GameListActivity.class, add).setup().get();
        StorageKit.until("the apps", () -> ScreenKit.text(list).contains("Racer\n"));
        assertTrue(ScreenKit.click(list.getWindow().getDecorView(), "Racer"));
        assertTrue(new GameDaoHelper().hasGame(GAME));

        Activity again = board();
        assertTrue(ScreenKit.text(again), ScreenKit.text(again).contains("Racer\n"));
        assertTrue(ScreenKit.click(again.getWindow().getDecorView(), "Racer"));
        Intent boost = shadowOf(again).getNextStartedActivity();
        assertEquals(GameAccelelrateAnimalActivity.class.getName(), boost.getComponent().getClassName());
        Activity rocket = Robolectric.buildActivity(GameAccelelrateAnimalActivity.class, boost).setup().get();
        StorageKit.until("the launch", () -> shadowOf(rocket).peekNextStartedActivity() != null);
        assertEquals(GAME, shadowOf(rocket).getNextStartedActivity().getPackage());
    }

    @Test
    public void uninstalledGameLeavesTheBoard() throws Exception {
        new GameDaoHelper().insertGameModel(new GameModel("com.example.gone", "Gone", System.currentTimeMillis(), null));
        Activity board = board();
        assertFalse(ScreenKit.text(board), ScreenKit.text(board).contains("Gone\n"));
    }

    @Test
    public void installedGameThatTheServerListsIsOnTheBoard() throws Exception {
        server.games.add(GAME);
        // Without storage access the home screen watches no download folders (Robolectric's file watch fails on missing ones).
        shadowOf(app).denyPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The home screen fetches the game list as the app starts.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        StorageKit.until("the game list", () -> PreferenceHelper.getInstance().getObject("game_list", GameListModel.class) != null);
        Activity board = board();
        assertTrue(ScreenKit.text(board), ScreenKit.text(board).contains("Racer\n"));
    }
}
