/*
 * Lets the user preview and pick a font scale in percent with a seek bar. Moving the bar only
 * updates the percentage label and the sample text. The value is stored under "font_size" and
 * passed to the listener only when the outer layout is tapped, which also closes the dialog.
 * During data setup the stored value, 100 by default, is loaded into both the preview and the bar.
 */
package app.browser.dialog

import android.content.DialogInterface
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import app.util2.ClickUtils
import app.ui.base.BaseDialogFragment
import app.util2.PrefsManager
import com.cylerix.android.browser.R

class FontSizeDialog : BaseDialogFragment(), View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

    @JvmField
    var listener: FontSizeListener? = null

    interface FontSizeListener {
        fun onFontSizeSelected(size: Int)
    }

    override fun getLayoutId() = R.layout.dialog_font_size

    override fun initListeners() {
        view?.findViewById<SeekBar>(R.id.seek_bar)?.setOnSeekBarChangeListener(this)
        view?.findViewById<RelativeLayout>(R.id.rl_font_size_dialog)
            ?.setOnClickListener(this)
    }

    override fun initData() {
        restoreProgress()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        if (ClickUtils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.rl_font_size_dialog -> {
                // Falls back to 100 if the seek bar cannot be found.
                val progress = view?.findViewById<SeekBar>(R.id.seek_bar)?.progress ?: 100
                PrefsManager.instance.putInt("font_size", progress)
                listener?.onFontSizeSelected(progress)
                dismiss()
            }
        }
    }

    fun setListener(listener: FontSizeListener): FontSizeDialog {
        this.listener = listener
        return this
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updateFontSizePreview(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    private fun updateFontSizePreview(progress: Int) {
        view?.findViewById<TextView>(R.id.tv_100)?.text = "$progress%"
        // Integer math scales a 15 sp base, so sizes step in whole sp. For example, 130 gives
        // 1950/100 = 19, and 100 gives 15.
        view?.findViewById<TextView>(R.id.tv_content)?.textSize = (15 * progress / 100).toFloat()
    }

    fun restoreProgress() {
        val fontSize = PrefsManager.instance.getInt("font_size", 100)
        updateFontSizePreview(fontSize)
        // setProgress with an animate flag exists only from API 24. On older versions the bar
        // jumps straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view?.findViewById<SeekBar>(R.id.seek_bar)?.setProgress(fontSize, true)
        } else {
            view?.findViewById<SeekBar>(R.id.seek_bar)?.setProgress(fontSize)
        }
    }
    override fun initView(view: View?) {
    }
}
