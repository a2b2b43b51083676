/*
 * Collects storage paths built from AppPaths.externalStorage, plus the public Downloads directory.
 * They are computed once, when the companion is first used. trashPath, speedPath and
 * appBluetoothPath copy appRootPath at that moment, so changing appRootPath later does not update
 * them.
 */
package app.config2

import android.os.Environment
import app.storage.AppPaths

class StoragePaths {
    companion object {
        var appRootPath: String = AppPaths.externalStorage + "/KeepSafe"

        var trashPath: String = "$appRootPath/Trash"
        /**
         * Unlike the other paths, speedPath ends with a slash, so names appended to it need no
         * leading one.
         */
        var speedPath: String = "$appRootPath/speed/"
        var maxCount: Int = 7
        val dcimPath: String = AppPaths.externalStorage + "/DCIM"
        var dcimCameraPath: String = AppPaths.externalStorage + "/DCIM/Camera"
        var downloadsPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
        var appBluetoothPath: String = "$appRootPath/Bluetooth"
    }
}
