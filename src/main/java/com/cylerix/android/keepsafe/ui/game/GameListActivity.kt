/*
 * Lists installed apps so the user can mark or unmark each one as a game stored through
 * GameDaoHelper. loadGameList reads the installed apps on an io thread, sorts them and hands them
 * to the adapter on the main thread. The adapter's callbacks then add a game on long click or
 * remove it on click, refresh that row and set RESULT_OK so the caller knows the list changed.
 * Leaving from a from_type of 1 or 2 sends the user to the home screen before the activity closes.
 */
package com.cylerix.android.keepsafe.ui.game

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.BitmapUtil2
import app.dimens.DensityUtils
import app.util2.PermissionUtils
import app.util2.PreferenceHelper
import app.util3.PrivacyUtil
import app.util3.ToastUtils
import app.clean.adapter.AppListAdapter
import app.clean.adapter.OnAppItemClickListener
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.data.local.helper.GameDaoHelper
import com.cylerix.android.keepsafe.data.model.GameModel
import com.cylerix.android.keepsafe.data.net.model.GameListModel
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.pelrivik.android.base.model.AppInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GameListActivity : BaseActivity(), OnAppItemClickListener {
    private var adapter: AppListAdapter? = null
    private var daoHelper: GameDaoHelper? = null
    private var fromType: Int? = null

    override fun getLayoutId(): Int {
        return com.honor.myclear.mysjql.R.layout.activity_game_list_layout
    }

    override fun initData() {
        fromType = intent?.getIntExtra("from_type", 0)
        // Created before loadGameList because the sort comparators query it for every app.
        daoHelper = GameDaoHelper()
        loadGameList()
    }

    private fun reportBack() {
        // Only the from_type values 1 and 2 go to the home screen on back; 0 simply closes the
        // activity.
        if (fromType == 1 || fromType == 2) {
            PermissionUtils.goToHome(this)
        }
    }

    private fun loadGameList() {
        showLoading()
        Observable.create<List<AppInfo>> {
            val appList = DensityUtils.getInstalledApps(applicationContext)
            val gameListModel = PreferenceHelper.getInstance().getObject("game_list", GameListModel::class.java)
            // Apps for which hasGame is false sort before those already saved (a null result sorts
            // first). Within each group, packages in the cached "game_list" come first, because
            // the second key is the negated contains. For example, a saved game X, a listed app Y
            // and an unlisted app Z end up ordered Y, Z, X.
            if (gameListModel != null && !gameListModel.data.isNullOrEmpty()) {
                appList.sortWith(compareBy({
                    daoHelper?.hasGame(it?.packageName)
                }, { !gameListModel.data?.contains(it.packageName)!! }))
            } else {
                // Without a cached list, the apps are ordered by saved-game status only; lists of
                // zero or one app are left as they are.
                if (appList.size > 1) {
                    appList.sortWith(Comparator { o1, o2 -> compareValues(daoHelper?.hasGame(o1?.packageName), daoHelper?.hasGame(o2?.packageName)) })
                }
            }
            // Emits a single list and never completes; bindToLifecycle ends the subscription with
            // the activity.
            it.onNext(appList)
        }.compose(bindToLifecycle<List<AppInfo>>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The loading dialog is dismissed on both success and error so that it cannot
                    // stay on screen.
                    dismissLoadingDialog()
                    adapter?.addAll(it)
                },
                {
                    dismissLoadingDialog()
                    it.printStackTrace()
                }
            )
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("GameAcceleration_AddGameList_Show")
        setDefaultBackground()

        titleBar?.setSubPageTitle(com.honor.myclear.mysjql.R.string.GameAcceleration_AddGame)
        val linearLayoutManager = LinearLayoutManager(this)
        adapter = AppListAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recyclerview)?.adapter = adapter
    }

    override fun initListeners() {

    }

    override fun initExtras() {

    }

    override fun onBackPressed() {
        reportBack()
        super.onBackPressed()
    }

    override fun onBackPressedSafely() {
        reportBack()
        finish()
    }

    override fun onAppLongClick(position: Int, appInfo: AppInfo?) {
        reportEvent("GameAcceleration_AddGameList_AddGame_Click")

        if (PrivacyUtil.isAgreed()) {
            addGame(appInfo, position)
        } else {
            addGame(appInfo, position)
        }
    }

    /**
     * The confirmation toast appears even when appInfo is null. A real app is stored with its
     * package, name, current time and its icon compressed to PNG bytes.
     */
    private fun addGame(appInfo: AppInfo?, position: Int) {
        ToastUtils.showShortToastRes(com.honor.myclear.mysjql.R.string.GameAcceleration_Addame_Ok)
        if (appInfo != null) {
            daoHelper?.insertGameModel(
                GameModel(
                    appInfo.packageName,
                    appInfo.name,
                    System.currentTimeMillis(),
                    BitmapUtil2.compressToBytes(
                        appInfo.applicationInfo.loadIcon(
                            packageManager
                        ), Bitmap.CompressFormat.PNG
                    )
                )
            )
            reportEvent("Gameturbo_Mainpage_Addgame")
        }
        // The row is redrawn so it reflects the new stored state, and RESULT_OK tells the caller
        // to reload its game list.
        adapter?.notifyItemChanged(position)
        setResult(Activity.RESULT_OK)
    }

    /**
     * A plain click removes the app's stored game entry by package name and refreshes the row in
     * the same way as adding does.
     */
    override fun onAppClick(position: Int, appInfo: AppInfo?) {
        reportEvent("GameAcceleration_AddGameList_RemoveGame_Click")
        reportEvent("Gameturbo_Mainpage_Removegame")
        if (appInfo != null) {
            daoHelper?.deleteLocalApp(appInfo.packageName)
        }
        adapter?.notifyItemChanged(position)
        setResult(Activity.RESULT_OK)
    }
}
