/*
 * Connects an AppSpecialMediaSelectorViewHolder to its inflated media row as a butterknife
 * Unbinder. The constructor finds four views by id and assigns them into the holder's public
 * fields; unbind clears them and the stored holder, and may be called only once.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;

public class AppSpecialMediaSelectorViewHolder_ViewBinding implements Unbinder {

    public AppSpecialMediaSelectorViewHolder holder;

    /**
     * Each lookup is typed, so a missing id or a view of another class fails here, at
     * construction.
     */
    public AppSpecialMediaSelectorViewHolder_ViewBinding(AppSpecialMediaSelectorViewHolder holder, View view) {
        this.holder = holder;

        // The field mediaImg is found under R.id.item_media, and selectIt under
        // R.id.item_select_media; the ids and field names differ, so a layout rename must update
        // these lines.
        holder.mediaImg = Utils.findRequiredViewAsType(view, R.id.item_media, "field 'mediaImg'", ImageView.class);

        holder.videoIcon = Utils.findRequiredViewAsType(view, R.id.item_video_icon, "field 'videoIcon'", ImageView.class);
        holder.videoTime = Utils.findRequiredViewAsType(view, R.id.item_video_time, "field 'videoTime'", TextView.class);
        holder.selectIt = Utils.findRequiredViewAsType(view, R.id.item_select_media, "field 'selectIt'", CheckBox.class);
    }

    /**
     * After unbind the holder's four view fields are null; calling bindData on it then would
     * dereference null.
     */
    @Override
    public void unbind() {
        AppSpecialMediaSelectorViewHolder holder = this.holder;
        // A second unbind sees the already nulled holder and throws instead of clearing twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.mediaImg = null;
            holder.videoIcon = null;
            holder.videoTime = null;
            holder.selectIt = null;
        }
    }
}
