/*
 * Binds the detail rows of one trash child into list items, each with a name, an icon, a formatted
 * size and, for non-app rows, a selection toggle. Tapping a row opens one of two dialogs: an
 * app-info dialog for type 0 rows, or otherwise a whitelist/clean dialog built from CommonDialog
 * and WhitelistItemView. Selections and clean decisions go out through CleanCallback with the
 * adapter's current group and child, and setGroup and setChild can replace both. On dismiss, the
 * item view's expanded flag decides whether the row is whitelisted and removed from trash.
 */
package com.cylerix.android.keepsafe.adapter

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView

import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.data.local.helper.TrashWhiteListInfoDaoHelper
import com.cylerix.android.keepsafe.data.model.TrashChild
import com.cylerix.android.keepsafe.data.model.TrashGroup
import com.cylerix.android.keepsafe.data.model.TrasjChildDetails
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper

import app.util2.StorageUtils
import analytics.event2.EventTracker
import app.clean.trash.CleanAnimator
import app.clean.trash.TrashManager
import app.dialog3.WhitelistItemView
import app.util3.SizeFormatUtil

class TrasjChildDetailsAdapter(data: List<TrasjChildDetails>,
                               group: TrashGroup,
                               private var child: TrashChild,
                               private val listener: TrasjChildDetailsAdapter.CleanCallback?,
                               animator: CleanAnimator) :
		BaseQuickAdapter<TrasjChildDetails, BaseViewHolder>(R.layout.item_trasj_child_details, data) {
	/**
	 * Mutable and read when a click happens, so after a setGroup even rows that are already bound
	 * report the new group.
	 */
	private var group: TrashGroup

	/**
	 * The owner implements this; onCleanConfirmed also receives a Runnable that refreshes this
	 * adapter once the owner has changed the data.
	 */
	interface CleanCallback {
		fun onSelectionChanged(select: Boolean, group: TrashGroup, child: TrashChild, data: TrasjChildDetails)
		fun onCleanConfirmed(group: TrashGroup, child: TrashChild, data: TrasjChildDetails, showCleanState: Boolean, applyTrashCleanAnimator: Runnable?)
	}

	init {
		this.group = group
	}


	override fun convert(baseViewHolder: BaseViewHolder, data: TrasjChildDetails) {
		// Trash type 0 marks an app row, which shows its name inside the JunkContent string and
		// its own icon; all other types share one generic icon.
		if (data.getTrashType() == 0) {
			baseViewHolder.setText(
					R.id.tv_name,
					baseViewHolder.itemView.resources.getString(R.string.JunkFiles_JunkContent, data.getName())
			)
			baseViewHolder.setImageDrawable(R.id.iv_icon, data.icon)

		} else {
			baseViewHolder.setImageResource(R.id.iv_icon, R.drawable.garbage_ic_moregarbage1)
			var cacheTypeName = data.getCacheTypeName()
			// The label falls back from the cache type name to the cache type and then to the
			// path, each tried only when the one before is null.
			cacheTypeName = cacheTypeName ?: data.getCacheType()
			cacheTypeName = cacheTypeName ?: data.getPath()
			baseViewHolder.setText(R.id.tv_name, cacheTypeName)
		}
		baseViewHolder.setText(R.id.item_file_size, formatSize(data.getSize()))
		// App rows hide the toggle, so only non-app rows can be selected from this list.
		baseViewHolder.setVisible(R.id.iv_choose, data.getTrashType() != 0)
		val ivChoose = baseViewHolder.getView(R.id.iv_choose) as ImageView
		// Restores the state from the model, because item views are recycled across rows.
		ivChoose.setSelected(data.isSelect())
		ivChoose.setOnClickListener(View.OnClickListener { v: View? ->
			ivChoose.setSelected(!ivChoose.isSelected())
			// The view flips first and its new state is then copied into the model before the
			// callback fires, so both agree when the owner reacts.
			data.setSelect(ivChoose.isSelected())
			listener?.onSelectionChanged(ivChoose.isSelected(), this@TrasjChildDetailsAdapter.group, child, data)
		})
		baseViewHolder.itemView.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				if (data.getTrashType() == 0) {
					CommonDialog().setTitle(data.getName())
							.setContent(baseViewHolder.itemView.resources.getString(R.string.whitelist_Size)
									+ StorageUtils.formatSize(data.getSize()))
							.setListener(object : CommonDialog.ButtonListener {
								override fun onConfirm(code: Int?) {
									// Confirm opens the system settings page for the app's package
									// instead of cleaning anything.
									PermissionsHelper.openAppSettings(mContext as BaseActivity, 0, data.getPackageName())
								}

								override fun onCancel(code: Int?) {}
							}).setConfirmTextRes(R.string.whitelist_Clean).showDialog((mContext as BaseActivity?)!!.supportFragmentManager)
				} else {
					this@TrasjChildDetailsAdapter.showCleanDialog(group, child, data, mContext)
				}
			}
		})
	}

	private fun formatSize(size: Long): String {
		val sizeInfo = StorageUtils.toSizeInfo(size)
		// The value and the unit are joined with no separator between them.
		return SizeFormatUtil.formatSizeValue(sizeInfo) + sizeInfo.unit
	}

	private fun trackEvent(name: String, context: Context) {
		EventTracker.trackEventDelayedWithContext(name, context)
	}

	private fun addToWhiteList(data: TrasjChildDetails) {
		TrashWhiteListInfoDaoHelper.getInstance().add(data)
		// Holds just this row's path.
		val realDeletes = ArrayList<String>()
		if (!realDeletes.contains(data.getPath())) realDeletes.add(data.getPath())
		TrashManager.getInstance().removeFromTrash(realDeletes, false)
	}


	private fun showCleanDialog(group: TrashGroup, child: TrashChild, data: TrasjChildDetails, context: Context) {
		// Handed to the owner so it can refresh this list after it has removed or whitelisted the
		// item.
		val applyTrashCleanAnimator = Runnable {
			notifyDataSetChanged()
		}
		L.v(String.format(" , data:%s", child))
		val dialog = CommonDialog()
		val itemView = WhitelistItemView(context, data!!)
		// Closing the dialog in the added state whitelists the item
		dialog.setOnDismissListener { _: DialogInterface? ->
			if (!itemView.expanded)
				// Dismissing while not in the added state leaves the item in trash and calls
				// nothing.
				return@setOnDismissListener
			addToWhiteList(data)
			// showCleanState is false here, which marks this as a whitelist result rather than a
			// clean.
			this@TrasjChildDetailsAdapter.listener?.onCleanConfirmed(group, child, data, false, applyTrashCleanAnimator)
		}
		// Runs when the user taps Add: it sets expanded, switches the item view to its remove
		// state and gives the dialog a single Complete button, and the inner handler reverses all
		// three so a later dismiss does nothing.
		val cancelListener = View.OnClickListener { v: View? ->
			trackEvent("JunkFiles_Cache_WhiteListDialoge_Add_Click", context)
			itemView.expanded = true
			itemView.showRemoveState(View.OnClickListener {
				itemView.showAddButton()
				dialog.showDoubleButtons()
				itemView.expanded = false
				trackEvent("JunkFiles_Cache_WhiteListDialoge_Added_Cancel_Click", context)
			})
			dialog.setSingleButtonText(R.string.whitelist_Complete)
		}
		// Type 1 shows the added-state layout and type 4 a single count; for any other type
		// neither is called, so the Add handler is never attached.
		if (child.getTrashType() == 1) {
			itemView.showAddedState(cancelListener)
		} else if (child.getTrashType() == 4) {
			itemView.showSingleCount(cancelListener)
		}
		dialog.setTitle(child.name).setConfirmTextRes(R.string.whitelist_Clean).setCustomView(itemView.rootView).setListener(object : CommonDialog.ButtonListener {
			override fun onConfirm(code: Int?) {
				// Confirm cleans only when the item was not just added; in the added state it only
				// logs, and the dismiss listener does the whitelisting.
				if (!itemView.expanded) {
					trackEvent("JunkFiles_Cache_WhiteListDialoge_Clean_Click", context)
					listener?.onCleanConfirmed(group, child, data, true, applyTrashCleanAnimator)
				} else {
					trackEvent("JunkFiles_Cache_WhiteListDialoge_Added_Click", context)
				}
			}

			override fun onCancel(code: Int?) {
				trackEvent("JunkFiles_Cache_WhiteListDialoge_Cancle_Click", context)
			}
		})
		// The context must be a BaseActivity, because the dialog needs its fragment manager.
		dialog.showDialog((context as BaseActivity).getSupportFragmentManager())
		trackEvent("JunkFiles_Cache_WhiteListDialoge_Show", context)
	}

	fun getGroup(): TrashGroup {
		return group
	}

	fun getListener(): TrasjChildDetailsAdapter.CleanCallback? {
		return listener
	}

	fun getChild(): TrashChild {
		return child
	}

	/**
	 * Does not rebind rows, but handlers that are already bound read the new child when tapped.
	 */
	fun setChild(data: TrashChild) {
		child = data
	}

	fun setGroup(group: TrashGroup) {
		this.group = group
	}

}
