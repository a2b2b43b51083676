/*
 * Settings screen for the browser with three rows: clean-history interval, search engine and font
 * size. setupViews colors the status and title bars, initData fills each row's summary from stored
 * values, and initListeners wires the rows to onClick. A click opens one of three dialogs, each
 * created on first use and reused after that. The dialog reports the user's pick through its
 * listener callback, which logs an event and refreshes that row's text. Only a font change sets
 * RESULT_OK, so the calling screen can tell the font was changed.
 */
package com.cylerix.android.browser.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.browser.R

import app.util2.ClickUtils
import app.util2.PreferenceHelper
import app.browser.util.BrowserUtils
import app.browser.dialog.CacheTimeDialog
import app.browser.dialog.FontSizeDialog
import app.browser.dialog.SearchEngineDialog

class BrowserSetActivity : BaseActivity(), View.OnClickListener, CacheTimeDialog.CacheTimeListener,
    SearchEngineDialog.SearchEngineListener, FontSizeDialog.FontSizeListener {
    /**
     * Each dialog field stays null until its row is first clicked, then holds one instance for the
     * activity's lifetime.
     */
    private var cleanHistoryDialog: CacheTimeDialog? = null
    private var searchEngineDialog: SearchEngineDialog? = null
    private var fontSizeDialog: FontSizeDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_browser_set

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        statusBarView?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.bg_browser_main
            )
        )
        titleBar.setBarBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.bg_browser_main
            )
        )
        titleBar.setSubPageTitle(R.string.PrivateBrowser_Home_More_Setting)
    }

    override fun initData() {
        // Fallbacks apply when nothing is stored: "Google.com" for the engine and 100 for the
        // font, shown as "100%".
        setCleanHistoryText(BrowserUtils.getCleanCacheTime())
        setSearchEngineText(PreferenceHelper.getInstance().getString("search_engine", "Google.com"))
        setFontSizeText(PreferenceHelper.getInstance().getInt("font_size", 100))
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.rl_time)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_search)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_font)?.setOnClickListener(this)
    }

    /**
     * The dialog hands back the chosen code, and only the label is refreshed here.
     */
    override fun onCacheTimeSelected(cacheTime: Int) {
        reportEvent("Browser_Setting_CleanHistory_Changed")
        setCleanHistoryText(cacheTime)
    }

    override fun onEngineSelected(searchEngine: String) {
        reportEvent("Browser_Setting_SearchSet_Changed")
        setSearchEngineText(searchEngine)
    }

    override fun onFontSizeSelected(fontSize: Int) {
        reportEvent("Browser_Setting_Font_Changed")
        // RESULT_OK is set on the font path only; the clean-history and search-engine callbacks
        // leave the activity result unchanged.
        setResult(Activity.RESULT_OK)
        setFontSizeText(fontSize)
    }

    override fun initExtras() {
    }

    private fun setSearchEngineText(engineName: String) {
        findViewById<TextView>(R.id.tv_search)?.text = engineName
    }

    private fun setCleanHistoryText(cacheTime: Int) {
        // Maps the stored code to a label: 1, 2 and 3 pick the 30, 60 and 180 strings, while 0 or
        // any other value falls back to the 0 string.
        val res = when (cacheTime) {
            1 -> {
                R.string.Traceless_cache_30
            }
            2 -> {
                R.string.Traceless_cache_60
            }
            3 -> {
                R.string.Traceless_cache_180
            }
            else -> {
                R.string.Traceless_cache_0
            }
        }
        findViewById<TextView>(R.id.tv_time)?.setText(res)
    }

    private fun setFontSizeText(fontSize: Int) {
        // Shows the value as a percentage, so 120 becomes "120%".
        findViewById<TextView>(R.id.tv_font)?.text = "${fontSize}%"
    }

    override fun onClick(v: View?) {
        // Drops a click that ClickUtils reports as too soon after the previous one, guarding
        // against a double tap opening a dialog twice.
        if (ClickUtils.isFastDoubleClick()) return
        // A null view or an id not listed below falls through with nothing done.
        when (v?.id) {
            R.id.rl_time -> {
                reportEvent("Browser_Setting_CleanHistory_Click")
                showCleanHistoryDialog()
            }

            R.id.rl_search -> {
                reportEvent("Browser_Setting_SearchSet_Click")
                showSearchEngineDialog()
            }

            R.id.rl_font -> {
                reportEvent("Browser_Setting_Font_Click")
                showFontSizeDialog()
            }

        }
    }

    /**
     * 显示清理浏览记录弹框
     */
    private fun showCleanHistoryDialog() {
        if (cleanHistoryDialog == null) {
            cleanHistoryDialog = CacheTimeDialog().setListener(this)
        }
        // Because the same instance is reused across clicks, restoreChoice is called before every
        // show, not only when the dialog is created.
        cleanHistoryDialog?.restoreChoice()
        cleanHistoryDialog?.showDialog(supportFragmentManager)
    }

    private fun showSearchEngineDialog() {
        if (searchEngineDialog == null) {
            searchEngineDialog = SearchEngineDialog().setEngineListener(this)
        }
        // Same pattern as the clean-history dialog: restore the reused dialog's state, then show
        // it.
        searchEngineDialog?.restoreSelection()
        searchEngineDialog?.showDialog(supportFragmentManager)
    }

    private fun showFontSizeDialog() {
        if (fontSizeDialog == null) {
            fontSizeDialog = FontSizeDialog().setListener(this)
        }
        // The font dialog likewise restores its progress before each show.
        fontSizeDialog?.restoreProgress()
        fontSizeDialog?.showDialog(supportFragmentManager)
    }
}
