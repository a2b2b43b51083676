package com.cylerix.android.keepclean.adapter.holder

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cylerix.android.keepsafe.data.model.GameModel
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder

/**
 * A tile of the game grid: the game's icon and name, or the "GAME_ADD" tile that adds a game. In
 * delete mode the games show a delete mark and a tap removes them.
 */
class GameItemHolder(context: Context?, private var del: Boolean) : BaseHolder<GameModel>(context) {

    interface GameItemClickListener {
        fun onItemClick(bean: GameModel)

        fun onItemLongClick(data: GameModel)
    }

    /** The game screen's side of the tile clicks. */
    interface Listener : GameItemClickListener

    private var listener: GameItemClickListener? = null

    fun setOnGameItemClickListener(listener: GameItemClickListener?) {
        this.listener = listener
    }

    fun setDel(del: Boolean) {
        this.del = del
    }

    override fun getLayoutId(): Int = R.layout.view_game_item

    override fun bindData(data: GameModel?) = bindData(data, 0)

    fun bindData(data: GameModel?, position: Int) {
        val item = data ?: return
        val isAdd = "GAME_ADD" == item.packageName
        val icon = findViewById<ImageView>(R.id.gameIcon)
        val bytes = item.icon
        when {
            isAdd -> icon.setImageResource(R.drawable.icon_games_add)
            bytes != null -> icon.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            else -> icon.setImageDrawable(null)
        }
        findViewById<TextView>(R.id.gameName).text = if (isAdd) context.getString(R.string.GameAcceleration_AddGame) else item.appName
        findViewById<ImageView>(R.id.iv_del).visibility = if (del && !isAdd) View.VISIBLE else View.GONE
        setOnClickListener { listener?.onItemClick(item) }
        setOnLongClickListener {
            listener?.onItemLongClick(item)
            true
        }
    }
}
