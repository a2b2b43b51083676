package app.shared.main.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerix.android.keepsafe.adapter.TrasjChildDetailsAdapter;
import com.cylerix.android.keepsafe.adapter.holder.TrashChildItemViewHolder;
import com.cylerix.android.keepsafe.adapter.holder.TrashGroupItemViewHolder;
import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.honor.myclear.mysjql.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk list: each group row is followed by its children while the group is expanded.
 * Tapping a group's title expands or collapses it.
 */
public class TrashGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private List<TrashGroup> groups = new ArrayList<>();
    private TrashGroupItemViewHolder.GroupCheckListener groupCheckListener;
    private TrashChildItemViewHolder.ChildActionListener childActionListener;
    private TrasjChildDetailsAdapter.CleanCallback cleanCallback;

    public void setGroupList(List<TrashGroup> groupList) {
        groups = groupList == null ? new ArrayList<>() : groupList;
        notifyDataSetChanged();
    }

    public List<TrashGroup> getGroups() {
        return groups;
    }

    public void setOnGroupCheckListener(TrashGroupItemViewHolder.GroupCheckListener listener) {
        this.groupCheckListener = listener;
    }

    public void setChildActionListener(TrashChildItemViewHolder.ChildActionListener listener) {
        this.childActionListener = listener;
    }

    public void setCleanCallback(TrasjChildDetailsAdapter.CleanCallback callback) {
        this.cleanCallback = callback;
    }

    /** Redraws every row once the scan's groups are in place. */
    public void onDataLoaded() {
        notifyDataSetChanged();
    }

    /** Redraws a group's row and its children, e.g. after its selection changed. */
    public void refreshItem(int groupIndex) {
        if (groupIndex >= 0 && groupIndex < groups.size()) {
            notifyItemRangeChanged(groupPosition(groupIndex), rowCount(groups.get(groupIndex)));
        } else {
            notifyDataSetChanged();
        }
    }

    /** The child at childIndex has already left the group's list. */
    public void removeChild(int groupIndex, int childIndex) {
        if (groupIndex >= 0 && groupIndex < groups.size() && groups.get(groupIndex).isExpand) {
            notifyItemRemoved(groupPosition(groupIndex) + 1 + childIndex);
        }
    }

    private int rowCount(TrashGroup group) {
        return 1 + (group.isExpand && group.childList != null ? group.childList.size() : 0);
    }

    private int groupPosition(int groupIndex) {
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            position += rowCount(groups.get(i));
        }
        return position;
    }

    /** {group index, child index}; the child index is -1 for a group row. */
    private int[] locate(int position) {
        for (int i = 0; i < groups.size(); i++) {
            int count = rowCount(groups.get(i));
            if (position < count) {
                return new int[]{i, position - 1};
            }
            position -= count;
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (TrashGroup group : groups) {
            count += rowCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_GROUP) {
            View itemView = inflater.inflate(R.layout.item_trash_group, parent, false);
            return new TrashGroupItemViewHolder(itemView, (RelativeLayout) itemView.findViewById(R.id.group));
        }
        return new TrashChildItemViewHolder(inflater.inflate(R.layout.item_trash_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] index = locate(position);
        TrashGroup group = groups.get(index[0]);
        if (holder instanceof TrashGroupItemViewHolder) {
            TrashGroupItemViewHolder groupHolder = (TrashGroupItemViewHolder) holder;
            // The group holder hides group number 0, the head slot that the header adapter holds
            // here, so the groups count from 1 for it.
            groupHolder.bindData(index[0] + 1, group, groupCheckListener);
            groupHolder.setOnTitleClickListener(v -> {
                group.isExpand = !group.isExpand;
                groupHolder.setSelectedState(group.isExpand);
                notifyDataSetChanged();
            });
        } else {
            ((TrashChildItemViewHolder) holder).bindData(index[0], index[1], group, group.childList.get(index[1]), childActionListener, cleanCallback);
        }
    }
}
