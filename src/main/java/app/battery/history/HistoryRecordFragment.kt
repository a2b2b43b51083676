/*
 * Shows battery health history as a list. When the stored "is_estimate_health" preference is
 * nonzero, each stored battery record becomes one list row, and a single chart row built from the
 * same records sits above them. initData loads the records into items before it builds the
 * adapter, then attaches the adapter and an empty view to the RecyclerView. The adapter picks a
 * layout for each row from the item type that ChartItem and RecordItem report. The empty view
 * stands in when the preference is zero or there are no records.
 */
package app.battery.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.battery.charge.ChargeRecord
import app.battery.database.BatteryRecord
import app.battery.database.manager.BatteryRecordManager
import app.battery.permission.BatteryProtectionUtils
import app.ui.base.BaseLazyFragment
import app.util2.PrefsManager
import com.cylerix.android.battery.R
import com.cylerix.android.battery.widget.chart.RecordChart
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class HistoryRecordFragment : BaseLazyFragment() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_history_record
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {

        hideTitleBar()
        hideStatusBar()


    }

    override fun onResume() {
        super.onResume()
        reportEvent("BatteryDoctor_Healthy_HistoryRecord_Show")
    }

    /**
     * Item type keys shared by the adapter's layout registration and by the item classes, so each
     * row's type maps to its layout: 0 for the chart, 1 for a health row.
     */
    private var chartItemType = 0
    private val healthItemType = 1

    lateinit var batteryHelper: BatteryRecordManager
    lateinit var recordAdapter: RecordAdapter

    /**
     * Rows handed to the adapter: either empty, or one ChartItem followed by every RecordItem in
     * the order loadAll returned them.
     */
    var items = ArrayList<MultiItemEntity>()
    var recordItems = ArrayList<RecordItem>()
    var batteryRecords = ArrayList<BatteryRecord>()
    var chartPoints = ArrayList<ChargeRecord>()

    override fun initData() {
        loadHealthRecords()

        // Records are loaded first so that items already holds its rows when the adapter is
        // created from it.
        recordAdapter = RecordAdapter(items)
        // Inflated without a parent; the adapter shows it in place of rows when items is empty.
        val footView = LayoutInflater.from(context).inflate(R.layout.view_record_empty, null, false)

        recordAdapter.setEmptyView(footView)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = recordAdapter
    }

    override fun initListeners() {

    }

    fun loadHealthRecords() {
        // A value of 0, which is also the default when the key is unset, skips loading entirely
        // and leaves items empty and batteryHelper uninitialized.
        var isShowHealth = PrefsManager.getInstance().getInt("is_estimate_health", 0)
        if (isShowHealth == 0) {
            return
        }

        batteryHelper = BatteryRecordManager()
        batteryRecords = batteryHelper.loadAll() as ArrayList<BatteryRecord>

        // Copies each record into a RecordItem by a fixed mapping: status, level, temperature,
        // voltage and time become estimatedCapacity, healthPercent, chargeQuantity, endLevel and
        // timestamp.
        batteryRecords.forEach {
            val recordItem = RecordItem()
            recordItem.estimatedCapacity = it.status
            recordItem.healthPercent = it.level
            recordItem.chargeQuantity = it.temperature
            recordItem.endLevel = it.voltage
            recordItem.timestamp = it.time
            recordItems.add(recordItem)

            // Each chart point pairs endLevel minus chargeQuantity with estimatedCapacity; for
            // example, endLevel 95 and chargeQuantity 60 give a first value of 35.
            chartPoints.add(ChargeRecord(recordItem.endLevel - recordItem.chargeQuantity, recordItem.estimatedCapacity))
        }

        // The chart row is added only when there is at least one record, so an empty database
        // yields no rows and the empty view appears.
        if (batteryRecords.size > 0) {
            items.add(ChartItem(chartPoints))
            items.addAll(recordItems)
        }
    }


    inner class RecordAdapter(data: List<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
        init {
            addItemType(chartItemType, R.layout.item_record_chart)
            addItemType(healthItemType, R.layout.item_health)
        }

        /**
         * Binds one row by its item type; a type other than the two registered ones leaves the row
         * unbound.
         */
        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            when (item?.itemType) {
                chartItemType -> {
                    val chartItem = item as ChartItem
                    (helper?.getView<RecordChart>(R.id.chart) as RecordChart).setData(chartItem.points)
                }
                healthItemType -> {
                    var health = item as RecordItem
                    // A healthPercent of 87 shows "87%" here and also sets the progress bar below
                    // to 87.
                    helper?.setText(R.id.tv_health_percent, "${health.healthPercent}%")
                    helper?.setText(R.id.tv_time, BatteryProtectionUtils.formatDateTime(health.timestamp))
                    helper?.setText(R.id.charge_percent, getString(R.string.BatteryProtection_Consume_Recharge_Quantity, health.chargeQuantity.toString(), health.endLevel.toString()))
                    helper?.setText(R.id.tv_volume, getString(R.string.BatteryProtection_Consume_Estimated_Capacity, health.estimatedCapacity.toString()))
                    helper?.getView<ProgressBar>(R.id.progress_health)?.progress = health.healthPercent
                }

            }
        }
    }


    inner class ChartItem(items: ArrayList<ChargeRecord>) : MultiItemEntity {

        var points = ArrayList<ChargeRecord>()

        init {
            points = items
        }

        override fun getItemType(): Int {
            return chartItemType
        }
    }

    inner class RecordItem : MultiItemEntity {
        var healthPercent: Int = 0
        var timestamp: Long = 0
        var chargeQuantity: Int = 0//充电量
        var endLevel: Int = 0
        var estimatedCapacity: Int = 0//估算的电量

        override fun getItemType(): Int {
            return healthItemType
        }
    }
}
