/*
 * A home-screen widget provider that shows a boost label and icon and turns taps on the icon into
 * an app action. onUpdate and the refresh branch of onReceive build the same RemoteViews, whose
 * click PendingIntent is a broadcast aimed explicitly at this class. Each tap therefore comes back
 * through onReceive as the custom click action. The click branch logs an event, opens the float
 * window and scans installed packages, while the enabled branch only logs an event.
 */
package com.cylerix.android.keepsafe.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import analytics.event2.EventTracker
import app.util3.Logger
import app.util3.VipHelper
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L

class AccelerateProvider : AppWidgetProvider() {

    companion object {
        private val TAG = "AccelerateProvider"

        /**
         * Exposes the private TAG so other classes can log under the same tag.
         */
        fun getTag(): String {
            return TAG
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive runs first so that AppWidgetProvider still dispatches standard actions,
        // such as widget updates, to onUpdate before the extra branches below are checked.
        super.onReceive(context, intent)
        Logger.info(TAG, "onReceive调用,action为" + intent?.action)
        // The click action string matched below must equal the one on the click intents built
        // below, or taps on the widget are never matched.
        if (intent != null) {
            // If either context or intent is null, the call does nothing beyond the super call and
            // the log line.
            if (context != null) {
                when (intent?.action) {
                    "android.appwidget.action.APPWIDGET_ENABLED" -> {
                        EventTracker.trackEventDelayedWithContext("1*1*1_SpeedUp_Show", context)
                    }
                    "android.appwidget.action.APPWIDGET_REFRESH" -> {
                        Logger.info(TAG, "AccelerateProvider onReceive调用,刷新桌面控件")
                        // This branch rebuilds the whole view and pushes it to every instance
                        // through the ComponentName overload, whereas onUpdate updates only the
                        // ids it is given.
                        val rv = RemoteViews(context.packageName, R.layout.provider_accelerate)
                        // A failed string lookup is only logged, and the widget is still updated
                        // with whatever text the layout already holds.
                        try {
                            rv.setTextViewText(R.id.tv_accelerate, context.getString(R.string.Home_PhoneBoost))
                        } catch (e: Exception) {
                            L.error("Home_PhoneBoost:error")
                        }
                        val clickIntent = Intent("candroid.appwidget.action.CLICK")
                        // The explicit package and component mean only this provider receives the
                        // broadcast. FLAG_IMMUTABLE satisfies the mutability flag that recent
                        // Android versions require, and with request code 0, FLAG_UPDATE_CURRENT
                        // reuses any matching existing PendingIntent.
                        clickIntent.`package` = context.packageName
                        rv.setOnClickPendingIntent(
                            R.id.iv_accelerate,
                            PendingIntent.getBroadcast(
                                context, 0,
                                clickIntent.setComponent(ComponentName(context, AccelerateProvider::class.java)),
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        AppWidgetManager.getInstance(context)
                            .updateAppWidget(ComponentName(context, AccelerateProvider::class.java), rv)
                    }
                    "candroid.appwidget.action.CLICK" -> {
                        // Order on a tap: log the click event, show the float window, then scan
                        // installed packages.
                        EventTracker.trackEventDelayedWithContext("1*1_SpeedUp_Click", context)
                        FloatWindow.showHomeWidgetAccelerate(context)
                        VipHelper.scanInstalledPackages(context)
                    }
                }
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.info(TAG, "onUpdate调用")
        val rv = RemoteViews(context.packageName, R.layout.provider_accelerate)
        rv.setTextViewText(R.id.tv_accelerate, context.getString(R.string.Home_PhoneBoost))
        val intent = Intent("candroid.appwidget.action.CLICK")
        intent.`package` = context.packageName
        intent.component = ComponentName(context, AccelerateProvider::class.java)
        rv.setOnClickPendingIntent(R.id.iv_accelerate, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        // One RemoteViews instance is reused for every id, so all instances get identical content,
        // and an empty appWidgetIds array updates nothing.
        for (appWidgetId in appWidgetIds) {
            Logger.info(TAG, "appWidgetId为" + appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, rv)
        }
    }

}
