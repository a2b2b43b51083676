/*
 * Shows APK files in grouped, expandable lists and lets the user select and delete them.
 * ApkTrashPresenter does the loading and selection work and calls back through the ApkTrashView
 * methods with groups and the selected total. onResume checks storage access: on Android R and
 * above it goes through Android11StoragePermissionHelper, below that it asks the presenter to
 * request permission, and once access is granted it calls loadApkData, which loads at most once
 * per fragment instance. The group adapter is built on the first non-empty result, and later
 * results only notify it. The delete button's label and look follow showTotalSize.
 */
package com.cylerix.android.keepsafe.ui.appmanage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerix.android.keepsafe.data.model.ApkInfo;
import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.util.Android11StoragePermissionHelper;
import com.honor.myclear.mysjql.R;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.pelrivik.android.base.RxBaseActivity;
import com.pelrivik.android.base.common.dialog.CommonDialog;

import app.util2.PrefsManager;
import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.core.base.common.view.recycler.grouped.base.GroupDividerDecoration;
import app.briritia.ApkDetailDialog;
import app.briritia.ApkGroupAdapter;
import app.briritia.ApkTrashPresenter;
import app.briritia.ApkTrashView;
import app.briritia.DeleteConfirmDialog;
import app.base.ui.BaseFragment;
import app.util3.AdPlacement;
import app.util3.AdDisplayer;
import app.util3.SizeFormatUtil;
import app.util3.StorageAccess;

import java.util.List;

/**
 * 软件包管理
 */
public class BririTiaFragment extends BaseFragment implements ApkTrashView {
    public RecyclerView mRecyclerView;
    public Button mBtnDelete;
    public View mLayoutContent;
    public View mLayoutLoading;
    public View mLayoutEmpty;
    public RelativeLayout layoutAd;
    public ApkTrashPresenter presenter;
    public ApkGroupAdapter adapter;
    /**
     * Set the first time loadApkData runs and never cleared here, so later calls skip loading.
     */
    public boolean loaded = false;
    /**
     * Set by onResume while a permission check is running, so resuming again does not start a
     * second check. loadApkData clears it 300 ms later.
     */
    public boolean checkPending = false;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * fragment.
     */
    public Handler handler = new Handler();

    /**
     * Lets loadApkData start the all-files-access flow only once per fragment instance.
     */
    public boolean permissionRequested = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apk_manage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so it exists before onViewReady, onResume or any presenter callback uses
        // it.
        presenter = new ApkTrashPresenter(getContext(), this);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        
        // Sets the ad placement to the interstitial position each time the view becomes ready.
        AdDisplayer.INSTANCE.onPlacementChanged(AdPlacement.Companion.getInterstitialPosition());

        // 设置空状态文本
        TextView emptyText = mLayoutEmpty.findViewById(R.id.tv_empty);
        emptyText.setText(R.string.Softwaremanagement_Noapk);

        // 设置列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        GroupDividerDecoration decoration = new GroupDividerDecoration(getContext(), 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.h_divider_between_group));
        mRecyclerView.addItemDecoration(decoration);

        // 初始化底部按钮状态
        showTotalSize(0);
    }

    /**
     * 调度延迟任务，重置权限检查标记
     */
    public void scheduleResetCheckPending() {
        handler.postDelayed(() -> checkPending = false, 300);
    }

    /**
     * 重置检查标志并加载数据
     */
    public void loadApkData() {
        // Clears checkPending after 300 ms, so a later onResume can check permission again.
        if (handler != null) {
            handler.postDelayed(() -> checkPending = false, 300);
        }
        if (!loaded) {
            loaded = true;
            if (presenter != null) {
                // 检查Android 11+存储权限
                if (!StorageAccess.hasAllFilesAccess() && permissionRequested) {
                    permissionRequested = false;

                    Intent originalIntent = new Intent(requireActivity(), AppManageActivity.class);
                    originalIntent.putExtra("runLast", true);
                    Android11StoragePermissionHelper.checkPermission((ShadowActivity) requireActivity(), requireFragmentManager(), ((ComponentActivity) requireActivity()).getLifecycle(), originalIntent, () -> {
                        if (presenter != null) {
                            presenter.loadApkList();
                        }
                        return null;
                    });
                } else {
                    // Access is already granted, or the flow was already started once, so the list
                    // is loaded directly.
                    presenter.loadApkList();
                }
            }
        }
    }

    // ApkTrashView 接口实现
    @Override
    public void showGroups(List<TrashGroup> groups, int totalCount, int totalSize) {
        // Hides the loading view and passes the groups on; the count and size arguments are not
        // read here.
        mLayoutLoading.setVisibility(View.GONE);
        refreshGroups(groups);
    }

    /**
     * 根据分组数据创建或更新列表，根据数据为空决定显示空状态或列表内容
     */
    @Override
    public void refreshGroups(List<TrashGroup> groups) {
        if (groups == null || groups.isEmpty()) {
            // 无数据，显示空状态
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mLayoutContent.setVisibility(View.GONE);
        } else {
            // 有数据，显示列表内容
            mLayoutContent.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            // The adapter and its listeners are created only once, on the first non-empty result.
            if (adapter == null) {
                adapter = new ApkGroupAdapter();
                // 设置分组选择监听器，当分组的选择状态改变时回调
                adapter.setGroupClickListener((groupPosition, isChecked, data) -> {
                    // 调用Presenter的方法，处理分组选择状态的切换
                    presenter.toggleGroupSelection(groupPosition, isChecked, data);
                    // 稍后刷新该分组的UI
                    handler.post(() -> {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        adapter.refreshGroup(groupPosition);
                    });
                });
                // 设置子条目选择监听器，当单个子条目的选择状态改变时回调
                adapter.setChildClickListener((groupPosition, childPosition, isChecked, parentData, childData) -> {
                    // 调用Presenter的方法，处理单个子条目选择状态的切换
                    presenter.toggleChildSelection(groupPosition, childPosition, isChecked, parentData, childData);
                    // 稍后刷新相关分组的UI
                    handler.post(() -> {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        adapter.refreshGroup(groupPosition);
                    });
                });
                // A row click opens a detail dialog. Its confirm button logs an event and asks the
                // presenter to remove that APK's path.
                adapter.setChildLongClickListener(new ApkChildItemViewHolder.ApkInfoClickListener() {
                    @Override
                    public void onItemClick(ApkInfo apkInfo) {
                        new ApkDetailDialog(getContext(), apkInfo, new CommonDialog.ConfirmListener() {
                            @Override
                            public void onClick(View v) {
                                reportEvent("SoftwareManagement_ApkManagement_ApkDetails_Install_Click");
                                String deletePath = apkInfo.getPath();
                                BririTiaFragment.this.presenter.removeSelectedPath(deletePath);
                            }
                        }).show();
                    }
                });
                adapter.setData(groups);

                // 第一次设置Adapter到RecyclerView
                mRecyclerView.setAdapter(adapter);

                // 默认展开所有分组
                adapter.expandAll();

                // 确保第一个分组是展开的
                if (groups != null && groups.size() > 0) {
                    adapter.expandGroup(0);
                }
            } else {
                // 后续加载数据时只需刷新Adapter即可
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDeleteComplete() //空实现
    {

    }

    public void onDataCleared()  //空实现
    {

    }

    /**
     * Loads only when the presenter reports storage permission; otherwise nothing happens.
     */
    public void checkAndLoad() {
        // 有存储权限时加载数据
        if (presenter.hasStoragePermission()) {
            loadApkData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        reportEvent("SoftwareManagement_ApkManagement_Show");
        // While a check is pending, resuming skips both the check and the load.
        if (!checkPending) {
            if (!presenter.hasStoragePermission()) {
                checkPending = true;

                // 检查Android 11+存储权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent originalIntent = new Intent(requireActivity(), AppManageActivity.class);
                    originalIntent.putExtra("runLast", true);
                    // Same helper flow as in loadApkData; this path does not depend on the
                    // permissionRequested flag.
                    Android11StoragePermissionHelper.checkPermission((ShadowActivity) requireActivity(), requireFragmentManager(), ((ComponentActivity) requireActivity()).getLifecycle(), originalIntent, () -> {
                        if (presenter != null) {
                            presenter.loadApkList();
                        }
                        return null;
                    });

                } else {
                    // 使用传统存储权限
                    presenter.requestStoragePermission(((RxBaseActivity) getBaseActivity()).getRequester());
                }
            } else {
                loadApkData();
            }
        }

        // Called on every resume, whatever the permission state.
        Android11StoragePermissionHelper.showFloatWindow();
    }


    @Override
    public void showTotalSize(long totalSize) {
        // Sizes the label the same way as the rows: a formatted value plus a unit inside the
        // delete string.
        FileSize fileSize = StorageUtils.toSizeInfo(totalSize);
        mBtnDelete.setText(getString(R.string.Softwaremanagement_delete, SizeFormatUtil.formatSizeValue(fileSize) + fileSize.unit));

        // 清理按钮根据大小设置是否可用
        if (totalSize > 0) {
            mBtnDelete.setClickable(true);
            mBtnDelete.setBackgroundResource(R.drawable.bg_button_clean);
        } else {
            mBtnDelete.setClickable(false);
            mBtnDelete.setBackground(getResources().getDrawable(R.drawable.bg_button_clean_disable));
        }
    }

    public void onDeleteClick() {
        // The confirm step is skipped only when the "has shown confirm" flag is true (default
        // false) and the "no longer remind" flag is true (default true). Otherwise a
        // DeleteConfirmDialog is shown first, and its confirm opens the presenter's delete dialog.
        if (PrefsManager.getInstance().getBoolean("uninstall_apk_delete_has_show_confirm", false) && PrefsManager.getInstance().getBoolean("uninstall_apk_delete_no_longer_remind", true)) {
            presenter.showDeleteDialog();
        } else {
            reportEvent("SoftwareManagement_ApkManagement_Delete_TipDialoge_Show");
            new DeleteConfirmDialog(getContext(), view -> {
                presenter.showDeleteDialog();
            }).show();
        }
    }
}
