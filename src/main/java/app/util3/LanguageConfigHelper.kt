/*
 * Keeps a local table of per-language key/value strings in step with a server config. start clears
 * the stored update time and fetches with a callback that refreshes the ad-garbage and app-cache
 * configs. The fetch runs on the io scheduler. An empty server map, when the table is also empty,
 * is replaced by a bundled JSON asset. On error the asset is used only if the table is empty. The
 * callback runs on both success and error, and saveConfig writes only entries whose stored value
 * looks missing, so existing translations survive.
 */
package app.util3

import android.text.TextUtils
import android.util.ArrayMap
import app.base.ui.AppContext
import app.clean.model.SafeWebApiClient
import app.locale.LanguageUtil
import app.util2.DateUtils2
import app.util2.PreferenceHelper
import com.alibaba.fastjson.JSON
import com.cylerix.android.keepsafe.data.local.helper.MulteLanguageDaoHelper
import com.cylerix.android.keepsafe.data.model.MulteLanguageConfig
import com.pelrivik.android.base.utils.L
import io.reactivex.schedulers.Schedulers
import java.io.InputStream

object LanguageConfigHelper {
    /**
     * Shared by the fetch handlers and saveConfig for counting, reading and inserting rows.
     */
    val daoHelper = MulteLanguageDaoHelper()

    /**
     * The lock covers only this method's body; the fetch finishes later on an io thread, so two
     * starts can still have fetches running at once.
     */
    @Synchronized
    fun start() {
        L.d("MulteLanguageConfigHelper  getSelectLanguage - start()： ${LanguageUtil.getCurrentLanguage().uploadPath}")
        // The time stays empty until a fetch succeeds, so a failed fetch leaves no update time
        // recorded.
        PreferenceHelper.getDefault()
            .setString("last_update_multe_language_config_time", "")
        try {
            fetchRemoteConfig(RefreshCallback())
        } catch (e: Throwable) {
        }
        L.d("MulteLanguageConfigHelper  - start() 开始更新配置 ")
    }

    interface Callback {
        fun onComplete()
    }

    class RefreshCallback : Callback {
        override fun onComplete() {
            AdsGarbageHelper.getInstance().updateAdsGarbageConfig()
            AppCachePathHelper.getInstance().updateAppCacheConfig()
        }
    }

    fun fetchRemoteConfig(callback: Callback?) {
        try {
            SafeWebApiClient.getInstance().multiLanguageConfig
                .map { response ->
                    var multeLanguageResponse: ArrayMap<String, ArrayMap<String, String>>? = (response)
                    multeLanguageResponse =
                        if (multeLanguageResponse?.size == 0 && daoHelper.queryMulteLanguageCount() == 0L) {
                            loadLocalConfig()
                        } else {
                            multeLanguageResponse
                        }
                    saveConfig(multeLanguageResponse)
                    // The mapped value is always true, so the success log prints "result :true".
                    true
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        callback?.onComplete()
                        PreferenceHelper.getDefault()
                            .putString(
                                "last_update_multe_language_config_time",
                                DateUtils2.getCurrentDate()
                            )
                        L.d("MulteLanguageConfigHelper  getMulteLanguageConfig  result :$it")
                    },
                    {
                        // On error, existing rows are kept as they are; the asset only fills an
                        // empty table.
                        if (daoHelper.queryMulteLanguageCount() == 0L) {
                            val multeLanguageResponse = loadLocalConfig()
                            saveConfig(multeLanguageResponse)
                        }
                        callback?.onComplete()
                        L.d("MulteLanguageConfigHelper  getMulteLanguageConfig  err:${it.message}")
                    }
                )
        } catch (e: Throwable) {
        }
    }

    fun saveConfig(multeLanguageResponse: ArrayMap<String, ArrayMap<String, String>>?) {
        // 根据当前语言环境，保存到本地
        if (multeLanguageResponse == null)
            return
        val selectLanguage = LanguageUtil.getCurrentLanguage().uploadPath
        // The outer key is the language and the inner key1 is the string key within it.
        for ((key, values) in multeLanguageResponse) {
            for ((key1, value1) in values) {
                val queryValue = daoHelper.queryByMulteLanguageKey(
                    key,
                    key1
                )
                // A pair is written when the stored value is empty, "unknow", or equal to its own
                // key. For example, stored "title" for key "title" is rewritten, while stored
                // "Titre" is kept.
                if (isEmptyLanguage(queryValue) || queryValue == key1) {
                    val MulteLanguageConfig =
                        MulteLanguageConfig()
                    MulteLanguageConfig.setLanguage(key)
                    MulteLanguageConfig.setKey(key1)
                    MulteLanguageConfig.setValue(value1)
                    daoHelper.insertMulteLanguage(MulteLanguageConfig)
                }
            }
        }
    }

    fun isEmptyLanguage(value: String): Boolean {
        return TextUtils.isEmpty(value) || "unknow" == value
    }

    /**
     * Any exception, including a missing asset or malformed JSON, is printed and turns into a null
     * result, which saveConfig ignores.
     */
    fun loadLocalConfig(): ArrayMap<String, ArrayMap<String, String>>? {
        try {
            val localConfigString: String
            val stream: InputStream? = AppContext.getInstance().application.assets
                ?.open("app_cache_type_language_config.json")
            // use closes the reader after the whole asset is read into one string.
            localConfigString = stream!!.reader().use { it.readText() }
            val localConfig = JSON.parseObject(
                localConfigString,
                LanguageConfigTypeToken()
            )
            L.d("AdsGarbageHelper  getLocalMulteLanguageConfig : $localConfig")
            return localConfig
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
