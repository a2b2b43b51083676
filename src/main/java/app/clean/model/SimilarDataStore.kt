/*
 * Saves and restores the similar-file groups as JSON under the "similar_data" preference, wrapped
 * in SimilarFileGroups. Loading removes paths that no longer exist on disk before returning the
 * groups.
 */
package app.clean.model

import app.util2.PrefsManager
import app.util3.JsonUtil
import java.io.File

object SimilarDataStore {

    fun loadSimilarData(): HashMap<String, ArrayList<String>> {
        val dataStr = PrefsManager.getInstance().getString("similar_data", "")
        val cache = JsonUtil.parseObject(SimilarFileGroups::class.java, dataStr)
        if (cache != null) {
            // Maps each missing path to its group key; if one path sits in two groups, only the
            // last group seen is recorded.
            val pathToDiscard = HashMap<String, String>()
            val map = HashMap<String, ArrayList<String>>()
            map.putAll(cache.groups)
            // Missing paths are collected first and removed afterwards, so no list is changed
            // while it is being iterated.
            for (entry in map.entries) {
                entry.value
                        .filterNot { File(it).exists() }
                        .forEach { pathToDiscard[it] = entry.key }
            }
            for ((k, v) in pathToDiscard) {
                cache.groups[v]?.remove(k)
                map[v]?.remove(k)
            }
            // Iterates the copy so that cache.groups can be changed inside the loop. A group left
            // with exactly one path is dropped, e.g. [a, b] with b deleted becomes [a] and is
            // removed; empty groups stay.
            for ((k, v) in map) {
                if (v.size == 1) {
                    cache.groups.remove(k)
                }
            }
        }
        // Returns a new empty map when parsing yields null.
        return cache?.groups ?: HashMap()
    }

    fun saveSimilarData(value: HashMap<String, ArrayList<String>>) {
        val out = SimilarFileGroups()
        // Assigning through the setter also adds every path in value to the paths set.
        out.groups = value
        PrefsManager.getInstance().putString("similar_data", JsonUtil.toJson(out))
    }
}
