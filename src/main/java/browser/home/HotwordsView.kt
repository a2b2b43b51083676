/*
 * Receives hot-word data or null, and errors flagged as no-network or not.
 */
package browser.home

import app.base.ui.TypedSourceModel
import com.cylerix.android.browser.net.model.BrowserGetHotwordsModel

interface HotwordsView: TypedSourceModel<HotwordsApi> {
    fun showHotwords(data: BrowserGetHotwordsModel?)
    fun showHotwordsError(isNoNet: Boolean?)
}
