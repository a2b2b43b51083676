/*
 * Inflates a title layout into this FrameLayout and sets its text once from the constructor
 * string. The title property is initialized before init runs, so initView already sees the value.
 */
package com.cylerix.android.keepsafe.widget

import android.widget.FrameLayout
import android.widget.TextView

import com.cylerix.android.keepsafe.R as AppR
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.RxBaseActivity

class PermissionTitleView(activity: RxBaseActivity, title: String) : FrameLayout(activity) {
    private var title: String = title
    init {
        initView()
    }

    fun initView() {
        inflate(context, R.layout.view_permission_controll_item_title, this)
        findViewById<TextView>(AppR.id.tvTitle).text = title
    }
}
