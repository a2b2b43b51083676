package com.cylerix.android.keepsafe.ui.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.data.local.helper.GameDaoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.StorageKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Game booster: a game is added from the app list, shown on the board, boosted and launched. */
@RunWith(RobolectricTestRunner.class)
public class GameBoostTest {
    private static final String GAME = "com.example.racer";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StorageKit.storage();
        ScreenKit.forgetTaps();
        StorageKit.install(GAME, "Racer");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + GAME)));
        ScreenKit.idle(100);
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
}
