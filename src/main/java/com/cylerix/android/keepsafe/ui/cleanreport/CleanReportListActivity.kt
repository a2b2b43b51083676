/*
 * Shows a ranked list of apps from a usage report, each with its icon, storage size and last-used
 * time, under a total size. initData takes the report from the launching intent, or builds one
 * from the daily reports and a cache scan. It turns each named entry into a ReportItem in the
 * shared items list, then shows either the empty view or the result view. refreshAdapter then
 * fills each item's time from usage stats on an IO thread and redraws the list on the main thread
 * through the adapter that setupViews built over the same list.
 */
package com.cylerix.android.keepsafe.ui.cleanreport

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.keepsafe.R as KeepsafeR
import com.cylerix.android.keepsafe.data.model.AppCache
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.clean.TrashListActivity
import com.cylerix.android.keepsafe.ui.view.recylerview.CommonLinearManager
import com.cylerix.android.keepsafe.widget.EmptyView
import com.cylerix.android.keepsafe.widget.UseReportData
import com.cylerix.android.keepsafe.widget.UseReportView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.model.AppInfo
import app.base.ui.RxBus
import app.dimens.DensityUtils
import app.util2.PrefsManager
import app.util2.StorageUtils
import app.appinstall.scan.SyncQueue
import app.clean.model.UseReportManager
import app.config2.DebugConfig
import app.network.status.Destroyable
import app.util3.AppUsageText
import app.util3.JunkScanner
import list.decor.NoChangeItemAnimator
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

class CleanReportListActivity : BaseActivity() {
    /**
     * Held as Any, so its only uses are null checks in showNativeBanner and onReportEvent and a
     * destroy() call in onDestroy when it is Destroyable.
     */
    private var reportAd: Any? = null

    val items: MutableList<ReportItem> = mutableListOf()
    private var adapter: ReportAdapter? = null
    /**
     * The one view type shared by every ReportItem and by the adapter's layout registration; it
     * stays 0, so every row uses item_clean_report.
     */
    private var itemType: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_report_list
    }

    override fun initData() {
        showNativeBanner()
        // Defaults to 0 when the extra is absent; when no report is passed it is replaced by the
        // scanned cache total, and it only decides whether the clean button is shown.
        var allSize: Long = intent.getLongExtra("intent_param_app_cache_size", 0L)
        var reportData: Serializable? = intent.getSerializableExtra("intent_param_report_data")
        // With no report in the intent, one is built from the daily reports and a fresh cache
        // scan; null daily reports give an empty list, which leads to the empty view.
        if (reportData == null) {
            val useReports = UseReportManager.getDailyReports()
            val appInfoMap: ArrayMap<String, List<AppInfo>> = DensityUtils.getAppInfoMap(this)
            val appCaches: AppCache = JunkScanner.getInstance().getAppCaches(appInfoMap, false)
            reportData = if (useReports == null) {
                ArrayList<UseReportData>()
            } else {
                UseReportView.buildReportData(appCaches, useReports, true)
            }
            allSize = appCaches.totalSize
        }
        // The extra must be an ArrayList of UseReportData, or this cast throws.
        val list: ArrayList<UseReportData> = reportData as ArrayList<UseReportData>
        // The header total sums every entry's value, including unnamed entries skipped below;
        // Locale.ENGLISH keeps the decimal separator a dot on every device, so 1.53 shows as
        // "1.5".
        val listedTotal = StorageUtils.toSizeInfo(list.sumOf { it.value })
        findViewById<TextView>(KeepsafeR.id.tvTotalNum).text =
            String.format(Locale.ENGLISH, "%.1f", listedTotal.value)
        findViewById<TextView>(KeepsafeR.id.tvUnit).text = listedTotal.unit
        for (usage in list) {
            // Entries with an empty name get no row.
            if (!TextUtils.isEmpty(usage.appName)) {
                val report: ReportItem = ReportItem().apply {
                    appName = usage.appName
                    // packageName is set before the icon lookup, so if the package is gone and
                    // getApplicationIcon throws, the item keeps its package for usage matching but
                    // has a null icon and an empty size, and is still added.
                    try {
                        packageName = usage.packageName
                        icon = packageManager.getApplicationIcon(usage.packageName)
                        size = StorageUtils.formatSize(usage.value)
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }
                }
                items.add(report)
            }
        }
        if (items.size == 0) {
            reportEvent("CleanRecord_None_Show")
            findViewById<LinearLayout>(KeepsafeR.id.vgResult).visibility = View.GONE
            findViewById<EmptyView>(KeepsafeR.id.vgEmptyView).apply {
                setPicAndTxt(R.drawable.ic_empty_report_list, R.string.PictureCleanup_None)
                visibility = View.VISIBLE
            }
        } else {
            findViewById<EmptyView>(KeepsafeR.id.vgEmptyView).visibility = View.GONE
            findViewById<LinearLayout>(KeepsafeR.id.vgResult).visibility = View.VISIBLE
            // A zero total hides the clean button; the two events tell apart results with and
            // without something to clean.
            if (allSize == 0L) {
                findViewById<Button>(KeepsafeR.id.btnClean).visibility = View.GONE
                reportEvent("CleanRecord_Result2_Show")
            } else {
                reportEvent("CleanRecord_Result1_Show")
            }
            // Shows names and sizes at once; the times are filled in later by refreshAdapter.
            adapter?.notifyDataSetChanged()
            refreshAdapter()
        }
    }

    private fun ignoreError(it: Throwable?) {
    }

    override fun initExtras() {
    }

    override fun onRightClick() {
        reportEvent("CleanReport_Setting_Click")
        startActivity(Intent(this, CleanReportSettingActivity::class.java))
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews(savedInstanceState: Bundle?) {
        // Opening this page clears the first-use flag.
        PrefsManager.getInstance().setBooleanValue("is_first_to_use_report", false)
        setDefaultBackground()
        titleBar.setPageRightBtn(this, R.drawable.ic_notification_clean_setting, -1)
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.c3))
        titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.c3))
        titleBar.setSubPageTitle(R.string.ApplicationReport)
        adapter = ReportAdapter(this.items)
        findViewById<RecyclerView>(KeepsafeR.id.rvCleanReport).adapter = adapter
        findViewById<RecyclerView>(KeepsafeR.id.rvCleanReport).layoutManager =
            CommonLinearManager(this)
        findViewById<RecyclerView>(KeepsafeR.id.rvCleanReport).itemAnimator =
            NoChangeItemAnimator()
    }

    override fun initListeners() {
        findViewById<Button>(KeepsafeR.id.btnClean).setOnClickListener { view: View? ->
            onCleanClick(view)
        }
        // While bound to the lifecycle, each SyncQueue event on the bus retries the banner when no
        // ad is held yet; errors go to the empty ignoreError.
        RxBus.getInstance().toObservable(SyncQueue::class.java)
            .compose(bindToLifecycle())
            .subscribe({ onReportEvent(it) }, ::ignoreError)
    }

    private fun onCleanClick(view: View?) {
        reportEvent("CleanRecord_Result_Clean_Click")
        startActivity(Intent(this, TrashListActivity::class.java))
    }

    private fun onReportEvent(it: SyncQueue?) {
        if (getReportAd() == null) {
            showNativeBanner()
        }
    }

    fun getReportAd(): Any? {
        return this.reportAd
    }

    private fun loadUsageStats(it: String?) {
        // The map stays empty up to API 21, because the check is strictly greater; then every item
        // gets the generic used text.
        var map: Map<String, Long> = HashMap()
        if (Build.VERSION.SDK_INT > 21) {
            val now = System.currentTimeMillis()
            // Asks for daily buckets over the last 30 days in debug builds and 60 days otherwise.
            val usageEvents =
                (getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager).queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY,
                    now - TimeUnit.DAYS.toMillis(if (DebugConfig.debugEnabled) 30L else 60L),
                    now
                )
            // associate keeps the last pair seen for a package that appears in several daily
            // buckets.
            map = usageEvents.asSequence()
                .associate { stats: UsageStats -> stats.packageName to stats.lastTimeUsed }
        }
        // Items without a match in the map get the generic ApplicationReport_Used string instead
        // of a relative time.
        items.forEach {
            it.time = if (map[it.packageName] != null) {
                AppUsageText.getLastUsedText(this, map[it.packageName]!!)
            } else {
                getString(R.string.ApplicationReport_Used)
            }
        }
    }

    private fun refreshAdapter() {
        // The empty string only triggers the chain; loadUsageStats runs on the IO scheduler and
        // onNext redraws on the main thread. Errors reach the empty onError, and the Disposable is
        // not kept.
        Observable.just("")
            .observeOn(Schedulers.io())
            .doOnNext(Consumer<String> { loadUsageStats(it) })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: String) {
                    adapter?.notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun showNativeBanner() {
        // Does nothing until reportAd is set; otherwise fades the banner container from alpha 0 to
        // 1 over 500 ms.
        if (this.reportAd != null) {
            findViewById<FrameLayout>(KeepsafeR.id.common_native_banner_view).visibility = View.VISIBLE
            findViewById<FrameLayout>(KeepsafeR.id.common_native_banner_view).alpha = 0f
            val animator =
                ObjectAnimator.ofFloat<View>(
                    findViewById<FrameLayout>(KeepsafeR.id.common_native_banner_view),
                    View.ALPHA,
                    *floatArrayOf(0f, 1f)
                )
            animator.duration = 500
            animator.start()
        }
    }

    override fun onDestroy() {
        // The ad is released before super.onDestroy tears the activity down.
        val ad = this.reportAd
        if (ad != null && ad is Destroyable) {
            ad.destroy()
        }
        super.onDestroy()
    }

    /**
     * Inner class so that getItemType reads the activity's itemType.
     */
    inner class ReportItem : MultiItemEntity {
        override fun getItemType(): Int {
            return this@CleanReportListActivity.itemType
        }

        var icon: Drawable? = null
        var appName: String = ""
        var packageName = ""
        var size: String = ""
        var time: String = ""
    }

    inner class ReportAdapter(data: List<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
        init {
            // Registers the row layout for itemType; convert binds only items whose type matches
            // it.
            this.addItemType(itemType, R.layout.item_clean_report)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
            if (item!!.itemType == itemType) {
                (item as ReportItem).let { report ->
                    holder?.setImageDrawable(R.id.ivIcon, report.icon)
                    // The index shown is 1-based, so the first row reads "1".
                    holder?.setText(R.id.tvIndex, ((holder.adapterPosition + 1).toString() + ""))
                    holder?.setText(R.id.tvAppName, report.appName)
                    holder?.setText(R.id.tvSize, report.size)
                    holder?.setText(R.id.tvTime, report.time)
                }
            }
        }
    }
}
