package app.browser.util

import android.net.Uri

object UrlUtils {
    /**
     * The host of the address without a leading "www.", or "" when it has none.
     */
    fun extractHost(url: String?): String {
        val host = Uri.parse(url ?: "").host ?: return ""
        return host.removePrefix("www.")
    }

    /**
     * A title from a host: its first label, capitalized ("news.example.com" gives "News").
     */
    fun formatTitle(host: String): String {
        return host.substringBefore('.').replaceFirstChar { it.uppercaseChar() }
    }
}
