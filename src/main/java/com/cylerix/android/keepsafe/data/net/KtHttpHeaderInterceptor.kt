/*
 * An OkHttp interceptor that signs every outgoing request and inspects every response. intercept
 * gives an empty POST a JSON "{}" body, then initHeader gathers device info, the body text, a
 * random nonce, a timestamp and the token, signs them in getSign and turns all but the body into
 * headers. After the call it buffers the response body without consuming it, reads its code and
 * passes it to checkError, which clears the stored user on code 10003. checkSnid is a separate
 * override that fetches and stores a user id when none is saved.
 */
package com.cylerix.android.keepsafe.data.net

import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.base.net.config.NetConfig
import app.storage.UserSession
import app.dimens.DensityUtils
import app.util2.Md5Utils
import app.util2.PrefsManager
import app.config2.AppConfig
import app.device.DeviceUpdater
import app.clean.model.SafeWebApiClient
import app.util3.AppUsageText
import app.util3.LanguageUtil
import app.device2.DebugConfig
import app.locale2.LocaleUtils
import com.google.gson.Gson
import com.pelrivik.android.base.common.UserModel
import com.pelrivik.android.base.net.model.ResponseError
import com.pelrivik.android.base.net.model.ResponseModel
import com.pelrivik.android.base.utils.L
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

/**
 * 拼接http header拦截器
 *
 */
class KtHttpHeaderInterceptor : NetConfig() {

    /**
     * Header names, and also the keys getSign joins into the signed string.
     */
    private val BASE = "base"
    private val TIMESTAMP = "timestamp"
    private val NONCE = "nonce"
    private val SIGN = "sign"
    private val TOKEN = "token"
    private val DATA = "data"

    /**
     * 设备id
     */
    internal val DEVICE_ID = "device_id"
    val TAG = KtHttpHeaderInterceptor::class.java.simpleName

    /**
     * A JSONException keeps the fields put so far, so the partial object is still returned and
     * sent as the "base" header.
     */
    private fun getBase(): String {
        val jsonObject = JSONObject()
        try {
            val deviceId: String = DensityUtils.getDeviceId()
            jsonObject.put(DEVICE_ID, deviceId)
            jsonObject.put("os", 1)
            jsonObject.put("device_model", Build.BRAND + " " + Build.MODEL)
            jsonObject.put("app_lang", LanguageUtil.getLanguageInfo().uploadPath)
            jsonObject.put("sys_lang", LocaleUtils.getLocaleCode())
            jsonObject.put("app_version", "10005501")
            jsonObject.put("sys_version", Build.VERSION.RELEASE)
            jsonObject.put("channel", "gms")
            jsonObject.put("timezone", "GMT" + AppUsageText.getTimezoneOffset())
            jsonObject.put("guid", AppConfig.guid)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * The whole body is written into a separate Buffer and read as text, using the content type's
     * charset or UTF-8 when there is none.
     */
    private fun getBody(body: RequestBody): String {
        val connBuffer = Buffer()
        body.writeTo(connBuffer)
        var charset: Charset? = charset("UTF-8")
        val contentType = body.contentType()
        if (contentType != null) {
            charset = contentType.charset(charset)
        }

        return connBuffer.readString(charset!!)
    }


    /**
     * Each char is 'a' (97) plus a random value in [0, 26) truncated, e.g. 0.5 * 26 + 97 = 110
     * gives 'n', so the result is ten lowercase letters.
     */
    private fun getNonce(): String {
        var nonce = ""
        for (i in 0 until 10) {
            nonce += (Math.random() * 26 + 'a'.code).toInt().toChar()
        }
        return nonce
    }

    /**
     * Keys are joined in the fixed order base, data, nonce, timestamp, token as key=value pairs
     * split by "&"; a missing key is skipped, so a bodiless request signs
     * "base=…&nonce=…&timestamp=…&token=…". A constant suffix is appended and the MD5 is
     * uppercased.
     */
    private fun getSign(paramsMap: HashMap<String, String?>): String {
        val stringBuffer = StringBuilder()
        for (key in arrayOf(BASE, DATA, NONCE, TIMESTAMP, TOKEN)) {
            if (!paramsMap.containsKey(key)) {
                continue
            }
            if (stringBuffer.isNotEmpty()) {
                stringBuffer.append("&")
            }
            stringBuffer.append(key).append("=").append(paramsMap[key])
        }
        stringBuffer.append("SIGN_SALT_PLACEHOLDER")
        return Md5Utils.md5(stringBuffer.toString()).uppercase()
    }


    private fun initHeader(request: Request): Request {
        val param = HashMap<String, String?>()
        param[BASE] = getBase()
        request.body?.let {
            param[DATA] = getBody(it)
        }
        param[NONCE] = getNonce()
        param[TIMESTAMP] = System.currentTimeMillis().toString() + ""
        // A missing token becomes an empty string, so the token key is still signed and sent.
        param[TOKEN] = UserSession.getToken() ?: ""
        val sign = getSign(param)
        param[SIGN] = sign
        // The body text is removed only after signing, so it is covered by the signature but never
        // copied into a header.
        if (param.containsKey(DATA)) param.remove(DATA)
        val builder = request.newBuilder()
        // header() replaces any existing header of the same name.
        param.keys.forEach {
            builder.header(it, param[it] ?: "")
        }
        return builder.build()
    }

    /**
     * Logs URL, method, headers and body text, but only when DebugConfig.enabled is set.
     */
    private fun printRequestMessage(request: Request?) {
        if (request == null) return
        if (DebugConfig.enabled) {
            Log.i(TAG, "--------- 请求打印 start ---------------------------------------- ")
            Log.i(TAG, "Url   : ${request.url}")
            Log.i(TAG, "Method: ${request.method}")
            Log.i(TAG, "\nHeads : ${request.headers}")
        }
        val body = request.body
        if (body == null) return
        try {
            val buffer = Buffer()
            body.writeTo(buffer)
            val charset = body.contentType()!!.charset() ?: Charset.forName("utf-8")
            if (DebugConfig.enabled) {
                Log.i(TAG, "Params: " + buffer.readString(charset))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (DebugConfig.enabled) {
            Log.i(TAG, "--------- 请求打印 end ---------------------------------------- ")
        }
    }

    /**
     * Only code 10003 acts: it clears the stored user, then the SafeWebApiClient session, ignoring
     * any error from that call.
     */
    fun checkError(code: Int) {
        when (code) {
            10003 -> {
                UserSession.clearUser()
                try {
                    SafeWebApiClient.getInstance().clearSession()
                } catch (e: Throwable) {
                }
            }
            else -> {
            }
        }
    }

    /**
     * Requests to the user-id endpoint return at once without checking.
     */
    override fun checkSnid(url: String) {
        if (url.startsWith("https://api.example/user/getUserId")) {
            return
        }
        var user: UserModel? = PrefsManager.getInstance().get("user_bean_key", UserModel::class.java)
        // The fetch runs only when no user is cached or the stored user id is empty; if the fetch
        // throws, the cached user (possibly null) is kept.
        if (user == null || TextUtils.isEmpty(UserSession.getUserId())) {
            try {
                if (DebugConfig.enabled) Log.i(TAG, "---------checkSnid------------------------------------ ")
                try {
                    val resp = SafeWebApiClient.getInstance().syncSnid().execute().body()
                    user = resp?.data
                } catch (e: Throwable) {
                }

                // An empty id throws a ResponseError with code 404, which the outer catch prints,
                // so nothing is bound or saved.
                if (TextUtils.isEmpty(user?.user_id)) {
                    val throwable = ResponseError()
                    throwable.setCode(404)
                    throwable.setMessage("snid is null")
                    throw throwable
                }
                DeviceUpdater.bindUserId(user?.user_id)
                PrefsManager.getInstance().put("user_bean_key", user)
                PrefsManager.getInstance().putBoolean("is_first_activiation", true)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val reqBuilder = chain.request().newBuilder()
        val request = chain.request()
        // A POST with no body, or with no content type and a length of zero or unknown (-1), is
        // given a "{}" JSON body, so the signature always has data.
        if (request.method == "POST") {
            val body = request.body
            if (body == null || (body.contentLength() <= 0 && body.contentType() == null)) {
                reqBuilder.post(RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), "{}"))
            }
        }
        // Headers are added after the body swap, so the signed data matches the body actually
        // sent.
        val newRequest = initHeader(reqBuilder.build())
        val url = newRequest.url.toString()
        printRequestMessage(newRequest)
        val response: Response
        try {
            // Failures are logged with the URL and rethrown to the caller.
            response = chain.proceed(newRequest)
        } catch (e: Exception) {
            L.info(e, "请求错误：$url")
            throw e
        }
        try {
            val requestBuffer = newRequest.newBuilder().build().body!!
            val source = response.body!!.source()
            // Requesting Long.MAX_VALUE loads the whole body into the source buffer; reading from
            // a clone leaves those bytes for the caller to read.
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            var charset: Charset? = Charset.defaultCharset()
            val contentType = response.body!!.contentType()
            // Falls back to the platform default charset when the content type gives none.
            charset = contentType?.charset(charset) ?: charset
            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            var resp = buffer.clone().readString(charset!!)
            // A null body or unparsable JSON is printed and ignored, and the response is returned
            // unchanged.
            checkError(Gson().fromJson(resp, ResponseModel::class.java).code)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }


}
