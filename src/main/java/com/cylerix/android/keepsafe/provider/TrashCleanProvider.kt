/*
 * Runs a one-cell home-screen widget whose button sends a click broadcast back to this provider.
 * On that click the provider shows the trash-clean floating window when storage permissions are
 * granted, or a toast when they are not. onUpdate and the refresh broadcast both bind the same
 * click broadcast to the button. onUpdate applies it per widget id, while the refresh path also
 * sets the label text and updates all instances by component name.
 */
package com.cylerix.android.keepsafe.provider

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.PermissionsHelper
import analytics.event2.EventTracker
import app.util3.Logger
import app.util3.ToastUtils
import app.base.ui.AppContext

class TrashCleanProvider : AppWidgetProvider() {
    
    companion object {
    }

    /**
     * True only when both the write and read external storage permissions are held, checked
     * against the application context rather than the broadcast context.
     */
    fun hasStoragePermission(): Boolean {
        return PermissionsHelper.hasPermissions(AppContext.getInstance().application, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            "com.example.keepsafe.homewidgets.action.CLICK" -> {
                EventTracker.trackEventDelayedWithContext("1*1_CleanUp_Click", context)
                // context is force-unwrapped here, so this branch relies on the broadcast
                // supplying one.
                if (hasStoragePermission()) FloatWindow.showHomeWidgetTrash(context!!)
                else ToastUtils.showShortToastRes(R.string.Desktop_Nopermission)
            }
            // Records that a widget of this provider was added to the home screen.
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> EventTracker.trackEventDelayedWithContext("1*1_CleanUp_Show", context)
            "android.appwidget.action.APPWIDGET_REFRESH" -> {
                // Logs under the tag from AccelerateProvider, not a tag of this class.
                Logger.info(AccelerateProvider.getTag(), "TrashCleanProvider onReceive调用,刷新桌面控件")
                val remoteViews = RemoteViews(context!!.packageName, R.layout.provider_trash_clean)
                val intentCleanTrash = Intent("com.example.keepsafe.homewidgets.action.CLICK")
                intentCleanTrash.`package` = context.packageName
                val pendingIntentAdd = PendingIntent.getBroadcast(context, 0, intentCleanTrash.setComponent(ComponentName(context, TrashCleanProvider::class.java)), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                remoteViews.setOnClickPendingIntent(R.id.iv_trash_clean, pendingIntentAdd)
                remoteViews.setTextViewText(R.id.tv_trash_clean, context.getString(R.string.Home_JunkFiles))
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // Updating by component name refreshes every placed instance of this widget with
                // the same views.
                appWidgetManager.updateAppWidget(ComponentName(context, TrashCleanProvider::class.java), remoteViews)
            }
        }
    }
    
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id gets its own RemoteViews, but all of them share one PendingIntent, because the
        // action, component and request code are the same and FLAG_UPDATE_CURRENT only refreshes
        // it. Unlike the refresh path, this loop does not set the label text.
        appWidgetIds.forEach {
            val intentCleanTrash = Intent("com.example.keepsafe.homewidgets.action.CLICK")
            intentCleanTrash.`package` = context.packageName
            val pendingIntentAdd = PendingIntent.getBroadcast(context, 0, intentCleanTrash.setComponent(ComponentName(context, TrashCleanProvider::class.java)), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val remoteViews = RemoteViews(context.packageName, R.layout.provider_trash_clean)
            remoteViews.setOnClickPendingIntent(R.id.iv_trash_clean, pendingIntentAdd)
            appWidgetManager.updateAppWidget(it, remoteViews)
        }
    }
}
