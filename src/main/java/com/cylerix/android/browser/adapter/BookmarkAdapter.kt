/*
 * Binds Bookmark items into item_bookmark rows: a rounded icon with a default drawable, the title
 * and the URL. An edit mode swaps each row's arrow for a check image that reflects the item's
 * selection.
 */
package com.cylerix.android.browser.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.util2.ImageLoadUtils
import com.cylerix.android.browser.R
import com.cylerix.android.browser.bean.Bookmark
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelrivik.android.base.utils.L

class BookmarkAdapter : BaseQuickAdapter<Bookmark, BaseViewHolder>(R.layout.item_bookmark) {

    /**
     * The setter refreshes every row, because each bound row reads this flag to toggle the check
     * and arrow views.
     */
    var isEditMode: Boolean = false
        set(editMode) {
            field = editMode
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder?, item: Bookmark?) {
        if (helper != null && item != null) {
            L.log("icon:${item.icon}")
            ImageLoadUtils.loadImageWithRadius(item.icon, helper.getView<ImageView>(R.id.iv_icon), R.drawable.ic_default)
            helper.setText(R.id.tv_title, item.title)
            helper.setText(R.id.tv_url, item.url)
            helper.setVisible(R.id.cb_check, isEditMode)
            helper.setVisible(R.id.iv_arrow, !isEditMode)
            // isCheck is nullable; null counts as unchecked and gets the un-chosen drawable.
            if (item.isCheck == true) {
                helper.setImageDrawable(R.id.cb_check, ContextCompat.getDrawable(mContext, R.drawable.ic_choose))
            } else {
                helper.setImageDrawable(R.id.cb_check, ContextCompat.getDrawable(mContext, R.drawable.ic_un_choose))
            }
        }
    }
}
