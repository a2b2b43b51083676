/*
 * Generic RecyclerView adapter that inflates each row from a layout id passed as the view type,
 * fills rows through the abstract bindItem, and forwards row clicks and long clicks, with the
 * row's adapter position, to optional listeners. The attached RecyclerView is kept only between
 * onAttachedToRecyclerView and onDetachedFromRecyclerView. Clicks need it to work out positions,
 * so clicks while detached are ignored. Subclasses must return a layout resource id from
 * getItemViewType, because onCreateViewHolder inflates viewType directly.
 */
package app.util3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {
    public Context context;
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;
    /**
     * Passed unchanged to every bindItem call; nothing in this class changes it.
     */
    public boolean selected;
    public List<T> items;
    public RecyclerView recyclerView;
    public LayoutInflater inflater;
    /**
     * Only counts when a click listener is set and the API level is 23 or higher; then each bound
     * row gets the theme's selectable background as its foreground.
     */
    public boolean foregroundEnabled = true;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(this.context);
    }

    public abstract void bindItem(BaseViewHolder2 holder, T item, int position, boolean selected);

    private void handleItemClick(View view) {
        if (this.clickListener != null && view != null && this.recyclerView != null) {
            int childAdapterPosition = this.recyclerView.getChildAdapterPosition(view);
            this.clickListener.onItemClick(this.recyclerView, view, childAdapterPosition);
        }
    }

    /**
     * Returns true, consuming the long press, whenever a listener and a RecyclerView are present,
     * whatever the listener itself returns.
     */
    private boolean handleItemLongClick(View view) {
        if (!(this.longClickListener == null || view == null || this.recyclerView == null)) {
            int childAdapterPosition = this.recyclerView.getChildAdapterPosition(view);
            this.longClickListener.onItemLongClick(this.recyclerView, view, childAdapterPosition);
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps onBindViewHolder from being asked for any
        // position.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // View.setForeground exists only from API 23, hence the version check before adding the
        // touch feedback drawable.
        if (!(this.clickListener == null || Build.VERSION.SDK_INT < 23 || !this.foregroundEnabled)) {
            holder.itemView.setForeground(getSelectableBackground());
        }
        // Listeners are set on every bind, replacing those of the recycled row. The position is
        // read at click time, so it follows later moves, and RecyclerView gives -1 while a row is
        // being removed.
        holder.itemView.setOnClickListener(this::handleItemClick);
        holder.itemView.setOnLongClickListener(this::handleItemLongClick);
        bindItem(holder, this.items.get(position), position, this.selected);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used as the layout id; inflating against parent without attaching lets
        // RecyclerView add the view itself.
        View itemView = this.inflater.inflate(viewType, parent, false);
        return BaseViewHolder2.create(this.context, itemView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public final Drawable getSelectableBackground() {
        TypedValue typedValue = new TypedValue();
        // Looks up selectableItemBackground to get a resource id, then reads the same attribute
        // back from that id to get a Drawable; the TypedArray must be recycled after use.
        this.context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        int[] attrs = {android.R.attr.selectableItemBackground};
        TypedArray typedArray = this.context.getTheme().obtainStyledAttributes(typedValue.resourceId, attrs);
        Drawable drawable = typedArray.getDrawable(0);
        typedArray.recycle();
        return drawable;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View view, int position);
    }
}
