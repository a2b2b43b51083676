package app.core.base.common.view.recycler.grouped.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.holder.BaseGroupViewHolder;

/**
 * Draws the divider above every group row of a vertical grouped list but the first row, so the
 * groups are set apart and the children of a group are not.
 */
public class GroupDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private final Rect bounds = new Rect();

    public GroupDividerDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    private boolean hasDividerAbove(View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        return divider != null && holder instanceof BaseGroupViewHolder && holder.getAdapterPosition() > 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDividerAbove(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int top = bounds.top + Math.round(child.getTranslationY());
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, hasDividerAbove(view, parent) ? divider.getIntrinsicHeight() : 0, 0, 0);
    }
}
