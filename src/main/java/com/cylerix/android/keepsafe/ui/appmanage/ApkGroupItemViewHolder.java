/*
 * Renders a group header with the group name, the formatted total size and a choose-all icon
 * picked from the group's status. The expanded state is shown through the selected flag of the
 * name view, and setExpanded can change it without a full bind. A click on the icon flips the
 * icon's own selected flag, writes it to the group with setChecked and reports it to a
 * GroupChooseListener. Row clicks are wired separately through setItemClickListener.
 */
package com.cylerix.android.keepsafe.ui.appmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.base.adapter.holder.BaseGroupViewHolder;
import app.util3.SizeFormatUtil;

public class ApkGroupItemViewHolder extends BaseGroupViewHolder {
    public TextView tvTypeName;
    public TextView tvTotalSize;
    public ImageView mChooseAll;

    public ApkGroupItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final int groupPosition, final TrashGroup data, GroupChooseListener chooseListener) {
        tvTypeName.setText(data.name);

        FileSize fileSize = StorageUtils.toSizeInfo(data.totalSize);
        tvTotalSize.setText(SizeFormatUtil.formatSizeValue(fileSize) + fileSize.unit);
        tvTypeName.setSelected(data.isExpand);

        // Statuses 2, 0 and 1 each map to their own drawable. Any other value leaves the image
        // that the icon already shows.
        switch (data.getStatus()) {
            case 2:
                mChooseAll.setImageResource(R.drawable.ic_choose);
                break;
            case 0:
                mChooseAll.setImageResource(R.drawable.ic_un_choose);
                break;
            case 1:
                mChooseAll.setImageResource(R.drawable.ic_2_choose);
                break;
        }
        // The new value comes from the ImageView's selected flag, not from data.getStatus(), and
        // it is flipped before it is written to the group.
        mChooseAll.setOnClickListener(view -> {
            // 切换状态
            mChooseAll.setSelected(!mChooseAll.isSelected());
            data.setChecked(mChooseAll.isSelected());
            // Logs the status after setChecked, so the log line shows the result of the toggle.
            L.log("mChooseAll.setOnClickListener  data.getStatus() : " + data.getStatus());

            if (chooseListener != null) {
                // The listener receives the same flag that data.setChecked above received.
                chooseListener.onGroupChecked(groupPosition, mChooseAll.isSelected(), data);
            }
        });

    }

    /**
     * Sets the click handler on the whole header row, separate from the choose-all icon.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    /**
     * Changes only the name view's selected flag, so the adapter can show expand or collapse
     * without binding the header again.
     */
    public void setExpanded(boolean isExpand) {
        tvTypeName.setSelected(isExpand);
    }

    public interface GroupChooseListener {
        /**
         * 是否选中回调
         *
         * @param isChecked 是否选中
         */
        void onGroupChecked(int groupPosition, boolean isChecked, TrashGroup group);
    }

}
