/*
 * Works out a security level from three checklist items and shows it as a level text, a background
 * and a progress image, with the items listed below. Each item scores one point when its condition
 * is met, and the score becomes a percentage of the points available. Item taps arrive as
 * SafeLevelData events on RxBus and are routed by onItemClick. Each action rebuilds the list
 * through refreshLevel, either right away, from the auto-start dialog callback, or from onResume
 * when the user returns. Flags set before leaving the screen are read on the next refresh or
 * resume.
 */
package com.cylerix.android.keepsafe.ui.simple

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.util2.PrefsManager
import app.clean.model.SafeLevelData
import app.notification.update.DownloadFileWatcher
import app.util3.ActivityLauncher
import app.util3.AutoStartPermissions as AutoStartChecker
import com.yanzhenjie.permission.PermissionListener as PermissionCallback
import com.cylerix.android.keepsafe.adapter.SafeLevelAdapter
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.wallpaper.floatwallpaper.FloatWallpaper
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.PermissionsHelper
import kotlinx.android.synthetic.main.activity_safe_level.*
import kotlin.comparisons.compareValues

class SafeLevelActivity : BaseActivity() {
    /**
     * The same adapter instance is attached again and given the new list on every refreshLevel
     * call.
     */
    val adapter = SafeLevelAdapter()

    /**
     * Set when a storage permission request is started; onResume clears it and opens the wallpaper
     * screen.
     */
    private var permissionRequested = false
    /**
     * Set by a notification item tap and reset at the end of each refreshLevel, so the enable
     * event is reported at most once per tap.
     */
    private var notificationClicked = false
    /**
     * Holds a point count while refreshLevel runs and a percentage from 0 to 100 after it.
     */
    private var safeScore = 0F
    private var items = arrayListOf<SafeLevelData>()
    /**
     * Reset to 0 at the start of refreshLevel and raised by one for each item, so the starting 20F
     * is never used in the division.
     */
    private var maxScore = 20F

    override fun getLayoutId(): Int {
        return R.layout.activity_safe_level
    }

    override fun initExtras() {
    }

    override fun initData() {

    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setTransparentStatusBar()
        titleBar.setSubPageTitle(R.string.safelevel_txt_title)
        titleBar.setVisibility(View.GONE)
        reportEvent("Sum_SafetyLevel_Use")
    }

    override fun initListeners() {
        // bindToLifecycle ends the subscription with the activity, so events sent after that are
        // not handled here.
        RxBus.getInstance().toObservable(SafeLevelData::class.java)
            .compose(bindToLifecycle())
            .subscribe {
                onItemClick(it)
            }

        toolbar_back.setOnClickListener {
            onBackClick(it)
        }
    }

    fun setNotificationClicked(clicked: Boolean) {
        this.notificationClicked = clicked
    }

    fun setAutoStartClicked(clicked: Boolean) {

    }

    /**
     * Setting up the views does not call this method, so the level and the list first appear from
     * onResume.
     */
    fun refreshLevel() {
        items.clear()
        val notificationItem = SafeLevelData(0, true, 0)
        val autoStartItem = SafeLevelData(2, true, 0)
        val fileDownload = SafeLevelData(3, true, 0)
        safeScore = 0F
        maxScore = 0F
        // The notification item counts only when the listener permission is granted and the clean
        // switch preference is on. openNotificationSettings checks the same two conditions.
        if (PermissionsHelper.hasPermission(AppContext.getInstance().getContext(), "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
            && PrefsManager.getInstance().getBoolean("notification_clean_switch_on", false)) {
            safeScore += 1F
            // The enable event is reported only on the first refresh after a notification tap that
            // finds the item satisfied.
            if (notificationClicked) {
                reportEvent("Safelevel_NotificationBlock_Enable")
            }
            notificationItem.isChecked = true
        } else {
            notificationItem.isChecked = false
        }
        maxScore += 1F

        val isAllowed = PrefsManager.getInstance().getBoolean("background_auto_start_is_allowed", false)
        // When hasAutoStartPermission() returns false, the item counts as satisfied without
        // reading the stored preference.
        if (AutoStartChecker.hasAutoStartPermission()) {
            if (isAllowed) {
                safeScore += 1F
                autoStartItem.isChecked = true
            } else {
                autoStartItem.isChecked = false
            }
        } else {
            safeScore += 1F
            autoStartItem.isChecked = true
        }

        maxScore += 1F

        val wallpaperShow = PrefsManager.getInstance().getBoolean("FILE_DOWNLOAD_NO_LONGER_REMAIN", false)
        // The item counts as satisfied while the stored flag is false; tapping the item sets it
        // back to false.
        if (!wallpaperShow){
            safeScore += 1F
            fileDownload.isChecked = true
        }else{
            fileDownload.isChecked = false
        }

        maxScore += 1F

        // Share of satisfied items, in percent
        safeScore = (safeScore * 100F) / maxScore

        // Low is the default, so a score outside every range keeps the red, low-level look.
        var txtLevelRes = R.string.safelevel_txt_low
        var bgRes = R.drawable.home_gradient_red
        var progressRes = R.drawable.security_level_ima_03
        when (safeScore) {
            in 0F..25F -> {
                txtLevelRes = R.string.safelevel_txt_low
            }
            in 26F..75F -> {
                txtLevelRes = R.string.safelevel_txt_middle
                bgRes = R.drawable.home_gradient_orange
                progressRes = R.drawable.security_level_ima_02
            }
            in 76F..100F -> {
                txtLevelRes = R.string.safelevel_txt_high
                bgRes = R.drawable.gradient_blue_home
                progressRes = R.drawable.security_level_ima_01
            }
        }


        constraintLayout.setBackgroundResource(bgRes)
        img_level.text = getString(txtLevelRes)
        progress.setImageResource(progressRes)

        notificationClicked = false
        items.add(notificationItem)
        items.add(autoStartItem)
        items.add(fileDownload)
        // compareValues orders false before true, so unchecked items come first. The sort is
        // stable, so items with the same state keep the order they were added in.
        if (items.size > 1) {
            items.sortWith(ItemComparator())
        }

        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setNewData(items)
    }

    /**
     * refreshLevel never creates an item of type 4, so that branch runs only for events that other
     * senders post on RxBus.
     */
    fun onItemClick(data: SafeLevelData) {
        when (data.type) {
            0 -> {
                reportEvent("Safelevel_NotificationBlock_Click")
                setNotificationClicked(true)
                openNotificationSettings()
            }
            2 -> {
                reportEvent("Safelevel_AutoStart_Click")
                setAutoStartClicked(true)
                checkAutoStart()
            }
            3 -> {
                // Clears the flag and restarts the download watcher, so the refresh that follows
                // shows the item as satisfied.
                PrefsManager.getInstance().putBoolean("FILE_DOWNLOAD_NO_LONGER_REMAIN", false)
                DownloadFileWatcher.stopWatching()
                DownloadFileWatcher.startWatching()
                refreshLevel()
            }
            4->{
                // The permission is requested only below API 30. The wallpaper screen opens on the
                // next onResume through permissionRequested, and otherwise it opens right away.
                if (!hasStoragePermission() && Build.VERSION.SDK_INT < 30) {
                    requestStoragePermission(this, 996)
                    permissionRequested = true
                } else {
                    FloatWallpaper.trackShow(2)
                    FloatWallpaper.openWallpaperScreen(this)
                }
            }
        }
    }

    fun hasStoragePermission(): Boolean {
        return PermissionsHelper.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    }

    fun requestStoragePermission(requester: PermissionCallback, requestCode: Int) {
        PermissionsHelper.requestPermissions(this, this, requestCode, requester, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    fun openNotificationSettings() {
        if (!PermissionsHelper.hasPermission(AppContext.getInstance().getContext(), "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
            || !PrefsManager.getInstance().getBoolean("notification_clean_switch_on", false)) {
            // The guide opens only when the notification item is not yet satisfied; otherwise the
            // tap just reports the click event.
            ActivityLauncher.startNotificationCleanGuide(this, true)
        }

    }

    private fun onBackClick(v: View) {
        finish()
    }

    fun checkAutoStart() {
        // Both the result and the cancel path refresh the list, so the auto-start item reflects
        // the outcome either way.
        AutoStartChecker.showAutoStartCheckDialog(this, object : AutoStartChecker.AutoStartCallback {
            override fun onResult(allow: Boolean) {
                if (allow) {
                    reportEvent("Safelevel_AutoStart_Enable")
                }
                refreshLevel()
            }

            override fun onCancel() {
                refreshLevel()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on every resume, so changes made in settings screens or guides show
        // up when the user comes back.
        refreshLevel()
        if (permissionRequested) {
            permissionRequested = false
            FloatWallpaper.trackShow(2)
            FloatWallpaper.openWallpaperScreen(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        println("222222222222")
    }

    class ItemComparator : Comparator<SafeLevelData> {
        override fun compare(o1: SafeLevelData, o2: SafeLevelData): Int {
            return compareValues(o1.isChecked, o2.isChecked)
        }
    }
}
