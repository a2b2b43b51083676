/*
 * Runs an in-app browser screen that either opens a URL passed in the launching intent or, when
 * none is given, shows a search page with saved search history and a hot-keyword list loaded
 * through the presenter. Typed text, history taps and hot-list taps all lead to openUrlOrSearch or
 * search. Those load either an https-normalized URL or a search-engine query into the web view,
 * which then replaces the search page. currentUrl keeps the first URL loaded, because every later
 * write is guarded by an emptiness check, and onBackPressed uses it to decide when to leave. The
 * single button beside the address field either clears the text or reloads the page, depending on
 * isRefreshMode as last set by setSearchMode.
 */
package com.cylerix.android.browser.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.browser.R
import com.cylerix.android.browser.adapter.BrowserTopListAdapter
import com.cylerix.android.browser.adapter.HistoryAdapter
import com.cylerix.android.browser.bean.KeywordList
import com.cylerix.android.browser.net.model.BrowserGetHotwordsModel
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelrivik.android.base.coustom.widget.web.BrowserWebView
import com.pelrivik.android.base.utils.L
import app.util2.ClickUtils
import app.util2.EmptyUtils
import app.util2.PreferenceHelper
import app.util2.ToastUtils
import app.device2.DebugConfig
import app.browser.dialog.MenuDialog
import app.browser.util.BrowserUtils
import app.browser.util.NoChangeItemAnimator
import analytics.event2.EventTracker
import browser.home.HotwordsApi
import browser.home.HotwordsPresenter
import browser.home.HotwordsView
import app.base.lib.common.view.web.client.BaseWebViewClient
import kotlinx.android.synthetic.main.activity_browser_top_list.*
import java.net.URLEncoder
import java.util.Locale

class BrowserTopListActivity : BaseActivity(), HotwordsView, TextWatcher, View.OnClickListener, MenuDialog.MenuListener, HistoryAdapter.OnDeleteListener {

    companion object {
    }

    /**
     * Created in initExtras and null before that, so every use goes through a safe call.
     */
    private var presenter: HotwordsApi? = null
    private var topListAdapter: BrowserTopListAdapter? = null
    private var historyAdapter: HistoryAdapter? = null
    /**
     * Updated by the load listener's onReceivedTitle and passed to the menu as the bookmark title.
     */
    private var pageTitle: String? = null
    /**
     * Root of back navigation: it is taken from the intent, or else from the first page, URL or
     * search loaded, and is never overwritten once it is non-empty.
     */
    private var currentUrl: String? = null
    private var menuDialog: MenuDialog? = null
    /**
     * Written only by setSearchMode and read by onClick: true makes the address button reload the
     * page, false makes it clear the field.
     */
    private var isRefreshMode: Boolean = false
    /**
     * Kept as fields so that removeCallbacks can cancel the exact instance that was posted before
     * it is posted again.
     */
    private val refreshOrDelStopRunnable = Runnable { runOnUiThread { iv_refresh_or_del?.clearAnimation() } }
    private val refreshStopRunnable = Runnable { runOnUiThread { iv_refresh?.clearAnimation() } }

    override fun getLayoutId(): Int {
        return R.layout.activity_browser_top_list
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        statusBarView?.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_browser_main))
        hideTitleBar()
        initWebView()
    }

    override fun initListeners() {
        edt_url?.addTextChangedListener(this)
        // Focusing a field that already holds text shows the button in clear mode, not refresh
        // mode.
        edt_url?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val url = edt_url?.text?.toString()
                if (EmptyUtils.isNotEmpty(url)) {
                    setSearchMode(true, false)
                }
            }
        }
        // Blank or whitespace-only input is ignored; returning false leaves the IME's default
        // handling of the action in place.
        edt_url?.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_GO == actionId || EditorInfo.IME_ACTION_NEXT == actionId) {
                val urlOrKeyword = edt_url?.text?.toString()?.trim()
                if (EmptyUtils.isNotEmpty(urlOrKeyword)) {
                    hideKeyboard()
                    showWebView()
                    openUrlOrSearch(urlOrKeyword!!, true)
                }
            }
            return@setOnEditorActionListener false
        }
        iv_del_history?.setOnClickListener(this)
        rl_refresh?.setOnClickListener(this)
        iv_refresh?.setOnClickListener(this)
        iv_refresh_or_del?.setOnClickListener(this)
        iv_url_icon?.setOnClickListener(this)
        iv_menu?.setOnClickListener(this)
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no
        // hide-on-scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            recyclerview?.setOnScrollChangeListener { _, _, _, _, _ ->
                hideKeyboard()
            }
        // Taps are debounced with isFastDoubleClick, and the item's keyword is sent through
        // search, which records it and loads the search URL.
        topListAdapter?.setOnItemClickListener { _, _, position ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            // A missing item is ignored, and so is an item without a keyword.
            val item = topListAdapter?.getItem(position) ?: return@setOnItemClickListener
            item.keyword?.let {
                reportEvent("Browser_HotListItem_Click")
                search(it)
            }
        }
        // History items are the keyword strings themselves, so a tap searches that exact text
        // again.
        historyAdapter?.setOnItemClickListener { _, _, position ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            val item = historyAdapter?.getItem(position) ?: return@setOnItemClickListener
            reportEvent("Browser_Search_HistoryItem_Click")
            search(item)
        }
    }

    override fun initExtras() {
        presenter = HotwordsPresenter(this, this)
    }

    override fun initData() {
        currentUrl = intent.getStringExtra("intent_url")
        if (EmptyUtils.isNotEmpty(currentUrl)) {
            showWebView()
            // Focus stays off for the first 1000 ms while the passed URL is shown and loaded;
            // after that focus is allowed again and the keyboard is hidden.
            edt_url?.isFocusable = false
            edt_url?.isFocusableInTouchMode = false
            edt_url?.setText(currentUrl)
            openUrlOrSearch(currentUrl!!, false)
            edt_url?.postDelayed({
                edt_url?.isFocusable = true
                edt_url?.isFocusableInTouchMode = true
                hideKeyboard()
            }, 1000L)
        } else {
            // With no URL in the intent, the search page is built: history first, then the hot
            // list with a spinning refresh icon, a hotword request, and the field focused after
            // 800 ms.
            reportEvent("Browser_Search_Show")
            initHistoryView()
            loadHistory()
            recyclerview?.layoutManager = LinearLayoutManager(this@BrowserTopListActivity)
            recyclerview?.itemAnimator = NoChangeItemAnimator()
            topListAdapter = BrowserTopListAdapter()
            recyclerview?.adapter = topListAdapter
            startRefreshAnimation()
            presenter?.loadHotwords(true)
            focusUrlDelayed(800)
        }
    }

    /**
     * Re-reads edt_url when the delay ends and does nothing if the view is gone by then.
     */
    private fun focusUrlDelayed(delayMillis: Long) {
        edt_url?.postDelayed({
            val editText = edt_url
            if (editText != null) {
                editText.requestFocus()
                KeyboardUtils.showSoftInput(editText)
            }
        }, delayMillis)
    }

    private fun hideKeyboard() {
        edt_url?.let {
            it.clearFocus()
            KeyboardUtils.hideSoftInput(it)
        }
    }

    /**
     * Patterns.WEB_URL also accepts hosts without a scheme, so "example.com" counts as a URL,
     * while text containing spaces does not and is treated as a search keyword.
     */
    private fun isUrl(url: String?): Boolean {
        return url != null && Patterns.WEB_URL.matcher(url).matches()
    }

    /**
     * Only the exact stored value "Baidu.com" selects the Baidu prefix; any other value, including
     * the default, gives the Google prefix, and loadSearchUrl appends the encoded keyword to it.
     */
    private fun getSearchUrl(): String {
        val engineName = PreferenceHelper.getInstance().getString("search_engine", "Google.com")
        return if ("Baidu.com" == engineName) {
            "https://m.baidu.com/s?word="
        } else {
            "https://www.google.com/search?q="
        }
    }

    /**
     * A null model means the network gave nothing, so the presenter's cached hotwords are shown
     * instead. The spinner stops at once for network data and after 3000 ms for cached data. Only
     * the first 10 items are shown, so a list of 15 displays items 0 to 9, and an empty list hides
     * the whole hot-list section.
     */
    override fun showHotwords(model: BrowserGetHotwordsModel?) {
        val isRequestNet = model != null
        // Cancels any pending stop first, so exactly one stop runnable stays queued.
        iv_refresh?.removeCallbacks(refreshStopRunnable)
        iv_refresh?.postDelayed(refreshStopRunnable, if (isRequestNet) 0L else 3000L)
        var mList = model ?: presenter?.getCachedHotwords()
        if (EmptyUtils.isNotEmpty(mList?.data)) {
            mList?.data?.let {
                if (it.size > 10) {
                    topListAdapter?.setNewData(it.subList(0, 10))
                } else {
                    topListAdapter?.setNewData(it)
                }
            }
            EventTracker.trackEventAndPropertyDelayed("Browser_HotList_Loaded", if (isRequestNet) "Load_Network" else "Load_Local")
            setTopVisible(true)
        } else {
            setTopVisible(false)
        }
    }

    /**
     * An error leaves the current list as it is and only lets the spinner run 3000 ms before
     * stopping.
     */
    override fun showHotwordsError(isReadLocalCache: Boolean?) {
        iv_refresh?.removeCallbacks(refreshStopRunnable)
        iv_refresh?.postDelayed(refreshStopRunnable, 3000L)
    }

    /**
     * History keywords are laid out with a FlexboxLayoutManager, and the adapter reports single
     * deletions back through onDelete.
     */
    private fun initHistoryView() {
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            setFlexDirection(0)
            setJustifyContent(0)
        }
        recyclerview_history.layoutManager = flexboxLayoutManager
        historyAdapter = HistoryAdapter()
        historyAdapter?.setListener(this@BrowserTopListActivity)
        recyclerview_history.adapter = historyAdapter
    }

    private fun initWebView() {
        // Remote debugging of web contents is switched on only when DebugConfig.enabled is set and
        // the API level is 19 or higher.
        if (DebugConfig.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        browser_webview?.initSettings()
        // WebSettings.textZoom is a percentage, so the default 100 leaves page text at normal
        // size.
        val textZoom = PreferenceHelper.getInstance().getInt("font_size", 100)
        setTextZoom(textZoom)
        browser_webview?.setWebViewClient(object : BaseWebViewClient(applicationContext) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                reportEvent("Browser_Page_Loaded")
                // Hands the page's HTML to the JavaScript interface registered as "android"
                browser_webview?.loadUrl("javascript:window.android.showSource(document.body.innerHTML);")
                if (EmptyUtils.isEmpty(currentUrl)) {
                    currentUrl = url
                }
                edt_url?.setText(url)
                iv_refresh?.clearAnimation()
                // Must run after setText: setText fires afterTextChanged, which puts the button in
                // clear mode, and this call switches it back to refresh mode.
                setSearchMode(true, true)
                L.log("asdasdurl:${url}")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                reportEvent("Browser_Page_Requested")
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                reportEvent("Browser_Render_Error")
            }
        })
        browser_webview?.setWebViewOnLoadListener(object : BrowserWebView.OnLoadListener {
            override fun onProgressChanged(newProgress: Int) {
                // Progress below 100 updates and shows the bar; reaching 100 hides it.
                if (newProgress < 100) {
                    browser_loadingBar?.progress = newProgress
                    browser_loadingBar?.visibility = View.VISIBLE
                } else {
                    browser_loadingBar?.visibility = View.GONE
                }
            }

            override fun onReceivedTitle(title: String) {
                pageTitle = title
            }
        })
    }

    /**
     * History is stored under the preference key "keyword" as a KeywordList; at most the first 10
     * entries are shown, and a missing or empty list hides the history section.
     */
    private fun loadHistory() {
        val history = PreferenceHelper.getInstance().getObject("keyword", KeywordList::class.java)
        val mHistoryList = history?.list
        if (EmptyUtils.isNotEmpty(mHistoryList)) {
            mHistoryList?.let {
                if (it.size > 10) {
                    historyAdapter?.setNewData(it.subList(0, 10))
                } else {
                    historyAdapter?.setNewData(it)
                }
            }
        } else {
            hideHistory()
        }
    }

    private fun hideHistory() {
        iv_del_history?.visibility = View.GONE
        tv_history_top?.visibility = View.GONE
        tv_history_top?.visibility = View.GONE
        v_history_line?.visibility = View.GONE
        recyclerview_history?.visibility = View.GONE
    }

    /**
     * Swaps the search page for the web view; no code in this class switches back to the search
     * page.
     */
    private fun showWebView() {
        nsv_web?.visibility = View.GONE
        browser_webview?.visibility = View.VISIBLE
    }

    /**
     * The dialog is created once and reused. Each opening refreshes its mode ("Content" while a
     * page is showing, "Search" otherwise), its forward button, and its bookmark, which is set
     * only when the web view has a URL.
     */
    private fun showMenu() {
        if (menuDialog == null) {
            menuDialog = MenuDialog().setListener(this)
        }
        val eventKey = if (browser_webview?.visibility == View.VISIBLE) {
            "Content"
        } else {
            "Search"
        }
        EventTracker.trackEventAndPropertyDelayed("Browser_Menu_Click", eventKey)
        menuDialog?.setBehaviorType(eventKey)
        menuDialog?.setNextEnabled(browser_webview?.canGoForward() ?: false)
        browser_webview?.url?.let {
            menuDialog?.setBookmark(it, pageTitle)
        }
        menuDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Takes a nullable flag; only true shows the section, and null or false hides it.
     */
    private fun setTopVisible(isVisible: Boolean?) {
        val visible = if (isVisible == true) View.VISIBLE else View.GONE
        rl_refresh?.visibility = visible
        tv_today_top?.visibility = visible
        v_top_line?.visibility = visible
        recyclerview?.visibility = visible
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Any text shows the button in clear mode, empty text hides it, and each edit resets refresh
     * mode to false.
     */
    override fun afterTextChanged(s: Editable?) {
        setSearchMode(s?.isNotEmpty() ?: false, false)
    }

    /**
     * Uses the fast rotation and schedules its own stop after 3000 ms.
     */
    private fun startRefreshOrDelAnimation() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_fast)
        iv_refresh_or_del?.startAnimation(animation)
        iv_refresh_or_del?.postDelayed(refreshOrDelStopRunnable, 3000L)
    }

    private fun startRefreshAnimation() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        iv_refresh?.startAnimation(animation)
        iv_refresh?.postDelayed(refreshStopRunnable, 3000L)
    }

    /**
     * Holds the zoom last applied, so onActivityResult can skip re-applying an unchanged font
     * size.
     */
    private var textZoom = 100

    private fun setTextZoom(textZoom: Int) {
        this.textZoom = textZoom
        browser_webview?.settings?.textZoom = this.textZoom
    }

    /**
     * isEditMode controls only the button's visibility, while isRefreshMode sets both its icon and
     * what a click does; a null argument counts as false.
     */
    private fun setSearchMode(isEditMode: Boolean?, isRefreshMode: Boolean?) {
        this.isRefreshMode = isRefreshMode ?: false
        iv_refresh_or_del?.visibility = if (isEditMode == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val resId = if (this.isRefreshMode) {
            R.drawable.search_ic_refresh
        } else {
            R.drawable.ad_closed
        }
        iv_refresh_or_del?.setImageResource(resId)
    }

    private fun openUrlOrSearch(urlOrKeyword: String, isGo: Boolean) {
        var urlOrKeyword = urlOrKeyword
        if (isUrl(urlOrKeyword)) {
            if (isGo) {
                EventTracker.trackEventAndPropertyDelayed("Browser_SeachBox_Enter_Pressed", "Page")
            }
            // A URL load is not a search, so the last keyword is cleared.
            searchKeyword = ""
            when {
                urlOrKeyword.lowercase(Locale.ROOT).startsWith("https") -> Unit
                urlOrKeyword.lowercase(Locale.ROOT).startsWith("http://") -> urlOrKeyword = "https://" + urlOrKeyword.substring(7)
                urlOrKeyword.lowercase(Locale.ROOT).startsWith("www") -> urlOrKeyword = "https://" + urlOrKeyword
                else -> urlOrKeyword = (if (urlOrKeyword.substringBefore('/').count { it == '.' } == 1) "https://www." else "https://") + urlOrKeyword
            }
            if (EmptyUtils.isEmpty(currentUrl)) {
                currentUrl = urlOrKeyword
            }
            browser_webview?.loadUrl(urlOrKeyword)
        } else {
            if (isGo) {
                EventTracker.trackEventAndPropertyDelayed("Browser_SeachBox_Enter_Pressed", "Search")
            }
            presenter?.search("1", urlOrKeyword)
            loadSearchUrl(urlOrKeyword)
        }
        hideKeyboard()
    }

    private var searchKeyword = ""

    /**
     * Used for history and hot-list taps. It goes straight to refresh mode with a spinning button
     * and reports the search with "2" instead of the "1" used for typed keywords.
     */
    private fun search(keyword: String) {
        hideKeyboard()
        showWebView()
        setSearchMode(true, true)
        startRefreshOrDelAnimation()
        presenter?.search("2", keyword)
        loadSearchUrl(keyword)
    }

    private fun loadSearchUrl(keyword: String) {
        this.searchKeyword = keyword
        BrowserUtils.addSearchKeyword(searchKeyword)
        val encodeUrl = URLEncoder.encode(keyword, "UTF-8")
        val searchUrl = getSearchUrl() + encodeUrl
        if (EmptyUtils.isEmpty(currentUrl)) {
            currentUrl = searchUrl
        }
        browser_webview?.loadUrl(searchUrl)
    }

    /**
     * When there is nothing to go forward to, the menu's next button is disabled instead.
     */
    override fun onNext() {
        if (browser_webview?.canGoForward() == true) {
            browser_webview?.goForward()
        } else {
            menuDialog?.setNextEnabled(false)
        }
    }

    /**
     * Only RESULT_OK results count: code 100 comes back from settings and re-applies a changed
     * font size, and code 101 comes back from bookmarks and loads the returned "bookmark" URL.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK != resultCode) return
        if (100 == requestCode) {
            val fontSize = PreferenceHelper.getInstance().getInt("font_size", 100)
            if (textZoom != fontSize) {
                setTextZoom(fontSize)
            }
        } else if (101 == requestCode) {
            data ?: return
            val bookmark = data.getStringExtra("bookmark") ?: ""
            if (EmptyUtils.isNotEmpty(bookmark)) {
                showWebView()
                edt_url?.setText(bookmark)
                browser_webview?.loadUrl(bookmark)
            }
        }
    }

    override fun onBackPressed() {
        if (EmptyUtils.isEmpty(currentUrl)) {
            finish()
            return
        }
        if (browser_webview?.url == null) {
            finish()
            return
        }
        if (browser_webview?.canGoBack() == true) {
            if (browser_webview?.url != currentUrl) {
                browser_webview?.goBack()
                return
            } else {
                finish()
                return
            }
        } else {
            finish()
            return
        }
    }


    /**
     * One debounce check covers every clickable view in the screen.
     */
    override fun onClick(v: View?) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.iv_del_history -> {
                reportEvent("Browser_Search_History_Clear_Click")
                // Clears the shown list, hides the section and removes the stored keywords.
                historyAdapter?.data?.clear()
                hideHistory()
                BrowserUtils.clearKeywords()
            }
            // A manual refresh requests hotwords with false, where the first load passes true; the
            // result comes back through showHotwords or showHotwordsError.
            R.id.rl_refresh, R.id.iv_refresh -> {
                startRefreshAnimation()
                presenter?.loadHotwords(false)
            }
            R.id.iv_refresh_or_del -> {
                if (isRefreshMode) {
                    reportEvent("Browser_SeachBox_Refresh_Click")
                    startRefreshOrDelAnimation()
                    browser_webview?.reload()
                } else {
                    reportEvent("Browser_SeachBox_Clear_Click")
                    edt_url?.setText("")
                }
            }
            R.id.iv_url_icon -> ToastUtils.showShortToastRes(R.string.Traceless_online_ing)
            R.id.iv_menu -> {
                hideKeyboard()
                showMenu()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        browser_webview?.onResume()
    }

    override fun onPause() {
        // Called before super.onPause so the screen leaves without a transition animation.
        overridePendingTransition(0, 0)
        super.onPause()
        browser_webview?.onPause()
        hideKeyboard()
    }

    /**
     * The web view is torn down only when the activity is really finishing. Its listeners are
     * detached and JavaScript is turned off, then it is removed from cl_main and destroyed;
     * destroy runs only when cl_main is present. Any exception during this is swallowed.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            try {
                iv_refresh?.removeCallbacks(refreshOrDelStopRunnable)
                iv_refresh?.removeCallbacks(refreshStopRunnable)
                browser_webview?.let {
                    it.stopLoading()
                    it.setWebViewOnLoadListener(null)
                    it.webChromeClient = null
                    it.settings.javaScriptEnabled = false
                    it.stopLoading()
                    it.removeAllViews()
                    cl_main?.let { group ->
                        group.removeView(it)
                        it.destroy()
                    }
                }
            } catch (e: Exception) {
            }

        }
    }

    override fun onHome() {
        finish()
    }

    override fun onBookmarks() {
        startActivityForResult(Intent(this@BrowserTopListActivity, BookmarkActivity::class.java), 101)
    }

    override fun onSettings() {
        startActivityForResult(Intent(this@BrowserTopListActivity, BrowserSetActivity::class.java), 100)
    }

    /**
     * Returns RESULT_OK with "intent_is_out" set to true, so the caller can tell a quit apart from
     * an ordinary close.
     */
    override fun onQuit() {
        val intent = Intent()
        intent.putExtra("intent_is_out", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Removes the keyword from stored history when the history adapter reports a deletion.
     */
    override fun onDelete(keyword: String) {
        BrowserUtils.removeSearchKeyword(keyword)
    }

}
