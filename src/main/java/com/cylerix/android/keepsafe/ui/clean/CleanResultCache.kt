package com.cylerix.android.keepsafe.ui.clean

import app.clean.model.JunkFileCache

/**
 * The files kept for the clean result screens; cleared when the ignore list changes them.
 */
object CleanResultCache {
    fun clear() {
        JunkFileCache.trashFiles.clear()
        JunkFileCache.junkFiles.clear()
        JunkFileCache.similarFiles.clear()
        JunkFileCache.residueFiles.clear()
        JunkFileCache.apkFiles.clear()
    }
}
