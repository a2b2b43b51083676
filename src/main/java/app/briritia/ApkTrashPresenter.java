/*
 * Loads scanned APK files, sorts them into an installed group and an uninstalled group, and tracks
 * which files the user picks for deletion. Selection state lives in selectedPaths, in a running
 * byte total (deletedSize), and in each group's chooseSize and status, which the toggle methods
 * keep in step. loadApkList must run first: it fills apkTrash and groups on an IO thread and hands
 * them to the view on the main thread. When the delete dialog reports finished paths, their
 * entries leave the groups, empty groups are dropped, the remaining names get new counts, and the
 * view is refreshed.
 */
package app.briritia;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cylerix.android.keepsafe.data.model.ApkInfo;
import com.cylerix.android.keepsafe.data.model.ApkTrash;
import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.cylerix.android.keepsafe.ui.largefile.LargeFileDeleteDialog;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.PermissionsHelper;
import com.tencent.shadow.core.runtime.ShadowActivity;

import analytics.event2.EventTracker;
import app.base.ui.SoftReferenceHolder;
import app.clean.model.UseReportManager;
import app.clean.trash.TrashManager;
import com.yanzhenjie.permission.PermissionListener;
import app.util3.JunkScanner;
import app.util3.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ApkTrashPresenter extends SoftReferenceHolder<ApkTrashView> implements ApkTrashContract {

    /**
     * buildGroups appends to this list without clearing it; one build adds at most one installed
     * group and one uninstalled group.
     */
    public List<TrashGroup> groups = new ArrayList<>();
    /**
     * Paths chosen for deletion; addSelectedPath keeps duplicates out of this list.
     */
    public List<String> selectedPaths = new ArrayList<>();
    public ApkTrash apkTrash;
    /**
     * Bytes currently selected for deletion, passed to the view's showTotalSize; the toggle
     * methods add and subtract child or group sizes.
     */
    public long deletedSize;
    /**
     * Set only when that group is non-empty; otherwise it keeps its previous value.
     */
    public int installedCount;
    public int uninstalledCount;

    public ApkTrashPresenter(Context context, ApkTrashView apkTrashView) {
        super(context, apkTrashView);
    }

    /**
     * These static accessors let the anonymous listener read presenter state.
     */
    public static SoftReference getViewRef(ApkTrashPresenter presenter) {
        return presenter.viewRef;
    }

    public static Context getAppContext(ApkTrashPresenter presenter) {
        return presenter.context;
    }

    public static List<TrashGroup> getGroups(ApkTrashPresenter presenter) {
        return presenter.groups;
    }

    public static List<String> getSelectedPaths(ApkTrashPresenter presenter) {
        return presenter.selectedPaths;
    }

    public static long getDeletedSize(ApkTrashPresenter presenter) {
        return presenter.deletedSize;
    }

    public void showDeleteDialog() {
        EventTracker.trackEventDelayedWithContext("SoftwareManagement_ApkManagement_Delete_Deleting_Show", this.context);
        final LargeFileDeleteDialog dialog = new LargeFileDeleteDialog();
        dialog.setListener(new LargeFileDeleteDialog.DeleteListener() {
            @Override
            public void onFinished(boolean success, List<String> filePaths) {
                // Stops when the host activity is gone or closing, so no toast or view call
                // reaches a closed screen.
                ShadowActivity activity = ((ApkTrashView)getViewRef(ApkTrashPresenter.this).get()).getBaseActivity();
                if(activity == null || activity.isFinishing()){
                    return;
                }
                if(success){
                    EventTracker.trackEventDelayedWithContext("SoftwareManagement_ApkManagement_Delete_DeleteSuccess_Show",  getAppContext(ApkTrashPresenter.this));
                    ToastUtils.showShortToast(getAppContext(ApkTrashPresenter.this).getString(R.string.WhatsAppCleaning_DeleteSuccess));
                }
                // When the delete reports no paths, the lists stay unchanged and the view is
                // neither refreshed nor told that the delete is complete.
                if(filePaths == null || filePaths.isEmpty()){
                    return;
                }
                for (String path : filePaths){
                    // A path is removed from the first group that holds it, and the break stops
                    // the search there.
                    for(TrashGroup group : getGroups(ApkTrashPresenter.this)){
                        if(removeFileFromGroup(ApkTrashPresenter.this, path, group)){
                            break;
                        }
                    }
                    // Removing a path from a group already drops it from selectedPaths, so this
                    // pass only matters for paths found in no group.
                    Iterator<String> itr = getSelectedPaths(ApkTrashPresenter.this).iterator();
                    while (itr.hasNext()){
                        String target = itr.next();
                        if(target.equals(path)){
                            itr.remove();
                            break;
                        }
                    }
                    TrashManager.getInstance().cleanUselessApk(path);
                }
                Iterator<TrashGroup> groupIterator = getGroups(ApkTrashPresenter.this).iterator();
                while (groupIterator.hasNext()){
                    TrashGroup group = groupIterator.next();
                    // Groups left with no children are dropped. The others get their name rebuilt
                    // from the stored resource id; for example, a group now holding 2 files is
                    // formatted with the argument "2".
                    if(group.getChildList() == null || group.getChildList().isEmpty()){
                        groupIterator.remove();
                    } else {
                        group.setName(getAppContext(ApkTrashPresenter.this).getString(group.getNameResId(), String.valueOf(group.getChildList().size())));
                    }
                }
                ((ApkTrashView) getViewRef(ApkTrashPresenter.this).get()).refreshGroups(getGroups(ApkTrashPresenter.this));
                ((ApkTrashView) getViewRef(ApkTrashPresenter.this).get()).showTotalSize(getDeletedSize(ApkTrashPresenter.this));
                ((ApkTrashView) getViewRef(ApkTrashPresenter.this).get()).onDeleteComplete();
            }

            @Override
            public void onCancel() {
                ((ApkTrashView) getViewRef(ApkTrashPresenter.this).get()).onDeleteComplete();
            }
        });
        // The dialog gets the presenter's own selected list. updateTotalSize then reports the
        // total file length of those paths before the dialog appears.
        dialog.setFilePaths(selectedPaths);
        updateTotalSize();
        dialog.showDialog(((FragmentActivity)((ApkTrashView)this.viewRef.get()).getBaseActivity()).getSupportFragmentManager());
    }

    public final boolean buildGroups(){
        // Returns false when the scan gave no files, and groups stays as it was.
        if(apkTrash == null || apkTrash.getFileList() == null || apkTrash.getFileList().isEmpty()) {
            return  false;
        }
        TrashGroup groupInstalled = new TrashGroup();
        List<TrashChild> listInstalled = new ArrayList<>();
        TrashGroup groupUninstalled = new TrashGroup();
        List<TrashChild> listUninstalled = new ArrayList<>();
        List<ApkInfo> apkInfoList = apkTrash.getFileList();
        for(ApkInfo item : apkInfoList){
            TrashChild trashChild = new TrashChild();
            trashChild.setApkInfo(item);
            trashChild.setPath(item.getPath());
            trashChild.setSize(item.getSize());
            trashChild.setSelect(false);
            // Each APK becomes an unselected child in exactly one of the two lists, chosen by its
            // installed flag.
            if(item.isInstalled()){
                listInstalled.add(trashChild);
            } else {
                listUninstalled.add(trashChild);
            }
        }
        // The installed group is added before the uninstalled one, so when both exist they sit at
        // index 0 and index 1.
        if(!listInstalled.isEmpty()){
            fillGroup(groupInstalled, R.string.Softwaremanagement_installed, listInstalled);
            installedCount = listInstalled.size();
            groups.add(groupInstalled);
        }

        if(!listUninstalled.isEmpty()){
            fillGroup(groupUninstalled, R.string.Softwaremanagement_uninstall1, listUninstalled);
            uninstalledCount = listUninstalled.size();
            groups.add(groupUninstalled);
        }

        return  true;
    }

    public void loadApkList() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // Runs on an IO thread because of subscribeOn, and buildGroups fills groups before
                // anything is emitted.
                apkTrash = JunkScanner.getInstance().getApkTrash(false);
                e.onNext(buildGroups());
            }
        })
                .compose(this.viewRef.get().source())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    // The emitted Boolean is ignored: the view gets whatever groups and counts the
                    // presenter holds, even when buildGroups returned false.
                    @Override
                    public void accept(Object obj) throws Exception {
                        ((ApkTrashView) viewRef.get()).showGroups(groups, installedCount, uninstalledCount);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    public final void fillGroup(TrashGroup group, int nameResId, List<TrashChild> children){
        // The child count is the format argument, so 4 children give the name resource formatted
        // with "4". The id is stored so the name can be rebuilt after deletions.
        String nameWithSize = context.getString(nameResId, String.valueOf(children.size()));
        group.setName(nameWithSize);
        group.setNameResId(nameResId);
        group.setChecked(false);
        // The total is the sum of child sizes, so children of 10 and 25 bytes give 35; nothing
        // starts out chosen.
        long totalSize = 0L;
        for(TrashChild child : children){
            totalSize += child.getSize();
        }
        group.setTotalSize(totalSize);
        group.setChooseSize(0L);
        group.setStatus(0);
        group.setChildList(children);
    }

    public final void updateTotalSize(){
        // Adds up File.length for each selected path, which is 0 for a missing file, and passes
        // the total to UseReportManager.addSessionTime.
        long totalSize = 0L;
        for(String path : selectedPaths){
            totalSize += new File(path).length();
        }
        UseReportManager.INSTANCE.addSessionTime(totalSize);
    }

    public static boolean removeFileFromGroup(ApkTrashPresenter presenter, String path, TrashGroup group){
        return presenter.removeFileFromGroupImpl(path, group);
    }

    public final boolean removeFileFromGroupImpl(String path, TrashGroup group){
        // Returns false for a group with no children or with no matching path, so the caller tries
        // the next group.
        List<TrashChild> children = group.getChildList();
        if(children == null || children.isEmpty()){
            return  false;
        }
        Iterator<TrashChild> itr = children.iterator();
        while (itr.hasNext()){
            TrashChild child = itr.next();
            if(path.equals(child.getPath())){
                // Subtracts the child's size from deletedSize, from the scan total, and from the
                // group's chosen and total sizes. It then drops the path and recomputes the status
                // from the children that remain.
                deletedSize -= child.getSize();
                apkTrash.setSize(apkTrash.getSize() - child.getSize());
                group.remChooseSize(child.getSize());
                group.remTotalSize(child.getSize());
                removeSelectedPath(path);
                itr.remove();
                int status = computeGroupStatus(group.childList);
                group.setStatus(status);
                return  true;
            }
        }
        return  false;
    }

    public final void removeSelectedPath(String path){
        // List.remove(Object) drops the first equal path and does nothing when the path is absent.
        selectedPaths.remove(path);
    }

    public final void addSelectedPath(String path){
        if(selectedPaths.contains(path)){
            return;
        }
        selectedPaths.add(path);
    }

    public void toggleGroupSelection(int groupPosition, boolean isSelect, TrashGroup group) {
        // The current status decides the action and overrides the isSelect argument: status 0 or 1
        // selects the whole group, and status 2 clears it. For example, a 300-byte group with 100
        // bytes chosen (status 1) adds 200 to deletedSize and sets chooseSize to 300.
        switch (group.getStatus()){
            case 0:
                deletedSize += group.getTotalSize();
                group.chooseSize = group.getTotalSize();
                group.setStatus(2);
                isSelect = true;
                break;
            case 1:
                deletedSize += group.getTotalSize() - group.getChooseSize();
                group.chooseSize = group.getTotalSize();
                group.setStatus(2);
                isSelect = true;
                break;
            case 2:
                deletedSize -= group.getTotalSize();
                group.chooseSize = 0L;
                group.setStatus(0);
                isSelect = false;
                break;
        }
        // Every child path is then added or removed, and every child flag is set to match. With
        // any other status the sizes stay unchanged and the isSelect value as passed is applied.
        Iterator<TrashChild> itr = group.childList.iterator();
        while (itr.hasNext()) {
            final TrashChild child = itr.next();
            if(isSelect){
                addSelectedPath(child.path);
            } else {
                removeSelectedPath(child.path);
            }
        }
        setChildrenSelected(isSelect, group.childList);
        this.viewRef.get().showTotalSize(deletedSize);
    }

    // 0：未选，1：部分选中，2：全选
    public final int computeGroupStatus(List<TrashChild> children){
        // Counts the selected children: none gives 0, all gives 2, and anything else gives 1, so 1
        // of 3 selected gives 1. An empty list gives 0 because the zero check comes first.
        List<TrashChild> selectChildren = new ArrayList<>();
        for(TrashChild child : children){
            if(child.isSelect){
                selectChildren.add(child);
            }
        }
        if(selectChildren.size() == 0){
            return 0;
        } else if(selectChildren.size() == children.size()){
            return 2;
        }else {
            return 1;
        }
    }

    public final void setChildrenSelected(boolean isSelect, List<TrashChild> children){
        for (TrashChild child : children) {
            child.setSelect(isSelect);
        }
    }

    public void toggleChildSelection(int groupPosition, int childPosition, boolean isSelect, TrashGroup group, TrashChild child) {
        // isSelect is this child's new state, and the child's size moves both deletedSize and the
        // group's chooseSize up or down by the same amount.
        if(isSelect){
            deletedSize += child.getSize();
            group.addChooseSize(child.getSize());
            addSelectedPath(child.path);
        } else {
            deletedSize -= child.getSize();
            group.remChooseSize(child.getSize());
            removeSelectedPath(child.path);
        }
        // The status is read from each child's isSelect flag, which this method does not change,
        // so the child model must already hold the new state.
        group.setStatus(computeGroupStatus(group.childList));
        this.viewRef.get().showTotalSize(deletedSize);
    }

    public void requestStoragePermission(PermissionListener permission){
        // Asks for both external storage permissions through PermissionsHelper, and the result
        // goes to the given listener.
        PermissionsHelper.requestPermissions(this.viewRef.get().getBaseActivity(), permission,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    public boolean hasStoragePermission() {
        return PermissionsHelper.checkPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    public void onPathRemoved(String path) {
    }
}
