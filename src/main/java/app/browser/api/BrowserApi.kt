/*
 * Declares the three Retrofit POST calls of the browser service; each sends a caller-built request
 * body and returns an RxJava Observable of the parsed response model.
 */
package app.browser.api

import com.cylerix.android.browser.net.model.BrowserGetHotwordsModel
import com.cylerix.android.browser.net.model.BrowserNavigationsModel
import com.pelrivik.android.base.net.model.ResponseModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BrowserApi {
    @POST("/browser/navigations")
    fun postNavigations(@Body requetBody: RequestBody?): Observable<BrowserNavigationsModel>

    @POST("/browser/getHotwords")
    fun postHotwords(@Body requetBody: RequestBody?): Observable<BrowserGetHotwordsModel>

    @POST("/browser/search")
    fun postSearch(@Body requetBody: RequestBody?): Observable<ResponseModel<Any>>

}
