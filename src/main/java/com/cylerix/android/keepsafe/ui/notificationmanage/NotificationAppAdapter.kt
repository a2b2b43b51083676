/*
 * Backs a sectioned list of apps. setLists takes two lists by reference, and refreshData flattens
 * them into rows: for each non-empty list, a label row and then its apps. convert draws app rows
 * (type 0) with a checkbox and an icon, and every other row as a label. moveApp shifts an app
 * between the two lists and rebuilds the rows, while setEditMode redraws every row with the dark
 * overlay shown or hidden.
 */
package com.cylerix.android.keepsafe.ui.notificationmanage

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.myclear.mysjql.R

class NotificationAppAdapter : BaseMultiItemQuickAdapter<AppInfo, BaseViewHolder>(null) {
    /**
     * setLists assigns the caller's list here rather than copying it, so moveApp's in-place edits
     * are seen by the caller too.
     */
    var onList: MutableList<AppInfo> = ArrayList()
        private set
    var offList: MutableList<AppInfo> = ArrayList()
        private set

    /**
     * When true, each app row shows the bg_note_dark overlay; changing it needs a full redraw,
     * hence notifyDataSetChanged.
     */
    private var editMode: Boolean = false

    init {
        addItemType(0, R.layout.item_note_list)
        addItemType(1, R.layout.item_note_list_label)
        addItemType(2, R.layout.item_note_list_label)
    }

    fun setEditMode(enabled: Boolean) {
        editMode = enabled
        notifyDataSetChanged()
    }

    fun getOnCount(): Int = onList.size

    public override fun convert(helper: BaseViewHolder?, item: AppInfo?) {
        // A null item or any itemType other than 0 falls through to the label branch, so types 1
        // and 2 share it.
        if (item != null && item.itemType == 0) {
            bindAppItem(helper, item)
        } else {
            helper?.setText(R.id.tv_label, item?.label)
        }
    }

    fun bindAppItem(helper: BaseViewHolder?, item: AppInfo) {
        val shadowView = helper?.getView<View>(R.id.bg_note_dark)
        shadowView?.visibility = if (editMode) View.VISIBLE else View.GONE

        helper?.setText(R.id.app_name, item.appName)
        helper?.setChecked(R.id.cb_app, item.isNotified)

        val iconView = helper?.getView<ImageView>(R.id.app_icon)
        val icon = AppInstallReceiver.getAppIcon(item.packageName)
        if (icon == null) {
            iconView?.setImageDrawable(null)
        } else {
            iconView?.setImageDrawable(icon)
        }
    }

    fun setLists(context: Context, offAppList: MutableList<AppInfo>, onAppList: MutableList<AppInfo>) {
        offList = offAppList
        onList = onAppList
        AppInfo.APP_LABEL_1.label = context.getString(R.string.Notificationbarcleanup_Unopened)
        AppInfo.APP_LABEL_2.label = context.getString(R.string.homepage_txt_blocknotifications4)
        refreshData()
    }

    fun refreshData() {
        val dataList = ArrayList<AppInfo>()
        if (offList.size > 0) {
            dataList.add(AppInfo.APP_LABEL_1)
            dataList.addAll(offList)
        }
        if (onList.size > 0) {
            dataList.add(AppInfo.APP_LABEL_2)
            dataList.addAll(onList)
        }
        setNewData(dataList)
    }

    /**
     * With fromOff true the app leaves onList for the top of offList; with false it goes the other
     * way.
     */
    fun moveApp(appInfo: AppInfo, fromOff: Boolean) {
        if (fromOff) {
            onList.remove(appInfo)
            offList.add(0, appInfo)
        } else {
            offList.remove(appInfo)
            onList.add(0, appInfo)
        }
        refreshData()
    }
}
