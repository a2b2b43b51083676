/*
 * Fetches navigation entries from the network, or reads the stored copy.
 */
package browser.home

import com.cylerix.android.browser.net.model.BrowserNavigationsModel

interface NavigationApi {
    fun loadNavigations()
    fun getNavigations(): BrowserNavigationsModel?
}
