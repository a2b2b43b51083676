package app.base.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a group row of an expandable list.
 */
public class BaseGroupViewHolder extends RecyclerView.ViewHolder {

    public BaseGroupViewHolder(View itemView) {
        super(itemView);
    }
}
