package com.cylerix.android.keepsafe.widget

import android.content.Context
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.BaseFloatView

/**
 * Over the auto-start settings of a maker without a guide of its own: the animated steps.
 */
class OtherAutoStartPermissionView(context: Context?) : BaseFloatView(context) {

    override fun getLayoutResourceId(): Int {
        return R.layout.view_other_auto_start_permission
    }

    override fun onBackKeyPressed() {
        dismiss()
    }
}
