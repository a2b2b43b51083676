/*
 * Reports all-files access: from Android 11 (R) it asks Environment.isExternalStorageManager, and
 * on older versions it always returns true.
 */
package app.util3

import android.os.Build
import android.os.Environment
import kotlin.jvm.JvmStatic

object StorageAccess {

    @JvmStatic
    fun hasAllFilesAccess(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            true
        }
    }

}
