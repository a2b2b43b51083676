/*
 * Launches browser features for BatteryPageLauncher. The NetConfig overload installs the config on
 * BrowserApiClient and then opens BrowserMainActivity. The context-only overload logs and clears
 * the WebView cache through BrowserUtils.
 */
package browser.cache

import android.content.Context
import android.content.Intent
import app.base.net.config.NetConfig
import app.battery.empty.BatteryPageLauncher
import app.browser.api.BrowserApiClient
import app.browser.util.BrowserUtils
import com.cylerix.android.browser.ui.BrowserMainActivity
import com.pelrivik.android.base.utils.L

class BrowserServiceImpl : BatteryPageLauncher {
    override fun launchBatteryPage(context: Context?, interceptor: NetConfig) {
        // The config is set even when context is null and no activity starts.
        BrowserApiClient.setConfig(interceptor)
        val i = Intent(context, BrowserMainActivity::class.java)
        context?.startActivity(i)
    }

    override fun launchBatteryPage(context: Context?) {
        L.d("registerClearCache" + ",cleanCache")
        BrowserUtils.clearWebViewCache(context)
    }
}
