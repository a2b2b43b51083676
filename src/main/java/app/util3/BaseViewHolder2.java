/*
 * RecyclerView view holder that caches child views by id and offers chained setters for image,
 * text, visibility and click listener. getView looks each id up in itemView once and then serves
 * it from the SparseArray; the Context argument is not stored.
 */
package app.util3;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public SparseArray<View> views = new SparseArray<>(8);

    public static BaseViewHolder2 create(Context context, View view) {
        // Static factory used by BaseRecyclerAdapter.onCreateViewHolder.
        return new BaseViewHolder2(context, view);
    }

    public BaseViewHolder2(Context context, View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = this.views.get(id);
        // When findViewById finds nothing, null is stored, which reads back as a miss, so the
        // lookup repeats on every call. The unchecked cast fails at the caller's assignment if the
        // view has a different type.
        if (view == null) {
            view = this.itemView.findViewById(id);
            this.views.put(id, view);
        }
        return (T) view;
    }

    public BaseViewHolder2 setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseViewHolder2 setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder2 setTextById(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder2 setVisibilityById(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }
}
