/*
 * Callbacks for tap and long press on an app row, giving the position and a possibly null item.
 */
package app.clean.adapter

import com.pelrivik.android.base.model.AppInfo

interface OnAppItemClickListener {
    fun onAppClick(position: Int, appInfo: AppInfo?)
    fun onAppLongClick(position: Int, appInfo: AppInfo?)
}
