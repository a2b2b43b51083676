/*
 * One scanned app entry with an optional name, package and path, plus its files.
 */
package app.usereport.scan

import java.io.File

class ScanItem {
    var appName: String? = null
    var packageName: String? = null
    var path: String? = null
    val files: ArrayList<File> = ArrayList()
}
