package app.permission.ui

import android.view.ViewGroup
import app.dimens.BaseListAdapter
import com.cylerix.android.keepsafe.adapter.holder.DangerousPermissionsViewHolder
import com.cylerix.android.keepsafe.data.DangerousPermissionsApp

/**
 * Rows of the apps that hold dangerous permissions.
 */
class DangerousPermissionsAdapter : BaseListAdapter<DangerousPermissionsApp, DangerousPermissionsViewHolder>() {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): DangerousPermissionsViewHolder {
        return DangerousPermissionsViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: DangerousPermissionsViewHolder, data: DangerousPermissionsApp?, position: Int) {
        holder.bindData(data)
    }
}
