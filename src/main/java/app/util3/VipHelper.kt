/*
 * Fetches the user level, remote config and localized texts on IO threads and caches the results
 * in PrefsManager under fixed keys. fetchUserLevel skips requests that come too soon after the
 * last one. handleUserLevelResponse then merges the returned level into the stored user, has
 * handleUserLevelChange compare subscription status, and posts RxBus events that switch the auto
 * features and ads. Fetch errors are only logged.
 */
package app.util3

import android.content.Context
import android.content.Intent
import app.base.ui.RxBus
import app.clean.model.AutoJunkFileCommand
import app.clean.model.AutoSafeCommand
import app.clean.model.EmptyScanMarker
import app.clean.model.SafeWebApiClient
import app.clean.model.VipStateEvent
import app.util2.LogUtils
import app.util2.PrefsManager
import com.cylerix.android.keepsafe.data.net.model.ConfigModel
import com.cylerix.android.keepsafe.data.net.model.I18nTextModel
import com.cylerix.android.keepsafe.data.net.model.UserLevelModel
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.common.UserModel
import com.pelrivik.android.base.net.model.ResponseModel
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.UriConverter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

/**
 * The user's VIP state: user level, remote config and texts from the server.
 */
object VipHelper {
/**
 * Prefs key for the time in epoch milliseconds of the last user-level request, which
 * fetchUserLevel both reads and writes.
 */
const val lastQuestTimeKey = "lastQuestTime"

fun saveUserLevel(info: UserLevelModel) {
    PrefsManager.getInstance().put("USER_LEVEL_BEAN_KEY", info)
}

@JvmStatic
fun getUserLevel(): UserLevelModel? {
    val info = PrefsManager.getInstance().get("USER_LEVEL_BEAN_KEY", UserLevelModel::class.java)
    return info
}

fun saveI18nText(data: I18nTextModel?) {
    // Only a successful response with non-null data replaces the cached texts, so a failure keeps
    // the previous copy.
    if (data?.success == true && data?.data != null) {
        PrefsManager.getInstance().put(
            "i18ntext",
            data.data!!
        )
    }
}

fun saveConfig(data: ConfigModel?) {
    if (data?.success == true && data!!.data != null) {
        PrefsManager.getInstance().put(
            "config",
            data.data!!
        )
    }
}

/**
 * The Disposable is not kept. saveConfig stores the result and onConfigError logs errors, while
 * the catch covers only exceptions thrown while the chain is built.
 */
fun fetchConfig() {
    try {
        SafeWebApiClient.getInstance().config
            .subscribeOn(Schedulers.io())
            .subscribe({ data -> saveConfig(data) }) { e -> onConfigError(e) }
    } catch (e2: Throwable) {
    }
}

fun onConfigError(e: Throwable) {
    LogUtils.logError("config error: " + e.message)
}

fun onI18nError(e: Throwable) {
    LogUtils.logError("i18nText error: " + e.message)
}

fun fetchI18nText() {
    try {
        SafeWebApiClient.getInstance().i18nText
            .subscribeOn(Schedulers.io())
            .subscribe({ data -> saveI18nText(data) }) { e -> onI18nError(e) }
    } catch (e2: Throwable) {
    }
}

fun fetchUserLevel(first: Boolean = true) {
    // With first=true, a request made within 60000 ms of the last one is skipped. For example,
    // last=1000 and now=50000 gives a gap of 49000, which is at most 60000, so the method returns.
    // Passing false always fetches.
    if (first == true && (System.currentTimeMillis() - PrefsManager.getInstance()
            .getLong(lastQuestTimeKey, 0) <= 60000)
    ) {
        return
    }
    // The timestamp is stored before the request, so a failed request still starts a new
    // one-minute window.
    PrefsManager.getInstance().putLong(lastQuestTimeKey, System.currentTimeMillis())

    try {
        SafeWebApiClient.getInstance().checkLogin()
            .subscribeOn(Schedulers.io())
            .subscribe({ data -> handleUserLevelResponse(data) }) { e -> onCheckLoginError(e) }
    } catch (e2: Throwable) {
    }
}

fun handleUserLevelResponse(res: ResponseModel<UserLevelModel?>?) {
    // Changes apply only when code is 0 and both a stored user and response data exist. Otherwise
    // nothing is changed.
    if (res?.code == 0) {
        val userinfo = PrefsManager.getInstance().get(
            "user_bean_key",
            UserModel::class.java
        )
        if (userinfo != null && res.data != null) {
            handleUserLevelChange(res.data!!)
            userinfo.user_level = (res.data!!.user_level)
            userinfo.expireTime = res.data!!.expire_time

            PrefsManager.getInstance().put("user_bean_key", userinfo)
            RxBus.getInstance().post(EmptyScanMarker())

            // Any non-zero level turns on both auto features and is passed to AdDisplayer, while
            // level 0 turns them off. The prefs are written before the commands are posted.
            val b = userinfo.user_level != 0
            PrefsManager.getInstance().putBoolean("auto_junk_file", b)
            PrefsManager.getInstance().putBoolean("auto_safe", b)
            RxBus.getInstance().post(AutoJunkFileCommand(b))
            RxBus.getInstance().post(AutoSafeCommand(b))
            AdDisplayer.setServerClosed(b)
        }
    }
}

/**
 * 检测订阅状态
 */
fun handleUserLevelChange(data: UserLevelModel) {
    // Requires latest_subscription_detail to be non-null. With no cached level, the new level is
    // stored and an event is posted only if a subscription exists. Otherwise the cache is replaced
    // only when the status differs, so a new expiry alone leaves the cache unchanged.
    val userLevelModel = getUserLevel()
    if (userLevelModel == null) {
        saveUserLevel(data)
        if (data.latest_subscription_detail!!.exist) {
            PrefsManager.getInstance().setBoolean("VIP_ERROR_IGNORE", false)
            // The event is sticky, so subscribers that register later still receive the latest
            // VipStateEvent.
            RxBus.getInstance().postSticky(VipStateEvent())
        }
        return
    }

    if (userLevelModel.latest_subscription_detail!!.status != data.latest_subscription_detail!!.status) {
        saveUserLevel(data)
        PrefsManager.getInstance().setBoolean("VIP_ERROR_IGNORE", false)
        RxBus.getInstance().postSticky(VipStateEvent())
        return
    }
}

fun onCheckLoginError(e: Throwable) {
    L.d("checkLogin error: " + e.message)
}

fun getPeriodTextRes(period: Int): Int {
    // Code 0 and any unknown code both give the yearly text, while 6 uses a separate one-year
    // string.
    return when (period) {
        0 -> R.string.text_yearly
        1 -> R.string.text_daily
        2 -> R.string.text_weekly
        3 -> R.string.text_monthly
        4 -> R.string.text_quarterly
        5 -> R.string.text_6_months
        6 -> R.string.Subscribe_oneyear
        else -> R.string.text_yearly
    }
}

fun scanInstalledPackages(context: Context) {
    // Emits one placeholder item so that the package scan and force-stops run on an IO thread.
    // Errors only print a stack trace.
    Observable.just("")
        .subscribeOn(Schedulers.io())
        .subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: String) {
                for (pkg in FloatPermissionHelper.getUnpermittedPackages(context)) {
                    FloatPermissionHelper.forceStop(context, pkg)
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {

            }
        })
}

fun openSubscriptionManage(context: Context) {
    val userLevel = getUserLevel()
    // Returns without doing anything when there is no cached level, subscription detail or item
    // id.
    if (userLevel == null || userLevel?.latest_subscription_detail == null) {
        return
    }
    val detail = userLevel.latest_subscription_detail
    if (detail?.item_id == null) {
        return
    }
    val intent = Intent().apply {
        action = Intent.ACTION_VIEW
        // Fills the sku and package query parameters of the store's subscription-management page
        // with the item id and this app's package name.
        val url = String.format(
            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
            getUserLevel()?.latest_subscription_detail?.item_id ?: "premium.1year_" ,
            context.packageName
        )
        L.info("===============url", url)
        data = UriConverter.parse(url)
    }
    context.startActivity(intent)
}
}
