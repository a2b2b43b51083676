package app.permission.ui

import android.view.ViewGroup
import app.dimens.BaseListAdapter
import com.cylerix.android.keepsafe.adapter.holder.SelfStartingAppViewHolder
import com.cylerix.android.keepsafe.data.DangerousPermissionsApp

/**
 * Rows of the apps that may start on their own.
 */
class SelfStartingAdapter : BaseListAdapter<DangerousPermissionsApp, SelfStartingAppViewHolder>() {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SelfStartingAppViewHolder {
        return SelfStartingAppViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: SelfStartingAppViewHolder, data: DangerousPermissionsApp?, position: Int) {
        holder.bindData(data)
    }
}
