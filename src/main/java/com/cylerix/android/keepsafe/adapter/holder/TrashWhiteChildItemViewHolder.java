/*
 * Binds one row of the whitelist list. It sets an icon and name by trash type, shows a divider
 * below every child except the group's last, and shows either a remove link or a checkbox
 * depending on showCheck. The remove link reports through WhiteChildActionListener.onChildRemove.
 * The checkbox uses the same group-status guard as the trash rows and reports through
 * onChildSelectChanged. In check mode a tap on the row acts as a tap on the checkbox; otherwise
 * the row ignores taps.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylerix.android.keepsafe.data.model.ApkInfo;
import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.honor.myclear.mysjql.R;

import ext.base.core.common.ui.list.expandable.holder.BaseChildViewHolder;
import app.util2.ImageLoadUtils;

public class TrashWhiteChildItemViewHolder extends BaseChildViewHolder {

    public ImageView ivTypeIcon;
    public TextView tvName;
    public TextView tvDesc;
    public ImageView mCheckView;
    public View divide;
    public TextView tvRemove;
    /**
     * The scale type is read once from the inflated layout, before any bind can change it.
     */
    private ImageView.ScaleType mDefaultIconScaleType;

    public TrashWhiteChildItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mDefaultIconScaleType = ivTypeIcon.getScaleType();
    }

    public void bindData(final int groupIndex, final int childIndex, final TrashGroup group, final TrashChild child, final WhiteChildActionListener listener, final boolean showCheck) {
        ivTypeIcon.setScaleType(mDefaultIconScaleType);
        // Types 3 and 31 both show the same fixed string resource, and type 32 shows another.
        // Unlisted types load the bytes in child.icon with a placeholder.
        switch (child.trashType) {
            case 4:
                //未使用Apk
                tvName.setText(child.name);
                ApkInfo apkInfo = child.getApkInfo();
                if (apkInfo != null && apkInfo.getIcon() != null) {
                    ivTypeIcon.setImageDrawable(apkInfo.getIcon());
                } else {
                    // Clearing the icon stops a recycled row from still showing the previous
                    // child's APK icon.
                    ivTypeIcon.setImageDrawable(null);
                }
                break;
            case 2:
                tvName.setText(child.name);
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_advertisingtrash4, ivTypeIcon);
                break;
            case 3:
                tvName.setText(itemView.getContext().getResources().getString(R.string.JunkFiles_ADJunk));
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_advertisingtrash, ivTypeIcon);
                break;
            case 10:
                tvName.setText(child.name);
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_largefile_audio, ivTypeIcon);
                break;
            case 31:
                tvName.setText(itemView.getContext().getResources().getString(R.string.JunkFiles_ADJunk));
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_advertisingtrash_log, ivTypeIcon);
                break;
            case 32:

                tvName.setText(itemView.getContext().getResources().getString(R.string.JunkFiles_InvalidFiles));
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_advertisingtrash_file, ivTypeIcon);
                break;
            case 33:
                tvName.setText(child.name);
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_advertisingtrash_file, ivTypeIcon);
                break;
            case 8:
            case 9:
                tvName.setText(child.name);
                // Types 8 and 9 load the file at child.path, cropped to fill the icon. The scale
                // type is reset to the layout's default at the start of every bind.
                ivTypeIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadUtils.loadImageWithPlaceholder(child.path, ivTypeIcon);
                break;
            case 6:
                tvName.setText(child.name);
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_advertisingtrash_file, ivTypeIcon);
                break;
            default:
                tvName.setText(child.name);
                ImageLoadUtils.loadBytesWithPlaceholder(itemView.getContext(), child.icon, ivTypeIcon);
                break;
        }
        // For a group of three children, indices 0 and 1 show the divider and index 2 hides it.
        // INVISIBLE keeps the divider's space, so every row keeps the same height.
        if (childIndex < group.childList.size() - 1) {
            divide.setVisibility(View.VISIBLE);
        } else {
            divide.setVisibility(View.INVISIBLE);
        }
        // The remove link and the checkbox are never shown together: showCheck true shows only the
        // checkbox, false only the link.
        tvRemove.setVisibility(showCheck ? View.GONE : View.VISIBLE);
        // The remove listener is set even while the link is hidden, and it always passes true as
        // its last argument.
        tvRemove.setOnClickListener(v -> listener.onChildRemove(groupIndex, childIndex, group, child, true));

        mCheckView.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        mCheckView.setSelected(child.isSelect);
        mCheckView.setOnClickListener((v) -> {
            // The tap is ignored when the group status is 2 and the box is unselected, or when the
            // group status is 0 and the box is selected.
            if ((group.getStatus() == 2 && !mCheckView.isSelected()) ||
                    (group.getStatus() == 0 && mCheckView.isSelected())) {
                return;
            }

            // The view is flipped first and the child updated next; the listener then gets the new
            // value.
            mCheckView.setSelected(!mCheckView.isSelected());
            child.setSelect(mCheckView.isSelected());
            listener.onChildSelectChanged(groupIndex, childIndex, mCheckView.isSelected(), group, child);
        });
        // With showCheck false the row still gets a click listener, but it does nothing.
        itemView.setOnClickListener(view -> {
            if (showCheck) {
                mCheckView.callOnClick();
            }
        });
    }

    /**
     * onChildRemove comes from the remove link. onChildSelectChanged comes after a checkbox toggle
     * and carries the new selected value.
     */
    public interface WhiteChildActionListener {
        void onChildRemove(final int groupIndex, final int childIndex,
                           TrashGroup group, TrashChild child, boolean showCheck);

        void onChildSelectChanged(final int groupIndex, final int childIndex,
                                  boolean selected,
                                  TrashGroup group, TrashChild child);


    }
}
