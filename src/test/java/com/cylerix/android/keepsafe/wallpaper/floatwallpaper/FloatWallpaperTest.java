package com.cylerix.android.keepsafe.wallpaper.floatwallpaper;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.widget.CheckBox;

import com.cylerix.android.keepsafe.SystemSteps;
import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.cylerix.android.keepsafe.wallpaper.WallpaperCompleteActivity;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import app.util2.PreferenceHelper;
import sun.misc.Unsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live wallpaper: picked from the More tab, its engine draws the boost ball, and the app confirms it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WallpaperService.Engine engine;

    @After
    public void tearDown() {
        if (engine != null) {
            engine.onDestroy();
        }
    }

    /** What the system does when the wallpaper is set: it runs an engine, not a preview, for the home screen. */
    private WallpaperService.Engine runEngine() throws Exception {
        return runEngine(Robolectric.buildService(FloatWallpaper.class).create().get(), false);
    }

    /** An engine of this service; a preview is what the picker runs while the user looks the wallpaper over. */
    private WallpaperService.Engine runEngine(FloatWallpaper service, boolean preview) throws Exception {
        WallpaperService.Engine engine = service.onCreateEngine();
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object connection = ((Unsafe) field.get(null)).allocateInstance(Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(connection, "mIsPreview", preview);
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", connection);
        engine.onCreate(engine.getSurfaceHolder());
        return engine;
    }

    @Test
    public void wallpaperPickedFromMoreDrawsItsBallAndIsConfirmed() throws Exception {
        PreferenceHelper.getInstance().putBoolean("is_agreed_privacy_policy", true);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.wallpaper.livepicker";
        picker.activityInfo.name = "com.android.wallpaper.livepicker.LiveWallpaperChange";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), picker);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SystemSteps.idle(Duration.ofSeconds(1));

        CheckBox entry = main.moreFragment.cb_boost;
        entry.setPressed(true);
        entry.performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, pick.getAction());
        assertEquals(new ComponentName(app, FloatWallpaper.class), pick.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // The phone's wallpaper as the engine keeps it (this android-all cannot load WallpaperManager).
        File saved = new File(app.getFilesDir(), "wallpaper/default_wallpaper.png");
        saved.getParentFile().mkdirs();
        Bitmap home = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        home.eraseColor(Color.rgb(30, 90, 160));
        try (FileOutputStream out = new FileOutputStream(saved)) {
            home.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        engine = runEngine();
        assertTrue(FloatWallpaper.Companion.isActive());
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        ((FloatWallpaper.WallpaperEngine) engine).drawBallScene(new Canvas(screen));
        assertEquals(Color.rgb(30, 90, 160), screen.getPixel(5, 200));

        assertTrue(FloatWallpaper.openWallpaperScreen(main));
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity done = Robolectric.buildActivity(WallpaperCompleteActivity.class, next).setup().get();
        done.findViewById(R.id.toolbar_back).performClick();
        assertTrue(done.isFinishing());

        // Unticking the entry puts the former wallpaper back.
        entry.setChecked(true);
        entry.setPressed(true);
        entry.performClick();
        assertFalse(FloatWallpaper.Companion.isActive());
    }

    @Test
    public void previewClosedWhileTheWallpaperRunsLeavesItActive() throws Exception {
        File saved = new File(app.getFilesDir(), "wallpaper/default_wallpaper.png");
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FloatWallpaper service = Robolectric.buildService(FloatWallpaper.class).create().get();
        engine = runEngine(service, false);
        // The user opens the picker again and backs out of its preview.
        runEngine(service, true).onDestroy();
        assertTrue(FloatWallpaper.Companion.isActive());
    }
}
