/*
 * A manual test screen where each button fires one kind of notification or starts one service, so
 * the result can be checked by eye. Each click handler is registered in initListeners on a view
 * from the layout that getLayoutId returns. The five notification buttons do nothing unless
 * PermissionsHelper.hasPermission passes, while the install, uninstall, wifi and virus buttons
 * skip that check. The activity keeps no state of its own.
 */
package com.cylerix.android.keepsafe.notification.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import app.base.ui.AppContext
import notification.push.ReminderNotifier
import app.util3.DebouncedClickListener
import com.cylerix.android.keepsafe.data.ThreatInfo
import com.cylerix.android.keepsafe.notification.service.InstallService
import com.cylerix.android.keepsafe.notification.service.UnInstallService
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.PermissionsHelper

class NotificationTestActivity : BaseActivity() {

    override fun initListeners() {
        // Each handler is wrapped in DebouncedClickListener, and return@DebouncedClickListener
        // leaves only the lambda, so a missing permission turns the tap into a silent no-op.
        findViewById<View>(R.id.tv_clean).setOnClickListener(DebouncedClickListener {
            if (!PermissionsHelper.hasPermission(this)) {
                return@DebouncedClickListener
            }
            // The integer selects which reminder is shown, and this handler differs from tv_safe
            // only by passing 6 instead of 7.
            ReminderNotifier.getInstance().showReminderNotification(this, 6)
        })

        findViewById<View>(R.id.tv_safe).setOnClickListener(DebouncedClickListener {
            if (!PermissionsHelper.hasPermission(this)) {
                return@DebouncedClickListener
            }
            ReminderNotifier.getInstance().showReminderNotification(this, 7)
        })

        findViewById<View>(R.id.tv_charge).setOnClickListener(DebouncedClickListener {
            if (!PermissionsHelper.hasPermission(this)) {
                return@DebouncedClickListener
            }
            ReminderNotifier.getInstance().showChargingNotification(this)
        })

        findViewById<View>(R.id.tv_flow_day).setOnClickListener(DebouncedClickListener {
            if (!PermissionsHelper.hasPermission(this)) {
                return@DebouncedClickListener
            }
            // 1024 * 1024L is evaluated as a Long, giving 1,048,576, and the false here against
            // true in the month handler is the only difference between the two flow buttons.
            ReminderNotifier.getInstance().showFlowNotification(this, false, 1024 * 1024L)
        })

        findViewById<View>(R.id.tv_flow_month).setOnClickListener(DebouncedClickListener {
            if (!PermissionsHelper.hasPermission(this)) {
                return@DebouncedClickListener
            }
            ReminderNotifier.getInstance().showFlowNotification(this, true, 1024 * 1024L)
        })

        findViewById<View>(R.id.tv_install).setOnClickListener(DebouncedClickListener {
            val intent = Intent(this, InstallService::class.java)
            // Only packageName is set on this PackageInfo, and it reaches the service under the
            // key install_pkg_info together with is_replace set to false.
            val info = PackageInfo()
            info.packageName = "com.honor.myclear.mysjql"
            intent.putExtra("install_pkg_info", info)
            intent.putExtra("is_replace", false)
            startService(intent)
        })

        findViewById<View>(R.id.tv_uninstall).setOnClickListener(DebouncedClickListener {
            val intent = Intent(this, UnInstallService::class.java)
            // The uninstall service reads the package from the key pkgName, which is not the key
            // the install path uses.
            intent.putExtra("pkgName", "com.honor.myclear.mysjql")
            startService(intent)
        })

        findViewById<View>(R.id.tv_wifi).setOnClickListener(DebouncedClickListener {
            RemoteViewManager.showNotification(4, "wifiTest")
        })

        findViewById<View>(R.id.tv_virus).setOnClickListener(DebouncedClickListener {
            val threatInfo = ThreatInfo("com.cylerix.android.keepclean", "clean", "sdcard/Download/unknown", "unknown")
            // The application context from AppContext is passed here rather than the activity,
            // along with this activity's own packageName.
            AppVirusNoticeDialog.showVirusNotification(AppContext.getInstance().application, "Clean", packageName, threatInfo)
        })

    }

    override fun setupViews(bundle: Bundle?) {
        // initData and initExtras are empty, so this background call and initListeners are the
        // screen's whole behaviour.
        setDefaultBackground()

    }

    override fun initData() {

    }

    override fun initExtras() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notification_test
    }

}
