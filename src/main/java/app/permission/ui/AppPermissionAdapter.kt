package app.permission.ui

import android.view.ViewGroup
import app.dimens.BaseListAdapter
import com.cylerix.android.keepsafe.adapter.holder.AppDetailViewHolder
import com.cylerix.android.keepsafe.data.PermissionsApp

/**
 * Rows of the permission kinds that one app holds.
 */
class AppPermissionAdapter : BaseListAdapter<PermissionsApp, AppDetailViewHolder>() {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): AppDetailViewHolder {
        return AppDetailViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: AppDetailViewHolder, data: PermissionsApp?, position: Int) {
        holder.bindData(data)
    }
}
