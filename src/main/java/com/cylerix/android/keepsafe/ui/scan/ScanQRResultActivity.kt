/*
 * Displays the decoded content of one QR scan, styles the screen by its threat type, and records
 * the scan in history. start passes the content under "result" and the type under "data". initData
 * reads both, styles the views through applyResultStyle, and stores a ScanHistoryModel with the
 * current time. The action button follows the same type: safe and unknown results open the content
 * as a URL, -1 copies it to the clipboard, and any other type hides the button.
 */
package com.cylerix.android.keepsafe.ui.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.ClickUtils
import app.util2.ClipboardUtils
import app.util2.EmptyUtils
import app.util3.ToastUtils
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.data.local.helper.ScanHistoryDaoHelper
import com.cylerix.android.keepsafe.data.model.ScanHistoryModel
import com.cylerix.android.keepsafe.data.net.model.CheckSiteModel
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R as AppR
import com.tencent.shadow.core.runtime.UriConverter
import java.text.SimpleDateFormat
import java.util.Date

class ScanQRResultActivity : BaseActivity() {

    /**
     * Set from the intent in initData; -1 also stands for a missing "data" extra.
     */
    var resultType: Int = -1
        private set
    private val historyHelper = ScanHistoryDaoHelper()

    companion object{
        fun start(context: Context, result: String, type: Int){
            val intent = Intent(context, ScanQRResultActivity::class.java)
            intent.putExtra("data", type)
            intent.putExtra("result", result)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return AppR.layout.activity_scan_result
    }

    override fun initExtras() {
    }

    override fun initListeners() {
        // Back reopens the scanner and closes this screen rather than simply returning.
        findViewById<TextView>(R.id.txv_back).setOnClickListener {
            startActivityByClass(ScanQRActivity::class.java)
            finish()
        }
        findViewById<TextView>(R.id.txv_bower).setOnClickListener {
            // Other types need no case here because applyResultStyle hides this button for them.
            when (resultType) {
                CheckSiteModel.THREAT_TYPE_SAFE, CheckSiteModel.THREAT_TYPE_UNKNOWN -> {
                    openUrl(intent.getStringExtra("result") ?: "")
                }
                -1 -> {
                    ClipboardUtils.copyToClipboard(this, intent.getStringExtra("result"))
                    // The clipboard copy happens on every tap; ClickUtils only throttles the
                    // toast.
                    if (!ClickUtils.isFastClick())
                        ToastUtils.showShortToastRes(AppR.string.scanqrcode_txt_17)
                }
            }
        }
    }

    override fun initData() {
        resultType = intent.getIntExtra("data" , -1)
        findViewById<TextView>(R.id.txv_content).text = intent.getStringExtra("result")
        applyResultStyle(resultType)

        // SimpleDateFormat with only a pattern formats in the device's default locale and time
        // zone, down to seconds.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Each call stores a new record. The content is read back from the TextView, so a null
        // "result" extra is saved as an empty string.
        historyHelper.insertScanHistoryModel(ScanHistoryModel(findViewById<TextView>(R.id.txv_content).text.toString(), sdf.format(Date(System.currentTimeMillis())),resultType))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        this.setDefaultBackground()
        titleBar.setSubPageTitle(AppR.string.scanqrcode_txt_1)
        titleBar.setPageRightBtn(this, AppR.drawable.icon_history, -1)
    }

     fun applyResultStyle(result: Int?) {
         // A null type returns early and leaves the layout's styling untouched.
         result ?: return
        // These defaults are what the -1 case keeps, because that branch only changes the button
        // text.
        var imgRes = AppR.drawable.icon_scan_1
        var resultRes = AppR.string.scanqrcode_txt_15
        var bgRes = AppR.color.scan_result_1
        var textRes = AppR.string.no_data
        var textColorRes = sg.bigo.ads.R.color.black

        when (result) {
            CheckSiteModel.THREAT_TYPE_SAFE -> {
                imgRes = AppR.drawable.icon_scan_1
                resultRes = AppR.string.scanqrcode_txt_7
                bgRes = AppR.color.scan_result_1
                textRes = AppR.string.scanqrcode_txt_8
                textColorRes = sg.bigo.ads.R.color.black
            }
            CheckSiteModel.THREAT_TYPE_UNKNOWN -> {
                imgRes = AppR.drawable.icon_scan_2
                resultRes = AppR.string.scanqrcode_txt_9
                bgRes = AppR.color.scan_result_2
                textRes = AppR.string.scanqrcode_txt_10
                textColorRes = sg.bigo.ads.R.color.black
            }
            -1 -> {
                findViewById<TextView>(R.id.txv_bower).text = getString(AppR.string.scanqrcode_txt_16)
            }
            else -> {
                // Any type other than safe, unknown or -1 gets the third style and loses the
                // button, so no open or copy action is offered.
                imgRes = AppR.drawable.icon_scan_3
                resultRes = AppR.string.scanqrcode_txt_11
                bgRes = AppR.color.scan_result_3
                textRes = AppR.string.scanqrcode_txt_12
                textColorRes = AppR.color.scan_result_4
                findViewById<TextView>(R.id.txv_bower).visibility = View.GONE
            }
        }

        findViewById<ImageView>(R.id.img_result).setImageResource(imgRes)
        findViewById<TextView>(R.id.txv_result).text = getString(resultRes)
        findViewById<TextView>(R.id.txv_content).setBackgroundColor(
            ContextCompat.getColor(this, bgRes)
        )
        findViewById<TextView>(R.id.txv_content).setTextColor(
            ContextCompat.getColor(this, textColorRes)
        )
        findViewById<TextView>(R.id.txv_show_result).text = getString(textRes)
        findViewById<TextView>(R.id.txv_show_result).setTextColor(
            ContextCompat.getColor(this, textColorRes)
        )
    }

    fun openUrl(url: String) {
        // Empty content returns at once, with no toast or copy.
        if (EmptyUtils.isEmpty(url)) return
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = UriConverter.parse(url)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            // When starting the activity throws, for example an ActivityNotFoundException because
            // no app handles the URI, the URL is copied instead. The exception message is then
            // shown together with the string used after a copy.
            e.printStackTrace()
            ClipboardUtils.copyToClipboard(this, url)
            ToastUtils.showLongToast(e.message + ". " + resources.getString(AppR.string.scanqrcode_txt_17))
        }
    }

    override fun onRightClick() {
        super.onRightClick()
        startActivityByClass(ScanQRHistoryActivity::class.java)
    }

}
