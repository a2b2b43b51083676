/*
 * Fetches hot search words and sends keyword searches through BrowserApiClient, reporting results
 * to a HotwordsView. A successful, non-empty hot-word response is stored in PrefsManager along
 * with its fetch time. Later loads skip the network while that copy is fresh. Requests run on the
 * io scheduler and deliver results on the main thread, and each view call is skipped when the view
 * reference is null or cleared.
 */
package browser.home

import android.content.Context
import app.base.ui.SoftReferenceHolder
import app.browser.api.BrowserApiClient
import app.util2.EmptyUtils
import app.util2.PrefsManager
import com.cylerix.android.browser.net.model.BrowserGetHotwordsModel
import com.cylerix.android.browser.net.model.BrowserSearchModel
import com.pelrivik.android.base.net.model.ResponseModel
import com.pelrivik.android.base.utils.L
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class HotwordsPresenter(context: Context, view: HotwordsView) :
    SoftReferenceHolder<HotwordsView>(context, view), HotwordsApi {


    override fun loadHotwords(isFirstLoad:Boolean?) {
        val lastTime = PrefsManager.instance.getLong("to_net_browser_get_Hotwords_last_time",0)
        // One hour in milliseconds. This is the freshness window when isFirstLoad is not true.
        val cacheDelayTime = 60*60*1000L
        // Null is treated like false. For example, data fetched 2 hours ago is reused on a first
        // load, being under 24 hours old, but refetched otherwise, being over 1 hour old.
        if (isFirstLoad == true){
            if (0L==lastTime||getCachedHotwords()==null||System.currentTimeMillis()-lastTime>TimeUnit.HOURS.toMillis(24)){
                requestHotwords()
            }else{
                // In the fresh case showHotwords receives null, not the cached model.
                viewRef?.get()?.showHotwords(null)
            }
        }else{
            if (0L==lastTime||getCachedHotwords()==null||System.currentTimeMillis()-lastTime>cacheDelayTime){
                requestHotwords()
            }else{
                viewRef?.get()?.showHotwords(null)
            }
        }

    }

    override fun getCachedHotwords(): BrowserGetHotwordsModel? {
        return PrefsManager.instance.get<BrowserGetHotwordsModel>("browserGetHotwords", BrowserGetHotwordsModel::class.java)
    }

    private fun requestHotwords(){
        BrowserApiClient.getInstance()
            .fetchHotwords()
            .compose(viewRef?.get()?.source())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onHotwordsLoaded(it)
            }, { onHotwordsError(it) })

    }


    private fun onHotwordsLoaded(data: BrowserGetHotwordsModel?) {
        // An empty or unsuccessful response reports isNoNet false and keeps the previous cache and
        // timestamp.
        if (EmptyUtils.isEmpty(data) || !data!!.success || EmptyUtils.isEmpty(data.data)) {
            viewRef?.get()?.showHotwordsError(false)
            return
        }
        PrefsManager.instance.put("browserGetHotwords", data)
        // The timestamp is written only here, so failed fetches never extend freshness.
        PrefsManager.instance.putLong("to_net_browser_get_Hotwords_last_time", System.currentTimeMillis())
        viewRef?.get()?.showHotwords(data)
    }

    private fun onHotwordsError(e: Throwable) {
        // A thrown error reports isNoNet true.
        viewRef?.get()?.showHotwordsError(true)
        L.d("browserNavigations error: " + e.message)
    }

    override fun search(searchType:String?,searchWord:String?) {
        val model=BrowserSearchModel()
        model.search_type=searchType
        model.keyword=searchWord
        BrowserApiClient.getInstance()
            .search(model)
            .compose(viewRef?.get()?.source())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({onSearchResponse(it)}
                ,{onSearchError(it)})
    }

    /**
     * The search response is only logged, and nothing reaches the view.
     */
    private fun onSearchResponse(data: ResponseModel<Any>?){
        L.d("browserSearch"+data?.code)
    }
    private fun onSearchError(error: Throwable){
        error.printStackTrace()
    }

    }
