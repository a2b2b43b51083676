/*
 * Groups scan findings into file lists, string-list maps and ScanItem entries, and every one of
 * them starts out empty.
 */
package app.usereport.scan

import java.io.File

/**
 * 扫描结果封装类
 */
class ScanResult2 {
    var apkFiles: ArrayList<File> = ArrayList()
    var cacheFiles: ArrayList<File> = ArrayList()
    var packageLists: HashMap<String, ArrayList<String>> = HashMap()
    var dataFiles: ArrayList<File> = ArrayList()
    var mediaLists: HashMap<String, ArrayList<String>> = HashMap()
    var residueFiles: ArrayList<File> = ArrayList()
    var items: ArrayList<ScanItem> = ArrayList()

    /**
     * Returns true only when all seven collections are empty, so a single residue file with
     * everything else empty gives false.
     */
    fun isEmpty(): Boolean {
        // 只要有一类文件就认为不空
        return apkFiles.isEmpty() && cacheFiles.isEmpty() && packageLists.isEmpty() &&
            dataFiles.isEmpty() && mediaLists.isEmpty() && residueFiles.isEmpty() && items.isEmpty()
    }
}
