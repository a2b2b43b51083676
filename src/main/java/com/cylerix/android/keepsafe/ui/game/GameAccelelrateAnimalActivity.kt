/*
 * Shows a timed acceleration screen for the game passed in the intent, then launches that game and
 * closes itself. initData reads the game, starts a ripple, a spinning ring, a shaking rocket and a
 * counter that ticks every 30 ms, optionally registers installed apps for notification cleaning,
 * and starts a chain of one-second handler steps. Each step hides one progress spinner and shows
 * its check icon before scheduling the next. After the third step a 500 ms delay leads to
 * launchGame, which records the open time, starts the floating window and finishes 300 ms later;
 * onDestroy clears both the handler queue and the counter subscription.
 */
package com.cylerix.android.keepsafe.ui.game

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.dimens.DensityUtils
import app.util2.EmptyUtils
import app.util2.PreferenceHelper
import app.util.ScreenUtils
import app.appinstall.scan.SyncBucket
import app.util3.FloatPermissionHelper
import app.util3.VipHelper
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.data.local.helper.GameDaoHelper
import com.cylerix.android.keepsafe.data.local.helper.NotificationCleanAppDaoHelper
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.data.model.GameModel
import com.cylerix.android.keepsafe.data.model.NotificationCleanApp
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationCleanActivity
import com.cylerix.android.keepsafe.widget.ObjectRippleView
import com.pelrivik.android.base.utils.PermissionsHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class GameAccelelrateAnimalActivity : BaseActivity() {
    private var game: GameModel? = null
    private var fromType: Int? = null
    private var disposable: Disposable? = null

    /**
     * Bound to the main looper, so every stage callback already runs on the UI thread and the
     * runOnUiThread wrappers execute their block immediately.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return com.honor.myclear.mysjql.R.layout.activity_game_accelerate_animation_layout
    }

    override fun initData() {
        game = intent.getParcelableExtra<GameModel>("key_game")
        // A missing game or empty package closes the screen before any animation, timer or handler
        // post is started, so nothing needs releasing on this path.
        if (game?.packageName.isNullOrEmpty()) {
            finish()
            return
        }
        // Defaults to 0; only the values 0, 1 and 2 select an analytics event in launchGame.
        fromType = intent.getIntExtra("from_type", 0)
        val whiteList = FloatPermissionHelper.getWhiteList()
        // Games whose package is in the float-permission white list get a different rocket image.
        if (whiteList?.contains(game?.packageName ?: "")!!) {
            val rocket: ImageView? = findViewById(R.id.rocket)
            rocket?.setImageResource(com.honor.myclear.mysjql.R.drawable.icon_lm)
        }

        // Animations start first, then the notification setup runs synchronously on this thread,
        // and only then is the one-second stage chain scheduled.
        startRippleAndTimer()

        cleanNotifications()

        VipHelper.scanInstalledPackages(this)

        scheduleStageOne()
    }

    private fun releaseDisposable() {
        if (disposable != null) {
            disposable?.dispose()
            disposable = null
        }
    }

    private fun startRippleAndTimer() {
        val objectRippleView: ObjectRippleView? = findViewById(R.id.object_rippleview)
        // The ripple starts from an 82 dp radius converted to pixels for the current screen.
        objectRippleView?.setInitialRadius(ScreenUtils.dp2px(82f).toFloat())

        objectRippleView?.setColor(ContextCompat.getColor(this, sg.bigo.ads.R.color.white))

        objectRippleView?.start()

        startRocketShake()

        val rotate: ImageView? = findViewById(R.id.inside_circle)
        // One full turn (0 to 359 degrees) every 2000 ms at constant speed, repeated until the
        // activity goes away.
        val animator: ObjectAnimator? = ObjectAnimator.ofFloat(rotate, "rotation", 0f, 359f)
        animator?.apply {
            repeatCount = ObjectAnimator.INFINITE;
            duration = 2000L;
            interpolator = LinearInterpolator();
            start()
        }

        // The interval emits 0, 1, 2 and so on every 30 ms; values 0 through 100 are shown, so the
        // counter reaches 100 after about 3 s (101 ticks × 30 ms), and the tick carrying 101
        // disposes the subscription.
        disposable = Observable.interval(30L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Ticks that arrive while the activity is closing are ignored rather than
                    // touching its views.
                    if (isFinishing) {
                        return@subscribe
                    }
                    if (it > 100) {
                        releaseDisposable()
                    } else {
                        val textView: TextView? = findViewById(R.id.game_accelerate_progress)
                        textView?.text = it.toString()
                    }
                },
                {
                    it.printStackTrace()
                }
            )
    }

    private fun startRocketShake() {
        // CycleInterpolator(1f) runs one sine cycle per 1500 ms, so the rocket moves down 10 dp,
        // back through its start to 10 dp up, and home again, forever.
        val shaking = TranslateAnimation(0f, 0f, 0f, DensityUtils.dp2px(10f).toFloat())
        val interpolator = CycleInterpolator(1f)
        shaking.apply {
            this.interpolator = interpolator
            repeatCount = Animation.INFINITE
            duration = 1500L
        }
        findViewById<ImageView>(R.id.rocket).startAnimation(shaking)
    }

    /**
     * Does nothing unless both the game notification-clean preference is on and notification
     * listener permission is granted.
     */
    private fun cleanNotifications() {
        if (!PreferenceHelper.getInstance()
                .getBoolean("game_accelerate_noti_clean_switch_on", false)
        ) {
            return
        }
        if (!PermissionsHelper.hasPermission(
                AppContext.getInstance().getApplication(),
                "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"
            )
        ) {
            return
        }
        // Turns on the general notification-clean switch, so the game screen's setting also
        // enables cleaning elsewhere.
        PreferenceHelper.getInstance().putBoolean("notification_clean_switch_on", true)
        val appsNeedNotification: MutableList<AppInfo> =
            AppInstallReceiver.getNonSystemApps()

        val info = NotificationCleanActivity.findMessagingApp(packageManager)
            if (info != null) {
                appsNeedNotification.add(info)
            }
        val notificationCleanAppDaoHelper = NotificationCleanAppDaoHelper(null)
        val storeInDb: MutableList<NotificationCleanApp>? = notificationCleanAppDaoHelper.loadAll()
        // Stored entries are keyed by package name; if two share a package, the later one wins.
        val maps = HashMap<String, NotificationCleanApp>()
        if (storeInDb != null) {
            for (appInfo in storeInDb) {
                val packageName = appInfo.packageName
                maps[packageName] = appInfo
            }
        }
        // Apps already in the database are flagged so that only new packages are inserted; for
        // example, with stored {a, b} and candidates {a, c}, only c is added.
        for (appInfo in appsNeedNotification) {
            if (!maps.isEmpty() && maps.contains(appInfo.packageName)) {
                appInfo.isNotified = true
            }
        }
        for (appInfo in appsNeedNotification) {
            if (!appInfo.isNotified) {
                notificationCleanAppDaoHelper.insert(
                    NotificationCleanApp(
                        appInfo.packageName,
                        appInfo.appName
                    )
                )
            }
        }
        // Posted after all inserts so that subscribers see the updated database.
        RxBus.getInstance().post(SyncBucket())
    }

    private fun scheduleStageOne() {
        handler?.postDelayed({ runStageOne() }, 1000)
    }

    private fun runStageOne() {
        runOnUiThread { completeStageOne() }
    }

    private fun completeStageOne() {
        findViewById<ProgressBar>(R.id.pb_0)?.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_0)?.visibility = View.VISIBLE
        scheduleStageTwo()
    }

    private fun scheduleStageTwo() {
        handler?.postDelayed({ runStageTwo() }, 1000)
    }

    private fun runStageTwo() {
        runOnUiThread { completeStageTwo() }
    }

    private fun completeStageTwo() {
        findViewById<ProgressBar>(R.id.pb_1)?.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_1)?.visibility = View.VISIBLE
        scheduleStageThree()
    }

    private fun scheduleStageThree() {
        handler?.postDelayed({ runStageThree() }, 1000)
    }


    private fun runStageThree() {
        runOnUiThread { completeStageThree() }
    }

    private fun completeStageThree() {
        findViewById<ProgressBar>(R.id.pb_2)?.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_2)?.visibility = View.VISIBLE
        // The third check icon is still shown, but a closing activity does not schedule the game
        // launch.
        if (isFinishing) {
            return
        }
        handler?.postDelayed({ launchGame() }, 500)
    }

    private fun launchGame() {
        if (isFinishing) {
            return
        }
        // The open time is saved before the floating window starts, and the activity finishes 300
        // ms after that call.
        if (EmptyUtils.isNotEmpty(game?.packageName)) {
            when (fromType) {
                0 -> reportEvent("GameAcceleration_Main_LaunchGame_Done")
                1 -> reportEvent("Widget_GameAcceleration_LaunchGame_Done")
                2 -> reportEvent("HomeBall_GameAcceleration_LaunchGame_Done")
            }
            game?.let {
                GameDaoHelper().updateOpenTime(it.packageName, System.currentTimeMillis())
            }

            FloatPermissionHelper.startFloatWindow(this, game?.packageName, 0)
            handler?.postDelayed({ finishActivity() }, 300)
        }
    }

    private fun finishActivity() {
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Only the counter is stopped here; pending handler steps stay queued until onDestroy
        // clears them.
        if (isFinishing) {
            releaseDisposable()
        }
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        releaseDisposable()
        super.onDestroy()
    }

    override fun initExtras() {

    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        // The title bar is hidden, leaving the colored status bar above the animation.
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, com.honor.myclear.mysjql.R.color.game_accelerate_title))
        titleBar.setGone()
    }

    override fun initListeners() {

    }
}
