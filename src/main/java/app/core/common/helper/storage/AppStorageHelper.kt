package app.core.common.helper.storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppStorageHelper {
    /**
     * Opens the system details page of the app, where it can be stopped, cleared or uninstalled.
     */
    fun openAppDetail(context: Context, packageName: String?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
