/*
 * Shows a list of risky files and lets the user uninstall them. setupViews fills RiskFileAdapter
 * from one of two sources, picked by extra_key_from: the risks DownloadFileWatcher has reported,
 * or a serialized list in the intent. It then adds a footer holding the scanned-file count and an
 * empty-state view. initListeners subscribes to three RxBus event types on the main thread: a
 * RiskFile starts the system uninstall prompt, an AppEntry removes the matching row, and a
 * ScanCountEvent re-checks the empty state.
 */
package com.cylerix.android.keepsafe.ui.security

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylerix.android.keepsafe.R as KeepsafeR
import com.cylerix.android.keepsafe.adapter.RiskFileAdapter
import com.cylerix.android.keepsafe.data.model.RiskFileEntity
import com.cylerix.android.keepsafe.service.RiskFile
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R

import app.appinstall.scan.AppEntry
import app.base.ui.RxBus
import app.util2.PrefsManager
import app.clean.model.ScanCountEvent
import app.notification.update.DownloadFileWatcher
import app.util3.AdDisplayer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class RiskFileActivity : BaseActivity() {

    val adapter = RiskFileAdapter()

    private var emptyView: LinearLayout? = null

    /**
     * Package name handed to the last uninstall request; it is taken from RiskFile.path, so that
     * path is used as a package name here.
     */
    private var selectedPackage = ""
    private fun startUninstall(file: RiskFile) {
        selectedPackage = file.path
        startActivityForResult(createUninstallIntent(selectedPackage), 10011)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_risk_file
    }

    override fun initListeners() {

        // Each subscription is composed with bindToLifecycle so it ends with the activity, and
        // observeOn runs the handlers on the main thread, where the adapter and views are touched.
        RxBus.getInstance().toObservable(RiskFile::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle<RiskFile>()).subscribe(Consumer { riskFile ->
                startUninstall(riskFile)
            })

        RxBus.getInstance().toObservable(AppEntry::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle<AppEntry>()).subscribe(Consumer { event ->
                onDeleteEvent(event)
            })

        RxBus.getInstance().toObservable(ScanCountEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle<ScanCountEvent>()).subscribe(Consumer { event -> onRefreshEvent(event) })
    }



    /**
     * Holds the list passed in extra_key_list; setupViews declares a local of the same name, so it
     * writes through this.riskFiles.
     */
    val riskFiles = arrayListOf<RiskFile>()

    override fun initData() {
    }

    override fun initExtras() {
    }

    private fun updateEmptyView() {
        // The empty view is toggled only when the screen was opened with extra_key_from 1; for any
        // other source its visibility stays as inflated.
        if (intent.getIntExtra("extra_key_from", 0) != 1) {
            return
        }
        // emptyView lives in the footer and is null until setupViews inflates it, so calls before
        // then change nothing.
        if (adapter.data.size == 0) {
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.GONE
        }
    }

    override fun setupViews(saveInstanceState: Bundle?) {
        //埋点
        reportEvent("scandownload_notification_click")

        reportEvent("intoapp_fromnotification")

        setDefaultBackground()

        titleBar.setSubPageTitle(R.string.Noticebar_Safety_Detection)

        AdDisplayer.onPlacementChanged(100710071)
        // A value of 0 drains the pending risks from DownloadFileWatcher; any other value reads an
        // ArrayList<RiskFile> from extra_key_list, copies it into riskFiles and wraps each item in
        // one RiskFileEntity.
        if (intent.getIntExtra("extra_key_from", 0) == 0) {
            adapter.setNewData(DownloadFileWatcher.drainReportedRisks().map {
                RiskFileEntity(it)
            }.toMutableList())
        } else {
            val riskFiles = intent.getSerializableExtra("extra_key_list") as ArrayList<RiskFile>
            this.riskFiles.addAll(riskFiles)

            adapter.setNewData(this.riskFiles.map {
                RiskFileEntity(it)
            }.toMutableList())
        }
        findViewById<RecyclerView>(KeepsafeR.id.rv_file).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(KeepsafeR.id.rv_file).adapter = adapter

        val footer = layoutInflater.inflate(R.layout.item_scan_risk_file_footer, null)
        val textView = footer.findViewById<TextView>(R.id.tv_count)
        textView.text =
            getString(
                R.string.safety_txt_scanfiles,
                PrefsManager.getInstance().getLong("scan_file_count", 0).toString()
            )
        // emptyView is assigned before the updateEmptyView call below so the initial empty state
        // is applied.
        emptyView = footer.findViewById(R.id.vgOK)
        addNativeAd(footer.findViewById(R.id.common_native_ad))
        adapter.setFooterView(footer)

        updateEmptyView()
    }

    private fun addNativeAd(vgAd: ViewGroup) {
    }

    private fun createUninstallIntent(packageName: String): Intent {
        // ACTION_DELETE with a package URI such as package:com.example.app opens the system
        // uninstall prompt for that package.
        val intent = Intent(Intent.ACTION_DELETE)
        intent.data = Uri.parse("package:$packageName")
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun onDeleteEvent(event: AppEntry?) {
        // The event must be non-null, since the !! throws otherwise. Only unselected entries cause
        // a removal: the first row with file type 1 and a path equal to the event's path is
        // removed, and break stops after that one row. The empty view is re-checked either way.
        if (!event!!.isSelected) {
            for (i in 0 until adapter.data.size) {
                val entity = adapter.data[i]
                if (entity.riskFile.fileType == 1 && TextUtils.equals(entity.riskFile.path, event.path)) {
                    adapter.remove(i)
                    break
                }
            }
        }
        updateEmptyView()
    }

    private fun onRefreshEvent(event: ScanCountEvent?) {
        updateEmptyView()
    }

    companion object Launcher {
        /**
         * Puts only extra_key_from, so the from value alone picks the data source in setupViews.
         */
        fun start(context: Context, from: Int) {
            val intent = Intent(context, RiskFileActivity::class.java)
            intent.putExtra("extra_key_from", from)
            context.startActivity(intent)
        }
    }
}
