package app.browser.api

import com.cylerix.android.browser.net.model.BrowserGetHotwordsModel
import com.cylerix.android.browser.net.model.BrowserNavigationsModel
import com.pelrivik.android.base.net.model.ResponseModel
import l.b.m_2
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every endpoint is a POST with a JSON body. Leading-slash paths resolve against the host root of
 * the base URL and replace any path it has.
 */
interface BrowserApi {
    @POST("/browser/navigations")
    fun postNavigations(@Body requetBody: RequestBody?): m_2<BrowserNavigationsModel>

    @POST("/browser/getHotwords")
    fun postHotwords(@Body requetBody: RequestBody?): m_2<BrowserGetHotwordsModel>

    @POST("/browser/search")
    fun postSearch(@Body requetBody: RequestBody?): m_2<ResponseModel<Any>>

}
