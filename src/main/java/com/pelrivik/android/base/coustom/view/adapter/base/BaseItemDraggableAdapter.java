/*
 * Extends BaseQuickAdapter so that, once an ItemTouchHelper is assigned and dragEnabled is true,
 * each bound row gets its view holder stored as a tag and a drag listener attached. The public
 * fields hold the drag settings and listeners and are read at bind time, so a change reaches only
 * rows bound afterwards.
 */
package com.pelrivik.android.base.coustom.view.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public ItemTouchHelper itemTouchHelper;
    public int dragViewId = 0;
    public boolean dragEnabled;
    public View.OnLongClickListener longClickListener;
    public View.OnTouchListener touchListener;
    public boolean longPressDrag;

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = holder.getItemViewType();
        // Rows of the four excluded view types get no drag wiring at all.
        if (itemTouchHelper != null && dragEnabled && viewType != 546 && viewType != 273
                && viewType != 1365 && viewType != 819) {
            if (dragViewId != 0) {
                View dragView = holder.getView(dragViewId);
                if (dragView != null) {
                    // The holder is stored under the support tag id so code holding only the view
                    // can read the holder back.
                    dragView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
                    if (longPressDrag) {
                        dragView.setOnLongClickListener(longClickListener);
                    } else {
                        dragView.setOnTouchListener(touchListener);
                    }
                }
            } else {
                // With no handle id the whole row becomes the handle and always takes the
                // long-click listener, even when longPressDrag is false.
                holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
                holder.itemView.setOnLongClickListener(longClickListener);
            }
        }
    }

    protected BaseItemDraggableAdapter() {
        super(0);
    }
}
