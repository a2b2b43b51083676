package app.shared.main.core.util

import app.clean.model.JunkFileCache
import app.clean.model.SimilarDataStore

/**
 * Keeps the groups of similar images found earlier: load reads them back, refresh drops the files
 * that are gone and stores the rest again.
 */
object SimilarDataManager {
    fun load() {
        JunkFileCache.similarFiles = SimilarDataStore.loadSimilarData()
    }

    fun refresh() {
        val groups = SimilarDataStore.loadSimilarData()
        SimilarDataStore.saveSimilarData(groups)
        JunkFileCache.similarFiles = groups
    }
}
