package app.dialog3;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiSsid;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.data.local.helper.TrashWhiteListInfoDaoHelper;
import com.cylerix.android.keepsafe.receiver.WifiBroadcastReceiver;
import com.cylerix.android.keepsafe.ui.clean.TrashListActivity;
import com.cylerix.android.keepsafe.ui.wifi.WifiSafeguardActivity;
import com.honor.myclear.mysjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import app.config2.AppConfig;
import app.storage.StorageKit;
import app.util3.AdsGarbageHelper;

import static com.cylerix.android.keepsafe.Screens.click;
import static com.cylerix.android.keepsafe.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared dialogs open from their screens and hand the choice back. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void wifiPasswordIsHandedToTheConnection() {
        WifiSafeguardActivity nearby = Robolectric.buildActivity(WifiSafeguardActivity.class,
                new Intent(app, WifiSafeguardActivity.class)).setup().get();
        // The scan finds a locked network; the system tells the app's Wi-Fi receiver so.
        WifiManager wifi = (WifiManager) nearby.getSystemService(Context.WIFI_SERVICE);
        ScanResult locked = new ScanResult();
        locked.setWifiSsid(WifiSsid.fromBytes("HomeNet".getBytes()));
        locked.BSSID = "02:00:00:00:00:01";
        locked.capabilities = "[WPA2-PSK-CCMP][ESS]";
        locked.level = -50;
        shadowOf(wifi).setScanResults(Collections.singletonList(locked));
        new WifiBroadcastReceiver().onReceive(app, new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(1);

        click(nearby.getWindow().getDecorView(), "HomeNet");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) dialog.findViewById(R.id.edt_pwd)).setText(" secret123 ");
        assertTrue(dialog.findViewById(R.id.btn_submit).isEnabled());
        dialog.findViewById(R.id.btn_submit).performClick();
        idle(1);

        List<WifiConfiguration> saved = wifi.getConfiguredNetworks();
        assertEquals(1, saved.size());
        assertEquals("\"HomeNet\"", saved.get(0).SSID);
        assertEquals("\"secret123\"", saved.get(0).preSharedKey);
        assertFalse(dialog.isShowing());
    }

    /** The first shown view with this id under root, else null. */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View root;
    private File ad;

    /** The junk list's whitelist dialog for an ad file, with the file added in it. */
    private android.app.Dialog addAdJunkInDialog() throws Exception {
        // The app fixes its storage root when it first starts in this process: the phone's storage is there.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConfig.ROOT_PATH));
        StorageKit.storage();
        AdsGarbageHelper ads = AdsGarbageHelper.getInstance();
        ads.saveConfig(ads.loadLocalConfig(), ads.adsGarbageDao.getAdsGarbageVersion());
        ad = StorageKit.file(".adcache/banner.dat", 200_000);
        TrashListActivity list = Robolectric.buildActivity(TrashListActivity.class, new Intent(app, TrashListActivity.class)).setup().get();
        StorageKit.until("the scan", () -> list.presenter.getStatus() == 2);
        ScreenKit.idle(2000);
        root = list.getWindow().getDecorView();
        click(root, "Ad junk");
        View row = shown(root, R.id.layout_item);
        assertNotNull(ScreenKit.dump(root, ""), row);

        row.performClick();
        idle(1);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvAdd).performClick();
        idle(1);
        return dialog;
    }

    @Test
    public void whitelistedJunkIsLeftOutOfTheClean() throws Exception {
        android.app.Dialog dialog = addAdJunkInDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle(1);

        assertFalse(dialog.isShowing());
        assertEquals(1, TrashWhiteListInfoDaoHelper.getInstance().count());
        assertNull(ScreenKit.dump(root, ""), shown(root, R.id.layout_item));
        assertTrue(ad.exists());
    }

    @Test
    public void closingTheWhitelistDialogWithBackKeepsTheAddition() throws Exception {
        android.app.Dialog dialog = addAdJunkInDialog();
        dialog.onBackPressed();
        idle(1);

        assertFalse(dialog.isShowing());
        assertEquals(1, TrashWhiteListInfoDaoHelper.getInstance().count());
    }
}
