/*
 * Binds one APK entry of an expandable list: the child's size, the app name, version and icon from
 * its ApkInfo, and a choose icon whose click writes the new selection into the child and reports
 * it to a ChildChooseListener. ButterKnife.bind in the constructor fills the view fields, so they
 * are set before bind runs. A click on the whole row hands the ApkInfo to an ApkInfoClickListener.
 * Both listeners are passed into bind and captured by lambdas.
 */
package com.cylerix.android.keepsafe.ui.appmanage;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylerix.android.keepsafe.data.model.ApkInfo;
import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.model.TrashGroup;

import app.base.ui.AppContext;
import app.util2.StorageUtils;
import app.util2.size.FileSize;
import ext.base.core.common.ui.list.expandable.holder.BaseChildViewHolder;
import app.util3.SizeFormatUtil;

public class ApkChildItemViewHolder extends BaseChildViewHolder {
    public ImageView mIvChoose;

    /** 图标 */
    public ImageView mIvIcon;

    /** 应用名称 */
    public TextView mTvName;

    /** 版本号 */
    public TextView mTvVersion;

    /** 占用大小 */
    public TextView mTvSize;
    /**
     * Fetched from the application on the first bind and then reused by this holder; bind does
     * nothing else with it.
     */
    public PackageManager packageManager;

    public ApkChildItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(int groupPosition, final int childPosition, TrashGroup group, TrashChild child, ChildChooseListener chooseListener, ApkInfoClickListener clickListener) {
        if (packageManager == null) {
            packageManager = AppContext.getInstance().getApplication().getPackageManager();
        }

        // The byte count is split into a value and a unit, and the view shows the formatted value
        // followed by the unit.
        FileSize fileSize = StorageUtils.toSizeInfo(child.getSize());
        mTvSize.setText(SizeFormatUtil.formatSizeValue(fileSize) + fileSize.unit);
        final ApkInfo apkInfo = child.getApkInfo();
        mTvName.setText(apkInfo.getAppName());
        mTvVersion.setText(apkInfo.getAppVersionName());
        // Without an icon the ImageView is not touched, so it keeps whatever drawable it already
        // had.
        if (apkInfo.getIcon() != null) {
            mIvIcon.setImageDrawable(apkInfo.getIcon());
        }

        // 根据条目的选中状态设置图标
        mIvChoose.setSelected(child.isSelect);
        // Listeners are replaced on every bind, so a click always acts on the group, child and
        // positions from the latest bind.
        mIvChoose.setOnClickListener(view -> {
            // 分组状态 2 时不响应取消未选中项，状态 0 时不响应已选中项
            if ((group.getStatus() == 2 && !mIvChoose.isSelected())
                    || (group.getStatus() == 0 && mIvChoose.isSelected())) {
                return;
            }
            // The view is flipped first so that the child and the listener both get the new state;
            // for example, a selected icon becomes false and child.setSelect(false) follows.
            mIvChoose.setSelected(!mIvChoose.isSelected());
            child.setSelect(mIvChoose.isSelected());
            // A null listener still lets the child's flag change; only the notification is
            // skipped.
            if (chooseListener != null) {
                chooseListener.onChildChecked(groupPosition, childPosition, mIvChoose.isSelected(), group, child);
            }
        });
        itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(apkInfo);
            }
        });
    }

    /**
     * The holder calls this after it has updated the child's own selection flag.
     */
    public interface ChildChooseListener {
        /**
         * 是否选中回调
         *
         * @param isChecked 是否选中
         */
        void onChildChecked(int groupPosition, int childPosition, boolean isChecked, TrashGroup group, TrashChild child);

    }

    /**
     * Called with the ApkInfo of the row that was clicked.
     */
    public interface ApkInfoClickListener {
        void onItemClick(ApkInfo apkInfo);
    }
}
