/*
 * Lists installed apps with their sizes, lets the user select some, and uninstalls the selection
 * one at a time through the system delete screen. On each resume it asks for usage-access
 * permission until that permission is present, then tells the AppSizeLoader presenter once to load
 * the apps. The presenter calls back showAppList with the whole list and showAppInfo for
 * single-app updates. The selection lives in each AppInfo, and after every change updateBottomBar
 * recomputes the choose-all icon, the selected size and the uninstall button from it. Uninstalling
 * copies the selected apps into a queue that onActivityResult advances, and the static
 * uninstallingPkg names the package in progress.
 */
package com.cylerix.android.keepsafe.ui.appmanage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerix.android.keepsafe.data.model.AppInfo;
import com.cylerix.android.keepsafe.ui.dialog.PermissonSingleDialog;
import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.PermissionsHelper;
import com.tencent.shadow.core.runtime.UriConverter;

import app.base.ui.AppContext;
import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.clean.model.UseReportManager;
import app.briritia.AppListView;
import app.briritia.AppSizeLoader;
import app.base.ui.BaseFragment;
import app.util3.SizeFormatUtil;
import app.util3.PermissionChecker;
import app.util3.AdDisplayer;
import app.util3.AdPlacement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * App管理
 */
public class AppManageFragment extends BaseFragment implements AppListView {
    /**
     * Set when a delete screen opens, and cleared on each result and again 500 ms after the queue
     * drains. Being static, it outlives this fragment instance.
     */
    public static String uninstallingPkg;

    /**
     * Created in onCreate, before onResume can call checkPermission, which uses it.
     */
    public AppSizeLoader presenter;
    public AppAdapter adapter;
    /**
     * The app whose delete screen was last opened; onActivityResult unselects it.
     */
    public AppInfo currentApp;


    public AppManageFragment() {
    }

    /**
     * Becomes true only once the permission is present and the load has started, so later resumes
     * neither recheck nor reload.
     */
    public boolean permissionRequested = false;

    public final void checkPermission() {
        if (permissionRequested) {
            return;
        }
        // While any permission is missing, the dialog appears on every resume. Returning from
        // settings with the permission granted reaches the load branch instead.
        List<?> missing = PermissionChecker.getUsageStatsMissingPermissionsBoot(getContext());
        if (missing.size() != 0) {
            showPermissionDialog();
        } else {
            permissionRequested = true;
            presenter.loadApps();
        }
    }

    public final void showPermissionDialog() {
        String label = PermissionChecker.INSTANCE.getAppUsageLabel(getContext());
        PermissonSingleDialog dialog = new PermissonSingleDialog();
        dialog.setPermission(label);
        dialog.setOriginId(R.string.PhoneBoost_AccessibilityPermission_Dialoge1);
        // The dialog is not shown if the activity is finishing, but its confirm handler is still
        // set.
        if (!getActivity().isFinishing()) {
            dialog.showDialog(getActivity().getSupportFragmentManager());
        }
        // On confirm, the dialog closes, the usage-access request opens, and 500 ms later the
        // floating permission hint is shown over it.
        dialog.setConfirmClick(() -> {
            dialog.dismissAllowingStateLoss();
            PermissionsHelper.requestUsageStatsPermission(getActivity(), 0);
            AppContext.postDelayed(() -> FloatWindow.instance.showPermission(getContext()), 500L);
            return null;
        });
    }

    public List<AppInfo> uninstallQueue = new ArrayList<>();

    /**
     * Each call opens the delete screen for the head of the queue, and the next call comes from
     * onActivityResult. Apps are therefore handled strictly one after another, in list order.
     */
    public final void uninstallNext() {
        // When the queue is empty, the uninstall event is reported and uninstallingPkg is cleared
        // after 500 ms rather than at once.
        if (uninstallQueue.size() <= 0) {
            reportEvent("APPManager_Uninstall_Times");
            new Handler().postDelayed(() -> uninstallingPkg = null, 500L);
            return;
        }
        currentApp = uninstallQueue.remove(0);
        uninstallingPkg = currentApp.getPackageName();
        Uri packageUri = UriConverter.parse("package:" + currentApp.getPackageName());
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        try {
            // Request code 100; onActivityResult does not check it.
            startActivityForResult(uninstallIntent, 100);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    public TextView mTvCount;
    public TextView mTvSize;
    public ImageView mIvChooseAll;
    public RecyclerView mRecyclerView;
    public Button mBtnUninstall;
    public View mLayoutContent;
    public View mLayoutLoading;
    public View mLayoutEmpty;
    public RelativeLayout layoutAd;

    /**
     * Counts the selected rows and sums their sizes. With 5 rows and 3 selected, the icon shows
     * the partial state and its selected flag is false; with all 5 selected, the flag is true. An
     * empty list gives the unselected icon, a false flag and a disabled button that shows a size
     * of 0.
     */
    public final void updateBottomBar() {
        List<AppInfo> datas = adapter.getData();
        int totalCount = datas.size();
        int selectCount = 0;
        long selectSize = 0;
        for (AppInfo info : datas) {
            if (info.isSelected()) {
                selectCount++;
                selectSize += info.getSize();
            }
        }
        if (selectCount == 0) {
            mIvChooseAll.setImageResource(R.drawable.ic_un_choose);
        } else if (selectCount == totalCount) {
            mIvChooseAll.setImageResource(R.drawable.ic_choose);
        } else {
            mIvChooseAll.setImageResource(R.drawable.ic_2_choose);
        }
        // chooseAll reads this flag, not the icon, so a partial selection makes the next
        // choose-all select every row.
        mIvChooseAll.setSelected(totalCount > 0 && selectCount == totalCount);

        FileSize fileSize = StorageUtils.toSizeInfo(selectSize);
        mBtnUninstall.setText(getString(R.string.Softwaremanagement_uninstall, SizeFormatUtil.formatSizeValue(fileSize) + fileSize.unit));

        // Disabling works through clickability and the background, so the button stays visible
        // when nothing is selected.
        if (selectCount > 0) {
            mBtnUninstall.setClickable(true);
            mBtnUninstall.setBackgroundResource(R.drawable.bg_button_clean);
        } else {
            mBtnUninstall.setClickable(false);
            mBtnUninstall.setBackground(getResources().getDrawable(R.drawable.bg_button_clean_disable));
        }
    }

    /**
     * Both a row click and a click on the row's check icon call this.
     */
    public final void toggleSelection(int position) {
        AppInfo appInfo = adapter.getItem(position);
        // A position outside the data yields null and is ignored.
        if (appInfo == null) {
            return;
        }
        appInfo.setSelected(!appInfo.isSelected());
        adapter.notifyItemChanged(position);
        updateBottomBar();
    }

    public void chooseAll() {
        // The toggle follows the icon's own selected flag, which the bottom bar keeps in step
        // with the rows.
        final boolean isSelected = !mIvChooseAll.isSelected();
        mIvChooseAll.setSelected(isSelected);
        mIvChooseAll.setImageResource(isSelected ? R.drawable.ic_choose : R.drawable.ic_un_choose);
        List<AppInfo> datas = adapter.getData();
        for (AppInfo info : datas) {
            info.setSelected(isSelected);
        }
        // With an empty list, the icon is first set selected, and then updateBottomBar resets it
        // to unselected, because the flag needs at least one row.
        adapter.notifyDataSetChanged();
        updateBottomBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whether or not the user confirmed, unselects the current app and moves on to
        // the next. The list is not reloaded here, so rows stay until the presenter sends a new
        // list.
        if (currentApp != null) {
            currentApp.setSelected(false);
            adapter.notifyDataSetChanged();
            updateBottomBar();
        }
        uninstallingPkg = null;
        uninstallNext();
    }

    public void onLoadStart() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_manage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AppSizeLoader<>(getContext(), this);
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        AdDisplayer.INSTANCE.onPlacementChanged(AdPlacement.Companion.getInterstitialPosition());
        TextView tvEmpty = (TextView) mLayoutEmpty.findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.Softwaremanagement_Noinstalledapk);

        adapter = new AppAdapter();
        // A tap on the row and a tap on its iv_choose child both toggle the same selection.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleSelection(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter helper, View view, int position) {
                if (view.getId() == R.id.iv_choose) {
                    toggleSelection(position);
                }
            }
        });

        LinearLayoutManager rlm = new LinearLayoutManager(getContext());
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.common_divider));
        mRecyclerView.addItemDecoration(divider);
        // Without an item animator, the single-row refreshes from toggleSelection and showAppInfo
        // redraw with no change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(rlm);
        mRecyclerView.setAdapter(adapter);

        // Runs once on the empty adapter, so the button starts disabled before the presenter
        // returns any data.
        updateBottomBar();
    }

    @Override
    public void showAppList(List<? extends AppInfo> infoList, long totalStorage, boolean needProgress, boolean showRecent) {
        // Callbacks that arrive after the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mLayoutLoading.setVisibility(View.GONE);

        adapter.setShowRecentUse(showRecent);
        {
            // 按最近使用时间排序
            Collections.sort(infoList, (info1, info2) -> {
                long dis = info1.getLastTimeUsed() - info2.getLastTimeUsed();
                if (dis > 0)
                    return 1;
                if (dis < 0)
                    return -1;
                return 0;
            });
        }

        // The cast is unchecked, and the sorted list itself becomes the adapter's data.
        updateList((List<AppInfo>) infoList, totalStorage);

    }

    public final void updateList(List<AppInfo> appInfoList, long totalStorage) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // A null or empty list shows the empty view and hides the content.
        if (appInfoList == null || appInfoList.isEmpty()) {
            // 空列表
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mLayoutContent.setVisibility(View.GONE);
        } else {
            // 更新列表
            mLayoutContent.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            adapter.setNewData(appInfoList);
        }

        // The total size and the count are updated in both cases, and a null list counts as 0.
        updateTotalSize(totalStorage);
        {
            // 应用总数
            int appCount = appInfoList != null ? appInfoList.size() : 0;
            mTvCount.setText(getString(R.string.Softwaremanagement_installed2, String.valueOf(appCount)));
        }

        updateBottomBar();
    }

    @Override
    public void showAppInfo(AppInfo app, long totalStorage) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        updateTotalSize(totalStorage);

        // Finds the row by identity, meaning the same object the presenter updated, and refreshes
        // only that row. The bottom bar is recomputed even when no row matches, since the app's
        // size may count toward the selection.
        List<AppInfo> datas = adapter.getData();
        final int len = datas.size();
        for (int i = 0; i < len; i++) {
            if (app == datas.get(i)) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
        updateBottomBar();
    }

    public final void updateTotalSize(long totalStorage) {
        // 总大小
        FileSize totalStorageParsed = StorageUtils.toSizeInfo(totalStorage);
        mTvSize.setText(SizeFormatUtil.formatSizeValue(totalStorageParsed) + totalStorageParsed.unit);
    }

    /**
     * Rebuilds the queue from scratch on each click, in list order. The summed size of the
     * selection goes to UseReportManager.addSessionTime before the first delete screen opens.
     */
    public void onUninstallClick() {
        reportEvent("SoftwareManagement_UninstallSoftware_Uninstall_Click");
        uninstallQueue.clear();
        List<AppInfo> datas = adapter.getData();
        long totalSize = 0L;
        for (AppInfo info : datas) {
            if (info.isSelected()) {
                uninstallQueue.add(info);
                totalSize += info.getSize();
            }
        }
        UseReportManager.INSTANCE.addSessionTime(totalSize);
        uninstallNext();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, including returns from the usage-access settings
        // and from each delete screen. That is why the permission check is repeated here.
        super.onResume();
        reportEvent("SoftwareManagement_UninstallSoftware_Show");
        reportEvent("APPManager_Mainpage_Show");
        FloatWindow.instance.cancelDelayedShow(getContext());
        FloatWindow.instance.dismissBackPopWithCancel(getContext());
        checkPermission();
    }
}
