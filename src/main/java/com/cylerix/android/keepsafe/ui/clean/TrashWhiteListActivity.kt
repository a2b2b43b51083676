/*
 * Shows a grouped, selectable list of whitelisted trash entries and lets the user take entries off
 * it, singly or in bulk. The presenter is built in initExtras and asked to scanCache in initData;
 * onWhiteListLoaded receives the groups, builds the adapter and wires the group and child
 * callbacks. Each selection change goes to the presenter first, then the adapter is notified, then
 * updateSelectionUi derives selectState, the select-all icon and the remove button from the
 * groups' status values. Bulk removal goes through TrashWhiteListDeleteDialog; single removals
 * animate through the item animator, followed by a delayed full refresh.
 */
package com.cylerix.android.keepsafe.ui.clean

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.adapter.TrashWhiteListAdapter
import com.cylerix.android.keepsafe.adapter.holder.TrashWhiteChildItemViewHolder
import com.cylerix.android.keepsafe.adapter.holder.TrashWhiteGroupItemViewHolder
import com.cylerix.android.keepsafe.data.model.TrashChild
import com.cylerix.android.keepsafe.data.model.TrashGroup
import app.clean.trash.ScanResultHolder as TrashScanCache
import app.util3.ToastUtils
import app.clean.trash.WhiteListTrashPresenter as TrashWhiteListPresenter
import app.clean.trash.TrashScanView as TrashWhiteListView
import app.clean.trash.CleanAnimator as TrashItemAnimator
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.activity_trash_white_list.*

class TrashWhiteListActivity : BaseActivity(), TrashWhiteListView {

    // Assigned in initExtras, which has to run before initData, since reading an unassigned
    // lateinit property throws.
    private lateinit var presenter: TrashWhiteListPresenter
    // Assigned only in onWhiteListLoaded, and every listener and helper below reads it.
    private lateinit var adapter: TrashWhiteListAdapter
    // 0: nothing selected, 1: partly selected, 2: all selected
    private var selectState: Int = 2
    // Created in setupViews and attached to trashRecyclerView; onWhiteListLoaded hooks its
    // remove-finished callback.
    private lateinit var animator: TrashItemAnimator

    override fun getLayoutId() = R.layout.activity_trash_white_list

    override fun initData() {
        presenter.scanCache()
    }

    override fun initListeners() {

        // Select-all cycles on the state last computed: from none or partial it selects
        // everything, from all it clears everything, then the UI is recomputed from the adapter's
        // groups.
        iv_select_all.setOnClickListener {
            when (selectState) {
                0 -> adapter.setAllSelected(true)
                1 -> adapter.setAllSelected(true)
                2 -> adapter.setAllSelected(false)
            }
            updateSelectionUi()
        }
        btnRemove.setOnClickListener {
            reportEvent("WhiteList_SelectAll_Delete_Click")
            showDeleteDialog()
        }
    }

    override fun initExtras() {
        presenter = TrashWhiteListPresenter(application, this)
    }

    override fun setupViews(bundle: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.whitelist_Title)
        titleBar.setPageRightBtn(this, -1, R.string.Picturecleaning_Recycle_Selectall)
        // Sets the empty text and hides the right title button, then the empty view itself is
        // hidden until data arrives.
        showEmptyView()
        emptyView.visibility = View.GONE
        initLayoutManager()
        layout_select.visibility = View.GONE
        animator = TrashItemAnimator()
        trashRecyclerView.itemAnimator = animator
    }

    override fun onWhiteListLoaded(groupList: List<TrashGroup>) {
        // The right button is restored only for a non-empty list; an empty list reaches
        // showEmptyView through updateSelectionUi below.
        if (groupList.size > 0) {
            emptyView.visibility = View.GONE
            titleBar.setPageRightBtn(this, -1, R.string.Picturecleaning_Recycle_Selectall)
        }
        // A new adapter is built on every load, so earlier selection and edit mode are not carried
        // over.
        adapter = TrashWhiteListAdapter().apply {
            setData(groupList)
            setOnChooseListener(object : TrashWhiteGroupItemViewHolder.OnChooseListener {
                override fun onChooseChanged(position: Int, isChecked: Boolean, group: TrashGroup) {
                    presenter.onGroupSelectChanged(position, isChecked, group)
                    adapter.notifyGroupChanged(position)
                    updateSelectionUi()
                }
            })
            // Although set inside the adapter's apply block, this registers on the item animator:
            // when a remove animation ends, the whole list is rebound after a delay.
            animator.setOnRemoveFinishedListener {
                scheduleRefresh()
            }
            setWhiteChildActionListener(object : TrashWhiteChildItemViewHolder.WhiteChildActionListener {
                override fun onChildSelectChanged(groupPosition: Int, childPositionInGroup: Int, isChecked: Boolean, group: TrashGroup, child: TrashChild) {
                    presenter.onChildSelectChanged(groupPosition, childPositionInGroup, isChecked, group, child)
                    adapter.notifyGroupChanged(groupPosition)
                    updateSelectionUi()
                }

                override fun onChildRemove(groupPosition: Int, childPositionInGroup: Int, group: TrashGroup, child: TrashChild, isRemoveWhiteListItem: Boolean) {
                    // A selected child is deselected through the presenter before removal, so the
                    // selection state no longer includes it.
                    if (child.isSelect) {
                        presenter.onChildSelectChanged(groupPosition, childPositionInGroup, false, group, child)
                    }
                    if (isRemoveWhiteListItem) {
                        presenter.removeWhiteListItem(child.packageName, child.path, child.cacheType, child.trashType)
                    }
                    cleanTrashItem(child)
                    // The adapter is notified of the removal before the child leaves childList.
                    animator.setAnimateRemove(true)
                    adapter.notifyChildRemoved(groupPosition, childPositionInGroup)
                    group.childList.remove(child)
                    if (group.childList.size == 0) {
                        // The group's adapter position is looked up while the group is still in
                        // dataGroup, and only then is it removed, so an emptied group disappears
                        // with its last child.
                        adapter.notifyItemRemoved(adapter.getGroupAdapterPosition(groupPosition))
                        adapter.dataGroup.remove(group)
                    }
                    updateSelectionUi()
                }
            })

        }
        trashRecyclerView.apply {
            // Inside apply, a bare adapter would mean RecyclerView.adapter, so the activity's
            // field is reached through the qualified this.
            adapter = this@TrashWhiteListActivity.adapter
        }
        adapter.initGroupState()
        // For an empty list this passes -1.
        adapter.setLastGroupIndex(groupList.size - 1)
        runLayoutAnimation()
        updateSelectionUi()
    }

    // Refreshes the whole list once the item animator's change duration has passed
    private fun scheduleRefresh() {
        trashRecyclerView.apply {
            // Waiting changeDuration lets the remove animation run before notifyDataSetChanged
            // rebinds every row.
            postDelayed({ notifyAdapterChanged() }, animator.changeDuration)
        }
    }

    private fun notifyAdapterChanged() {
        // Logs at error level with a fixed tag before the full rebind.
        Log.e("xxxx", "Invalid item position -------- 数据刷新")
        adapter.notifyDataSetChanged()
    }

    private fun cleanTrashItem(child: TrashChild) {
        // Only items whose trashType is not 1 clear TrashScanCache and CleanResultCache; type 1
        // leaves both untouched.
        if (child.trashType != 1) {
            TrashScanCache.clearAll()
            CleanResultCache.clear()
        }
    }

    fun showDeleteDialog() {
        val dialog = TrashWhiteListDeleteDialog()
        dialog.setListener { isDelete, deleteIds ->
            if (isFinishing) {
                return@setListener
            }
            if (deleteIds.isNullOrEmpty()) {
                return@setListener
            }
            reportEvent("WhiteList_SelectAll_Delete_Deleting_Show")
            ToastUtils.showShortToast(getString(R.string.whitelist_RemoveSuccess))
            val groupIterator = adapter.dataGroup.iterator()
            while (groupIterator.hasNext()) {
                val group = groupIterator.next()
                val childList = group.childList
                childList.iterator().apply {
                    while (hasNext()) {
                        val child = next()
                        // Children are matched by size, the value getSelectedSizes collected, so
                        // every child whose size appears in deleteIds is removed; the iterator's
                        // remove avoids a ConcurrentModificationException.
                        if (deleteIds.contains(child.size)) {
                            remove()
                            cleanTrashItem(child)
                        }
                    }
                }
                // Called once per group, after its children are pruned, with positions 0, 0 and a
                // null child.
                presenter.onChildSelectChanged(0, 0, false, group, null)
                if (group.childList.size == 0) {
                    groupIterator.remove()
                }
            }
            // Bulk removal rebinds the whole list instead of animating each item.
            adapter.notifyDataSetChanged()
            updateSelectionUi()
            reportEvent("WhiteList_SelectAll_Deleted_Show")
        }
        dialog.setDeleteIds(getSelectedSizes())
        dialog.showDialog(supportFragmentManager)
    }

    // Collects the size of each selected child, group by group in list order; returns an empty
    // list when nothing is selected.
    fun getSelectedSizes(): MutableList<Long> {
        val groupList = adapter.dataGroup
        val ids = mutableListOf<Long>()
        groupList.forEach { group ->
            group.childList.forEach { child ->
                if (child.isSelect) {
                    ids.add(child.size)
                }
            }
        }
        return ids
    }

    fun getSelectState() = selectState

    override fun onRightClick() {
        super.onRightClick()
        // Entering edit mode shows the selection bar, turns the right button into Cancel and
        // selects everything; leaving it hides the bar but keeps the current selections.
        if (layout_select.visibility == View.GONE) {
            reportEvent("WhiteList_SelectAll_Click")
            titleBar.setPageRightBtn(this, -1, R.string.Cancel)
            layout_select.visibility = View.VISIBLE
            adapter.setAllSelected(true)
            adapter.setEditMode(true)
            updateSelectionUi()
        } else {
            titleBar.setPageRightBtn(this, -1, R.string.Picturecleaning_Recycle_Selectall)
            layout_select.visibility = View.GONE
            adapter.setEditMode(false)
        }
    }

    fun setSelectState(state: Int) {
        this.selectState = state
    }

    fun updateSelectionUi() {
        // Starts at all-selected and drops to partial when any group's status is not 2; a status
        // sum of 0 then means none. Example: statuses 2, 0, 0 give partial with sum 2, button
        // enabled; all 0 give none, button disabled. With no groups, the sum is 0, so the state is
        // none and the empty view appears.
        selectState = 2
        var totalSize = 0
        adapter.dataGroup.forEach { group ->
            if (group.status != 2) {
                setSelectState(1)
            }
            totalSize += group.status
        }

        if (totalSize == 0) {
            selectState = 0
            btnRemove.isEnabled = false
        } else {
            btnRemove.isEnabled = true
        }
        when (selectState) {
            0 -> iv_select_all.setImageResource(R.drawable.ic_un_choose)
            1 -> iv_select_all.setImageResource(R.drawable.ic_2_choose)
            2 -> iv_select_all.setImageResource(R.drawable.ic_choose)
        }

        if (adapter.dataGroup.size == 0) {
            showEmptyView()
        }
    }

    fun runLayoutAnimation() {
        val controller = AnimationUtils.loadLayoutAnimation(applicationContext, R.anim.layout_animation_from_right)
        trashRecyclerView.layoutAnimation = controller
        // The adapter was set just before this is called in onWhiteListLoaded; rebinding and then
        // scheduling makes the rows enter with the layout animation.
        trashRecyclerView.adapter!!.notifyDataSetChanged()
        trashRecyclerView.scheduleLayoutAnimation()
    }

    fun showEmptyView() {
        emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.whitelist_None)
        emptyView.visibility = View.VISIBLE
        // A clickable view consumes touches, so taps on the empty view do not reach the list
        // beneath it.
        emptyView.isClickable = true
        titleBar.setPageRightInVisible()
    }

    fun initLayoutManager() {
        // Stored in the lateinit field declared below, which is assigned only here.
        layoutManager = LinearLayoutManager(this)
        trashRecyclerView.layoutManager = layoutManager
    }

    private lateinit var layoutManager: LinearLayoutManager


}
