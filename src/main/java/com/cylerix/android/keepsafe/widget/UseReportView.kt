/*
 * Merges cached-app sizes and scan records into UseReportData items and draws them as a pie chart
 * with four colours. buildReportData unions the keys, sums the values and sorts them in descending
 * order. Unless all items are requested, it folds everything past the third item into the fourth.
 * setData fills dataList, and updateChart replaces the child view with a new PieChart.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.cylerix.android.keepsafe.data.model.AppCache
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.model.AppInfo

import app.clean.model.ScanRecord
import app.ui.popup.getViewColor

/**
 * @Description 饼图
 */
class UseReportView : FrameLayout {
    
    companion object ReportDataCompanion {
        fun buildReportData(
            appCacheModel: AppCache,
            appCleanedDataList: ArrayList<ScanRecord>,
            isNeedAll: Boolean
        ): ArrayList<UseReportData> {
            val dataList = ArrayList<UseReportData>()
            val mapAppCache = HashMap<String, AppInfo>()
            val mapAppClean = HashMap<String, ScanRecord>()
            // 两部分数据的包名不能重复
            val excludePkg = HashSet<String>()

            // Cache apps are keyed by packageName and scan records by appName. A key repeated
            // within one source keeps only its last entry. A key found in both sources gives one
            // item whose value is cacheSize plus time.
            appCacheModel.cacheApps.forEach {
                mapAppCache[it.packageName] = it
                excludePkg.add(it.packageName)
            }
            appCleanedDataList.forEach {
                mapAppClean[it.appName] = it
                excludePkg.add(it.appName)
            }

            excludePkg.forEach { pkg ->
                val data = UseReportData()
                var sum = 0L
                if (mapAppCache.containsKey(pkg)) {
                    sum += (mapAppCache[pkg]!!.cacheSize)
                }
                if (mapAppClean.containsKey(pkg)) {
                    sum += (mapAppClean[pkg]!!.time)
                }
                data.value = sum
                // The label is the AppInfo name when the key is in the cache map, and otherwise
                // the ScanRecord's packageName.
                if (mapAppCache.containsKey(pkg)) {
                    data.appName = mapAppCache[pkg]!!.name
                } else {
                    data.appName = mapAppClean[pkg]!!.packageName
                }
                data.packageName = pkg
                dataList.add(data)
            }

            dataList.sortWith(Comparator { o1, o2 -> compareByValue(o1, o2) })

            if (isNeedAll) {
                return dataList
            }

            // For example, sorted values 50, 30, 20, 10, 5 and 2 become 50, 30, 20 and 17. The
            // fourth item is dataList[3] mutated in place, so it keeps that item's names.
            if (dataList.size < 4) return dataList

            val list = ArrayList<UseReportData>()

            list.add(dataList[0])
            list.add(dataList[1])
            list.add(dataList[2])

            val data = dataList[3]

            val size = dataList.size
            var i = 3
            while (i < size) {
                if (i != 3) {
                    val entry = dataList[i]
                    data.value = data.value + entry.value
                }
                i++
            }

            list.add(data)
            return list
        }

        fun compareByValue(o1: UseReportData, o2: UseReportData): Int = when {
            o1.value == o2.value -> 0
            o1.value > o2.value -> -1//降序
            else -> 1
        }
    }

    /**
     * There are exactly four colours, and updateChart slices the first dataList.size of them. A
     * list longer than four makes slice throw, which the four-item cap in buildReportData avoids
     * unless isNeedAll is set.
     */
    private val colors = intArrayOf(
        getViewColor(R.color.bg_usereport_first),
        getViewColor(R.color.bg_usereport_second),
        getViewColor(R.color.bg_usereport_third),
        getViewColor(R.color.bg_usereport_others)
    )
    private val dataList = ArrayList<UseReportData>()


    /**
     * Property initializers run before this body, so the first chart is built from an empty
     * dataList.
     */
    constructor(context: Context?) : super(context!!) {
        updateChart()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        updateChart()
    }

    private fun updateChart() {
        val pieChart = PieChart(context)
        val entries = mutableListOf<PieEntry>()
        dataList.forEach { item ->
            entries.add(PieEntry(item.value.toFloat() / 10000))
        }
        val dataSet = PieDataSet(entries, null)
        dataSet.colors = colors.slice(0 until dataList.size).toMutableList()
        dataSet.sliceSpace = 2.3f
        dataSet.setDrawValues(true)
        val lineData = PieData(dataSet)
        // This applies to every data set in lineData, so it turns off the value labels enabled on
        // dataSet above.
        lineData.setDrawValues(false)
        pieChart.data = lineData
        pieChart.description.text = ""
        pieChart.legend.isEnabled = false
        pieChart.setDrawHoleEnabled(false)
        pieChart.setDrawCenterText(false)
        // Each call drops the previous chart so that only the new one fills this layout.
        removeAllViews()
        addView(pieChart, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setData(shanXinViewDatas: ArrayList<UseReportData>) {
        // An empty list shows four equal placeholder slices, one per color. Each call replaces
        // the earlier entries in dataList.
        dataList.clear()
        if (shanXinViewDatas.size == 0) {
            setDefaultData()
        } else {
            dataList.addAll(shanXinViewDatas)
        }
        updateChart()
        invalidate()
    }

    private fun setDefaultData() {
        dataList.add(UseReportData().apply { value = 1 })
        dataList.add(UseReportData().apply { value = 1 })
        dataList.add(UseReportData().apply { value = 1 })
        dataList.add(UseReportData().apply { value = 1 })
    }
}
