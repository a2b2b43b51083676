/*
 * Receives navigation data, or an error flagged true for failed requests, false for empty data.
 */
package browser.home

import app.base.ui.TypedSourceModel
import com.cylerix.android.browser.net.model.BrowserNavigationsModel

interface NavigationView: TypedSourceModel<NavigationApi> {
    fun showNavigations(data: BrowserNavigationsModel?)
    fun showNavigationsError(isNoNet: Boolean?)
}
