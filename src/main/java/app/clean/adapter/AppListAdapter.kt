/*
 * Turns AppInfo items into GameListItemHolder rows. Each holder is built from the parent's
 * context, and on bind it gets its item, position and the listener passed to the constructor.
 */
package app.clean.adapter

import android.view.ViewGroup
import app.dimens.BaseListAdapter
import com.cylerix.android.keepclean.adapter.holder.GameListItemHolder
import com.pelrivik.android.base.model.AppInfo

class AppListAdapter(private val listener: OnAppItemClickListener) :
    BaseListAdapter<AppInfo, GameListItemHolder>() {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): GameListItemHolder {
        return GameListItemHolder(parent?.context)
    }

    override fun onBindViewHolder(holder: GameListItemHolder?, data: AppInfo?, position: Int) {
        holder?.bindItem(data, position, listener)
    }
}
