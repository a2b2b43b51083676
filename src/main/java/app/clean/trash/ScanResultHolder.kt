/*
 * Keeps the latest scan result of each trash category in process-wide mutable fields. Each field
 * stays null until some caller assigns it, and clearAll resets all five fields together.
 */
package app.clean.trash

import com.cylerix.android.keepsafe.data.model.AdTotalTrash
import com.cylerix.android.keepsafe.data.model.AppCache
import com.cylerix.android.keepsafe.data.model.DCIMThumbnails
import com.cylerix.android.keepsafe.data.model.UninstallResidual
import com.cylerix.android.keepsafe.data.model.UselessApk

/**
 * 垃圾清理各分类扫描结果持有者
 */
object ScanResultHolder {
    var appCache: AppCache? = null
    var uninstallResidual: UninstallResidual? = null
    var adTotalTrash: AdTotalTrash? = null
    var uselessApk: UselessApk? = null
    var dcimThumbnails: DCIMThumbnails? = null

    /**
     * Nulls every field, so a later read sees no result from an earlier scan.
     */
    fun clearAll() {
        appCache = null
        uninstallResidual = null
        adTotalTrash = null
        uselessApk = null
        dcimThumbnails = null
    }
}
