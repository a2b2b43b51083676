/*
 * Shows five selectable rows for a cache-clearing time setting, one for each value from 0 to 4.
 * Tapping a row moves the check mark to that row at once. About 200 ms later it stores the value
 * under "clean_cache_time" in PrefsManager, reports it to the listener and closes the dialog.
 * Tapping the outer layout closes the dialog without storing anything. During data setup the check
 * mark is placed from BrowserUtils.getCleanCacheTime(), so the dialog opens on the value that call
 * returns.
 */
package app.browser.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.util2.ClickUtils
import app.browser.util.BrowserUtils
import app.ui.base.BaseDialogFragment
import app.util2.PrefsManager
import com.cylerix.android.browser.R

class CacheTimeDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Optional. When it is null the choice is still stored, but no one is told. It can be set
     * directly or through setListener.
     */
    @JvmField
    var listener: CacheTimeListener? = null

    interface CacheTimeListener {
        fun onCacheTimeSelected(time: Int)
    }

    override fun getLayoutId() = R.layout.dialog_clean_cache_time

    override fun initListeners() {
        view?.findViewById<RelativeLayout>(R.id.rl_clean_cache_time_dialog)
            ?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.ll_0)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.ll_1)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.ll_2)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.ll_3)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.ll_4)?.setOnClickListener(this)
    }

    override fun initData() {
        restoreChoice()
    }

    /**
     * Returning false leaves every key event, including Back, to the dialog's default handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        // Clicks that ClickUtils.isFastClick flags are dropped before any icon change or delayed
        // save is queued.
        if (ClickUtils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.rl_clean_cache_time_dialog -> {
                dismiss()
            }
            R.id.ll_0 -> {
                showChoice0()
                // The check mark changes at once. Storing, notifying and dismissing wait 200 ms on
                // the row view's handler, so the new mark is visible before the dialog closes.
                v.postDelayed({
                    selectOption0()
                }, 200)

            }
            R.id.ll_1 -> {
                showChoice1()
                v.postDelayed({
                    selectOption1()
                }, 200)

            }
            R.id.ll_2 -> {
                showChoice2()
                v.postDelayed({
                    selectOption2()
                }, 200)
            }
            R.id.ll_3 -> {
                showChoice3()
                v.postDelayed({
                    selectOption3()
                }, 200)

            }
            R.id.ll_4 -> {
                showChoice4()
                v.postDelayed({
                    selectOption4()
                }, 200)
            }
        }
    }

    /**
     * Each selectOption method writes its fixed value, tells the listener, then dismisses. For
     * example, tapping ll_3 stores 3 and calls onCacheTimeSelected(3).
     */
    private fun selectOption0() {

        PrefsManager.instance.putInt("clean_cache_time", 0)
        listener?.onCacheTimeSelected(0)
        dismiss()
    }

    private fun selectOption1() {

        PrefsManager.instance.putInt("clean_cache_time", 1)
        listener?.onCacheTimeSelected(1)
        dismiss()
    }

    private fun selectOption2() {
        PrefsManager.instance.putInt("clean_cache_time", 2)
        listener?.onCacheTimeSelected(2)
        dismiss()
    }

    private fun selectOption3() {
        PrefsManager.instance.putInt("clean_cache_time", 3)
        listener?.onCacheTimeSelected(3)
        dismiss()
    }

    private fun selectOption4() {
        PrefsManager.instance.putInt("clean_cache_time", 4)
        listener?.onCacheTimeSelected(4)
        dismiss()
    }

    /**
     * Clears all five check icons. context!! throws if the fragment is not attached, so this
     * method and the showChoice methods must run while it is attached.
     */
    private fun resetChoiceIcons() {
        view?.findViewById<ImageView>(R.id.cb_0)
            ?.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_un_choose
                )
            )
        view?.findViewById<ImageView>(R.id.cb_1)
            ?.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_un_choose
                )
            )
        view?.findViewById<ImageView>(R.id.cb_2)
            ?.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_un_choose
                )
            )
        view?.findViewById<ImageView>(R.id.cb_3)
            ?.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_un_choose
                )
            )
        view?.findViewById<ImageView>(R.id.cb_4)
            ?.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_un_choose
                )
            )
    }

    /**
     * Resetting first keeps at most one row marked.
     */
    private fun showChoice0() {
        resetChoiceIcons()
        view?.findViewById<ImageView>(R.id.cb_0)
            ?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_choose))

    }

    private fun showChoice1() {
        resetChoiceIcons()
        view?.findViewById<ImageView>(R.id.cb_1)
            ?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_choose))
    }

    private fun showChoice2() {
        resetChoiceIcons()
        view?.findViewById<ImageView>(R.id.cb_2)
            ?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_choose))
    }

    private fun showChoice3() {
        resetChoiceIcons()
        view?.findViewById<ImageView>(R.id.cb_3)
            ?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_choose))
    }

    private fun showChoice4() {
        resetChoiceIcons()
        view?.findViewById<ImageView>(R.id.cb_4)
            ?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_choose))
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setListener(listener: CacheTimeListener): CacheTimeDialog {
        this.listener = listener
        return this
    }

    fun restoreChoice() {

        // A value outside 0..4 matches no branch and leaves every row unmarked.
        when (BrowserUtils.getCleanCacheTime()) {
            0 -> {
                showChoice0()
            }
            1 -> {
                showChoice1()
            }
            2 -> {
                showChoice2()
            }
            3 -> {
                showChoice3()
            }
            4 -> {
                showChoice4()
            }
        }
    }
    override fun initView(view: View?) {
    }
}
