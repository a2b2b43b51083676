/*
 * Binds a list of app rows and label rows, where six item types map onto three layouts, for
 * picking which apps are notified. Type 0 rows show an app's name, icon and checkbox, plus a hint
 * that opens a tips dialog for two packages. Types 3 to 5 are hidden group labels whose checked
 * state is recomputed from the app rows after them on each bind. The type 2 label then ANDs the
 * stored states of the rows at the tracked label positions, so callers must keep those positions
 * in step with the data.
 */
package com.cylerix.android.keepsafe.ui.informationprotection

import android.view.View
import android.widget.ImageView
import app.base.ui.AppContext
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class InformationProtectionAppAdapter : BaseMultiItemQuickAdapter<AppInfo, BaseViewHolder>(null)  {
    init {
        // Types 1 and 2 share one label layout and types 3 to 5 share another, so each of those
        // layouts must hold the ids that convert looks up.
        addItemType(0, com.honor.myclear.mysjql.R.layout.item_note_list2)
        addItemType(1, com.honor.myclear.mysjql.R.layout.item_note_list_label)
        addItemType(2, com.honor.myclear.mysjql.R.layout.item_note_list_label)
        addItemType(3, com.honor.myclear.mysjql.R.layout.item_note_list_label_two)
        addItemType(4, com.honor.myclear.mysjql.R.layout.item_note_list_label_two)
        addItemType(5, com.honor.myclear.mysjql.R.layout.item_note_list_label_two)
    }

    /**
     * Position used by refreshPendingItem, which rebinds the row after it, so the default -1
     * rebinds position 0.
     */
    var pendingPosition = -1
    /**
     * Positions of the group label rows read by the type 2 label and by refreshLabelsAfter; -1
     * means that position is not tracked.
     */
    var firstLabelPosition = -1
    var secondLabelPosition = -1
    var thirdLabelPosition = -1
    /**
     * Controls the bg_note_dark overlay in bindAppItem; set it through setEditMode so that rows
     * are rebound.
     */
    private var editMode: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: AppInfo?) {
        if (item != null && item.getItemType() == 0) {
            bindAppItem(helper, item)
        } else {
            // This runs before the null check, so a null item sets tv_label to null through the
            // safe call.
            helper?.setText(com.honor.myclear.mysjql.R.id.tv_label, item?.label)
            if (item == null) {
                return
            }
            if (item.getItemType() == 1) {
                helper?.getView<View>(com.honor.myclear.mysjql.R.id.cb_app)?.visibility = View.GONE
            } else if (item.getItemType() == 2) {
                helper?.getView<View>(com.honor.myclear.mysjql.R.id.cb_app)?.visibility = View.VISIBLE

                // The label is checked only when every tracked group label is checked
                if (firstLabelPosition != -1 || secondLabelPosition != -1 || thirdLabelPosition != -1) {
                    // Each branch ANDs only the positions that are set. For example, first=3,
                    // second=-1 and third=9 checks the label only if rows 3 and 9 are both
                    // checked. A null item reads as unchecked. If all three are -1, the outer test
                    // fails and isNotified keeps its stored value.
                    if (firstLabelPosition != -1 && secondLabelPosition != -1 && thirdLabelPosition != -1) {
                        val firstSelect = getItem(firstLabelPosition)?.isNotified == true
                        val secondSelect = getItem(secondLabelPosition)?.isNotified == true
                        val thirdSelect = getItem(thirdLabelPosition)?.isNotified == true
                        item.isNotified = firstSelect && secondSelect && thirdSelect
                    } else if (firstLabelPosition != -1 && secondLabelPosition != -1 && thirdLabelPosition == -1) {
                        val firstSelect = getItem(firstLabelPosition)?.isNotified == true
                        val secondSelect = getItem(secondLabelPosition)?.isNotified == true
                        item.isNotified = firstSelect && secondSelect
                    } else if (firstLabelPosition == -1 && secondLabelPosition != -1 && thirdLabelPosition != -1) {
                        val secondSelect = getItem(secondLabelPosition)?.isNotified == true
                        val thirdSelect = getItem(thirdLabelPosition)?.isNotified == true
                        item.isNotified = secondSelect && thirdSelect
                    } else if (firstLabelPosition != -1 && secondLabelPosition == -1 && thirdLabelPosition != -1) {
                        val firstSelect = getItem(firstLabelPosition)?.isNotified == true
                        val thirdSelect = getItem(thirdLabelPosition)?.isNotified == true
                        item.isNotified = firstSelect && thirdSelect
                    } else if (firstLabelPosition != -1 && secondLabelPosition == -1 && thirdLabelPosition == -1) {
                        val firstSelect = getItem(firstLabelPosition)?.isNotified == true
                        item.isNotified = firstSelect
                    } else if (firstLabelPosition == -1 && secondLabelPosition != -1 && thirdLabelPosition == -1) {
                        val secondSelect = getItem(secondLabelPosition)?.isNotified == true
                        item.isNotified = secondSelect
                    } else if (firstLabelPosition == -1 && secondLabelPosition == -1 && thirdLabelPosition != -1) {
                        val thirdSelect = getItem(thirdLabelPosition)?.isNotified == true
                        item.isNotified = thirdSelect
                    }
                }
                // The group rows' values are those stored at their last bind, so this row is
                // current only after they have been rebound.
                helper?.setChecked(com.honor.myclear.mysjql.R.id.cb_app, item.isNotified)
            } else if (item.getItemType() == 3 || item.getItemType() == 4 || item.getItemType() == 5) {
                // Group labels are collapsed; their checked state mirrors the apps of the group
                val itemContainer = helper?.itemView
                val layoutParams = itemContainer?.layoutParams
                // Zero height hides the row but keeps it in the data, so positions still count it.
                layoutParams?.height = 0
                itemContainer?.layoutParams = layoutParams
                item.isNotified = isGroupNotified(item.getItemType())
                helper?.setChecked(com.honor.myclear.mysjql.R.id.cb_app, item.isNotified)
            }
        }
    }

    /**
     * Tries third, then second, then first, and rebinds the row after the first label whose
     * position is below index. For example, first=2, second=8, third=-1 and index=10 rebinds 9. If
     * no label lies below index, nothing is rebound here. The pending row is then rebound 20 ms
     * later in every case.
     */
    fun refreshLabelsAfter(index: Int) {
        if (-1 != thirdLabelPosition && index > thirdLabelPosition) {
            notifyItemChanged(thirdLabelPosition + 1)
        } else if (-1 != secondLabelPosition && index > secondLabelPosition) {
            notifyItemChanged(secondLabelPosition + 1)
        } else if (-1 != firstLabelPosition && index > firstLabelPosition) {
            notifyItemChanged(firstLabelPosition + 1)
        }
        AppContext.postDelayed({ refreshPendingItem(this) }, 20)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // Rebinds every row, because each app row's overlay reads the flag.
        notifyDataSetChanged()
    }

    fun bindAppItem(helper: BaseViewHolder?, item: AppInfo) {
        val backgroundView = helper?.getView<View>(com.honor.myclear.mysjql.R.id.bg_note_dark)
        backgroundView?.visibility = if (editMode) View.VISIBLE else View.GONE
        helper?.setText(com.honor.myclear.mysjql.R.id.app_name, item.appName)
        helper?.setChecked(com.honor.myclear.mysjql.R.id.cb_app, item.isNotified)
        val icon = helper?.getView<ImageView>(com.honor.myclear.mysjql.R.id.app_icon)
        val iconDrawable = AppInstallReceiver.getAppIcon(item.packageName)
        if (null != iconDrawable) {
            icon?.setImageDrawable(iconDrawable)
        } else {
            // Clearing the icon stops a recycled holder from keeping the previous app's icon.
            icon?.setImageDrawable(null)
        }
        // Both hint branches pass true to setGone and attach their own text and dialog. The else
        // branch passes false, which resets a recycled holder that showed a hint.
        if (item.packageName == "com.whatsapp") {
            helper?.setGone(com.honor.myclear.mysjql.R.id.ivHint, true)
            helper?.setGone(com.honor.myclear.mysjql.R.id.tvAppHint, true)
            helper?.setText(com.honor.myclear.mysjql.R.id.tvAppHint, com.honor.myclear.mysjql.R.string.InformationProtection_About2)
            helper?.getView<View>(com.honor.myclear.mysjql.R.id.ivHint)?.setOnClickListener { showWhatsAppTips(this, it) }
        } else if (item.packageName == "com.facebook.orca") {
            helper?.setGone(com.honor.myclear.mysjql.R.id.ivHint, true)
            helper?.setGone(com.honor.myclear.mysjql.R.id.tvAppHint, true)
            helper?.setText(com.honor.myclear.mysjql.R.id.tvAppHint, com.honor.myclear.mysjql.R.string.InformationProtection_About1)
            helper?.getView<View>(com.honor.myclear.mysjql.R.id.ivHint)?.setOnClickListener { showFacebookTips(this, it) }
        } else {
            helper?.setGone(com.honor.myclear.mysjql.R.id.ivHint, false)
            helper?.setGone(com.honor.myclear.mysjql.R.id.tvAppHint, false)
        }
    }

    /**
     * Finds the first row of labelType, then walks the app rows after it until the next non-app
     * row. It returns false at the first unchecked app and true only if at least one app followed.
     * For example, [label, on, on, label] gives true, while [label, label] or a missing label
     * gives false.
     */
    fun isGroupNotified(labelType: Int): Boolean {
        var matched = false
        var allSelected = false
        for (data in data) {
            if (!matched && data.getItemType() == labelType) {
                matched = true
            } else if (matched) {
                if (data.getItemType() == 0) {
                    if (!data.isNotified) {
                        return false
                    }
                    allSelected = true
                } else {
                    break
                }
            }
        }
        return allSelected
    }

    companion object {
        private fun refreshPendingItem(adapter: InformationProtectionAppAdapter) {
            adapter.notifyItemChanged(adapter.pendingPosition + 1)
        }

        /**
         * Shows a one-button tips dialog tied to the context's lifecycle; the listener ignores
         * both buttons.
         */
        private fun showFacebookTips(adapter: InformationProtectionAppAdapter, v: View) {
            val dialog = CommonDialog()
            dialog.setContentRes(com.honor.myclear.mysjql.R.string.InformationProtection_TipsContent2)
            dialog.setConfirmTextRes(com.honor.myclear.mysjql.R.string.dialog_btn_confirm)
            dialog.registerLifecycle(adapter.mContext)
            dialog.showIn(adapter.mContext)
            dialog.setListener(object : CommonDialog.ButtonListener {
                override fun onConfirm(value: Int?) {}
                override fun onCancel(value: Int?) {}
            })
        }

        /**
         * Same as showFacebookTips with different text, but without registerLifecycle.
         */
        private fun showWhatsAppTips(adapter: InformationProtectionAppAdapter, v: View) {
            val dialog = CommonDialog()
            dialog.setContentRes(com.honor.myclear.mysjql.R.string.InformationProtection_TipsContent3)
            dialog.setConfirmTextRes(com.honor.myclear.mysjql.R.string.dialog_btn_confirm)
            dialog.showIn(adapter.mContext)
            dialog.setListener(object : CommonDialog.ButtonListener {
                override fun onConfirm(value: Int?) {}
                override fun onCancel(value: Int?) {}
            })
        }
    }
}
