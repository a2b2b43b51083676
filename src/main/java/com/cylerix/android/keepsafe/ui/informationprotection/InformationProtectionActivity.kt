/*
 * Shows and edits which apps have their notifications hidden, backed by a local store of protected
 * packages and a preference switch for the whole feature. initData reads installed apps and the
 * stored packages on an IO thread into notifiedApps and unnotifiedApps, then refreshList flattens
 * them into adapter rows: two title rows followed by app rows. Clicking an app row toggles it and
 * adds or removes its stored entry. Clicking a title row toggles every app row that follows that
 * title. Each visible change posts a SyncBucket on RxBus and reports the protected-app count.
 */
package com.cylerix.android.keepsafe.ui.informationprotection

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.event2.EventTracker
import app.base.ui.RxBus
import app.util2.ClickUtils
import app.util2.PreferenceHelper
import app.config2.AppConfig as Constants
import app.appinstall.scan.LevelHolder
import app.appinstall.scan.SyncBucket
import app.util3.ToastUtils
import com.cylerix.android.keepsafe.data.local.helper.InformationProtectionAppDaoHelper
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.data.model.InformationProtectionApp
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_information_protection.*

class InformationProtectionActivity : BaseActivity() {
    // Filled on an IO thread by loadNotifications and read on the main thread by refreshList;
    // neither list is ever cleared, so each load appends to what is already there.
    private val notifiedApps = mutableListOf<AppInfo>()
    private val unnotifiedApps = mutableListOf<AppInfo>()
    // Created in setupViews; every use goes through ?. so calls made before that point do nothing.
    private var adapter: InformationProtectionAppAdapter? = null
    private var notificationCheckBox: CheckBox? = null
    // Set at the start of initData; the add and remove calls on it are skipped while it is still
    // null.
    private var daoHelper: InformationProtectionAppDaoHelper? = null

    override fun getLayoutId() = R.layout.activity_information_protection

    override fun initExtras() {}

    override fun initData() {
        daoHelper = InformationProtectionAppDaoHelper(applicationContext)
        // The single emitted value only serves to run loadNotifications on an IO thread; its
        // Boolean result is not read by the subscriber, so refreshList runs even when loading
        // returned false.
        Observable.just(1)
            .map {
                loadNotifications()
            }
            .compose(this.bindToLifecycle<Boolean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Building the rows is skipped if the activity is already finishing by the time
                // loading completes.
                if (isFinishing) {
                    return@subscribe
                }
                refreshList()
            },
                {
                    L.d("ScanningCommand err " + it.message)
                })
    }

    override fun initListeners() {
        // The position is an index into the adapter's data, while notifyItemChanged needs the
        // RecyclerView position, so every refresh below adds 1 for the single header view.
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position) as? AppInfo ?: return@OnItemClickListener
            // Type 0 is an app row; types 2 and 3 are the title rows built in refreshList; type 5
            // is handled here, but refreshList does not create it.
            when (item.itemType) {
                0 -> {
                    // The current isNotified is passed as isMute, so the row flips: true becomes
                    // false and the stored package is removed, false becomes true and it is
                    // inserted.
                    updateAppNotified(item, item.isNotified, position)
                    return@OnItemClickListener
                }
                2 -> {
                    if (ClickUtils.isFastClick()) {
                        return@OnItemClickListener
                    }
                    // The toast text is chosen before the flip, so a title that is currently on
                    // shows the Closed text.
                    ToastUtils.showShortToast(
                        getString(
                            if (item.isNotified) R.string.InformationProtection_NotificationshiddenClosed else R.string.InformationProtection_NotificationshiddenOpened
                        )
                    )
                    // Each label position is nullable, and a null position is skipped;
                    // setAppNotified with isFast true updates the label and its apps but defers
                    // count reporting and sync until the end of this branch.
                    adapter?.firstLabelPosition?.let {
                        (adapter?.getItem(it) as? AppInfo)?.let { zeroItem ->
                            setAppNotified(zeroItem, !item.isNotified, it, true)
                        }
                    }
                    adapter?.secondLabelPosition?.let {
                        (adapter?.getItem(it) as? AppInfo)?.let { zeroItem ->
                            setAppNotified(zeroItem, !item.isNotified, it, true)
                        }
                    }
                    adapter?.thirdLabelPosition?.let {
                        (adapter?.getItem(it) as? AppInfo)?.let { zeroItem ->
                            setAppNotified(zeroItem, !item.isNotified, it, true)
                        }
                    }
                    // The title's own state is flipped only after its labels have been given the
                    // new value !item.isNotified.
                    item.isNotified = !item.isNotified
                    adapter?.notifyItemChanged(position + 1)
                    saveNotifiedCount()
                    RxBus.getInstance().post(SyncBucket())
                }
                3 -> {
                    if (ClickUtils.isFastClick()) {
                        return@OnItemClickListener
                    }
                    ToastUtils.showShortToast(
                        getString(
                            if (item.isNotified) R.string.InformationProtection_NotificationshiddenClosed else R.string.InformationProtection_NotificationshiddenOpened,
                            getString(R.string.Notificationbarcleanup_Social)
                        )
                    )
                    // Flips this title and all app rows that follow it until the next non-app row;
                    // with isFast false, setAppNotified also reports the count and posts the sync.
                    setAppNotified(item, !item.isNotified, position, false)
                }
                4 -> {
                    if (ClickUtils.isFastClick()) return@OnItemClickListener
                    ToastUtils.showShortToast(
                        getString(
                            if (item.isNotified) R.string.InformationProtection_NotificationshiddenClosed else R.string.InformationProtection_NotificationshiddenOpened,
                            getString(R.string.Notificationbarcleanup_System)
                        )
                    )
                    setAppNotified(item, !item.isNotified, position, false)
                }
                5 -> {
                    if (ClickUtils.isFastClick()) return@OnItemClickListener
                    ToastUtils.showShortToast(
                        getString(
                            if (item.isNotified) R.string.InformationProtection_NotificationshiddenClosed else R.string.InformationProtection_NotificationshiddenOpened,
                            getString(R.string.Notificationbarcleanup_Others)
                        )
                    )
                    setAppNotified(item, !item.isNotified, position, false)
                }
            }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("Sum_InformationProtection_Use")
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.InformationProtection_Title)
        val layoutManager = LinearLayoutManager(applicationContext)
        recycler_view?.layoutManager = layoutManager
        // With no item animator, notifyItemChanged rebinds a row without running a change
        // animation.
        recycler_view?.itemAnimator = null
        adapter = InformationProtectionAppAdapter()
        val headerView = layoutInflater.inflate(R.layout.layout_information_protection_header, recycler_view, false)
        notificationCheckBox = headerView.findViewById<CheckBox>(R.id.cb_notification)
        // When the switch is on, the row asks for confirmation before turning it off; when it is
        // off, it turns it on at once.
        headerView.findViewById<View>(R.id.ly_switch_note).setOnClickListener {
            if (notificationCheckBox?.isChecked == true) {
                showCloseTipDialog()
            } else {
                reportEvent("InformationProtection_cleanup_Opened")
                applyProtectionState(true)
            }
        }
        // An unset preference counts as enabled.
        val notificationProtectionEnable =
            PreferenceHelper.getInstance().getBoolean("information_protection_switch_on", true)
        notificationCheckBox?.isChecked = notificationProtectionEnable
        // Edit mode is always the inverse of the switch: rows can be edited only while protection
        // is off.
        adapter?.setEditMode(!notificationProtectionEnable)
        adapter?.addHeaderView(headerView)
        recycler_view?.adapter = adapter
        // Posted here, again after each visible change, and in onDestroy.
        RxBus.getInstance().post(SyncBucket())
    }

    // Returns false without touching the lists when the non-system app list is null or empty;
    // otherwise it sorts apps into the two lists by whether their package is stored.
    private fun loadNotifications(): Boolean {
        val appInfoList = AppInstallReceiver.getNonSystemApps() ?: return false
        if (appInfoList.isEmpty()) {
            return false
        }
        if (PreferenceHelper.getInstance().getBoolean("first_open_notification_clean", true)) {
            PreferenceHelper.getInstance().putBoolean("first_open_notification_clean", false)
        }
        // A null or empty result means no app is marked notified from the store; apps already
        // flagged keep their flag, because this code only ever sets isNotified to true.
        val newAppList = daoHelper?.loadAll()
        val messager = findMessagingApp()
        messager?.let { meMessageInfo ->
            newAppList?.let {
                if (it.isNotEmpty()) {
                    // Linear scan of stored entries for each app, stopping at the first package
                    // match.
                    for (appEntity in it) {
                        val packageName = appEntity.packageName
                        if (packageName == meMessageInfo.packageName) {
                            meMessageInfo.setNotified(true)
                            break
                        }
                    }
                }
            }
            // The messaging app is added to one of the lists whether or not it is in HOT_SOCIAL;
            // refreshList later drops it unless its package is in HOT_SOCIAL.
            if (meMessageInfo.isNotified) {
                notifiedApps.add(meMessageInfo)
            } else {
                unnotifiedApps.add(meMessageInfo)
            }
        }
        for (appInfo in appInfoList) {
            newAppList?.let {
                if (it.isNotEmpty()) {
                    for (appEntity in it) {
                        val packageName = appEntity.packageName
                        if (packageName == appInfo.packageName) {
                            appInfo.isNotified = true
                            break
                        }
                    }
                }
            }
            // Notified apps are kept whatever their package; unnotified apps are kept only if
            // their package is in HOT_SOCIAL.
            if (appInfo.isNotified) {
                notifiedApps.add(appInfo)
            } else if (Constants.HOT_SOCIAL.contains(appInfo.packageName)) {
                unnotifiedApps.add(appInfo)
            }
        }
        return true
    }

    // Rows end up as [info title (2), social title (3), unnotified apps, notified apps]; for
    // example, unnotified [A, B] and notified [C] give data indexes 0 to 4, with
    // firstLabelPosition 1.
    fun refreshList() {
        val appList = mutableListOf<AppInfo>()
        if (unnotifiedApps.isNotEmpty() || notifiedApps.isNotEmpty()) {
            // The list is still empty here, so pendingPosition is 0, which is the index of the
            // info title.
            adapter?.pendingPosition = appList.size
            val infoTitle = AppInfo(2, getString(R.string.InformationProtection_MessengeHide))
            val socialTitle = AppInfo(3, getString(R.string.Notificationbarcleanup_Social))
            // Both titles start on only when every loaded app is already protected.
            if (unnotifiedApps.size == 0 && notifiedApps.size > 0) {
                infoTitle.isNotified = true
                socialTitle.isNotified = true
            }
            // 首次进入时默认全选
            if (PreferenceHelper.getInstance().getBoolean("information_protection_default_select_all", true)) {
                reportEvent("InformationProtection_cleanup_Opened")
                PreferenceHelper.getInstance().putBoolean("information_protection_default_select_all", false)
                infoTitle.isNotified = true
                socialTitle.isNotified = true
                // Apps in unnotifiedApps are not moved, so after this first-run pass they stay
                // ahead of notifiedApps, now marked on and stored.
                for (unnotifiedApp in unnotifiedApps) {
                    unnotifiedApp.isNotified = true
                    insertProtectedApp(unnotifiedApp)
                }
            }
            appList.add(infoTitle)
            adapter?.firstLabelPosition = appList.size
            appList.add(socialTitle)
            if (unnotifiedApps.isNotEmpty()) appList.addAll(unnotifiedApps)
            if (notifiedApps.isNotEmpty()) appList.addAll(notifiedApps)
        }
        // Walks backwards so that removing a row does not shift indexes not yet visited; title
        // rows are not type 0 and always stay.
        var index = appList.size - 1
        while (index >= 0) {
            if (appList[index].itemType == 0 && !Constants.HOT_SOCIAL.contains(appList[index].packageName)) {
                appList.removeAt(index)
            }
            index--
        }
        // When both lists are empty, the new data is empty and only the header shows.
        adapter?.setNewData(appList)
    }

    private fun insertProtectedApp(appInfo: AppInfo) {
        daoHelper?.insert(InformationProtectionApp(appInfo.packageName, appInfo.appName))
        reportEvent("InformationProtection_cleanup_AppOpened_number")
    }

    // Counts type 0 rows that are on; for example, rows [info, social, A on, B off, C on] report
    // "2".
    fun saveNotifiedCount() {
        var count = 0
        val dataList = adapter?.data as? List<AppInfo?>
        dataList?.let {
            for (appInfo in dataList) {
                if (appInfo != null && appInfo.itemType == 0 && appInfo.isNotified) {
                    count++
                }
            }
        }
        EventTracker.trackCustomEvent("data_notice_intercept_app_num", count.toString())
    }

    override fun onDestroy() {
        RxBus.getInstance().post(SyncBucket())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val notificationProtectionEnable =
            PreferenceHelper.getInstance().getBoolean("information_protection_switch_on", true)
        notificationCheckBox?.isChecked = notificationProtectionEnable
        adapter?.setEditMode(!notificationProtectionEnable)
    }

    override fun onStop() {
        // The direct-open flag is cleared only when the activity is finishing with the switch off;
        // a plain stop leaves it alone.
        if (isFinishing && notificationCheckBox?.isChecked == false) {
            PreferenceHelper.getInstance().putBoolean("information_protection_direct_open_list", false)
        }
        super.onStop()
    }

    private fun showCloseTipDialog() {
        reportEvent("InformationProtection_cleanup_CloseTipDialoge_Show")
        val dialog = CommonDialog().apply {
            setContentRes(R.string.InformationProtection_TipsContent1)
            setConfirmTextRes(R.string.dialog_btn_confirm)
            showDialog(supportFragmentManager)
            setListener(object : CommonDialog.ButtonListener {
                override fun onCancel(which: Int?) {
                    reportEvent("InformationProtection_cleanup_CloseTipCancle_Click")
                }

                override fun onConfirm(which: Int?) {
                    // Cancelling the dialog leaves both the checkbox and the preference unchanged.
                    applyProtectionState(false)
                    reportEvent("InformationProtection_cleanup_CloseTipClose_Click")
                }
            })
        }
    }

    // Both the checkbox and the stored preference change together, so onResume restores the same
    // state.
    private fun applyProtectionState(enabled: Boolean) {
        notificationCheckBox?.isChecked = enabled
        PreferenceHelper.getInstance().putBoolean("information_protection_switch_on", enabled)
        if (enabled) {
            adapter?.setEditMode(false)
        } else {
            adapter?.setEditMode(true)
            // The LevelHolder event is posted only when protection is turned off.
            RxBus.getInstance().post(LevelHolder(1))
        }
    }

    // isMute is the app's state before the change: true turns it off and removes its package;
    // false turns it on and inserts it. When isShow is false, the toast, the label refresh, the
    // count report and the sync are all skipped, leaving them to the caller.
    private fun updateAppNotified(appInfo: AppInfo, isMute: Boolean, position: Int, isShow: Boolean = true) {
        if (isMute) {
            appInfo.isNotified = false
            if (isShow) {
                ToastUtils.showShortToast(
                    getString(
                        R.string.InformationProtection_NotificationshiddenClosed1,
                        appInfo.appName
                    )
                )
            }
            daoHelper?.remove(appInfo.packageName)
        } else {
            appInfo.isNotified = true
            if (isShow) {
                ToastUtils.showShortToast(
                    getString(
                        R.string.InformationProtection_NotificationshiddenOpened1,
                        appInfo.appName
                    )
                )
            }
            insertProtectedApp(appInfo)
        }
        adapter?.notifyItemChanged(position + 1)
        // With the pendingPosition of 0 set by refreshList, every row position passes this check.
        if (isShow && (adapter?.pendingPosition ?: 0) < position + 1) {
            adapter?.refreshLabelsAfter(position)
        }
        if (isShow) {
            saveNotifiedCount()
            RxBus.getInstance().post(SyncBucket())
        }
    }

    // isMute here is the new isNotified value for the title and its apps, which is the opposite of
    // its meaning in updateAppNotified.
    private fun setAppNotified(appInfo: AppInfo, isMute: Boolean, position: Int, isFast: Boolean) {
        setTypeNotified(appInfo.itemType, isMute)
        appInfo.isNotified = isMute
        adapter?.notifyItemChanged(position + 1)
        // A non-fast call also redraws the info title at pendingPosition, then reports and syncs
        // once for the whole group.
        if (!isFast) {
            adapter?.let {
                it.notifyItemChanged(it.pendingPosition + 1)
            }
            saveNotifiedCount()
            RxBus.getInstance().post(SyncBucket())
        }
    }

    // 对该类型标题之后紧跟的所有应用项同步设置，遇到下一个非应用项时停止
    private fun setTypeNotified(itemType: Int, isMute: Boolean): Boolean {
        // The first row matching itemType marks the start of the group, and each following type 0
        // row is set to !isMute through updateAppNotified, so it ends up with isNotified equal to
        // isMute; the walk stops at the first null or non-app row, and the method returns false on
        // every path.
        adapter?.data?.let { dataList ->
            var found = false
            for ((index, item) in dataList.withIndex()) {
                val appInfo = item as AppInfo?
                if (!found && appInfo != null && itemType == appInfo.itemType) {
                    found = true
                    continue
                }
                if (found) {
                    if (appInfo == null || appInfo.itemType != 0) {
                        return false
                    }
                    updateAppNotified(appInfo, !isMute, index, false)
                }
            }
        }
        return false
    }

    private fun findMessagingApp(): AppInfo? {

        val systemPkgMgr = packageManager
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // If the launcher query throws, it is treated as having no activities, so the method
        // returns null.
        val activities = try {
            systemPkgMgr.queryIntentActivities(intent, 0)
        } catch (e: Exception) {
            listOf<ResolveInfo>()
        }

        for (activity in activities) {
            val pkgName = activity?.activityInfo?.packageName ?: continue
            // Returns the first launcher package whose name contains "mms" or "messaging" and
            // whose label resolves; if the lookup fails, the next match is tried.
            if (pkgName.contains("mms") || pkgName.contains("messaging")) {
                try {
                    val info = systemPkgMgr.getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES)
                    val appName = systemPkgMgr.getApplicationLabel(info).toString()
                    systemPkgMgr.getApplicationIcon(info)
                    return AppInfo(pkgName, appName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

}
