/*
 * Shows a short result message for a finished task and then closes itself. The task type and two
 * text values come from the launching intent, and the type decides which string goes into
 * tvResult. A background timer then waits a fixed time, plus an extra half second when
 * ABTestManager.isAdMediationInsertOff() is true, and finishes the screen on the main thread.
 */
package com.cylerix.android.keepsafe.ui.simple

import android.os.Bundle
import app.util2.StorageUtils
import app.util3.ABTestManager
import app.util3.SizeFormatUtil
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.activity_handle_over.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DecimalFormat
import java.util.Locale

class HandleOverActivity : BaseActivity() {

    companion object {
        /**
         * Base wait in milliseconds before the screen closes itself; setupViews may add 500 to it.
         */
        val delayMillis: Long = 1000L
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_handle_over
    }

    override fun initExtras() {
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        hideTitleBarContainer()
        hideTitleBar()
        // Both extras default to "0", so the numeric branches below still parse a number when the
        // caller leaves an extra out.
        var data1 = intent.getStringExtra("data1") ?: "0"
        var data2 = intent.getStringExtra("data2") ?: "0"
        // With no type extra, the when block is skipped and tvResult keeps its layout text; the
        // screen still closes on the timer.
        val type = intent?.getSerializableExtra("type") as OverType?
        type?.apply {
            when (this) {
                OverType.Clean -> {
                    // A cleaned size of 10 or less shows the fixed Content2 text instead of a
                    // size. A larger value goes through StorageUtils.toSizeInfo and is printed as
                    // label, number and unit.
                    if (data2.toLong() <= 10) {
                        tvResult.text = getString(R.string.Home_CleanResult_Content2)
                    } else {
                        val sizeInfo = StorageUtils.toSizeInfo(data2.toLong())
                        tvResult.text = String.format(Locale.ENGLISH, "%s %s%s",
                                getString(R.string.JunkFiles_CleaningResultContent),
                                SizeFormatUtil.formatSizeValue(sizeInfo),
                                sizeInfo.unit
                        )
                    }
                }
                OverType.AccelerateClean -> {
                    // The second value is doubled before formatting. For example, data2 = "600"
                    // gives 1200, which formatSize turns into "1.17GB".
                    tvResult.text = getString(R.string.PhoneBoost_Result_FreeMemoryResult, data1, formatSize(data2.toLong() * 2))
                }
                OverType.AccelerateBest -> tvResult.text = getString(R.string.Home_CleanResult_Content2)
                OverType.Power -> tvResult.text = getString(R.string.PowerSaving_Closed, data1)
                OverType.CPU -> {
                    if (data1.toLong() == 0L) {
                        tvResult.text = getString(R.string.CPUCooling_Content1)
                    } else {
                        tvResult.text = getString(R.string.PowerSaving_Closed, data1)
                    }
                }
                OverType.Security ->  tvResult.text = getString(R.string.safety_txt_addressed, data1)
                else -> {

                }
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            // The wait is 1000 ms, or 1500 ms when the ad mediation check returns true.
            val delay = if (ABTestManager.isAdMediationInsertOff()) 500 else 0
            delay(delayMillis + delay)
            withContext(Dispatchers.Main) {
                // The screen is finished unless it is already finishing or destroyed.
                if (!this@HandleOverActivity.isActivityDestroyed()) {
                    finish()
                }
            }
        }

    }

    /**
     * The override does not call super, so the back key does nothing and the timer is the only way
     * the screen closes.
     */
    override fun onBackPressed() {

    }

    /**
     * Values up to and including 1024 are printed as whole megabytes, such as "1024MB". Larger
     * values are divided by 1024 and printed with two decimals, such as 1536 giving "1.50GB".
     */
    fun formatSize(sizeMb: Long): String {
        if (sizeMb > 1024) {
            val df = DecimalFormat("###.00")
            return "${df.format(sizeMb / 1024.0)}GB"
        } else {
            return "${sizeMb}MB"
        }
    }

}
