package app.ui.popup;

import android.content.Intent;
import android.os.LocaleList;
import android.os.Process;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import com.cylerix.android.keepsafe.ui.setting.Setting120Activity;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.Locale;

import app.dialog3.RestartDialog;

import static com.cylerix.android.keepsafe.Screens.click;
import static com.cylerix.android.keepsafe.Screens.find;
import static com.cylerix.android.keepsafe.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings → Language: the popup lists the languages, Restart applies the pick to the screens opened next. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePopupTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
        LocaleList.setDefault(new LocaleList(locale));
        ShadowProcess.clearKilledProcesses();
    }

    private Setting120Activity openSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Setting120Activity.class);
        Setting120Activity activity = Robolectric.buildActivity(Setting120Activity.class, intent).setup().get();
        idle(1);
        return activity;
    }

    @Test
    public void pickedLanguageShowsOnTheNextScreen() {
        Setting120Activity settings = openSettings();
        assertNotNull(find(settings.getWindow().getDecorView(), "Language"));
        assertNotNull(find(settings.getWindow().getDecorView(), "English"));

        settings.findViewById(R.id.layout_language).performClick();
        idle(1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The current language is not offered again.
        assertNull(find(popup.getContentView().findViewById(R.id.recyclerView), "English"));
        click(popup.getContentView(), "Español");

        DialogFragment restart = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(RestartDialog.class.getName());
        click(restart.getDialog().getWindow().getDecorView(), "Restart");

        assertTrue(settings.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent(), relaunch.getComponent());

        Setting120Activity next = openSettings();
        assertNotNull(find(next.getWindow().getDecorView(), "Idioma"));
        assertNotNull(find(next.getWindow().getDecorView(), "Español"));
    }

    @Test
    public void cancelKeepsTheLanguage() {
        Setting120Activity settings = openSettings();
        settings.findViewById(R.id.layout_language).performClick();
        idle(1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView(), "Español");
        DialogFragment restart = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(RestartDialog.class.getName());
        click(restart.getDialog().getWindow().getDecorView(), "Cancel");

        assertTrue(!ShadowProcess.wasKilled(Process.myPid()));
        assertNotNull(find(openSettings().getWindow().getDecorView(), "Language"));
    }
}
