/*
 * Process-wide singleton holding scan results in five replaceable collections; isAllEmpty is true
 * only when every one of them is empty.
 */
package app.clean.model

import java.io.File

object JunkFileCache {
    var trashFiles: ArrayList<File> = arrayListOf()

    var junkFiles: ArrayList<File> = arrayListOf()

    /**
     * Maps a key to path strings, unlike the other fields, which hold File objects.
     */
    var similarFiles: HashMap<String, ArrayList<String>> = hashMapOf()

    var residueFiles: ArrayList<File> = arrayListOf()

    var apkFiles: ArrayList<File> = arrayListOf()

    fun isAllEmpty(): Boolean {
        return junkFiles.isEmpty()
                && trashFiles.isEmpty()
                && similarFiles.isEmpty()
                && residueFiles.isEmpty()
                && apkFiles.isEmpty()
    }

}
