/*
 * Before initialization, runs the base attach step with the given ShadowApplication, then
 * registers a BrowserServiceImpl as the BatteryManager2 singleton's page launcher.
 * Post-initialization does nothing.
 */
package com.cylerix.android.browser

import browser.cache.BrowserServiceImpl
import app.battery.BatteryManager2
import com.pelrivik.android.base.BaseApplication
import com.tencent.shadow.core.runtime.ShadowApplication

class BrowserApp : BaseApplication() {
    override fun onPreInit(context: ShadowApplication?) {
        this.onAttachApplication(context)
        BatteryManager2.getInstance().setPageLauncher(BrowserServiceImpl())
    }

    override fun onPostInit(context: ShadowApplication?) {
    }

}
