/*
 * Expandable list adapter that shows APK trash groups with their child APK entries, inflating one
 * layout for group rows and another for child rows. Group and child holders receive the listeners
 * stored here, so these must be set before binding for the rows to get them. Tapping a group row
 * first notifies the inherited group callback and then toggles the group's expansion.
 */
package app.briritia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.cylerix.android.keepsafe.ui.appmanage.ApkChildItemViewHolder;
import com.cylerix.android.keepsafe.ui.appmanage.ApkGroupItemViewHolder;
import com.honor.myclear.mysjql.R;

import ext.base.core.common.ui.list.expandable.holder.BaseChildViewHolder;
import app.base.adapter.holder.BaseGroupViewHolder;
import app.permission.ui.BaseExpandableAdapter;

public class ApkGroupAdapter extends BaseExpandableAdapter<TrashGroup, TrashChild> {


    /**
     * Passed to every child holder on bind, and null until setChildClickListener is called.
     */
    public ApkChildItemViewHolder.ChildChooseListener childClickListener;
    public ApkChildItemViewHolder.ApkInfoClickListener childLongClickListener;
    public ApkGroupItemViewHolder.GroupChooseListener groupClickListener;


    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes straight from the group's child list, so that list must be non-null for
        // every group in dataList.
        return dataList.get(groupPosition).childList.size();
    }

    @Override
    public BaseGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_list_group_layout, parent, false);
        return new ApkGroupItemViewHolder(itemView);
    }

    @Override
    public  void onBindGroupViewHolder(BaseGroupViewHolder baseGroupViewHolder, final int groupPosition) {
        final TrashGroup group = dataList.get(groupPosition);
        // Copies the adapter's expansion state into the model, so a rebound row shows the group's
        // current state.
        group.isExpand = isGroupExpanded(groupPosition);
        final ApkGroupItemViewHolder groupViewHolder = (ApkGroupItemViewHolder)baseGroupViewHolder;
        groupViewHolder.bind(groupPosition, group, groupClickListener);
        groupViewHolder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the toggle, so it sees the group in its state from
                // before the click.
                if(groupClickCallback != null){
                    groupClickCallback.onGroupClick(v, groupPosition, group);
                }
                if(isGroupExpanded(groupPosition)){
                    collapseGroup(groupPosition);
                } else {
                    expandGroup(groupPosition);
                }
                // Reads the state again after toggling, so the holder shows the new state; for
                // example, an expanded group becomes collapsed.
                groupViewHolder.setExpanded(isGroupExpanded(groupPosition));
            }
        });
    }

    @Override
    public BaseChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_list, parent, false);
        return new ApkChildItemViewHolder(itemView);
    }

    @Override
    public void onBindChildViewHolder(BaseChildViewHolder baseChildViewHolder, int groupPosition, int childPosition) {
        ApkChildItemViewHolder childViewHolder = (ApkChildItemViewHolder)baseChildViewHolder;
        TrashGroup group = dataList.get(groupPosition);
        TrashChild child = group.childList.get(childPosition);
        // The child holder gets both models and both listeners, so its callbacks can report the
        // group and child objects together with their positions.
        childViewHolder.bind(groupPosition, childPosition, group, child, childClickListener, childLongClickListener);
    }

    public void setGroupClickListener(ApkGroupItemViewHolder.GroupChooseListener listener){
        this.groupClickListener = listener;
    }

    public void setChildClickListener(ApkChildItemViewHolder.ChildChooseListener listener){
        this.childClickListener = listener;
    }

    public void setChildLongClickListener(ApkChildItemViewHolder.ApkInfoClickListener clickListener){
        this.childLongClickListener = clickListener;
    }

}
