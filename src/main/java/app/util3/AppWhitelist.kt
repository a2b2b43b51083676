/*
 * Keeps two fixed lists of package names in a companion object, filled once by its init block, and
 * answers membership questions against them. isWhitelisted accepts a name that is on the main list
 * or that starts with com.google.android., so those packages pass without being listed.
 * isTestPackage checks only the separate test list.
 */
package app.util3

class AppWhitelist {

    companion object {

        /**
         * These lists are public and mutable, so callers can add names after init, and each lookup
         * scans the ArrayList in order.
         */
        val testPackages = ArrayList<String>()

        val whitelist = ArrayList<String>()

        init {
            whitelist.apply {
                add("com.whatsapp")
                add("com.facebook.orca")
                add("com.zhiliaoapp.musically")
                add("com.facebook.lite")
                add("com.instagram.android")
                add("com.facebook.katana")
                add("com.google.android.youtube")
                add("us.zoom.videomeetings")
                add("com.lenovo.anyshare.gps")
                add("com.android.chrome")
                add("com.twitter.android")
                add("com.netflix.mediaclient")
                add("nic.goi.aarogyasetu")
                add("com.snapchat.android")
                add("com.facebook.mlite")
                add("com.whatsapp.w4b")
                add("com.mxtech.videoplayer.ad")
                add("com.spotify.music")
                add("org.telegram.messenger")
                add("com.android.vending")
                add("com.google.android.gsf.login")
            }
            testPackages.apply {
                add("com.android.linx.test")
            }
        }

        fun isTestPackage(pkgName: String): Boolean {
            return testPackages.contains(pkgName)
        }

        fun isWhitelisted(pkgName: String): Boolean {
            // The prefix check lets a name such as com.google.android.x pass even though it is not
            // in the list.
            return whitelist.contains(pkgName) || pkgName.startsWith("com.google.android.")
        }
    }
}
