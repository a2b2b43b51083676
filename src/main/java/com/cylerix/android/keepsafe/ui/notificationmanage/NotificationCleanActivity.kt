/*
 * Shows the user's apps split by whether their notifications are intercepted, and lets the user
 * flip each app or the whole feature. initData scans installed apps on an io thread:
 * loadNotificationApps fills notifiedApps and unnotifiedApps and restores saved choices from the
 * DAO. Then, on the main thread, filterHotSocialApps drops packages listed in AppConfig.HOT_SOCIAL
 * and hands both lists to the adapter, which keeps the same list objects. A row click saves the
 * new state through the DAO, moves the app between the lists and posts SyncBucket. The header
 * switch is stored under notification_clean_switch_on and mirrored into the adapter's edit mode.
 */
package com.cylerix.android.keepsafe.ui.notificationmanage

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.keepsafe.R.id
import com.cylerix.android.keepsafe.data.local.helper.NotificationCleanAppDaoHelper
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.data.model.NotificationCleanApp
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect
import app.util2.PrefsManager
import analytics.event2.EventTracker
import app.appinstall.scan.ToggleOption
import app.appinstall.scan.LevelHolder
import app.appinstall.scan.SyncBucket
import app.config2.AppConfig
import app.ui.cleanoff.CleanOffDialog
import app.util3.ToastUtils
import app.base.ui.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class NotificationCleanActivity : BaseActivity() {
    private var daoHelper: NotificationCleanAppDaoHelper? = null
    private lateinit var adapter: NotificationAppAdapter
    private var notifyCheckBox: CheckBox? = null
    /**
     * Filled on the io thread by loadNotificationApps and read on the main thread only after the
     * scan completes. notifiedApps becomes the adapter's onList and unnotifiedApps its offList, as
     * the same objects.
     */
    private val notifiedApps: MutableList<AppInfo> = ArrayList()
    private val unnotifiedApps: MutableList<AppInfo> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_notification_clean
    }

    override fun initExtras() {
    }

    override fun initData() {
        daoHelper = NotificationCleanAppDaoHelper(this.applicationContext)

        // The value 1 only starts the chain. The scan runs on Schedulers.io(), the result arrives
        // on the main thread, and bindToLifecycle ties the subscription to this activity. Errors
        // are only logged, so the adapter then receives no lists.
        Observable.just(1)
                .map { scanNotificationApps(this, it) }
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { success -> onScanComplete(this, success) },
                        Consumer { err -> logScanError(err) })
    }

    override fun initListeners() {
        adapter.setOnItemClickListener { adapterView, _, position ->
            onItemClick(this, adapterView, position)
        }
    }

    fun loadNotificationApps(): Boolean {
        val systemApps = AppInstallReceiver.getNonSystemApps()
        // With no apps reported, both lists stay empty; onScanComplete still runs and gives the
        // adapter empty lists.
        if (systemApps.isNullOrEmpty()) {
            return false
        }
        if (PrefsManager.getInstance().getBoolean("first_open_notification_clean", true)) {
            PrefsManager.getInstance().putBoolean("first_open_notification_clean", false)
        }

        // Saved per-package choices, keyed by package name; if two rows share a package, the later
        // one wins. A null DAO or an empty table leaves the map empty, so every app keeps its own
        // isNotified.
        val cachedApps = daoHelper?.loadAll()
        val cacheMap = HashMap<String, NotificationCleanApp>()
        if (cachedApps != null && cachedApps.isNotEmpty()) {
            for (cached in cachedApps) {
                val packageName = cached.packageName
                cacheMap[packageName] = cached
            }
        }

        // The messaging app is added before the loop so it leads its list, and the loop skips its
        // package so it is not listed twice.
        val messageApp = findMessagingApp()
        if (messageApp != null) {
            val cached = cacheMap[messageApp.packageName]
            // A cached value overrides the app's current isNotified; with no cache entry, the
            // app's own value decides its list.
            cached?.isNotified?.let { messageApp.isNotified = it }
            if (messageApp.isNotified) {
                notifiedApps.add(messageApp)
            } else {
                unnotifiedApps.add(messageApp)
            }
        }

        for (app in systemApps) {
            if (messageApp != null && app.packageName == messageApp.packageName) continue
            val cached = cacheMap[app.packageName]
            cached?.isNotified?.let { app.isNotified = it }
            if (app.isNotified) {
                notifiedApps.add(app)
            } else {
                unnotifiedApps.add(app)
            }
        }
        return true
    }

    fun findMessagingApp(): AppInfo? {
        val pm = this.packageManager
        val mainIntent = Intent("android.intent.action.MAIN", null)
        mainIntent.addCategory("android.intent.category.LAUNCHER")
        var apps = mutableListOf<ResolveInfo?>()
        try {
            @Suppress("DEPRECATION")
            apps = pm.queryIntentActivities(mainIntent, 0)
        } catch (ignored: Exception) {
        }

        for (ri in apps) {
            val ai = ri?.activityInfo ?: continue
            val packageName = ai.packageName ?: continue
            // Returns the first launcher package whose name contains mms or messaging and whose
            // info resolves. A lookup failure is printed and the search moves on; if the query
            // itself threw, the list is empty and null is returned.
            if (packageName.contains("mms") || packageName.contains("messaging")) {
                try {
                    val info: ApplicationInfo = getApplicationInfo_shadow(pm, packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
                    val label = pm.getApplicationLabel(info).toString()
                    pm.getApplicationIcon(info) // return value is not used
                    return AppInfo(packageName, label)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    fun filterHotSocialApps() {
        val hotSocial = AppConfig.HOT_SOCIAL.toHashSet()
        // Walking indices from high to low lets removeAt run without shifting entries still to be
        // checked. Example: with hot packages at 1 and 3, removing 3 first leaves index 1 pointing
        // at the same app.
        for (i in notifiedApps.indices.reversed()) {
            if (hotSocial.contains(notifiedApps[i].packageName)) {
                notifiedApps.removeAt(i)
            }
        }
        for (i in unnotifiedApps.indices.reversed()) {
            if (hotSocial.contains(unnotifiedApps[i].packageName)) {
                unnotifiedApps.removeAt(i)
            }
        }
        // Unnotified apps go in as the adapter's off list, notified apps as its on list.
        adapter.setLists(this, unnotifiedApps, notifiedApps)
    }

    fun updateNotifiedCount() {
        var count = 0
        val dataList = adapter.data
        for (appInfo in dataList) {
            // Only app rows (type 0) count, so label and null rows are skipped; the count
            // therefore equals the notified apps shown.
            if (appInfo == null || appInfo.itemType != 0) continue
            if (appInfo.isNotified) {
                count++
            }
        }
        EventTracker.trackCustomEvent("data_notice_intercept_app_num", count.toString())
    }

    fun showCloseTipDialog() {
        reportEvent("Notificationbarcleanup_cleanup_CloseTipDialoge_Show")
        // Turning the feature off goes through this dialog; its click callback runs
        // onSwitchOffClick.
        val dialog = CleanOffDialog(this) { v -> onSwitchOffClick(this, v) }
        dialog.show()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("Notification_SettingPage_Show")
        PrefsManager.getInstance().putBoolean("is_first_to_notification_clean", false)
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.Notificationbarcleanup_name)
        val layoutManager = LinearLayoutManager(this.applicationContext)
        findViewById<RecyclerView>(id.recycler_view)?.layoutManager = layoutManager
        findViewById<RecyclerView>(id.recycler_view)?.itemAnimator = null
        adapter = NotificationAppAdapter()

        // The RecyclerView is passed as parent only for layout params; attachToRoot false leaves
        // attaching to addHeaderView.
        val header = layoutInflater.inflate(
                R.layout.layout_notification_clean_header,
                findViewById<RecyclerView>(id.recycler_view),
                false
        )
        notifyCheckBox = header.findViewById(R.id.cb_notification)
        header.setOnClickListener { v -> onHeaderClick(this, v) }
        // The switch defaults to on. Edit mode is its inverse, so the overlay covers app rows
        // while the feature is off.
        val switchOn = PrefsManager.getInstance().getBoolean("notification_clean_switch_on", true)
        notifyCheckBox?.isChecked = switchOn
        adapter.setEditMode(!switchOn)
        adapter.addHeaderView(header)
        findViewById<RecyclerView>(id.recycler_view)?.adapter = adapter
        RxBus.getInstance().post(SyncBucket())
    }

    /**
     * Keeps the checkbox, the stored preference and the overlay in step. Posts ToggleOption with
     * enabled true when turning on, or LevelHolder when turning off.
     */
    fun setSwitchState(enabled: Boolean) {
        notifyCheckBox?.isChecked = enabled
        PrefsManager.getInstance().putBoolean("notification_clean_switch_on", enabled)
        if (enabled) {
            adapter.setEditMode(false)
            val evt = ToggleOption()
            evt.enabled = true
            RxBus.getInstance().post(evt)
        } else {
            adapter.setEditMode(true)
            RxBus.getInstance().post(LevelHolder())
        }
    }

    override fun onDestroy() {
        RxBus.getInstance().post(SyncBucket())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored switch so the checkbox and overlay match it when the screen comes
        // back.
        val enabled = PrefsManager.getInstance().getBoolean("notification_clean_switch_on", true)
        notifyCheckBox?.isChecked = enabled
        adapter.setEditMode(!enabled)
    }

    override fun onStop() {
        // Saves true only when the switch is on (or the checkbox is missing) and at least one app
        // is in the on list. Example: checked with 3 apps on gives noDataToClear false, so true is
        // saved; unchecked always saves false.
        val noDataToClear = if (notifyCheckBox == null || notifyCheckBox?.isChecked == true) adapter.getOnCount() == 0 else true
        PrefsManager.getInstance().putBoolean("notification_clean_direct_open_list", !noDataToClear)
        super.onStop()
    }

    /**
     * enabled is the app's isNotified before the click, so the stored and in-memory flags become
     * its opposite. moveApp(appInfo, true) then carries a notified app from the on list to the top
     * of the off list.
     */
    fun toggleAppNotification(appInfo: AppInfo, enabled: Boolean, position: Int) {
        val msgResId = if (enabled) R.string.Notificationbar_Cleanup_toast2 else R.string.Notificationbar_Cleanup_toast
        ToastUtils.showShortToast(getString(msgResId, appInfo.appName))
        daoHelper?.updateOff(appInfo.packageName, !enabled)
        appInfo.isNotified = !enabled
        adapter.moveApp(appInfo, enabled)
        updateNotifiedCount()
        RxBus.getInstance().post(SyncBucket())
    }

    companion object {
        @JvmStatic
        fun onHeaderClick(activity: NotificationCleanActivity, v: View) {
            val switchOn = activity.notifyCheckBox?.isChecked == true
            if (switchOn) {
                activity.showCloseTipDialog()
            } else {
                activity.reportEvent("Notificationbarcleanup_cleanup_Opened")
                activity.reportEvent("Notification_SettingPage_SwitchMain_On")
                activity.setSwitchState(true)
            }
        }

        @JvmStatic
        fun onSwitchOffClick(activity: NotificationCleanActivity, v: View) {
            activity.reportEvent("Notification_SettingPage_SwitchMain_Off")
            activity.setSwitchState(false)
        }

        @JvmStatic
        fun onItemClick(activity: NotificationCleanActivity, adapter: BaseQuickAdapter<*, *>, position: Int) {
            // The position is looked up in this activity's adapter; missing rows and rows not of
            // type 0, such as labels, ignore the click.
            val appInfo = activity.adapter.getItem(position) ?: return
            if (appInfo.itemType != 0) {
                return
            }
            if (appInfo.isNotified) {
                activity.reportEvent("Notification_SettingPage_SwitchApp_Off")
            } else {
                activity.reportEvent("Notification_SettingPage_SwitchApp_On")
            }
            activity.toggleAppNotification(appInfo, appInfo.isNotified, position)
        }

        @JvmStatic
        fun onScanComplete(activity: NotificationCleanActivity, success: Boolean) {
            // A scan finishing after the user has left skips updating the adapter. The success
            // flag is not checked, so a failed scan still passes empty lists on.
            if (activity.isFinishing) {
                return
            }
            activity.filterHotSocialApps()
        }

        @JvmStatic
        fun scanNotificationApps(activity: NotificationCleanActivity, ignored: Int): Boolean {
            return activity.loadNotificationApps()
        }

        @JvmStatic
        fun logScanError(err: Throwable) {
            L.d("ScanningCommand err " + err.message)
        }

        /**
         * Same search as the instance findMessagingApp, but with a PackageManager supplied by the
         * caller.
         */
        fun findMessagingApp(pm: PackageManager): AppInfo? {
            val mainIntent = Intent("android.intent.action.MAIN", null)
            mainIntent.addCategory("android.intent.category.LAUNCHER")
            var apps = mutableListOf<ResolveInfo?>()
            try {
                @Suppress("DEPRECATION")
                apps = pm.queryIntentActivities(mainIntent, 0)
            } catch (ignored: Exception) {
            }

            for (ri in apps) {
                val ai = ri?.activityInfo ?: continue
                val packageName = ai.packageName ?: continue
                if (packageName.contains("mms") || packageName.contains("messaging")) {
                    try {
                        val info: ApplicationInfo = getApplicationInfo_shadow(pm, packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
                        val label = pm.getApplicationLabel(info).toString()
                        pm.getApplicationIcon(info) // return value is not used
                        return AppInfo(packageName, label)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }

        /**
         * The lookup uses this class's class loader with the given packageName and flags; a
         * failure propagates to the caller, which catches it.
         */
        @JvmStatic
        fun getApplicationInfo_shadow(pm: PackageManager, packageName: String, flags: Int): ApplicationInfo {
            // Routes the lookup through the Shadow plugin runtime.
            return PackageManagerInvokeRedirect.getApplicationInfo(NotificationCleanActivity::class.java.classLoader, packageName, flags)
        }
    }
}
