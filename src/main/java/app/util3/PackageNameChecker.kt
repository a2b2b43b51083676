/*
 * Reports whether a package name starts with one of four fixed prefixes, using a case-sensitive
 * prefix test with no dot boundary check.
 */
package app.util3

object PackageNameChecker {
    fun isSupportedPackage(packageName: String): Boolean {
        if (packageName.startsWith("com.cylerix.android")) return true
        if (packageName.startsWith("com.pelrivik.android")) return true
        if (packageName.startsWith("com.igg.android")) return true
        if (packageName.startsWith("com.vpnova.android")) return true
        return false
    }
}
