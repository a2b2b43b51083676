/*
 * Process-wide mutable slots that pass scan results and app lists between screens. A value stays
 * until it is set again, so a reader gets whatever was stored last, or null.
 */
package app.usereport.scan

import com.cylerix.android.keepsafe.ui.battery.BatteryScanAndListActivity
import com.cylerix.android.keepsafe.ui.cpu.CPUScanAndListActivity

/**
 * 扫描数据传递管理类
 *
 * 用于在不同 Activity 间传递批量扫描或详情数据。
 */
object ScanDataHolder {

    /**
     * 通用扫描结果容器
     */
    var scanResult: ScanResult2? = null

    var batteryApps: ArrayList<BatteryScanAndListActivity.AppInfoDataSource>? = null
    var cpuApps: ArrayList<CPUScanAndListActivity.AppInfoDataSource>? = null

    var names: ArrayList<String>? = null
    var map: HashMap<String, ArrayList<String>>? = null
}
