/*
 * Shows a completion screen with a transparent status bar and no title bar, whose only action is
 * the toolbar back button.
 */
package com.cylerix.android.keepsafe.wallpaper

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.cylerix.android.keepsafe.R.id
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R

class WallpaperCompleteActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_wallpaper_complete
    }

    override fun initExtras() {
    }

    /**
     * The status bar colour and the base statusBarView background are both set transparent, and
     * the base title bar is removed with GONE.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        setStatusBarColorRes(R.color.transparent)
        statusBarView.setBackgroundColor(resources.getColor(R.color.transparent))
        titleBar.visibility = View.GONE
    }

    override fun initListeners() {
        findViewById<ImageView>(id.toolbar_back).setOnClickListener { onBackPressed() }
    }

    override fun initData() {
    }

}
