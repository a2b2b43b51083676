package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.widget.ImageView
import app.clean.model.UseReportManager
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.BaseFloatView

/**
 * The use report shown over the home screen: what the app cleaned, boosted and scanned so far.
 */
class UserReportView(context: Context?) : BaseFloatView(context) {

    override fun getLayoutResourceId(): Int {
        return R.layout.view_user_report
    }

    override fun onBackKeyPressed() {
        dismiss()
    }

    override fun show() {
        super.show()
        findViewById<UseReportContentView>(R.id.report_content).bindData(UseReportManager.getUseReportContent())
        findViewById<ImageView>(R.id.iv_report_close).setOnClickListener { dismiss() }
    }
}
