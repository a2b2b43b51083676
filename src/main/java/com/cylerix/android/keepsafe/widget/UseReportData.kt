/*
 * Serializable holder for one pie slice: value, appName and packageName.
 */
package com.cylerix.android.keepsafe.widget

import java.io.Serializable

class UseReportData : Serializable {
    var value: Long = 0
    var color: Int = 0
    var appName: String = ""
    var packageName: String = ""
    var angle = 0f
}
