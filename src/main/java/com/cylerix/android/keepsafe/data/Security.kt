/*
 * Holds a type, a fixed score, a level, a label type and an optional AppInfo list as one entry of
 * a multi-item list.
 */
package com.cylerix.android.keepsafe.data

import com.cylerix.android.keepsafe.data.model.AppInfo
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelrivik.android.base.BaseLocalModel

data class Security(var type: Int, val score: Int, var level: Int = 0, var list: List<AppInfo>? = null, var labelType: Int = 0) : BaseLocalModel(), MultiItemEntity {
    /**
     * Always returns 1, whatever the type and labelType fields hold.
     */
    override fun getItemType(): Int {
        return 1
    }
}
