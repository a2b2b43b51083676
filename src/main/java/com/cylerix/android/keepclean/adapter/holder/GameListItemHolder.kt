/*
 * Row holder for a game list. bindItem, not bindData, fills the icon, name and checkbox from an
 * AppInfo and routes row clicks to the listener passed in.
 */
package com.cylerix.android.keepclean.adapter.holder

import android.content.Context
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.data.local.helper.GameDaoHelper
import com.honor.myclear.mysjql.R as AppR
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder
import com.pelrivik.android.base.model.AppInfo

import app.clean.adapter.OnAppItemClickListener

class GameListItemHolder(context: Context?) : BaseHolder<AppInfo>(context) {
    var listener: OnAppItemClickListener? = null
    override fun bindData(item: AppInfo?) {
    }
    override fun getLayoutId(): Int = AppR.layout.view_game_list_item

    fun bindItem(item: AppInfo?, position: Int, listener: OnAppItemClickListener) {
        findViewById<ImageView>(R.id.gameIcon)?.setImageDrawable(item?.applicationInfo?.loadIcon(context.packageManager))
        findViewById<TextView>(R.id.gameName)?.text = item?.name
        // GameDaoHelper is queried once per bind, and the click handler below uses this snapshot
        // rather than a fresh query.
        val hasGame = GameDaoHelper().hasGame(item?.packageName)
        findViewById<CheckBox>(R.id.cb_app)?.isChecked = hasGame
        findViewById<RelativeLayout>(R.id.rl_game_list_item)?.setOnClickListener {
            // Checked rows go to onAppClick and unchecked ones to onAppLongClick, both with the
            // bound position and item.
            if (hasGame) {
                listener.onAppClick(position, item)
            } else {
                listener.onAppLongClick(position, item)
            }
        }
    }
}
