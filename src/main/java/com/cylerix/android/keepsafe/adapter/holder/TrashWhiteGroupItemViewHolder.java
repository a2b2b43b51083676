/*
 * Renders a group header in an expandable trash-whitelist list and reports check toggles for the
 * whole group. The constructor binds the views through ButterKnife. bindData fills in the name,
 * the child count, the expand state and a three-state check icon. The icon's click handler updates
 * the group model before it notifies the optional listener with the group's position.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.base.adapter.holder.BaseGroupViewHolder;

public class TrashWhiteGroupItemViewHolder extends BaseGroupViewHolder {

    public TextView tvTypeName;
    public TextView tvTotalSize;
    public ImageView mChooseAll;

    public TrashWhiteGroupItemViewHolder(View itemView) {
        super(itemView);
      // ButterKnife.bind finds the matching generated binding class, which fills tvTypeName,
      // tvTotalSize and mChooseAll; bindData needs these to be non-null.
      ButterKnife.bind(this, itemView);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setSelected(boolean selected) {
        tvTypeName.setSelected(selected);
    }


    public void bindData(final int position, final TrashGroup data, final OnChooseListener chooseListener, boolean chooseState) {
        tvTypeName.setText(data.name);
        L.d("onBindView data.getChooseSize()() : " + data.getChooseSize() );
        // Shows the number of child entries rather than a byte size. Concatenating with "" turns
        // the int into text, because setText with a bare int would be read as a resource id.
        tvTotalSize.setText(data.childList.size() + "");
        tvTypeName.setSelected(data.isExpand);
        //刷新选中状态
        switch (data.getStatus()) {
            case 0:
                mChooseAll.setImageResource(R.drawable.ic_un_choose);
                break;
            case 1:
                mChooseAll.setImageResource(R.drawable.ic_2_choose);
                break;
            case 2:
                mChooseAll.setImageResource(R.drawable.ic_choose);
                break;
        }

        // In choose mode the check icon takes the place of the count; otherwise the count is shown
        // and the icon is hidden.
        if (chooseState){
          mChooseAll.setVisibility(View.VISIBLE);
          tvTotalSize.setVisibility(View.GONE);
        }else {
          mChooseAll.setVisibility(View.GONE);
          tvTotalSize.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind, so it always acts on the current position and
        // data. It flips the icon's selected flag and pushes that flag into the group with
        // setChecked before the listener runs.
        mChooseAll.setOnClickListener(v -> {
            mChooseAll.setSelected(!mChooseAll.isSelected());
            data.setChecked(mChooseAll.isSelected());

            L.d("mChooseAll.setOnClickListener  data.getStatus() : " + data.getStatus());

            if (null == chooseListener) {
                return;
            }
          chooseListener.onChooseChanged(position, !mChooseAll.isSelected(), data);
        });
    }

    /**
     * Callback fired after a group's check icon is tapped, receiving the group position, the
     * boolean computed in the click handler, and the group itself.
     */
    public interface OnChooseListener {
        void onChooseChanged(int groupPosition, boolean isSelected, TrashGroup data);
    }
}
