/*
 * Lists installed non-system apps for which PermissionChecker reports at least one permission
 * type, sorted by that count from highest to lowest, and opens AppDetailActivity for a tapped app.
 * initView builds the RecyclerView and adapter. initData then builds the list on an io thread
 * bound to the fragment lifecycle, and showData fills the adapter and count text on the main
 * thread. initListener reaches the adapter through a safe call, so it only has an effect once
 * initView has created the adapter. Each time data is shown, LockState(true) is posted on RxBus.
 */
package app.ui.permission

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.appinstall.scan.LockState
import app.base.ui.RxBus
import app.util2.BitmapUtil2
import app.permission.ui.DangerousPermissionsAdapter
import app.dialog2.BaseFragment
import app.util3.FloatPermissionHelper
import app.util3.PermissionChecker
import com.cylerix.android.keepsafe.data.DangerousPermissionsApp
import com.cylerix.android.keepsafe.ui.permission.AppDetailActivity
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import kotlinx.android.synthetic.main.fragment_dangerous_permission.*
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class DangerousPermissionsFragment : BaseFragment() {
    var permissionApps: ArrayList<DangerousPermissionsApp>? = null
    var adapter: DangerousPermissionsAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_dangerous_permission
    }

    override fun initView(view: View?, bundle: Bundle?) {
        initTitleBar()
        initContentView()
        val manager =
            LinearLayoutManager(context)
        recyclerview.layoutManager = manager
        adapter = DangerousPermissionsAdapter(
        )
        recyclerview.adapter = adapter
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        // Without an attached context, no data is loaded and showData is never called.
        val activity = context ?: return
        activity.run {
            Observable.create<Any> {
                // A fresh list is assigned to the field on the io thread, and showData later reads
                // it from that field.
                permissionApps = java.util.ArrayList()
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
                        val applicationIcon = packageInfo.applicationInfo.loadIcon(packageManager)
                        // Apps whose count is zero are left out, so the list and its count text
                        // include only apps with at least one reported permission type.
                        val count = PermissionChecker.getPermissionTypeCount(
                            this@run,
                            packageInfo.packageName
                        )
                        if (count > 0) {
                            permissionApps?.add(
                                DangerousPermissionsApp(
                                    applicationName,
                                    packageInfo.packageName,
                                    BitmapUtil2.drawableToBytes(
                                        applicationIcon,
                                        Bitmap.CompressFormat.PNG
                                    ),
                                    count
                                )
                            )
                        }
                    }
                }

                try {
                    // The comparator returns 1 when the first count is smaller, so higher counts
                    // come first: counts 2, 5, 3 end up as 5, 3, 2. The sort is stable, so apps
                    // with equal counts keep their install-list order.
                    permissionApps?.sortWith(Comparator { app, app1 ->
                        if (app.count < app1.count) {
                            return@Comparator 1
                        } else if (app.count > app1.count) {
                            return@Comparator -1
                        }
                        0
                    })
                    // The show event is logged only after sorting succeeds.
                    logEvent("Authority_MainPage_Show")
                } catch (e: java.lang.Exception) {
                    // After onError the emitter is terminated, so the onNext below is dropped; the
                    // error handler logs the message and showData does not run.
                    it.onError(Throwable("sortData"))
                }
                // A single placeholder value is emitted only to trigger showData. The stream never
                // completes on its own and ends with the fragment's lifecycle.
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
        // The detail screen receives the whole item under the key DangerousPermissionsApp.
        adapter?.setOnItemClickListener { view, item, position ->
            logEvent("Authority_MainPage_ListClick")
            val intent = Intent(context, AppDetailActivity::class.java)
            intent.putExtra("DangerousPermissionsApp", item)
            startActivity(intent)
        }
    }

    fun showData() {
        val list = permissionApps
        // Posted every time showData runs, even when the list is null.
        RxBus.getInstance().post(LockState(true))
        list?.let { permissions ->
            adapter?.addAll(permissions)
            val count = permissions.size
            // The number of apps shown is formatted into the item-count string; the safe call
            // skips this when the view is not available.
            tv_count?.text = getString(R.string.SensitivePermissions_Items1, count)
        }
    }
}
