/*
 * Shows the screen that follows a junk clean. It has the cleaned size from the launching intent,
 * one image-clean card, and a list panel. When leftover APK files exist, the panel shows up to
 * three of them, which the user can select and delete. Otherwise it falls back to installed
 * non-system apps, loaded through an AppSizeLoader. refreshTrashViews picks the panel on initData,
 * on every onResume and after deletions. The shared flag appMode decides whether the delete button
 * deletes the selected APKs or opens app management. In app mode, the AppListView callbacks
 * showAppList and showAppInfo fill the rows and then update their sizes.
 */
package com.cylerix.android.keepsafe.ui.clean;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.model.ApkInfo;
import com.cylerix.android.keepsafe.data.model.AppInfo;
import com.cylerix.android.keepsafe.data.model.UselessApk;
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.widget.ImageCleanItemView;
import com.honor.myclear.mysjql.R;

import app.base.ui.RxBus;
import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.appinstall.scan.SyncQueue;
import app.clean.model.JunkFileCache;
import app.briritia.AppListView;
import app.briritia.AppSizeLoader;
import app.clean.trash.TrashManager;
import app.util3.ActivityLauncher;
import app.util3.ImageCacheManager;
import app.util3.PermissionChecker;
import app.util3.SizeFormatUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrashCleanResultADActivity extends BaseActivity implements AppListView {
    /**
     * The views from here to mTvDelete are assigned by TrashCleanResultADActivity_ViewBinding, and
     * its unbind sets them back to null.
     */
    public TextView mTvTrashSize;
    public TextView mTvTrashSizeSuffix;
    public View mLayoutAppTrash;
    public TextView mTvAppCleanTitle;
    public ViewGroup mLayoutAppCleanList;
    public TextView mTvAppCleanMore;
    public TextView mTvAppCleanSize;
    public ViewGroup mVgImageClean;
    public RelativeLayout layoutAd;
    public TextView mTvDelete;

    /**
     * Read from the intent in initExtras. It stays 0 when the extra "intent_trash_result_size" is
     * absent.
     */
    public long trashResultSize;
    /**
     * Set to true by the first showAppTrash that gets past its guard. This class never resets it,
     * so later showAppTrash calls return at once and deleteApkOrApp keeps opening the app manager.
     */
    public boolean appMode = false;
    /**
     * Created in initExtras, with this activity as both the context and the AppListView that
     * receives results.
     */
    public AppSizeLoader presenter;

    public TrashCleanResultADActivity() {
        new ArrayList<>();
    }

    @Override
    public void initData() {
        ImageCacheManager.INSTANCE.startLoadImageCache();
        UselessApk apk = TrashManager.getInstance().getUselessApk();
        // Selection is kept on the ApkInfo objects themselves and is read back by
        // deleteSelectedApks, so every APK starts unchecked when the screen opens.
        if (apk != null && apk.getApkList() != null) {
            for (ApkInfo apkInfo : apk.getApkList()) {
                apkInfo.setSelected(false);
            }
        }
        refreshTrashViews();
        reloadData();
    }

    @Override
    public void initListeners() {
        // Each SyncQueue event posted on RxBus triggers reloadData. bindToLifecycle ties the
        // subscription to the activity, and errors are swallowed so the stream does not crash the
        // screen.
        RxBus.getInstance().toObservable(SyncQueue.class)
                .compose(this.bindToLifecycle())
                .subscribe(apkUpdated -> reloadData(), throwable -> {
                    // errors are ignored
                });
    }

    @Override
    public void initExtras() {
        trashResultSize = getIntent().getLongExtra("intent_trash_result_size", 0L);
        // setupViews reads trashResultSize, so it relies on this having run first.
        presenter = new AppSizeLoader(this, this);
    }

    public final void reloadData() {
    }

    /**
     * Returns false on a null holder or a null or empty list, without touching any view, so that
     * refreshTrashViews can fall back to the app panel.
     */
    public final boolean showApkTrash() {
        UselessApk apk = TrashManager.getInstance().getUselessApk();

        if (apk == null) {
            return false;
        }
        List<ApkInfo> apkList = apk.getApkList();
        if (apkList == null || apkList.isEmpty()) {
            return false;
        }
        mLayoutAppTrash.setVisibility(View.VISIBLE);
        mTvAppCleanTitle.setText(R.string.JunkFiles_ObsoleteApkFiles);
        mLayoutAppCleanList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        // With 5 APKs the "more" link shows and three rows are built. With exactly 3 it stays
        // hidden.
        mTvAppCleanMore.setVisibility(apkList.size() > 3 ? View.VISIBLE : View.GONE);

        // Uses the holder's total, so with 5 APKs the header sums all five even though only three
        // rows appear.
        showAppCleanSize(apk.getTotalSize());

        // only the first three apks are listed
        for (int i = 0; i < Math.min(apkList.size(), 3); ++i) {
            final ApkInfo apkInfo = apkList.get(i);
            View item = createAppItemView(inflater, apkInfo.getAppName(), apkInfo.getSize(), apkInfo.getIcon());
            // The tag lets deleteSelectedApks recover the ApkInfo from each row.
            item.setTag(apkInfo);
            final ImageView chooseView = item.findViewById(R.id.iv_choose);
            chooseView.setSelected(apkInfo.isSelected());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model flag and the check mark are flipped together, so what the user
                    // sees matches what deleteSelectedApks will delete.
                    if (chooseView.isSelected()) {
                        apkInfo.setSelected(false);
                        chooseView.setSelected(false);
                    } else {
                        apkInfo.setSelected(true);
                        chooseView.setSelected(true);
                    }
                }
            });
            mLayoutAppCleanList.addView(item);
        }

        return true;
    }

    public final void showAppTrash() {
        if (appMode) {
            return;
        }
        appMode = true;
        // If any usage-stats permission is missing, the panel is hidden. appMode is already true,
        // so this screen does not retry.
        if (PermissionChecker.getUsageStatsMissingPermissionsBoot(this).size() != 0) {
            mLayoutAppTrash.setVisibility(View.GONE);
            return;
        }
        List<AppInfo> appList = AppInstallReceiver.getNonSystemApps();
        if (appList == null || appList.isEmpty()) {
            mLayoutAppTrash.setVisibility(View.GONE);
            return;
        }
        mLayoutAppTrash.setVisibility(View.VISIBLE);
        // In app mode the delete button opens the app manager, so its label changes.
        mTvDelete.setText(R.string.AD_showall);
        mTvAppCleanMore.setVisibility(View.GONE);
        mLayoutAppCleanList.removeAllViews();
        // Rows are not built here; they arrive later through showAppList.
        presenter.loadApps();
    }


    /**
     * The APK panel wins whenever it has content. showAppTrash only runs as the fallback.
     */
    public final void refreshTrashViews() {
        if (!showApkTrash()) {
            showAppTrash();
        }
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        reportEvent("Sum_CleaningResult2_Show");
        setStatusBarColorRes(R.color.gradient_blue_start);
        titleBar.setBarBackgroundColor(getResources().getColor(R.color.gradient_blue_start));
        titleBar.setSubPageTitle(R.string.Home_JunkFiles);
        // The size is split into a number and a unit, which go in two separate text views.
        FileSize fs = StorageUtils.toSizeInfo(this.trashResultSize);
        this.mTvTrashSize.setText(SizeFormatUtil.formatSizeValue(fs));
        this.mTvTrashSizeSuffix.setText(fs.unit);
        addImageCleanItem();
    }


    /**
     * The categories are checked in a fixed order and only the first non-empty one gets a card.
     * The similar-pictures category is a map and reports no show event.
     */
    public final void addImageCleanItem() {
        ArrayList<File> screenShot = JunkFileCache.INSTANCE.getJunkFiles();
        ArrayList<File> bigPhoto = JunkFileCache.INSTANCE.getTrashFiles();
        HashMap<String, ArrayList<String>> similarPicture = JunkFileCache.INSTANCE.getSimilarFiles();
        ArrayList<File> blurredPicture = JunkFileCache.INSTANCE.getResidueFiles();
        ArrayList<File> bigPictureThumbnail = JunkFileCache.INSTANCE.getApkFiles();
        ImageCleanItemView view;
        // only the first non-empty image category is shown
        if (!screenShot.isEmpty()) {
            reportEvent("Sum_CleaningResult2_ScreenShot_Show");
            view = new ImageCleanItemView(this, 0, screenShot);
        } else if (!bigPhoto.isEmpty()) {
            reportEvent("Sum_CleaningResult2_BigPicture_Show");
            view = new ImageCleanItemView(this, 1, bigPhoto);
        } else if (!similarPicture.isEmpty()) {
            view = new ImageCleanItemView(this, 2, similarPicture);
        } else if (!blurredPicture.isEmpty()) {
            reportEvent("Sum_CleaningResult2_BlurPicture_Show");
            view = new ImageCleanItemView(this, 3, blurredPicture);
        } else if (!bigPictureThumbnail.isEmpty()) {
            reportEvent("Sum_CleaningResult2_suoluepicture_Show");
            view = new ImageCleanItemView(this, 5, bigPictureThumbnail);
        } else {
            view = null;
        }
        if (view != null) {
            mVgImageClean.addView(view);
            // Reports a click event for the card's mode. Mode 2 has no case, so it reports
            // nothing. It returns null to satisfy the Unit return type.
            view.setClickCallback(new Function1<ImageCleanItemView, Unit>() {
                @Override
                public Unit invoke(ImageCleanItemView itemView) {
                    switch (itemView.getMode()) {
                        case 0:
                            reportEvent("Sum_CleaningResult2_ScreenShot_Click");
                            break;
                        case 1:
                            reportEvent("Sum_CleaningResult2_BigPicture_Click");
                            break;
                        case 3:
                            reportEvent("Sum_CleaningResult2_BlurPicture_Click");
                            break;
                        case 5:
                            reportEvent("Sum_CleaningResult2_suoluepicture_Click");
                            break;

                    }
                    return null;
                }
            });
        }
    }

    public final void showAppCleanSize(long size) {
        FileSize fs = StorageUtils.toSizeInfo(size);
        // The value and unit are joined with no separator.
        this.mTvAppCleanSize.setText(SizeFormatUtil.formatSizeValue(fs) + fs.unit);
    }

    /**
     * Handler for the delete button, wired by the ViewBinding class.
     */
    public void deleteApkOrApp() {
        if (appMode) {
            toAppManager();
        } else {
            deleteSelectedApks();
        }
    }

    public final void deleteSelectedApks() {

        int cleaned = 0;
        ApkInfo apkInfo;
        // Walks the displayed rows instead of the APK list, so only the three shown APKs can be
        // deleted. Rows without an ApkInfo tag, such as app rows, are skipped.
        for (int i = 0; i < mLayoutAppCleanList.getChildCount(); ++i) {
            View child = mLayoutAppCleanList.getChildAt(i);
            if (child.getTag() instanceof ApkInfo) {
                apkInfo = (ApkInfo) child.getTag();
            } else {
                continue;
            }
            if (apkInfo.isSelected()) {
                ++cleaned;
                reportEvent("Sum_CleaningResult2_APK_Delete");
                TrashManager.getInstance().cleanUselessApk(apkInfo.getPath());
            }
        }
        // The panel is rebuilt only when something was deleted. If TrashManager then reports no
        // APKs, showApkTrash returns false and the screen moves to the app panel.
        if (cleaned > 0) {
            refreshTrashViews();
        }
    }

    /**
     * Also reached from the "more" link through the ViewBinding class. The event name tells which
     * panel it was clicked from.
     */
    public void toAppManager() {
        if (appMode) {
            reportEvent("Sum_CleaningResult2_APP_Seeall");
        } else {
            reportEvent("Sum_CleaningResult2_APK_Seeall");
        }
        ActivityLauncher.startAppManage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the panel on every resume. Once appMode is set and no APKs remain, showAppTrash
        // returns early and the app rows built earlier are kept.
        refreshTrashViews();
    }

    public final View createAppItemView(LayoutInflater inflater, String title, long size, Drawable icon) {
        // Inflated against the list so it gets that parent's layout params, but with attachToRoot
        // false so that the caller adds it itself.
        View item = inflater.inflate(R.layout.item_trash_clean_result_ad_app_list, mLayoutAppCleanList, false);
        TextView nameView = item.findViewById(R.id.tv_name);
        nameView.setText(title);
        setItemSize(item, size);
        ImageView iconView = item.findViewById(R.id.iv_icon);
        iconView.setImageDrawable(icon);
        return item;
    }

    public final void setItemSize(View item, long size) {
        TextView sizeView = item.findViewById(R.id.tv_size);
        FileSize fs = StorageUtils.toSizeInfo(size);
        sizeView.setText(SizeFormatUtil.formatSizeValue(fs) + fs.unit);
    }


    @Override
    public void showAppList(List<? extends AppInfo> list, long invalidSize, boolean removedDuplicate, boolean removedOver512M) {
        // Results that arrive after the activity starts finishing, or while the panel is hidden
        // (for example after the permission check failed), are dropped.
        if (isFinishing() || mLayoutAppTrash.getVisibility() != View.VISIBLE) {
            return;
        }
        if (list == null || list.isEmpty()) {
            mLayoutAppTrash.setVisibility(View.GONE);
            return;
        }
        mLayoutAppTrash.setVisibility(View.VISIBLE);
        mTvAppCleanTitle.setText(R.string.Softwaremanagement_installed1);
        mLayoutAppCleanList.removeAllViews();

        // invalidSize comes from the loader and is shown as the header size.
        showAppCleanSize(invalidSize);

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < Math.min(list.size(), 3); ++i) {
            AppInfo appInfo = list.get(i);
            View item = createAppItemView(inflater, appInfo.getAppName(), appInfo.getSize(), AppInstallReceiver.getAppIcon(appInfo.getPackageName()));
            // The tag holds the AppInfo instance so that showAppInfo can find this row later.
            item.setTag(appInfo);
            ImageView chooseView = item.findViewById(R.id.iv_choose);
            // App rows cannot be selected, so the check mark is hidden.
            chooseView.setVisibility(View.GONE);
            mLayoutAppCleanList.addView(item);
        }
    }

    @Override
    public void showAppInfo(AppInfo appInfo, long invalidSize) {
        if (isFinishing() || mLayoutAppTrash.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < mLayoutAppCleanList.getChildCount(); ++i) {
            View child = mLayoutAppCleanList.getChildAt(i);
            // Compares by reference, so only the row holding this exact AppInfo instance gets its
            // size refreshed.
            if (child.getTag() == appInfo) {
                setItemSize(child, appInfo.getSize());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trash_clean_result_ad;
    }
}
