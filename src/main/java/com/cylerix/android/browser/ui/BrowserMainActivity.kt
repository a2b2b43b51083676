/*
 * Drives the private-browser home screen: a four-column grid of up to eight navigation shortcuts,
 * a search box and a menu dialog. Tapping a shortcut or the search box slides the content up and
 * then opens BrowserTopListActivity with request 1000. When that screen returns, the content
 * slides back. The result then either sends the user to the clear screen or stores the URL that
 * enables the menu's Next item. A bookmark picked through request 1002 is fed back into the same
 * slide. Back, Quit and the top list's out flag all open BrowserClearActivity and finish this
 * activity.
 */
package com.cylerix.android.browser.ui

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.browser.R
import com.cylerix.android.browser.net.model.BroswerNavigations
import com.cylerix.android.browser.net.model.BrowserNavigationsModel
import kotlinx.android.synthetic.main.activity_browser_main.*
import app.base.ui.AppContext
import app.dimens.DensityUtils
import app.dimens.BaseListAdapter
import app.util2.ClickUtils
import app.util2.StringUtils
import app.util2.EmptyUtils
import app.browser.navigation.BrowserNavigationsAdapter
import browser.home.NavigationApi
import browser.home.NavigationPresenter
import browser.home.NavigationView
import app.browser.dialog.MenuDialog
import analytics.event2.EventTracker
import app.util.ScreenUtils

class BrowserMainActivity : BaseActivity(),
    NavigationView, MenuDialog.MenuListener {

    /*
    * region Member
    * */
    private var presenter: NavigationApi? = null
    /**
     * Created in setupViews. If it is still null when initListeners runs, the safe call skips
     * registering the item click listener.
     */
    private var adapter: BrowserNavigationsAdapter? = null
    /**
     * Created lazily on the first right-button click and then reused.
     */
    private var popupHelper: MenuDialog? = null
    /**
     * Computed on the first slide and cached. The return animation reuses it, so both move by the
     * same amount.
     */
    private var slideDistance = 0
    /**
     * Set when request 1000 returns so that the following onResume skips the Sum_Browser_Use event
     * once.
     */
    private var returnedFromActivity = false
    /**
     * Holds the URL last returned by the top list. When it is empty, Next is disabled and the
     * search box opens the top list without a URL.
     */
    private var lastSearchUrl = ""
    /*
    * endregion Member
    * */


    override fun getLayoutId(): Int {
        return R.layout.activity_browser_main
    }

    override fun initData() {
        try {
            // Passing null shows the presenter's current data and also triggers a load. Any
            // exception is swallowed.
            showNavigations(null)
        } catch (e: Exception) {

        }
    }

    override fun initListeners() {
        // 首页收藏网站item点击
        adapter?.setOnItemClickListener(BaseListAdapter.OnItemClickListener<BroswerNavigations> { _, navigations, _ ->
            if (ClickUtils.isFastClick()) {
                return@OnItemClickListener
            }
            reportEvent("Browser_Home_Shortcut_Click")
            slideToTopList(navigations.url)
        })

        // 搜索框点击：出现当前搜索框中url的结果界面
        edt_url?.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            reportEvent("Browser_Home_SearchBox_Click")
            slideToTopList(lastSearchUrl)
        }
    }

    override fun initExtras() {
        // The presenter gets this activity both as context and as the NavigationView it reports
        // to.
        presenter = NavigationPresenter(this, this)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        rootLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_browser_main))
        statusBarView?.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_browser_main))
        titleBar?.setBarBackgroundColor(ContextCompat.getColor(this, R.color.bg_browser_main))
        titleBar?.setPageLeftGone()
        titleBar?.setSubPageTitle(R.string.PrivateBrowser_Home_Title)
        titleBar?.setPageRightBtn(this, R.drawable.privatebrowser_ic_more, -1)
        // Four columns with the eight-item cap give at most two rows.
        val gridLayoutManager = GridLayoutManager(this, 4)
        adapter = BrowserNavigationsAdapter()
        recyclerview?.layoutManager = gridLayoutManager
        recyclerview?.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Counts a use on every resume except the one right after returning from the top list.
        if (!returnedFromActivity) {
            reportEvent("Sum_Browser_Use")
        } else {
            returnedFromActivity = false
        }
    }

    private fun openClearActivity() {
        startActivityByClass(BrowserClearActivity::class.java)
        // Passing 0 and 0 removes the transition. finish then takes the home screen off the back
        // stack.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun slideToTopList(url: String?) {
        var i: Int
        // The distance is rl_mid.top plus edt_url.top plus 46 dp. It falls back to 100 dp or 300
        // dp when a view is null. For example, tops of 400 px and 60 px at 3x density give 400 +
        // 60 + 138 = 598 px.
        if (slideDistance <= 0) { // 尚未计算时获取滑动距离
            i = ((if (rl_mid == null) null else rl_mid.top) ?: DensityUtils.dpToPx(
                this,
                100.0f
            )) +
                ((if (edt_url == null) null else edt_url.top)
                    ?: DensityUtils.dpToPx(this, 300.0f)) +
                ScreenUtils.dp2px(46.0f)
            slideDistance = i
        }
        val translateAnimation = TranslateAnimation(0.0f, 0.0f, 0.0f, -slideDistance.toFloat())
        translateAnimation.duration = 200
        // fillAfter keeps the content in its raised position until onActivityResult slides it
        // back.
        translateAnimation.fillAfter = true
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                var intent = Intent(this@BrowserMainActivity, BrowserTopListActivity::class.java)
                // The URL is attached only when it is non-empty, so the top list opens blank
                // otherwise.
                if (StringUtils.isNotEmpty(url)) {
                    intent.putExtra("intent_url", url)
                }

                startActivityForResult(intent, 1000)
                overridePendingTransition(0, 0)
            }

            override fun onAnimationStart(animation: Animation) {
            }

        })
        contentView?.startAnimation(translateAnimation)
    }

    override fun onNext() {
        // Next reopens the top list with the stored URL. When none is stored, the menu item is
        // disabled instead.
        if (StringUtils.isNotEmpty(lastSearchUrl)) {
            slideToTopList(lastSearchUrl)
        } else {
            popupHelper?.setNextEnabled(false)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        var i = requestCode
        super.onActivityResult(i, resultCode, intent)
        if (1000 == i) {
            returnedFromActivity = true

            // This reverses the earlier slide over 520 ms, using the cached slideDistance.
            val translateAnimation =
                TranslateAnimation(0.0f, 0.0f, -slideDistance.toFloat(), 0.0f)
            translateAnimation.duration = 520
            translateAnimation.fillAfter = true

            contentView?.startAnimation(translateAnimation)

            // A null result intent disables Next. The intent_is_out flag closes the browser
            // through the clear screen. Otherwise the returned URL, or an empty string, is stored
            // and Next is enabled only if it is non-empty.
            intent?.let {
                if (it.getBooleanExtra("intent_is_out", false)) {
                    openClearActivity()
                } else {
                    lastSearchUrl = it.getStringExtra("intent_url") ?: ""
                    popupHelper?.setNextEnabled(StringUtils.isNotEmpty(lastSearchUrl))
                }
            } ?: popupHelper?.setNextEnabled(false)
        } else if (-1 == resultCode && 1001 == i) {
        } else if (-1 == resultCode && 1002 == i) {
            if (intent != null) {
                val url = intent.getStringExtra("bookmark")
                if (StringUtils.isNotEmpty(url)) {
                    // 点击书签，隐藏页面后传递url至TopList
                    AppContext.postDelayed({ slideToTopList(url) }, 500)
                }
            }
        }
    }

    override fun onBackPressed() {
        openClearActivity()
    }

    override fun onRightClick() {
        if (ClickUtils.isFastClick()) {
            return
        }
        EventTracker.trackEventAndPropertyDelayed("Browser_Menu_Click", "HOME")
        if (popupHelper == null) {
            popupHelper = MenuDialog()
                .setListener(this)
        }
        // The behavior type is set on every show, so the reused dialog always gets HOME.
        popupHelper?.setBehaviorType("HOME")
        popupHelper?.showDialog(supportFragmentManager)
    }

    override fun onBookmarks() {
        startActivityForResult(
            Intent(
                this,
                BookmarkActivity::class.java
            ), 1002
        )
    }

    /**
     * Already on the home screen, so the Home menu item does nothing here.
     */
    override fun onHome() {
    }

    override fun onSettings() {
        startActivityForResult(
            Intent(
                this,
                BrowserSetActivity::class.java
            ), 1001
        )
    }

    override fun onQuit() {
        openClearActivity()
    }

    override fun showNavigations(browserNavigationsModel: BrowserNavigationsModel?) {
        // A non-null argument takes precedence. Otherwise the presenter's current navigations are
        // used.
        val model = browserNavigationsModel ?: presenter?.getNavigations()
        if (EmptyUtils.isNotEmpty(model?.data)) {
            model?.data?.let { broswerNavigations ->
                adapter?.clear()
                // The adapter is cleared and refilled, keeping only the first eight items. For
                // example, twelve items become indexes 0 to 7.
                adapter?.addAll(if (broswerNavigations.size > 8) broswerNavigations.subList(0, 8) else broswerNavigations)
            }

        }
        // Only a null call triggers loading. A call that passes a model just displays it and
        // starts no further load.
        if (browserNavigationsModel == null) {
            presenter?.loadNavigations()
        }
    }

    /**
     * Load errors are ignored, so any shortcuts already shown stay in place.
     */
    override fun showNavigationsError(refresh: Boolean?) {
    }

    companion object CompanionObject
}
