/*
 * Holds browser helpers: a stored cache-clean setting, a full wipe of WebView data, a pinned
 * home-screen shortcut request and a search keyword history. The keyword functions all read and
 * write one KeywordList under the "keyword" preference key. addSearchKeyword puts new entries at
 * the front, removeSearchKeyword deletes one, and clearKeywords nulls the key. clearWebViewCache
 * also calls clearKeywords, so clearing the cache empties the history too.
 */
package app.browser.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.base.ui.AppContext
import app.util2.PrefsManager
import app.util2.StringUtils
import com.cylerix.android.browser.R
import com.cylerix.android.browser.bean.KeywordList
import com.cylerix.android.browser.receiver.ShortcutReceiver
import com.cylerix.android.browser.ui.BrowserMainActivity
import com.pelrivik.android.base.utils.L

object BrowserUtils {

    fun getCleanCacheTime(): Int {
        // Returns 2 when no value has been stored under "clean_cache_time".
        return PrefsManager.getInstance().getInt("clean_cache_time", 2)
    }

    /**
     * 清除WEB缓存
     */
    fun clearWebViewCache(pContext: Context?) {
        // A null argument falls back to the application context; if that is also null, nothing is
        // cleared.
        val context = pContext ?: AppContext.getInstance().application
        if (context != null) {
            try {
                // The WebView is created only to reach its instance-level clear calls and is
                // destroyed right after them; clearCache(true) also removes disk files.
                val webView = WebView(context.applicationContext)
                webView.clearCache(true)
                webView.clearFormData()
                webView.clearHistory()
                webView.clearSslPreferences()
                webView.destroy()
                // API 22 and later use removeAllCookies plus flush. Older versions need
                // CookieSyncManager.createInstance before getInstance can be used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    CookieManager.getInstance().removeAllCookies(null)
                    CookieManager.getInstance().flush()
                } else {
                    CookieSyncManager.createInstance(context)
                    val cookieSyncManager = CookieSyncManager.getInstance()
                    cookieSyncManager.startSync()
                    CookieManager.getInstance().removeSessionCookie()
                    CookieManager.getInstance().removeAllCookie()
                    CookieSyncManager.getInstance().sync()
                }
                context.deleteDatabase("webview.db")
                context.deleteDatabase("webviewCache.db")

                clearKeywords()

                WebStorage.getInstance().deleteAllData()
                L.log("registerClearCache,WebStorage.getInstance().deleteAllData()");
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun clearKeywords() {
        PrefsManager.getInstance().put("keyword", null)
    }

    /**
     * Returns false when pinning is unsupported or any step throws. Otherwise it returns the
     * result of requestPinShortcut.
     */
    fun addShortcut(pContext: Context?): Boolean {
        val context = pContext ?: AppContext.getInstance().application
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            try {
                val intent = Intent(context, BrowserMainActivity::class.java)
                intent.action = Intent.ACTION_VIEW
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The fixed id means every call describes the same shortcut.
                val shortcutInfoTask = ShortcutInfoCompat.Builder(context, "browser_main_id")
                    .setIcon(
                        IconCompat.createWithResource(
                            context,
                            R.drawable.ic_privatebrowser
                        )
                    )
                    .setShortLabel(context.getString(R.string.PrivateBrowser_Home_Title))
                    .setIntent(intent)
                    .build()


                val pinShortcutCallbackIntent =
                    Intent(context, ShortcutReceiver::class.java)
                // ShortcutReceiver is notified once the pin succeeds. Request code 0 with
                // FLAG_UPDATE_CURRENT means every call reuses one PendingIntent.
                val successCallback: PendingIntent = PendingIntent.getBroadcast(
                    context, /* request code */0, pinShortcutCallbackIntent, /* flags */
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                return ShortcutManagerCompat.requestPinShortcut(
                    context,
                    shortcutInfoTask,
                    successCallback.intentSender
                )
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        return false
    }

    fun addSearchKeyword(keyword: String?) {
        // Values rejected by isEmpty are never stored; the later !! relies on this check.
        if (StringUtils.isEmpty(keyword)) {
            return
        }
        var list: KeywordList?
        var hasAdd = false
        // Duplicates are not checked. For example, stored ["a","b"] plus "c" gives ["c","a","b"],
        // and adding "a" then gives ["a","c","a","b"].
        list = PrefsManager.getInstance().get("keyword", KeywordList::class.java)
        if (list != null) {
            list!!.list?.let {
                it.add(0, keyword!!)
                PrefsManager.getInstance().put("keyword", KeywordList(it))
                hasAdd = true
            }
        }
        // Runs when nothing is stored or the stored object has a null list, and writes a
        // one-element list.
        if (!hasAdd) {
            val tmpList = ArrayList<String>()
            tmpList.add(0, keyword!!)
            PrefsManager.getInstance().put("keyword", KeywordList(tmpList))
        }
    }

    fun removeSearchKeyword(keyword: String?) {
        if (StringUtils.isEmpty(keyword)) {
            return
        }
        var list: KeywordList?
        list = PrefsManager.getInstance().get("keyword", KeywordList::class.java)
        if (list != null) {
            list!!.list?.let {
                // Only the first matching entry is removed. A keyword that is absent still causes
                // the unchanged list to be written back.
                it.remove(keyword)
                PrefsManager.getInstance().put("keyword", KeywordList(it))
            }
        }
    }
}
