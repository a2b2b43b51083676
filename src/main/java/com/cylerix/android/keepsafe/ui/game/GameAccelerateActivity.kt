/*
 * Shows the user's saved games in a three-column grid, together with RAM usage, a live ping
 * reading and a "no disturb" switch whose state lives in a preference. loadGames reads the game
 * table on an IO thread. It drops games that are no longer installed, or on first use seeds the
 * table from a stored package list, then fills the adapter on the main thread with a trailing
 * "GAME_ADD" tile. Tapping a game launches it only when usage access is granted. Otherwise the
 * game is kept in pendingGame, and onResume launches it once access appears. After the user is
 * sent to a settings screen, a Timer checks for the permission every second and restarts this
 * activity on success; the toSettings flag links requestPermission, onResume and that polling.
 */
package com.cylerix.android.keepsafe.ui.game

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylerix.android.keepclean.adapter.holder.GameItemHolder
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.data.local.helper.GameDaoHelper
import com.cylerix.android.keepsafe.data.model.GameModel
import com.cylerix.android.keepsafe.data.net.model.GameListModel
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.GameAccelerateGuide2Dialog
import com.cylerix.android.keepsafe.ui.dialog.PermissonSingleDialog
import com.cylerix.android.keepsafe.ui.setting.FeedbackActivity
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.honor.myclear.mysjql.R as AppR
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper

import app.base.ui.AppContext
import app.base.ui.RxBus
import app.util2.BitmapUtil2
import app.dimens.DensityUtils
import app.util2.PreferenceHelper
import app.util2.ToastUtils
import app.config2.AppConfig
import app.config2.EmptyPlaceholder
import app.ui.popup.FlowTypePopup
import app.util3.AutoStartPermissions
import app.util3.FloatPermissionHelper
import app.util3.JunkScanner
import app.util3.Logger
import app.util3.PermissionChecker
import app.clean.main.common.util.PingHelper
import app.dialog3.AccelerateGuideDialog
import app.clean.adapter.GameAdapter
import app.clean.dialog.GameAccelerateGuideDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask

/**
 * Receives "more" menu choices through onSelected and grid taps through onItemClick and
 * onItemLongClick.
 */
class GameAccelerateActivity : BaseActivity(), FlowTypePopup.FlowTypeListener, GameItemHolder.Listener {
    /**
     * Holds the saved games followed by one GameModel whose package name is "GAME_ADD"; it is
     * created in setupViews and stays null before that.
     */
    private var adapter: GameAdapter? = null
    private var daoHelper: GameDaoHelper? = null
    /**
     * Non-null only while permission polling runs; startPermissionPolling does nothing while it is
     * set, and onResume, onStop (when finishing) and onDestroy cancel it.
     */
    private var timer: Timer? = null
    private var pingTester: PingHelper? = null
    private var flowTypePopup: FlowTypePopup? = null
    var permissionDialog: PermissonSingleDialog? = null
    private var guideDialog: GameAccelerateGuide2Dialog? = null
    /**
     * Game the user tapped while usage access was missing; onResume launches it once access is
     * granted and then clears it.
     */
    private var pendingGame: GameModel? = null
    override fun getLayoutId(): Int {
        return AppR.layout.activity_game_accelerate_layout
    }

    /**
     * Reads the intent flag, shows RAM usage, starts the ping monitor, loads the games and
     * restores the switch from its preference. When the flag is set, it reopens the usage-access
     * guide for a game whose package name was stored earlier.
     */
    override fun initData() {
        needsOpenPermission = intent.getBooleanExtra("is_need_open_permission", false)
        val usagePercent = JunkScanner.getInstance().formatUsagePercent(false, true)
        (findViewById<TextView>(R.id.tv_ram))?.text = usagePercent + "%"
        startPingMonitor()
        daoHelper = GameDaoHelper()
        loadGames()
        findViewById<CheckBox>(R.id.switch_note).isChecked = PreferenceHelper.getInstance().getBoolean(
            "game_accelerate_noti_clean_switch_on", false)
        if (this.needsOpenPermission) {
            // The 200 ms delay runs after initData returns, so the activity may already be
            // closing; the isFinishing check skips the dialog in that case.
            AppContext.postDelayed(Runnable {
                runOnUiThread {
                    if (isFinishing) return@runOnUiThread
                    val packageName = PreferenceHelper.getInstance()
                        .getString("game_model_package_name", null as String?)
                    // A missing or empty stored name leaves pendingGame as it was, and the guide
                    // is still shown.
                    if (packageName != null && packageName.isNotEmpty()) this.pendingGame =
                        daoHelper?.queryForPackageName(packageName)
                    this.showUsagePermissionGuide()
                    // Clearing the key means a later open with the flag set finds no package, so
                    // pendingGame is not set again from this entry.
                    PreferenceHelper.getInstance().putString("game_model_package_name",
                        null as String?)
                }
            }, 200)
        }
    }

    override fun initListeners() {
        (findViewById<TextView>(R.id.tvCreateShortCut))?.setOnClickListener(View.OnClickListener {
            // Routing the shortcut text through onSelected reaches the same branch as the popup's
            // shortcut item, because onSelected matches on this same string resource.
            val changeStatusNotificationBar =
                getString(AppR.string.GameAcceleration_CreateShortcut)
            this.onSelected(changeStatusNotificationBar)
            return@OnClickListener
        })
        adapter?.setClickListener(this)
        (findViewById<Button>(R.id.btn_submit))?.setOnClickListener(View.OnClickListener { this.toggleEditMode() })
        (findViewById<FrameLayout>(R.id.ly_switch_note))?.setOnClickListener({
            // Works with the state the switch would move to, so a tap on an unchecked switch gives
            // true.
            val switchNoteChecked = !findViewById<CheckBox>(R.id.switch_note).isChecked
            if (switchNoteChecked) {
                reportEvent("GameAcceleration_NoDistrub_On_Click")
                // Turning the switch on applies at once only if notification-listener access is
                // already granted. Otherwise a permission dialog is shown, and the switch stays
                // off until polling or onResume reads the preference again.
                if (PermissionsHelper.checkPermission(AppContext.getInstance().application,
                        "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                ) { applyNotificationSwitch(switchNoteChecked); }
                else {
                    permissionDialog = PermissonSingleDialog()

                    permissionDialog?.setPermission(PermissionChecker.getNotificationAccessLabel(this)) 
                    permissionDialog?.setOriginId(AppR.string.GameAcceleration_PermissionApplication) 
                    if (!isFinishing) {
                        reportEvent("GameAcceleration_NoDistrub_Permission_Dialog_Show")
                        permissionDialog?.showDialog(supportFragmentManager)
                    }
                    // The callback is assigned after showDialog, but it only runs on a later
                    // click, so the order does not matter.
                    permissionDialog?.confirmClick = {
                        reportEvent("GameAcceleration_NoDistrub_Permission_Apply")
                        permissionDialog?.dismissAllowingStateLoss() 
                        permissionDialog = null
                        openNotificationSettings()
                    }
                }
            } else {
                reportEvent("GameAcceleration_NoDistrub_Off_Click")
                // Turning the switch off needs no permission and is saved straight away.
                applyNotificationSwitch(switchNoteChecked)
            }
        })
    }

    private fun openAddGame() {
        reportEvent("GameAcceleration_Main_AddGame_Click")
        // Request code 384 is matched in onActivityResult, which reloads the grid when the list
        // screen returns RESULT_OK.
        startActivityForResult(Intent(this, GameListActivity::class.java), 384)
    }

    public override fun setupViews(savedInstanceState: Bundle?) {
        AppConfig.gameAccelerateOpened = true
        reportEvent("Gameturbo_Mainpage_Show")
        reportEvent("Sum_GameTurbo_Use")
        setDefaultBackground()
        titleBar.setSubPageTitle(AppR.string.GameAcceleration_Name)
        titleBar.setPageRightBtn(this, AppR.drawable.ic_menu, -1)
        // Three columns; calculateItemWidth is given the same span count.
        val mLayoutManager = GridLayoutManager(this, 3)
        adapter = GameAdapter()
        adapter?.setClickListener(this)
        (findViewById<RecyclerView>(R.id.recyclerview))?.layoutManager = mLayoutManager
        calculateItemWidth(3)
        (findViewById<RecyclerView>(R.id.recyclerview))?.setAdapter(adapter)
    }

    /**
     * Creates and starts a PingHelper that reports into the tv_net label: 30 ms or less gets the
     * first color, 31 to 100 ms gets the orange one, and above 100 ms gets red. For example, 45 ms
     * shows orange and 120 ms shows red.
     */
    private fun startPingMonitor() {
        this.pingTester =
            PingHelper(this, object : PingHelper.Listener {
                override fun onPingResult(ping: Long) {
                    if (isDestroyed || isFinishing) {
                        return
                    }
                    // The view is looked up before switching to the UI thread; when it is missing,
                    // the result is dropped.
                    val tvNet = findViewById<TextView>(R.id.tv_net) ?: return
                    runOnUiThread {
                        if (ping <= 30) {
                            tvNet.setTextColor(Color.parseColor("#08D888"))
                        } else if (ping <= 50) {
                            tvNet.setTextColor(Color.parseColor("#FF8400"))
                        } else if (ping <= 100) {
                            tvNet.setTextColor(Color.parseColor("#FF8400"))
                        } else {
                            tvNet.setTextColor(Color.parseColor("#FF0000"))
                        }
                        tvNet.text = ping.toString() + " ms" + "  "
                    }
                }

                // Replaces the ping text with the network-error string; the log call stays on the
                // callback's own thread.
                override fun onError() {
                    runOnUiThread {
                        findViewById<TextView>(R.id.tv_net)?.text = getString(AppR.string.network_error)
                    }
                    L.logTag("tag", "无网络")
                }
            })
        pingTester?.start()
    }

    /**
     * Opens notification-listener settings with request code 300. After 500 ms it shows the
     * floating permission hint and starts polling in notification mode (outTime = true).
     */
    private fun openNotificationSettings() {
        AutoStartPermissions.openNotificationListenerSettings(this, 300)
        AppContext.postDelayed(Runnable {
            reportEvent("InformationProtection_NotifyaccessGuide_Show")
            FloatWindow.setCurrentTag("InformationProtection_NotifyaccessGuide_Light_Click")
            FloatWindow.showPermission(AppContext.getInstance().application)
            startPermissionPolling()
        }, 500)
    }

    /**
     * Opens usage-access settings with request code 10086; startPermissionPolling later closes
     * that screen with finishActivity(10086). Setting toSettings tells onResume and the polling
     * task that the user went to settings.
     */
    fun requestPermission() {
        PermissionsHelper.requestUsageAccess(this, 10086)
        toSettings = true
        AppContext.postDelayed(Runnable {
            if (isFinishing) {
                return@Runnable
            }
            FloatWindow.showPermission(this)
        }, 500)
    }

    /**
     * Shows the usage-access guide; its confirm button sends the user to settings through
     * requestPermission.
     */
    fun showUsagePermissionGuide() {
        guideDialog = GameAccelerateGuide2Dialog()

        if (!isFinishing) {
            reportEvent("GameAcceleration_Usage_Permission_Dialog_Show")
            guideDialog?.showDialog(supportFragmentManager)
        }
        guideDialog?.confirmClick = { 
            reportEvent("GameAcceleration_Usage_Permission_Apply")
            guideDialog?.dismissAllowingStateLoss() 
            guideDialog = null
            requestPermission()
            if (PermissionChecker.isBackgroundPopAllowed(this)) {
                startPermissionPolling(false)
            }
        }
    }

    /**
     * Flips the adapter's delete mode, shows the ll_edt panel while delete mode is on, and redraws
     * every item so tiles reflect the mode.
     */
    private fun toggleEditMode() {
        adapter?.let { adapter ->
            adapter.setDel(!adapter.getDel())
            findViewById<LinearLayout>(R.id.ll_edt)?.visibility = if (adapter.getDel()) View.VISIBLE else View.GONE
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Writes the preference first, so later reads in initData, onResume and polling see the same
     * value the checkbox shows.
     */
    fun applyNotificationSwitch(checked: Boolean) {
        Log.i("onResume", "onResume     switchNoteChecked:$checked")
        PreferenceHelper.getInstance().putBoolean("game_accelerate_noti_clean_switch_on", checked)
        findViewById<CheckBox>(R.id.switch_note).setChecked(checked) 
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the game list reloads the grid; a cancel keeps the current
        // items.
        if (requestCode == 384 && resultCode == Activity.RESULT_OK) loadGames()
    }

    override fun onRestart() {
        super.onRestart()
        // Cancels any floating hint still waiting to appear once the user comes back to this
        // screen.
        FloatWindow.cancelDelayedShow(AppContext.getInstance().application)
    }

    /**
     * Stops any polling timer, so polling only runs while the user is away. It then re-syncs the
     * switch from its preference and launches pendingGame if usage access is now granted.
     */
    override fun onResume() {
        super.onResume()
        Logger.info(className, "onResume,toSetting的值为:$toSettings")
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        findViewById<CheckBox>(R.id.switch_note).isChecked =
            PreferenceHelper.getInstance().getBoolean("game_accelerate_noti_clean_switch_on", false)
        if (toSettings) {
            PermissionChecker.getUsageStatsMissingPermissions(this).size
            toSettings = false
        }
        // The local copy gives a stable non-null value to pass to launchGame.
        val currentPending = pendingGame
        if (currentPending != null &&
            PermissionChecker.getUsageStatsOnlyMissingPermissions(this).isEmpty()
        ) {
            launchGame(currentPending)
            pendingGame = null
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleanup runs only when the activity is really finishing; any exception from the timer,
        // ping helper or dialog is swallowed.
        if (isFinishing) {
            try {
                timer?.cancel()
                timer?.purge()
                pingTester?.stop()
                if (guideDialog != null && guideDialog!!.isVisible()) {
                    guideDialog!!.dismissAllowingStateLoss()
                }
            } catch (th: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        pingTester?.stop()
        super.onDestroy()
    }

    /**
     * The popup is created once and reused, and show is skipped while it is already visible.
     */
    override fun onRightClick() {
        reportEvent("GameAcceleration_Main_More_Click")
        if (this.flowTypePopup == null) {
            this.flowTypePopup = FlowTypePopup(this, this)
        }
        val flowTypePopup: FlowTypePopup? = this.flowTypePopup
        if (flowTypePopup != null && !flowTypePopup.isShowing()) {
            flowTypePopup.show()
        }
    }

    // Checks once a second whether the requested permission has been granted
    fun startPermissionPolling(outTime: Boolean = true) {
        // The null check keeps a second call from starting another timer while one is running.
        if (timer == null) {
            timer = Timer()
            // Runs immediately and then every 1000 ms on the timer's own thread. outTime = true
            // waits for notification-listener access, and false waits for usage access.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    if (outTime && PermissionsHelper.checkPermission(
                            AppContext.getInstance().application,
                            "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                    ) {
                        // On a notification-listener grant it stops polling, saves the switch as
                        // on and starts this activity again so the screen shows the new state.
                        if (timer != null) {
                            timer!!.cancel()
                        }
                        timer = null
                        reportEvent("GameAcceleration_NoDistrub_Permission_Enable")
                        PreferenceHelper.getInstance().putBoolean(
                            "game_accelerate_noti_clean_switch_on", true)
                        FloatWindow.cancelDelayedShow(this@GameAccelerateActivity) 
                        val intent = Intent(this@GameAccelerateActivity, this@GameAccelerateActivity::class.java)
                        startActivity(intent)
                    } else if (!outTime && PermissionChecker.getUsageStatsOnlyMissingPermissions(this@GameAccelerateActivity).size == 0) {
                        if (timer != null) {
                            timer!!.cancel()
                        }
                        timer = null
                        reportEvent("GameAcceleration_Usage_Permission_Enable")
                        // Dialog and activity calls must run on the main thread, so the
                        // usage-access result is posted there from the timer thread.
                        AppContext.post(Runnable {
                            if (isFinishing) {
                                return@Runnable
                            }
                            if (guideDialog != null) {
                                guideDialog!!.dismissAllowingStateLoss()
                                guideDialog = null
                            }
                            FloatWindow.cancelDelayedShow(this@GameAccelerateActivity)
                            // The restart path runs only while toSettings is still set:
                            // requestPermission sets it, and both this block and onResume clear
                            // it.
                            if (toSettings) {
                                applyNotificationSwitch(
                                    PreferenceHelper.getInstance().getBoolean("game_accelerate_noti_clean_switch_on", false))
                                toSettings = false
                                RxBus.getInstance().post(EmptyPlaceholder())
                                // Closes the usage-access settings screen opened with request code
                                // 10086 before starting this activity again.
                                this@GameAccelerateActivity.finishActivity(10086)
                                L.log("CODE_REQUEST_USAGE finish return main")
                                this@GameAccelerateActivity.startActivity(
                                    Intent(this@GameAccelerateActivity, this@GameAccelerateActivity::class.java))
                            }
                        })
                    }
                }
            }, 0, 1000)
        }
    }

    private fun calculateItemWidth(spanCount: Int) {
        val itemSpace = (DensityUtils.getScreenWidth(applicationContext) -
                resources.getDimensionPixelOffset(com.applovin.sdk.R.dimen.default_margin) * 2 -
                resources.getDimensionPixelOffset(AppR.dimen.value_60_dp) * spanCount) /
                (spanCount * (spanCount - 1))
    }

    /**
     * With an icon (the first game's icon) it shows GameAccelerateGuideDialog. Otherwise it shows
     * AccelerateGuideDialog with state set to the adapter size, which includes the add tile; for
     * example, no games gives 1.
     */
    private fun showGuideDialog(icon: ByteArray?) { 
        if (icon != null) {
            val dialog = GameAccelerateGuideDialog()
            dialog.setIconBytes(icon)
            dialog.showDialog(supportFragmentManager)
        } else {
            val guideDialog = AccelerateGuideDialog() 
            guideDialog.state = adapter?.size()!!
            guideDialog.showDialog(supportFragmentManager)
        }
    }

    /**
     * Builds the game list on an IO thread and fills the adapter on the main thread. Stored games
     * are pruned of uninstalled packages and re-read. If none are stored and seeding has not yet
     * succeeded, matching installed apps from the saved "game_list" are inserted.
     */
    fun loadGames() {
        Observable.create<ArrayList<GameModel>> { emitter ->
                var gameModelList: List<GameModel>? = daoHelper?.getAll()
                val bean: GameListModel?
                if (gameModelList != null && gameModelList.isNotEmpty()) {
                    // Remove saved games that are no longer installed
                    val installApps = DensityUtils.getInstalledApps(applicationContext)
                    for (gameModel in gameModelList) {
                        var uninstalled = true
                        // If the installed-app lookup returns null, every saved game counts as
                        // uninstalled and is deleted.
                        if (installApps != null) {
                            for (appInfo in installApps) {
                                if (appInfo.packageName == gameModel.packageName) {
                                    uninstalled = false
                                }
                            }
                        }
                        if (uninstalled) {
                            daoHelper?.delete(gameModel)
                        }
                    }
                    // Re-reading after the deletes lets the emitted list reflect only games still
                    // installed.
                    gameModelList = daoHelper?.getAll()
                } else if (!PreferenceHelper.getInstance()
                        .getBoolean("is_first_add_game", false)
                ) {
                    bean = PreferenceHelper.getInstance()
                        .getObject("game_list", GameListModel::class.java)
                    if (bean != null && bean.data != null && bean.data.isNotEmpty()) {
                        val installApps = DensityUtils.getInstalledApps(applicationContext)
                        var addedCount = 0
                        for (layPackageInfo in installApps) {
                            // Only installed packages named in the stored list become GameModels,
                            // each with the current time and its launcher icon compressed to PNG
                            // bytes.
                            if (bean.data != null && bean.data.contains(layPackageInfo.packageName)) {
                                val gamename = layPackageInfo.name
                                val gametime = System.currentTimeMillis()
                                val gameicon =
                                    BitmapUtil2.bitmapToBytes(
                                        layPackageInfo.applicationInfo.loadIcon(packageManager),
                                        Bitmap.CompressFormat.PNG)
                                val gameModel =
                                    GameModel(layPackageInfo.packageName, gamename, gametime, gameicon)
                                daoHelper?.insertGameModel(gameModel)
                                addedCount++
                            }
                        }
                        gameModelList = daoHelper?.getAll()
                        // The flag is set only when at least one game ended up stored, so an empty
                        // result lets seeding run again on the next load.
                        if (gameModelList != null && gameModelList.isNotEmpty()) PreferenceHelper.getInstance()
                            .putBoolean("is_first_add_game", true)
                    }
                }
                // Emits whatever list the branches above left; when neither branch ran, it is the
                // original empty read.
                emitter.onNext(gameModelList as ArrayList<GameModel>)
            }
            .compose(bindToLifecycle<ArrayList<GameModel>>()) 
            .subscribeOn(Schedulers.io()) 
            .observeOn(AndroidSchedulers.mainThread()) 
            .subscribe({ value ->
                    adapter?.clear()
                    if (value != null && value.isNotEmpty()) adapter?.addAll(value)
                    // The "GAME_ADD" entry is always appended last, so the grid shows the add tile
                    // even when no games are stored.
                    adapter?.add(GameModel("GAME_ADD"))
                    // The preference defaults to true and is set to false right after the first
                    // showing, so the guide appears only on the first load that reaches this
                    // point.
                    if (PreferenceHelper.getInstance()
                            .getBoolean("game_accelerate_guide_show", true)
                    ) {
                        var icon: ByteArray? = null
                        var i: Int
                        if (value == null) i = 0 else i = value.size
                        // Only the first game's icon is used; when it is null, the guide without
                        // an icon is shown instead.
                        if (i > 0 && value != null) icon = (value as MutableList<GameModel?>).get(0)?.icon
                        this.showGuideDialog(icon)
                        PreferenceHelper.getInstance()
                            .putBoolean("game_accelerate_guide_show", false)
                    }
                }, { e: Throwable -> e.printStackTrace() })
    }

    /**
     * Starts the acceleration screen with from_type 0 and the chosen game under "key_game".
     */
    private fun launchGame(gameModel: GameModel) {
        reportEvent("GameAcceleration_Main_LaunchGame_Click")
        reportEvent("Gameturbo_Mainpage_Opengame")
        val intent = Intent(this, GameAccelelrateAnimalActivity::class.java)
        intent.putExtra("from_type", 0)
        intent.putExtra("key_game", gameModel)
        startActivity(intent)
    }

    /**
     * Matches the localized menu text against string resources; text that matches neither item
     * does nothing.
     */
    override fun onSelected(bean: String) {
        if (bean == getString(AppR.string.GameAcceleration_CreateShortcut)) {
            reportEvent("GameAcceleration_More_CreateShortcut_Click")
            if (FloatPermissionHelper.canCreateShortcut(this)) {
                reportEvent("Gameturbo_Mainpage_lnk")
                ToastUtils.showLongToastRes(AppR.string.GameAcceleration_ShortCut_Ok)
            } else {
                ToastUtils.showLongToastRes(AppR.string.GameAcceleration_ShortCut_No)
            }
        } else if (bean == getString(AppR.string.GameAcceleration_Feedback)) {
            reportEvent("GameAcceleration_More_Feedback_Click")
            startActivityByClass(FeedbackActivity::class.java)
        }
    }

    /**
     * Set from the "is_need_open_permission" extra in initData.
     */
    private var needsOpenPermission = false
    /**
     * Set by requestPermission and cleared in onResume or by usage-mode polling.
     */
    private var toSettings = false

    /**
     * The add tile opens the game picker. In delete mode a tap removes the game from both the
     * table and the grid. Otherwise the game launches if usage access is granted, or is kept
     * pending while the guide asks for access.
     */
    override fun onItemClick(bean: GameModel) {
        if ("GAME_ADD" == bean.packageName) {
            openAddGame()
            return
        }
        if (adapter?.getDel() == true) {
            reportEvent("Gameturbo_Mainpage_Removegame")
            daoHelper?.deleteLocalApp(bean.packageName)
            adapter?.remove(bean)
        } else {
            if (PermissionChecker.getUsageStatsOnlyMissingPermissions(this).isEmpty()) {
                pendingGame = null
                launchGame(bean)
            } else {
                pendingGame = bean
                showUsagePermissionGuide()
            }
        }
    }

    /**
     * A long press toggles delete mode, the same as the btn_submit button.
     */
    override fun onItemLongClick(data: GameModel) {
        toggleEditMode()
    }

    override fun initExtras() {
    }

    companion object
}
