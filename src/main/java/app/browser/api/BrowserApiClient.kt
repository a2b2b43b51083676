/*
 * Singleton Retrofit client for the browser endpoints. It creates the BrowserApi proxy from the
 * base client's retrofit, turns arguments into JSON request bodies and hands back the Observables.
 * Hotwords and navigations send an empty JSON object, search sends the serialized model, and
 * responses are parsed through DefaultJsonResponseBodyConverter.
 */
package app.browser.api

import android.text.TextUtils
import app.base.net.BaseApiClient
import app.base.net.config.NetConfig
import app.base.ui.AppContext
import com.cylerix.android.keepsafe.data.net.DefaultJsonResponseBodyConverter
import com.cylerix.android.browser.net.model.BrowserGetHotwordsModel
import com.cylerix.android.browser.net.model.BrowserNavigationsModel
import com.cylerix.android.browser.net.model.BrowserSearchModel
import com.google.gson.Gson
import com.pelrivik.android.base.net.model.ResponseModel
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Converter

class BrowserApiClient : BaseApiClient(AppContext.getInstance().application, "https://api.example") {
    private val api: BrowserApi = retrofit.create(BrowserApi::class.java)

    override fun getHeaderInterceptor(): NetConfig {
        // Returns the config last passed to setConfig, or a new default NetConfig when none has
        // been set.
        return clientConfig ?: NetConfig()
    }

    fun fetchHotwords(): Observable<BrowserGetHotwordsModel> {
        return api.postHotwords(buildRequestBody(""))
    }

    fun fetchNavigations(): Observable<BrowserNavigationsModel> {
        return api.postNavigations(buildRequestBody(""))
    }

    fun search(data: BrowserSearchModel?): Observable<ResponseModel<Any>> {
        // data must be non-null; a null argument throws NullPointerException before any request is
        // built.
        return api.postSearch(buildRequestBody(data!!))
    }
    fun buildRequestBody(data: Any?): RequestBody {
        // Null and the empty string both become the body {}, so buildRequestBody("") sends {}.
        // Anything else is serialized by Gson, which sends a non-empty String as a quoted JSON
        // string.
        if (data == null || (data is String && TextUtils.isEmpty(data))) {
            val jsonString = "{}"
            return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonString)
        }
        val converter = Gson()
        val jsonString: String = converter.toJson(data)
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonString)

    }
    override fun getConverterFactory(converter: Gson): Converter.Factory {

        return DefaultJsonResponseBodyConverter.create(converter)
    }

    companion object {

        private var clientConfig: NetConfig? = null

        fun setConfig(config: NetConfig?) {
            clientConfig = config
        }


        /**
         * The instance is created on first access to SingletonHolder, so the first call here
         * builds the client.
         */
        fun getInstance(): BrowserApiClient {
            return SingletonHolder.instance
        }
    }

    private object SingletonHolder {
        val instance: BrowserApiClient = BrowserApiClient()
    }
}
