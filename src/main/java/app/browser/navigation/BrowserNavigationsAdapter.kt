/*
 * Adapts a list of BroswerNavigations for BaseListAdapter, creating each BrowserNavigationsHolder
 * from the parent's context and passing each item's data to its bindData.
 */
package app.browser.navigation

import android.view.ViewGroup
import app.dimens.BaseListAdapter
import com.cylerix.android.browser.adapter.holder.BrowserNavigationsHolder
import com.cylerix.android.browser.net.model.BroswerNavigations

class BrowserNavigationsAdapter : BaseListAdapter<BroswerNavigations, BrowserNavigationsHolder>() {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BrowserNavigationsHolder {
        return BrowserNavigationsHolder(parent?.context)
    }

    override fun onBindViewHolder(holder: BrowserNavigationsHolder?, data: BroswerNavigations?, position: Int) {
        holder?.bindData(data)
    }
}
