/*
 * Receives the result of a TrashManager scan, passing the total junk size to
 * StorageUtils.toSizeInfo; scan errors are ignored.
 */
package com.cylerix.android.keepsafe.service

import app.clean.trash.TrashManager
import app.util2.StorageUtils

class JunkScanCallback : TrashManager.ScanListener2 {
    override fun onComplete() {
        StorageUtils.toSizeInfo(
            TrashManager.getInstance()
                .getTotalSize()
        )
    }

    override fun onError(throwable: Throwable) {
    }

}
