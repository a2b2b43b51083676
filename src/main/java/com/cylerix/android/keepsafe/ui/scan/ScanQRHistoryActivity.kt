/*
 * Shows the saved scan history as a list, or an empty-state view when nothing is stored, and lets
 * the user delete one record or all of them. initData reads every record from ScanHistoryDaoHelper
 * and hands it to the inner ScanHistoryAdapter, which adds one ad row at position 1. Each deletion
 * goes through the adapter, which updates its own list, the database through its own helper
 * instance, and the list notifications. Once the list is empty, it moves the ad view into the
 * empty-state container and hides the title bar's clear button.
 */
package com.cylerix.android.keepsafe.ui.scan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.network.status.Destroyable
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.data.local.helper.ScanHistoryDaoHelper
import com.cylerix.android.keepsafe.data.model.ScanHistoryModel
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog
import com.cylerix.android.keepsafe.widget.EmptyRecyclerView
import com.honor.myclear.mysjql.R as AppR
import com.pelrivik.android.base.utils.L
import scan.history.ui.AdViewHolder
import scan.history.ui.ScanHistoryViewHolder

class ScanQRHistoryActivity : BaseActivity() {

    private var dialog: CommonDialog? = null
    private val historyHelper = ScanHistoryDaoHelper()
    private var adManager: Any? = null

    override fun getLayoutId(): Int {
        return AppR.layout.activity_scan_history
    }

    override fun initListeners() {
    }

    override fun initData() {
        val data = historyHelper.getAll()
        // A null result from getAll counts as empty, so the empty view is shown and no adapter or
        // clear button is set up.
        if ((data?.size ?: 0) == 0) {
            findViewById<EmptyRecyclerView>(R.id.rv)?.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.emptyView)?.visibility = View.VISIBLE
        } else {
            // The clear button is only added when at least one record exists, and onRightClick
            // depends on it to reach clearAll.
            titleBar.setPageRightBtn(
                this,
                AppR.drawable.ic_systemgarbage,
                -1
            )
            // The ad view is detached from its layout parent so the adapter's ad row can host it,
            // because a View can have only one parent at a time.
            val adInEmptyView = findViewById<FrameLayout>(R.id.adInEmptyView)
            (adInEmptyView?.parent as? ViewGroup)?.removeView(
                adInEmptyView
            )
            findViewById<EmptyRecyclerView>(R.id.rv)?.let {
                val adapter = ScanHistoryAdapter()
                // attachAdView puts the ad back into this container after the last record is
                // deleted.
                adapter.setContainerView(findViewById<FrameLayout>(
                    R.id.emptyViewAdLayout
                ))
                adapter.setAdView(adInEmptyView)
                adapter.setItems(data)
                it.adapter = adapter
            }
            findViewById<EmptyRecyclerView>(R.id.rv)?.visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.emptyView)?.visibility = View.GONE
        }
        adManager?.let {
            findViewById<FrameLayout>(R.id.adInEmptyView)?.visibility = View.VISIBLE
        }
    }

    override fun initExtras() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        this.setDefaultBackground()
        titleBar.setSubPageTitle(AppR.string.BatteryProtection_Consume_HistoryRecord_Title)
        findViewById<EmptyRecyclerView>(R.id.rv)?.apply {
            setEmptyView(this@ScanQRHistoryActivity.findViewById<ConstraintLayout>(R.id.emptyView))
        }
    }

    /**
     * Adapter positions differ from list indexes: when records exist, one extra row at position 1
     * holds the ad. With three records the count is 4, and positions 0, 1, 2 and 3 map to item 0,
     * the ad, item 1 and item 2.
     */
    inner class ScanHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val historyHelper = ScanHistoryDaoHelper()
        private val items = mutableListOf<ScanHistoryModel>()
        var containerView: View? = null
        var adView: ViewGroup? = null
        val TYPE_ITEM = 1
        val TYPE_AD = 2

        // One extra row is reserved for the ad slot
        override fun getItemCount(): Int {
            // No ad row is shown without records, so an empty list gives zero rows, not one.
            if (getDataSize() == 0) {
                return 0
            }
            return getDataSize() + 1
        }

        override fun getItemViewType(position: Int): Int {
            // With a single record the count is 2, so position 1 is still the ad row, placed after
            // the only item.
            return if (position == 1) TYPE_AD else TYPE_ITEM
        }

        fun setItems(items: List<ScanHistoryModel>?): ScanHistoryAdapter {
            this.items.clear()
            items?.let { this.items.addAll(it) }
            return this
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ScanHistoryViewHolder) {
                (getItem(position) as? ScanHistoryModel)?.let { model ->
                    holder.bind(model)
                    holder.deleteButton.setOnClickListener {
                        removeItem(model)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == TYPE_ITEM) {
                ScanHistoryViewHolder(parent)
            } else {
                // The ad holder is bound once, when it is created, with the shared adView;
                // onBindViewHolder only handles ScanHistoryViewHolder.
                AdViewHolder(parent).also { holder ->
                    holder.bind(adView)
                }
            }
        }

        fun setContainerView(container: View?): ScanHistoryAdapter {
            this.containerView = container
            return this
        }

        fun setAdView(adView: ViewGroup?): ScanHistoryAdapter {
            this.adView = adView
            return this
        }

        // Position 0 is the first item, position 1 is the ad slot, the rest are shifted by one
        fun getItem(i: Int): Any? {
            return when (i) {
                0 -> items.getOrNull(0)
                1 -> null
                else -> items.getOrNull(i - 1)
            }
        }

        fun attachAdView(): ViewGroup? {
            // Removing the view from its current parent first keeps addView from failing on a view
            // that is still attached elsewhere, such as in the ad row.
            adView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
            }
            (this.containerView as? ViewGroup)?.addView(adView)
            return adView
        }

        fun getDataSize(): Int {
            return items.size
        }

        fun clearAll() {
            items.clear()
            notifyDataSetChanged()
            historyHelper.deleteAll()
            // After clearing, itemCount is always 0, so the ad view always moves to the container
            // and the clear button is hidden.
            if (itemCount == 0) {
                attachAdView()
                titleBar.setPageRightGone()
            }
        }

        fun removeItem(item: ScanHistoryModel) {
            val index = items.indexOf(item)
            items.removeAt(index)
            historyHelper.deleteScanHistoryModel(item.id)
            // List index i sits at adapter position i+1 for i ≥ 1, so index 2 is position 3.
            // Removing index 0 instead pulls the next record from position 2 up to position 0,
            // across the ad row. A single remove notification can't express that, so the whole
            // list is refreshed.
            if (index == 0) notifyDataSetChanged() else notifyItemRemoved(index + 1)
            // Deleting the last record leaves zero rows, so the ad view moves to the empty-state
            // container.
            if (itemCount == 0) {
                attachAdView()
                titleBar.setPageRightGone()
            }

        }
    }

    override fun onRightClick() {
        super.onRightClick()
        dialog = CommonDialog()
        dialog?.setContentRes(AppR.string.scanqrcode_txt_19)
            ?.setCancelTextRes(AppR.string.BatteryProtection_battery_Cancel)
            ?.setConfirmTextRes(AppR.string.snapshot_clear)
        // The dialog is only shown while the activity isn't finishing, and the listener is
        // attached afterwards to the same instance.
        if (!isFinishing) {
            dialog?.showDialog(supportFragmentManager)
        }
        dialog?.setListener(object : CommonDialog.ButtonListener {
            override fun onCancel(which: Int?) {
            }

            // If the list has no ScanHistoryAdapter, as when no records existed at load, the cast
            // gives null and nothing is cleared.
            override fun onConfirm(which: Int?) {
                (findViewById<EmptyRecyclerView>(R.id.rv)?.adapter as? ScanHistoryAdapter)?.clearAll()
                titleBar.setPageRightGone()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager?.let {
            try {
                when(it) {
                    is Destroyable -> it.destroy()
                }
            } catch (e: Exception) {
                L.d("onDestroy 异常 $e")
            }
        }
    }
}
