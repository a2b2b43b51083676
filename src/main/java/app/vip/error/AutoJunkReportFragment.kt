/*
 * Reports automatically cleaned junk. It reads the stored total size and day count from
 * PrefsManager, shows the total as a value and a unit, and fills the description with the average
 * size per day.
 */
package app.vip.error

import android.os.Bundle
import android.view.View
import app.base.ui.BaseFragment
import app.util2.PrefsManager
import app.util2.StorageUtils
import app.util3.SizeFormatUtil
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.fragment_auto_junk_file_report.*

class AutoJunkReportFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_auto_junk_file_report

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
    }

    override fun initData() {
        reportEvent("AutoClean_ReportTab_Show")
        val size = PrefsManager.getInstance().getLong("auto_junk_file_size", 0L)
        val sizeModel = StorageUtils.toSizeInfo(size)
        tv_size.text = SizeFormatUtil.formatSizeValue(sizeModel)
        tv_unit.text = sizeModel.unit

        // Long divided by Int truncates, so a stored 1000 over 3 days gives 333; a missing day
        // count defaults to 1, which makes the average equal the total.
        val daySize = size / PrefsManager.getInstance().getInt("auto_junk_file_day", 1)
        val sizeModel2 = StorageUtils.toSizeInfo(daySize)

        tv_desc?.text = getString(R.string.Subscribe_EveryTimeClean,
                SizeFormatUtil.formatSizeValue(sizeModel2) + sizeModel2.unit)
    }
}
