/*
 * Lets the user choose Google or Baidu as the search engine. The choice is stored in PrefsManager
 * under "search_engine" and passed to a SearchEngineListener. initData marks the saved engine
 * using the check images cb_0 (Google) and cb_1 (Baidu). A tap moves the mark at once, then saves,
 * notifies and dismisses after a short delay.
 */
package app.browser.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.ui.base.BaseDialogFragment
import app.util2.ClickUtils
import app.util2.PrefsManager
import com.cylerix.android.browser.R

class SearchEngineDialog : BaseDialogFragment(), View.OnClickListener {

    private var engineListener: SearchEngineListener? = null

    interface SearchEngineListener {
        fun onEngineSelected(engine: String)
    }

    override fun getLayoutId(): Int = R.layout.dialog_search_engine

    override fun initView(view: View) {

    }

    override fun initData() {
        restoreSelection()
    }

    override fun initListeners() {
        view?.findViewById<RelativeLayout>(R.id.rl_search_engine_dialog)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.btn_google)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.btn_baidu)?.setOnClickListener(this)
    }

    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean = false

    override fun onClick(v: View?) {
        if (ClickUtils.isFastDoubleClick()) return
        when (v?.id) {
            // Tapping the root layout closes the dialog without changing the saved engine.
            R.id.rl_search_engine_dialog -> dismiss()
            R.id.btn_google -> {
                showGoogleChecked()
                // The 200 ms delay lets the moved check mark be seen before the dialog closes.
                v?.postDelayed({
                    PrefsManager.getInstance().put("search_engine", "Google.com")
                    engineListener?.onEngineSelected("Google.com")
                    dismiss()
                }, 200L)
            }
            R.id.btn_baidu -> {
                showBaiduChecked()
                v?.postDelayed({
                    PrefsManager.getInstance().put("search_engine", "Baidu.com")
                    engineListener?.onEngineSelected("Baidu.com")
                    dismiss()
                }, 200L)
            }
        }
    }

    private fun showGoogleChecked() {
        // context!! requires the fragment to be attached when this runs.
        view?.findViewById<ImageView>(R.id.cb_0)?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_choose))
        view?.findViewById<ImageView>(R.id.cb_1)?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_un_choose))
    }

    private fun showBaiduChecked() {
        view?.findViewById<ImageView>(R.id.cb_0)?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_un_choose))
        view?.findViewById<ImageView>(R.id.cb_1)?.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_choose))
    }

    fun restoreSelection() {
        // With nothing saved, the default "Google.com" marks Google. Any other stored value leaves
        // both images as the layout defines them.
        val savedEngine = PrefsManager.getInstance().get("search_engine", "Google.com")
        when (savedEngine) {
            "Google.com" -> showGoogleChecked()
            "Baidu.com" -> showBaiduChecked()
        }
    }

    fun setEngineListener(listener: SearchEngineListener?): SearchEngineDialog {
        // Returns this so calls can be chained.
        engineListener = listener
        return this
    }
}
