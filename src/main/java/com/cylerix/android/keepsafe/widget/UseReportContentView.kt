/*
 * Report panel that inflates view_report_content into itself from either constructor. Through
 * bindData, it appends six UseReportContentViewItem rows built from one ScanStatistics into the
 * vgContainer layout. Five rows take a type constant plus two statistics values, and one takes a
 * RingState. Rows are appended without clearing, so a second bindData call leaves twelve rows.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.clean.model.ScanStatistics
import app.ui.popup.RingState
import com.honor.myclear.mysjql.R

class UseReportContentView : FrameLayout {
    constructor(context: Context) : super(context) {
        FrameLayout.inflate(context, R.layout.view_report_content, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        FrameLayout.inflate(context, R.layout.view_report_content, this)
    }

    /**
     * Rows are added in call order: junk, boost, app, the ring row, large file, software. The
     * container is looked up again for each row.
     */
    fun bindData(useReportContentData: ScanStatistics) {
        findViewById<LinearLayout>(com.cylerix.android.keepsafe.R.id.vgContainer).addView(UseReportContentViewItem(
                context,
                UseReportContentViewItem.TYPE_JUNK,
                useReportContentData.lastUpdateTime,
                useReportContentData.virusCount
        ))
        findViewById<LinearLayout>(com.cylerix.android.keepsafe.R.id.vgContainer).addView(UseReportContentViewItem(
                context,
                UseReportContentViewItem.TYPE_BOOST,
                useReportContentData.totalSize,
                useReportContentData.cpuScore
        ))
        findViewById<LinearLayout>(com.cylerix.android.keepsafe.R.id.vgContainer).addView(UseReportContentViewItem(
                context,
                UseReportContentViewItem.TYPE_APP,
                useReportContentData.junkSize,
                useReportContentData.batteryScore
        ))
        // Unlike the others, this row has no type constant and gets its three values packed into a
        // fresh RingState.
        findViewById<LinearLayout>(com.cylerix.android.keepsafe.R.id.vgContainer).addView(UseReportContentViewItem(context, RingState().apply {
            timeMillis = useReportContentData.accelerateTime
            ratio = useReportContentData.junkScore
            state = useReportContentData.junkCount
        }))

        findViewById<LinearLayout>(com.cylerix.android.keepsafe.R.id.vgContainer).addView(UseReportContentViewItem(
                context,
                UseReportContentViewItem.TYPE_LARGE_FILE,
                useReportContentData.safeTime,
                useReportContentData.accelerateScore
        ))

        findViewById<LinearLayout>(com.cylerix.android.keepsafe.R.id.vgContainer).addView(UseReportContentViewItem(
                context,
                UseReportContentViewItem.TYPE_SOFTWARE,
                useReportContentData.lastSafeTime,
                useReportContentData.safeScore
        ))
    }
}
