package browser.home

import com.cylerix.android.browser.net.model.BrowserGetHotwordsModel

interface HotwordsApi {
    /**
     * isTouge true widens the refresh window from one hour to 24 hours.
     */
    fun loadHotwords(isTouge:Boolean?)
    fun search(searchType:String?,searchWord:String?)
    fun getCachedHotwords(): BrowserGetHotwordsModel?
}
