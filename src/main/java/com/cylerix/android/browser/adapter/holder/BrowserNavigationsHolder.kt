/*
 * View holder that inflates item_browser_navigations and binds a BroswerNavigations entry. Its
 * icon URL is loaded into the icon view with a 20dp value converted to pixels, and its name fills
 * the text view; null data leaves the views untouched.
 */
package com.cylerix.android.browser.adapter.holder

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.util2.ImageLoadUtils
import app.util.ScreenUtils
import com.cylerix.android.browser.R
import com.cylerix.android.browser.net.model.BroswerNavigations
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder

class BrowserNavigationsHolder(context: Context?) : BaseHolder<BroswerNavigations>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_browser_navigations;
    }

    override fun bindData(data: BroswerNavigations?) {
        if (data != null) {
            val ivIcon = findViewById<ImageView>(R.id.iv_icon)
            ImageLoadUtils.loadImageWithFilterDefault(ivIcon, data.icon_url, ScreenUtils.dpToPx(20f), false)
            val tvName = findViewById<TextView>(R.id.tv_name)
            tvName?.text = data.name
        }
    }

}
