/*
 * Maps a RiskFile to one of four list item types for a multi-type adapter, choosing ad, app, risk
 * or safe from its file type and risk flag.
 */
package com.cylerix.android.keepsafe.data.model

import com.cylerix.android.keepsafe.service.RiskFile
import com.chad.library.adapter.base.entity.MultiItemEntity

class RiskFileEntity(val riskFile: RiskFile) : MultiItemEntity {

    companion object {
        /**
         * 安全文件
         */
        const val TYPE_SAFE = 1

        /**
         * 危险文件
         */
        const val TYPE_RISK = 2

        /**
         * 文件关联的应用
         */
        const val TYPE_APP = 3

        /**
         * 广告
         */
        const val TYPE_AD = 4
    }

    override fun getItemType(): Int {
        // The ad check runs first, so fileType -1 always gives TYPE_AD whatever the risk flag;
        // only types other than -1 and 1 fall through to the risk flag, e.g. fileType 0 with risk
        // true gives TYPE_RISK.
        if (riskFile.fileType == -1) {
            return TYPE_AD
        }

        return if (riskFile.fileType == 1) {
            TYPE_APP
        } else if (riskFile.risk) {
            TYPE_RISK
        } else {
            TYPE_SAFE
        }
    }
}
