/*
 * Binds a group header of the trash list: the group name, the formatted total size, the expanded
 * state on the title, and a three-state choose-all image with its click handler. The group at
 * index 0 is hidden and gets no other binding. The holder also keeps a sticky header layout from
 * its constructor, and detachStickyHeader pulls it out of this row's container before a normal
 * group is shown. Selection changes go to data.setChecked first and are then reported through
 * GroupCheckListener.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.base.adapter.holder.BaseGroupViewHolder;
import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.util3.SizeFormatUtil;

public class TrashGroupItemViewHolder extends BaseGroupViewHolder {

    public TextView tvTypeName;
    public TextView tvTotalSize;

    public ImageView mChooseAll;
    public RelativeLayout group;
    public RelativeLayout container;

    /**
     * The field is static, so one value is shared by every instance of this holder.
     */
    public static Object sharedTag;
    public RelativeLayout stickyHeader;

    public TrashGroupItemViewHolder(View itemView, RelativeLayout layout) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        stickyHeader = layout;
    }


    /**
     * The view is removed only when its current parent is the given group, so a header attached
     * anywhere else is left in place.
     */
    public final void detachStickyHeader(ViewGroup parent) {
        if (stickyHeader.getParent() == parent) {
            parent.removeView(stickyHeader);
        }
    }

    public void bindData(final int groupIndex, final TrashGroup data, GroupCheckListener listener) {
        // For index 0 the method returns after hiding the group. No text, image or click listener
        // is set for that row.
        if (groupIndex == 0) {
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.VISIBLE);
            detachStickyHeader(container);
            tvTypeName.setText(data.name);


            L.debug("onBindView data.getChooseSize()() : " + data.getChooseSize());
            FileSize sizeInfo = StorageUtils.toSizeInfo(data.totalSize);
            tvTotalSize.setText(SizeFormatUtil.formatSizeValue(sizeInfo) + sizeInfo.unit);
            tvTypeName.setSelected(data.isExpand);

            switch (data.getStatus()) {
                case 0:
                    mChooseAll.setImageResource(R.drawable.ic_un_choose);
                    break;

                case 1:
                    mChooseAll.setImageResource(R.drawable.check_2);
                    break;

                case 2:
                    mChooseAll.setImageResource(R.drawable.check_1);
                    break;
            }
            // Any nonzero status counts as selected, so statuses 1 and 2 both start the toggle
            // from selected.
            mChooseAll.setSelected(data.getStatus() != 0);

            mChooseAll.setOnClickListener((v) -> {
                // The new state is written to data before the listener runs. The listener receives
                // the inverse of that new selected state.
                mChooseAll.setSelected(!mChooseAll.isSelected());
                data.setChecked(mChooseAll.isSelected());
                L.debug("mChooseAll.setOnClickListener  data.getStatus() : " + data.getStatus());
                listener.onGroupSelectChanged(groupIndex,
                        !mChooseAll.isSelected(),
                        data);
            });
        }
    }

    public void setOnTitleClickListener(View.OnClickListener clickListener) {
        tvTypeName.setOnClickListener(clickListener);
    }

    public void setSelectedState(boolean selected) {
        tvTypeName.setSelected(selected);
    }

    public interface GroupCheckListener {
        void onGroupSelectChanged(final int groupIndex, boolean selected, TrashGroup data);
    }
}
