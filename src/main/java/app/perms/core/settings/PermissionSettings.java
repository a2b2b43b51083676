package app.perms.core.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.base.ui.AppContext;

/**
 * Opens this app's page in the system settings, where the user grants denied permissions.
 */
public class PermissionSettings {

    public static void open() {
        Context context = AppContext.getInstance().getApplication();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
