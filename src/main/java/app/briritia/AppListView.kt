/*
 * Defines a view contract that shows a list of apps, or one app's info, each alongside a size
 * value.
 */
package app.briritia

import app.base.ui.TypedSourceModel
import com.cylerix.android.keepsafe.data.model.AppInfo

interface AppListView : TypedSourceModel<AppListListener> {

    fun showAppList(appInfoList: List<AppInfo>, size: Long, notify: Boolean, isLastScan: Boolean)

    fun showAppInfo(appInfo: AppInfo, size: Long)
}
