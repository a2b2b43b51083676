package com.cylerix.android.keepsafe.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.Build
import android.text.format.Formatter
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.base.ui.AppContext
import app.clean.model.ScanLevelMonitor
import app.push.PushNotificationBuilder
import app.util2.PreferenceHelper
import app.util3.NotiStatus
import app.util3.RemoteViewResources
import com.cylerix.android.keepsafe.data.ThreatInfo
import com.cylerix.android.keepsafe.notification.ui.AppVirusNoticeDialog
import com.cylerix.android.keepsafe.notification.ui.WifiErrorDialog
import com.cylerix.android.keepsafe.ui.home.MainActivity
import com.cylerix.android.keepsafe.ui.torch.TorchActivity
import com.cylerix.android.keepsafe.ui.use1px.KeepToastActivity
import com.honor.myclear.mysjql.R
import notification.push.ReminderNotifier
import java.util.Calendar

/**
 * The notification bar's tool bar (RAM, junk, CPU temperature, torch and Wi-Fi rows; the foreground
 * notification of KeepLiveService, id 100) and each feature's notice (id 101 + RemoteType ordinal).
 */
class RemoteViewManager {

    /**
     * Primary: a tool bar button, sent by KeepToastActivity once its toast is shown. Secondary: a
     * feature notice was swiped away.
     */
    class OnNotificationActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == secondaryAction()) {
                cancelNotification(RemoteType.values()[intent.getIntExtra(EXTRA_TYPE, 0)])
            } else if (intent.getStringExtra(EXTRA_BUTTON) == BUTTON_TORCH) {
                toggleTorch(context)
            }
        }

        companion object {
            val action: String get() = primaryAction()

            fun primaryAction() = "com.honor.myclear.mysjql.action.REMOTE_VIEW_BUTTON"

            fun secondaryAction() = "com.honor.myclear.mysjql.action.REMOTE_VIEW_CLOSE"
        }
    }

    companion object {
        private const val TOOL_BAR_ID = 100
        private const val CHANNEL_TOOL_BAR = "channel_id_tool_bar"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_BUTTON = "button"
        private const val BUTTON_TORCH = "torch"
        private const val WIFI_NOTICE_ID = 1108
        private const val WIFI_SAFE = 2

        @JvmField
        val INSTANCE = this

        val instance get() = this

        /** Null until SafeApplication has checked for a camera. */
        @JvmField
        var torchUnsupported: Boolean? = null

        @JvmField
        var torchOn = false

        var isTorchOn: Boolean
            get() = torchOn
            set(value) {
                torchOn = value
            }

        /** When the junk notice was last shown; the daily alarm scans again on another day. */
        var lastCheckTime: Long
            get() = PreferenceHelper.getInstance().getLong("remote_junk_notice_time", 0L)
            set(value) = PreferenceHelper.getInstance().putLong("remote_junk_notice_time", value)

        private var ramPercent = 0
        private var trashSize = 0L
        private var wifiSsid: String? = null
        private var wifiStatus = WIFI_SAFE
        private var toolBarShown = false
        private var toolBarKey = 0
        private val statuses = HashMap<RemoteType, NotiStatus>()

        private fun context(): Context = AppContext.getInstance().application

        fun buildForegroundNotification(ongoing: Boolean): Notification {
            val context = context()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManagerCompat.from(context).createNotificationChannel(
                    NotificationChannel(CHANNEL_TOOL_BAR, context.getString(R.string.remote_tool_bar), NotificationManager.IMPORTANCE_LOW))
            }
            val res = RemoteViewResources()
            toolBarShown = true
            return NotificationCompat.Builder(context, CHANNEL_TOOL_BAR)
                .setSmallIcon(R.drawable.ic_clean_logo_notification)
                .setCustomContentView(buildToolBar(context, res, res.loadingLayoutArr[1]))
                .setCustomBigContentView(buildToolBar(context, res, res.loadingLayoutArr[0]))
                .setOngoing(ongoing)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()
        }

        private fun buildToolBar(context: Context, res: RemoteViewResources, layoutId: Int): RemoteViews {
            val views = RemoteViews(context.packageName, layoutId)
            views.setInt(R.id.layout_remote, "setBackgroundResource", res.bgArr[ScanLevelMonitor.classifyLevel(ScanLevelMonitor.batteryLevel)])
            views.setTextViewText(R.id.tv_ram, context.getString(R.string.remote_ram_percent, ramPercent))
            views.setTextViewText(R.id.tv_trash, Formatter.formatShortFileSize(context, trashSize))
            val celsius = ScanLevelMonitor.cpuLevel
            views.setTextViewText(R.id.tv_cpu, if (isFahrenheit()) context.getString(R.string.remote_temperature_f, celsius * 9 / 5 + 32)
                else context.getString(R.string.remote_temperature_c, celsius))
            views.setImageViewResource(R.id.iv_torch, if (torchOn) R.drawable.flashlight_on else R.drawable.flashlight_off)
            views.setTextViewText(R.id.tv_wifi, when {
                wifiSsid == null -> context.getString(R.string.remote_wifi_none)
                wifiStatus == WIFI_SAFE -> context.getString(R.string.remote_wifi_safe, wifiSsid)
                else -> context.getString(R.string.remote_wifi_risk, wifiSsid)
            })
            views.setOnClickPendingIntent(R.id.tv_ram, goMainActivity(modeOf(RemoteType.SPEED_UP)))
            views.setOnClickPendingIntent(R.id.tv_trash, goMainActivity(modeOf(RemoteType.TRASH)))
            views.setOnClickPendingIntent(R.id.tv_cpu, goMainActivity(modeOf(RemoteType.CPU)))
            views.setOnClickPendingIntent(R.id.tv_wifi, goMainActivity(12))
            val torchIntent = Intent(context, KeepToastActivity::class.java)
                .putExtra(EXTRA_BUTTON, BUTTON_TORCH)
                .putExtra("toast_text", context.getString(if (torchOn) R.string.remote_torch_off else R.string.remote_torch_on))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            views.setOnClickPendingIntent(R.id.iv_torch, PendingIntent.getActivity(context, TOOL_BAR_ID, torchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            return views
        }

        private fun isFahrenheit() =
            PreferenceHelper.getInstance().getString("Temperature_setting", "Temperature_C") == "Temperature_F"

        /** Redraws the tool bar once KeepLiveService shows it; unless forced, only when a value changed. */
        fun updateView(force: Boolean) {
            if (!toolBarShown) {
                return
            }
            val key = listOf(ramPercent, trashSize, ScanLevelMonitor.cpuLevel, ScanLevelMonitor.classifyLevel(ScanLevelMonitor.batteryLevel),
                torchOn, wifiSsid, wifiStatus, isFahrenheit()).hashCode()
            if (force || key != toolBarKey) {
                toolBarKey = key
                PushNotificationBuilder.notifySafely(TOOL_BAR_ID, buildForegroundNotification(true))
            }
        }

        /** Closes the notice of a feature that has just run, then redraws the tool bar. */
        @JvmOverloads
        fun refresh(type: RemoteType? = null) {
            type?.let { cancelNotification(it) }
            updateView(true)
        }

        fun updateRemoteView(type: RemoteType) = refresh(type)

        fun updateRemoteViews() = refresh()

        fun onFunctionUsed(type: RemoteType) {
            PreferenceHelper.getInstance().putLong("remote_used_time_" + type.name, System.currentTimeMillis())
            refresh(type)
        }

        fun updateBatteryNotification() = updateView(false)

        fun updateRamPercent(percent: Int) {
            ramPercent = percent
            updateView(false)
        }

        fun updateTrashSize(size: Long, notifyEnabled: Boolean) {
            trashSize = size
            if (notifyEnabled) {
                updateView(false)
            }
        }

        /** Shows the junk size as a notice (where the floating ball cannot); none when there is no junk. */
        fun showTrashSize(size: Long) {
            if (size > 0) {
                showInform(RemoteType.TRASH, context().getString(R.string.remote_junk_found, Formatter.formatShortFileSize(context(), size)))
            } else {
                cancelNotification(RemoteType.TRASH)
            }
        }

        fun saveWifiStatus(ssid: String?, status: Int) {
            wifiSsid = ssid
            wifiStatus = status
            updateView(false)
        }

        /** Sets the Wi-Fi row's status (2: protected) for the network last saved. */
        fun update(status: Int) =
            saveWifiStatus(wifiSsid ?: PreferenceHelper.getInstance().getString("safe_wifi_name", null), status)

        fun removeRemoteView() = saveWifiStatus(null, WIFI_SAFE)

        fun removeNotification() = removeInform(WIFI_NOTICE_ID)

        fun dismissWifiDisconnect() {
            removeNotification()
            removeRemoteView()
        }

        fun showWifiErrorNotification(wifiCircumstance: Int?, ssid: String?) {
            saveWifiStatus(ssid, wifiCircumstance ?: 0)
            WifiErrorDialog.showNotification(context(), ssid ?: "", wifiCircumstance ?: 0)
        }

        fun showThreatNotification(context: Context, packageName: String, appName: String, threatInfo: ThreatInfo) =
            AppVirusNoticeDialog.showVirusNotification(context, appName, packageName, threatInfo)

        fun showAutoCheckNotification() = ReminderNotifier.getInstance().showReminderNotification(context(), 15)

        fun showJunkFileNotification(size: Long) {
            lastCheckTime = System.currentTimeMillis()
            showTrashSize(size)
        }

        fun showPowerError(minutes: Int, power: Int) =
            showInform(RemoteType.BATTERY, context().getString(R.string.remote_power_error, power, minutes))

        /** type is a RemoteType ordinal. */
        fun showNotification(type: Int, content: String) = showInform(RemoteType.values()[type], content)

        fun isNotificationBlocked(id: Int): Boolean = !NotificationManagerCompat.from(context()).areNotificationsEnabled()

        /** At night (22:00 to 8:00) a notice is posted without sound. */
        private fun showInform(type: RemoteType, content: CharSequence) {
            val context = context()
            val id = TOOL_BAR_ID + 1 + type.ordinal
            if (isNotificationBlocked(id)) {
                return
            }
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            val status = NotiStatus(id, type, hour >= 22 || hour < 8, false)
            statuses[type] = status
            val res = RemoteViewResources()
            val closeIntent = Intent(OnNotificationActionReceiver.secondaryAction()).setPackage(context.packageName).putExtra(EXTRA_TYPE, type.ordinal)
            val notification = PushNotificationBuilder.buildStyledNotification(0, context, null, 0,
                context.getString(res.infoResIdMap.getValue(type)), content, null, context.getString(res.btnResIdMap.getValue(type)),
                R.drawable.ic_clean_logo_notification, !status.isInNight, goMainActivity(modeOf(type)),
                PendingIntent.getBroadcast(context, id, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true).build()
            status.isShowing = PushNotificationBuilder.notifySafely(id, notification)
        }

        fun cancelNotification(type: RemoteType) = removeInform(TOOL_BAR_ID + 1 + type.ordinal)

        fun removeInform(id: Int) {
            NotificationManagerCompat.from(context()).cancel(id)
            statuses.values.find { it.curNotiId == id }?.isShowing = false
        }

        /** The MainActivity mode that opens the feature. */
        private fun modeOf(type: RemoteType) = when (type) {
            RemoteType.SPEED_UP -> 2
            RemoteType.CPU -> 7
            RemoteType.BATTERY -> 8
            RemoteType.TRASH -> 4
            RemoteType.SAFE -> 3
        }

        fun goMainActivity(mode: Int): PendingIntent {
            val context = context()
            val intent = Intent(context, MainActivity::class.java)
                .putExtra("intent_param_mode", mode)
                .putExtra("intent_param_from", 24)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return PendingIntent.getActivity(context, mode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        /** Below Android 6 the torch needs the camera open, so the torch screen is opened instead. */
        fun toggleTorch(context: Context) {
            if (torchUnsupported == true || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                context.startActivity(Intent(context, TorchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return
            }
            try {
                val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                cameraManager.setTorchMode(cameraManager.cameraIdList[0], !torchOn)
                torchOn = !torchOn
            } catch (e: Exception) {
                e.printStackTrace()
            }
            updateView(true)
        }
    }
}
