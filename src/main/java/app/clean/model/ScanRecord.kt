/*
 * Mutable record of an app name, a package name and a time, defaulting to empty strings and zero.
 */
package app.clean.model

class ScanRecord {
    var appName: String = ""

    var packageName: String = ""

    var time: Long = 0L
}
