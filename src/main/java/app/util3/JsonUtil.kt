package app.util3

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> parseObject(clazz: Class<T>, json: String?): T? = if (json.isNullOrEmpty()) null else gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> parseList(clazz: Class<T>, json: String?): MutableList<T>? {
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, TypeToken.getParameterized(MutableList::class.java, clazz).type)
    }
}
