package app.permission.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.base.adapter.holder.BaseGroupViewHolder;
import ext.base.core.common.ui.list.expandable.holder.BaseChildViewHolder;

/**
 * A RecyclerView adapter of groups that open to show their children. Rows run group, its children
 * when the group is expanded, next group, and so on.
 */
public abstract class BaseExpandableAdapter<G, C> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    public List<G> dataList = new ArrayList<>();
    public GroupClickCallback<G> groupClickCallback;
    private final Set<Integer> expandedGroups = new HashSet<>();

    public interface GroupClickCallback<G> {
        void onGroupClick(View view, int groupPosition, G group);
    }

    public abstract int getChildrenCount(int groupPosition);

    public abstract BaseGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(BaseGroupViewHolder holder, int groupPosition);

    public abstract BaseChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(BaseChildViewHolder holder, int groupPosition, int childPosition);

    public void setData(List<G> data) {
        dataList = data == null ? new ArrayList<G>() : data;
        expandedGroups.clear();
        notifyDataSetChanged();
    }

    public void setGroupClickCallback(GroupClickCallback<G> callback) {
        this.groupClickCallback = callback;
    }

    public boolean isGroupExpanded(int groupPosition) {
        return expandedGroups.contains(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        expandedGroups.add(groupPosition);
        notifyDataSetChanged();
    }

    public void collapseGroup(int groupPosition) {
        expandedGroups.remove(groupPosition);
        notifyDataSetChanged();
    }

    public void expandAll() {
        for (int i = 0; i < dataList.size(); i++) expandedGroups.add(i);
        notifyDataSetChanged();
    }

    public void refreshGroup(int groupPosition) {
        notifyDataSetChanged();
    }

    /** {group, child}, child -1 for the group row itself. */
    private int[] positionOf(int adapterPosition) {
        int row = 0;
        for (int g = 0; g < dataList.size(); g++) {
            if (row == adapterPosition) return new int[]{g, -1};
            row++;
            if (isGroupExpanded(g)) {
                int children = getChildrenCount(g);
                if (adapterPosition < row + children) return new int[]{g, adapterPosition - row};
                row += children;
            }
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < dataList.size(); g++) {
            count++;
            if (isGroupExpanded(g)) count += getChildrenCount(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return positionOf(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] pos = positionOf(position);
        if (pos[1] < 0) {
            onBindGroupViewHolder((BaseGroupViewHolder) holder, pos[0]);
        } else {
            onBindChildViewHolder((BaseChildViewHolder) holder, pos[0], pos[1]);
        }
    }
}
