/*
 * Recycler adapter that shows each PermissionsApp as a two-line row, with both strings looked up
 * by permissionType.
 */
package app.permission.ui

import android.content.Context
import app.util3.BaseRecyclerAdapter
import app.util3.BaseViewHolder2
import app.util3.PermissionChecker
import com.cylerix.android.keepsafe.data.PermissionsApp
import com.honor.myclear.mysjql.R

class PermissionAdapter(context: Context, list: List<PermissionsApp>) :
    BaseRecyclerAdapter<PermissionsApp>(context, list) {
    /**
     * Returns the layout resource id as the view type, so every row shares one type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_app_detail2
    }


    override fun bindItem(holder: BaseViewHolder2, item: PermissionsApp, position: Int, isSelect: Boolean) {
        // PermissionChecker is asked with true for the tv_title text and with false for the tv_bom
        // text, for the same permissionType.
        holder.setTextById(R.id.tv_title, context.getString(PermissionChecker.getPermissionTitleRes(item.permissionType, true)))
        holder.setTextById(R.id.tv_bom, context.getString(PermissionChecker.getPermissionTitleRes(item.permissionType, false)))
    }
}
