package browser.home

import com.cylerix.android.browser.net.model.BrowserGetHotwordsModel

interface HotwordsApi {
    /**
     * isFirstLoad true widens the refresh window from one hour to 24 hours.
     */
    fun loadHotwords(isFirstLoad:Boolean?)
    fun search(searchType:String?,searchWord:String?)
    fun getCachedHotwords(): BrowserGetHotwordsModel?
}
