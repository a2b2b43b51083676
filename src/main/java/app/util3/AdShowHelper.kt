/*
 * Gates interstitial ads with one shared counter: callers raise it to block ads and lower or reset
 * it to allow them again, and showAdIfAllowed shows an ad only while the counter is zero or below.
 */
package app.util3

import android.content.Context
import com.cylerix.android.keepsafe.util.ADFrom
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.ShadowActivity

object AdShowHelper {

    /**
     * 展示广告次数
     */
    private var showCount = 0

    private val TAG = "AppendAdHelper"

    /**
     * 重置广告显示次数
     */
    fun resetShowCount() {
        showCount = 0
        L.d("$TAG 重置模块广告次数 $showCount")
    }

    /**
     * 增加广告次数
     */
    fun incrementShowCount() {
        showCount++
    }
    /**
     * 减少广告次数，最少为0
     */
    fun decrementShowCount() {
        // Clamped at 0 so surplus decrements cannot leave a negative count that would swallow
        // later increments.
        showCount--
        if (showCount < 0) {
            showCount = 0
        }
    }

    /**
     * context must be a ShadowActivity; the cast throws for any other context.
     */
    fun showAdIfAllowed(context: Context, adFrom: ADFrom): Boolean {
        val canShow = canShowAd(adFrom)
        if (canShow) {
            // 可以显示，才显示广告
            AdDisplayer
                .showInsertAd(
                    context as ShadowActivity,
                    adFrom
                )
        }
        return canShow
    }

    fun canShowAd(from: ADFrom): Boolean {
        val canShow = showCount <= 0
        L.d("$TAG 是否能显示广告 canShow:$canShow  adFrom:$from ")
        return canShow
    }
}
