/*
 * Fetches navigation entries through BrowserApiClient and reports them to a NavigationView, making
 * the request on the io scheduler and delivering results on the main thread. Every load goes to
 * the network. A successful, non-empty result is stored along with its fetch time, and
 * getNavigations returns that stored copy without checking its age.
 */
package browser.home

import android.content.Context
import app.base.ui.SoftReferenceHolder
import app.browser.api.BrowserApiClient
import app.util2.EmptyUtils
import app.util2.PrefsManager
import com.cylerix.android.browser.net.model.BrowserNavigationsModel
import com.pelrivik.android.base.utils.L
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class NavigationPresenter(context: Context, view: NavigationView) :
    SoftReferenceHolder<NavigationView>(context, view), NavigationApi {


    override fun loadNavigations() {
        BrowserApiClient.getInstance()
            .fetchNavigations()
            .compose(viewRef?.get()?.source())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onNavigationsLoaded(it)
            }, { onNavigationsError(it) })
    }


    override fun getNavigations(): BrowserNavigationsModel? {
        return PrefsManager.instance.get<BrowserNavigationsModel>("browserNavigations", BrowserNavigationsModel::class.java)
    }

    private fun onNavigationsLoaded(data: BrowserNavigationsModel?) {
        // Empty or unsuccessful data reports isNoNet false and leaves the stored copy untouched. A
        // thrown error, handled in onNavigationsError, reports true instead.
        if (EmptyUtils.isEmpty(data) || !data!!.success || EmptyUtils.isEmpty(data.data)) {
            viewRef?.get()?.showNavigationsError(false)
            return
        }
        PrefsManager.instance.put("browserNavigations", data)
        PrefsManager.instance.putLong("to_net_browser_navigations_last_time", System.currentTimeMillis())
        viewRef?.get()?.showNavigations(data)
    }

    private fun onNavigationsError(e: Throwable) {
        viewRef?.get()?.showNavigationsError(true)
        L.d("browserNavigations error: " + e.message)
    }

    }
