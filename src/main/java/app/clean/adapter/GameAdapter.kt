/*
 * Binds GameModel items to GameItemHolder rows and carries a delete-mode flag and a click listener
 * into them. The listener is given to a holder only when it is created, so only holders created
 * after setClickListener receive the new one. The del flag is passed at creation and again on each
 * bind, so after setDel a row shows the new mode once it is rebound.
 */
package app.clean.adapter

import android.view.ViewGroup
import app.dimens.BaseListAdapter
import com.cylerix.android.keepclean.adapter.holder.GameItemHolder
import com.cylerix.android.keepsafe.data.model.GameModel

class GameAdapter : BaseListAdapter<GameModel, GameItemHolder>() {
    private var del: Boolean = false

    private var clickListener: GameItemHolder.GameItemClickListener? = null

    /* 是否是删除模式 */
    fun getDel(): Boolean {
        return del
    }

    fun setDel(del: Boolean) {
        this.del = del
    }

    fun setClickListener(clickListener: GameItemHolder.GameItemClickListener?) {
        this.clickListener = clickListener
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): GameItemHolder {
        return GameItemHolder(parent?.context, del).apply {
            setOnGameItemClickListener(clickListener)
        }
    }

    override fun onBindViewHolder(holder: GameItemHolder?, data: GameModel?, position: Int) {
        holder?.setDel(del)
        holder?.bindData(data, position)
    }
}
