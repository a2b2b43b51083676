package app.browser.util

import app.util2.PrefsManager
import com.cylerix.android.browser.net.model.BrowserNavigationsModel

object IconUtils {
    /**
     * The icon of the navigation site on the same host as the address, "" when none matches.
     */
    fun getIconUrl(url: String?): String {
        val host = UrlUtils.extractHost(url)
        if (host.isEmpty()) return ""
        val navigations = PrefsManager.getInstance().get("browserNavigations", BrowserNavigationsModel::class.java)
        return navigations?.data?.firstOrNull { UrlUtils.extractHost(it.url) == host }?.icon_url ?: ""
    }
}
