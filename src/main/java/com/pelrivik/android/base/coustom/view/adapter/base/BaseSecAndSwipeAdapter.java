/*
 * Adapts BaseQuickAdapter to sectioned lists of SectionEntity rows with drag reordering and swipe
 * removal. Rows whose isHeader is set get view type 1092, are inflated from headerLayoutId, span
 * the full width and are bound through convertHead; other rows use the base binding plus drag
 * wiring. The onItemDrag and onItemSwipe methods take view holders from a touch callback, turn
 * adapter positions into data indices, edit mData, notify the RecyclerView and forward the event.
 * Listener calls happen only when the listener is set and the matching enabled flag is true.
 */
package com.pelrivik.android.base.coustom.view.adapter.base;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.Collections;
import java.util.List;

public abstract class BaseSecAndSwipeAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public int dragViewId = 0;
    public boolean dragEnabled = false;
    public boolean swipeEnabled = false;
    public ItemTouchHelper itemTouchHelper;
    public OnItemDragListener dragListener;
    public OnItemSwipeListener swipeListener;
    public View.OnLongClickListener longClickListener;
    public View.OnTouchListener touchListener;
    public boolean longPressDrag = true;

    public int headerLayoutId;

    public BaseSecAndSwipeAdapter(int layoutResId, int headerLayoutId, List<T> data) {
        super(layoutResId, data);
        this.headerLayoutId = headerLayoutId;
    }

    /**
     * Swipe callbacks need both this flag and a listener set through setOnItemSwipeListener.
     */
    public void enableSwipeItem() {
        this.swipeEnabled = true;
    }

    @Override
    public int getDefItemViewType(int position) {
        // The position here indexes mData directly, with no header layout offset.
        if (mData.get(position).isHeader)
            return 1092;
        else
            return 0;
    }

    public final boolean inRange(int position) {
        return position >= 0 && position < mData.size();
    }

    /**
     * 将 adapterPosition 转换为数据列表中的位置
     */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // Header layouts sit before the data rows, so adapter position 3 with one header layout
        // maps to data index 2; a holder with no position (-1) gives a negative index, which
        // inRange rejects.
        return position - getHeaderLayoutCount();
    }

    @Override
    public boolean isFixedViewType(int type) {
        // Makes the base adapter treat section headers like its own fixed view types.
        return super.isFixedViewType(type) || type == 1092;
    }

    public boolean isItemSwipeEnable() {
        return swipeEnabled;
    }

    @Override
    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1092) {
            return createBaseViewHolder(getItemView(headerLayoutId, parent));
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    /**
     * 列表项拖动结束
     */
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (dragListener != null && dragEnabled) {
            dragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    /**
     * 列表项拖动过程
     *
     * @param source dragged item's view holder
     * @param target current hovered item's view holder
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);

        // Both ends must be valid data indices, otherwise the list stays unchanged.
        if (inRange(from) && inRange(to)) {
            // Adjacent swaps slide the dragged item to the target and keep the others in order;
            // from 1 to 4 swaps (1,2), (2,3), (3,4), so the item ends at 4 and the items from 2 to
            // 4 each move up one.
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            // The notification uses adapter positions, which keep the header layout offset removed
            // above.
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }

        // The listener hears every move, rejected ones included, with data indices.
        if (dragListener != null && dragEnabled) {
            dragListener.onItemDragMoving(source, from, target, to);
        }
    }

    /**
     * 列表项开始拖动
     */
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (dragListener != null && dragEnabled) {
            dragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    /**
     * 取消左小扫动
     */
    public void onItemSwipeClear(RecyclerView.ViewHolder viewHolder) {
        if (swipeListener != null && swipeEnabled) {
            swipeListener.clearView(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    /**
     * 列表项开始滑动
     */
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder) {
        if (swipeListener != null && swipeEnabled) {
            swipeListener.onItemSwipeStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    /**
     * 列表项被滑动
     */
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        if (swipeListener != null && swipeEnabled) {
            swipeListener.onItemSwiped(viewHolder, getViewHolderPosition(viewHolder));
        }

        // The row is removed whenever its index is in range, even with swipeEnabled false or no
        // listener set; the listener above sees it before removal.
        int pos = getViewHolderPosition(viewHolder);
        if (inRange(pos)) {
            mData.remove(pos);
            notifyItemRemoved(viewHolder.getAdapterPosition());
        }
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        if (swipeListener != null && swipeEnabled) {
            swipeListener.onItemSwipeMoving(canvas, viewHolder, dX, dY, isCurrentlyActive);
        }
    }

    public void setOnItemSwipeListener(OnItemSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Section header rows skip the base binding and drag wiring and are stretched across all
        // columns by setFullSpan.
        if (holder.getItemViewType() == 1092) {
            setFullSpan(holder);
            // Turns the adapter position into a data index; position 5 with one header layout
            // reads item 4.
            T item = getItem(position - getHeaderLayoutCount());
            convertHead(holder, item);
        } else {
            super.onBindViewHolder(holder, position);
            int viewType = holder.getItemViewType();
            // Handle rows get the tagged holder and a listener; without a handle id the whole row
            // takes the long-click listener.
            if (itemTouchHelper != null && dragEnabled && viewType != 546 && viewType != 273
                    && viewType != 1365 && viewType != 819) {
                if (dragViewId != 0) {
                    View dragView = holder.getView(dragViewId);
                    if (dragView != null) {
                        dragView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
                        if (longPressDrag) {
                            dragView.setOnLongClickListener(longClickListener);
                        } else {
                            dragView.setOnTouchListener(touchListener);
                        }
                    }
                } else {
                    holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
                    holder.itemView.setOnLongClickListener(longClickListener);
                }
            }
        }
    }

    /**
     * Binds a section header row; it is called only for items whose isHeader is true.
     */
    public abstract void convertHead(K helper, T item);

}
