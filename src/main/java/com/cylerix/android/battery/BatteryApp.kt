package com.cylerix.android.battery

import app.battery.BatteryManager2
import app.battery.database.manager.BatteryDbManager
import battery.router.BatteryModuleProvider
import com.pelrivik.android.base.BaseApplication
import com.tencent.shadow.core.runtime.ShadowApplication

/**
 * Battery module entry, listed in SubAppList: opens the battery database and hands the battery
 * starter to the manager.
 */
class BatteryApp : BaseApplication() {
    override fun onPreInit(context: ShadowApplication?) {
        this.onAttachApplication(context)
        BatteryDbManager.getInstance().init(context)
        BatteryManager2.getInstance().setBatteryStarter(BatteryModuleProvider())
    }

    override fun onPostInit(context: ShadowApplication?) {
    }
}
