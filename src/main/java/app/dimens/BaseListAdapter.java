package app.dimens;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list whose rows are BaseHolder views: subclasses make the holder
 * view and bind one item to it.
 */
public abstract class BaseListAdapter<T, H extends BaseHolder<T>> extends RecyclerView.Adapter<BaseListAdapter.ViewHolder<H>> {
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(android.view.View view, T data, int position);
    }

    public static class ViewHolder<H extends android.view.View> extends RecyclerView.ViewHolder {
        public final H holder;

        public ViewHolder(H holder) {
            super(holder);
            this.holder = holder;
        }
    }

    public abstract H onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(H holder, T data, int position);

    @Override
    public ViewHolder<H> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(onCreateHolder(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder<H> viewHolder, int position) {
        T item = data.get(position);
        onBindViewHolder(viewHolder.holder, item, position);
        // Holders that set their own click listener (the game tiles) keep it.
        if (onItemClickListener != null) viewHolder.holder.setOnClickListener(v -> {
            onItemClickListener.onItemClick(v, item, viewHolder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public int size() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
