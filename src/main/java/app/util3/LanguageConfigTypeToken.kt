/*
 * Carries the nested ArrayMap generic type so fastjson can parse language config JSON.
 */
package app.util3

import android.util.ArrayMap
import com.alibaba.fastjson.TypeReference

class LanguageConfigTypeToken : TypeReference<ArrayMap<String, ArrayMap<String, String>>>() {}
