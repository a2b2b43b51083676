/*
 * Lists installed non-system apps that can be launched and that PermissionChecker reports as
 * holding the boot-completed permission. Tapping an app opens its system app settings page. The
 * flow follows the dangerous-permissions list: initView builds the adapter, initData builds the
 * list on an io thread bound to the lifecycle, and showData fills the adapter and count text on
 * the main thread. Unlike that list, there is no sorting, no per-app count, no RxBus post and no
 * show event.
 */
package app.ui.permission

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.BitmapUtil2
import app.permission.ui.SelfStartingAdapter
import app.dialog2.BaseFragment
import app.util3.FloatPermissionHelper
import app.util3.PermissionChecker
import com.cylerix.android.keepsafe.data.DangerousPermissionsApp
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper
import kotlinx.android.synthetic.main.fragment_self_starting_app.*
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class SelfStartingAppFragment  : BaseFragment() {
    var permissionApps: ArrayList<DangerousPermissionsApp>? = null
    var adapter: SelfStartingAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_self_starting_app
    }

    override fun initView(view: View?, bundle: Bundle?) {
        initTitleBar()
        initContentView()
        val manager =
            LinearLayoutManager(context)
        recyclerview.layoutManager = manager
        adapter = SelfStartingAdapter(
        )
        recyclerview.adapter = adapter
    }

    @SuppressLint("CheckResult")
    override fun initData() {
       // Without an attached context, nothing is loaded.
       val activity = context ?: return
        activity.run {
            Observable.create<Any> {
                permissionApps = ArrayList()
                val packageManager = packageManager
                val packageInfos = FloatPermissionHelper.getInstalledPackages(this@run)
                packageInfos?.let {
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        val packageInfo = iterator.next()
                        val applicationName =
                            packageInfo.applicationInfo.loadLabel(packageManager).toString()
                        if (FloatPermissionHelper.isSystemApp(packageInfo.applicationInfo)) {
                            continue
                        }
                        // Apps that fail the launchable check are skipped before their icon is
                        // loaded.
                        if (!FloatPermissionHelper.isLaunchable(
                                this@run, packageInfo.packageName
                            )) {
                            continue
                        }
                        // The icon is loaded for every launchable app, before the boot-completed
                        // check decides whether the app is added.
                        val applicationIcon = packageInfo.applicationInfo.loadIcon(packageManager)
                        if (PermissionChecker.hasBootCompletedPermission(this,
                                packageInfo.packageName
                            )) {
                            // The item is built without a count argument, unlike in the
                            // dangerous-permissions list.
                            permissionApps?.add(
                                DangerousPermissionsApp(
                                    applicationName,
                                    packageInfo.packageName,
                                    BitmapUtil2.drawableToBytes(applicationIcon, Bitmap.CompressFormat.PNG)
                                )
                            )
                        }
                    }
                }
                // There is no try/catch here; anything thrown inside create is routed to the error
                // handler, so showData is skipped.
                it.onNext("")
            }
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showData()
                }, {
                    L.error(it.message)
                })
        }
    }

    override fun initListener() {
        adapter?.setOnItemClickListener { view, item, position ->
            logEvent("Authority_MainPage_List2Click")
            // Uses the fragment's host activity and the tapped item's package name to open that
            // app's settings page.
            PermissionsHelper.openAppSettings(activity, 0, item?.packageName)
        }
    }

    fun showData() {
        val list = permissionApps
        list?.let { permissions ->
            adapter?.addAll(permissions)
            val count = permissions.size
            // Shows the number of listed apps with the same string resource as the
            // dangerous-permissions list.
            tv_count?.text = getString(R.string.SensitivePermissions_Items1, count)
        }
    }
}
