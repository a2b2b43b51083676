package com.cylerix.android.keepsafe.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.keepsafe.adapter.holder.TrashWhiteChildItemViewHolder
import com.cylerix.android.keepsafe.adapter.holder.TrashWhiteGroupItemViewHolder
import com.cylerix.android.keepsafe.data.model.TrashGroup
import com.honor.myclear.mysjql.R

/**
 * The white list's groups, each followed by its children while expanded. In edit mode the rows
 * show their check marks instead of the child count and the Remove button.
 */
class TrashWhiteListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataGroup = mutableListOf<TrashGroup>()
    private var chooseListener: TrashWhiteGroupItemViewHolder.OnChooseListener? = null
    private var childListener: TrashWhiteChildItemViewHolder.WhiteChildActionListener? = null
    private var editMode = false
    private var lastGroupIndex = -1

    fun setData(groups: List<TrashGroup>) {
        dataGroup.clear()
        dataGroup.addAll(groups)
    }

    fun setOnChooseListener(listener: TrashWhiteGroupItemViewHolder.OnChooseListener?) {
        chooseListener = listener
    }

    fun setWhiteChildActionListener(listener: TrashWhiteChildItemViewHolder.WhiteChildActionListener?) {
        childListener = listener
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    fun setAllSelected(selected: Boolean) {
        dataGroup.forEach { group ->
            group.setChecked(selected)
            group.childList.forEach { it.setSelect(selected) }
        }
        notifyDataSetChanged()
    }

    /** Every group starts expanded. */
    fun initGroupState() {
        dataGroup.forEach { it.isExpand = true }
        notifyDataSetChanged()
    }

    /** The last group's rows keep the list's bottom space free for the Remove button. */
    fun setLastGroupIndex(index: Int) {
        lastGroupIndex = index
    }

    private fun rowCount(group: TrashGroup) = 1 + if (group.isExpand) group.childList.size else 0

    fun getGroupAdapterPosition(groupPosition: Int) = dataGroup.take(groupPosition).sumOf { rowCount(it) }

    fun notifyGroupChanged(groupPosition: Int) {
        notifyItemRangeChanged(getGroupAdapterPosition(groupPosition), rowCount(dataGroup[groupPosition]))
    }

    fun notifyChildRemoved(groupPosition: Int, childPosition: Int) {
        notifyItemRemoved(getGroupAdapterPosition(groupPosition) + 1 + childPosition)
    }

    override fun getItemCount() = dataGroup.sumOf { rowCount(it) }

    /** The group index and the child index in it (-1 for the group's own row) of an adapter position. */
    private fun locate(position: Int): Pair<Int, Int> {
        var start = 0
        dataGroup.forEachIndexed { index, group ->
            val count = rowCount(group)
            if (position < start + count) {
                return Pair(index, position - start - 1)
            }
            start += count
        }
        throw IndexOutOfBoundsException("position $position")
    }

    override fun getItemViewType(position: Int) = if (locate(position).second < 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            TrashWhiteGroupItemViewHolder(inflater.inflate(R.layout.item_trash_white_group, parent, false))
        } else {
            TrashWhiteChildItemViewHolder(inflater.inflate(R.layout.item_trash_white_child, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (groupIndex, childIndex) = locate(position)
        val group = dataGroup[groupIndex]
        if (holder is TrashWhiteGroupItemViewHolder) {
            holder.bindData(groupIndex, group, chooseListener, editMode)
            holder.setItemClickListener {
                group.isExpand = !group.isExpand
                notifyDataSetChanged()
            }
        } else if (holder is TrashWhiteChildItemViewHolder) {
            holder.bindData(groupIndex, childIndex, group, group.childList[childIndex], childListener, editMode)
        }
        val lastRow = groupIndex == lastGroupIndex && position == itemCount - 1
        holder.itemView.setPadding(0, 0, 0, if (lastRow) holder.itemView.resources.getDimensionPixelSize(R.dimen.trash_white_list_bottom_space) else 0)
    }
}
