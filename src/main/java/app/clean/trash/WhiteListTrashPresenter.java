/*
 * Loads the whitelist into expandable groups for a TrashScanView and keeps group and child check
 * states consistent. scanCache runs buildTrashGroups on an io thread and hands the list to the
 * view on the main thread. buildTrashGroups queries TrashWhiteListInfoDaoHelper once per type code
 * and turns each non-empty result into a checked TrashGroup of selected TrashChild rows.
 * removeWhiteListItem deletes records from the same store, and the two select callbacks keep a
 * group's status in step with its children.
 */
package app.clean.trash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.cylerix.android.keepsafe.data.local.helper.MulteLanguageDaoHelper;
import com.cylerix.android.keepsafe.data.local.helper.TrashWhiteListInfoDaoHelper;
import com.cylerix.android.keepsafe.data.model.ApkInfo;
import com.cylerix.android.keepsafe.data.model.MulteLanguageConfig;
import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.cylerix.android.keepsafe.data.model.TrashWhiteListInfo;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import app.base.ui.AppContext;
import app.base.ui.SoftReferenceHolder;
import app.locale.LanguageUtil;
import app.util2.BitmapUtil2;
import app.util2.EmptyUtils;
import app.util3.JunkScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WhiteListTrashPresenter extends SoftReferenceHolder<TrashScanView> implements TrashScanContract {

    public WhiteListTrashPresenter(Context context, TrashScanView view) {
        super(context, view);
    }


    @Override
    public void scanCache() {
        // Emits the built list once. A build failure is only logged, and the view then gets
        // nothing.
        Observable.create((ObservableOnSubscribe<List<TrashGroup>>) e -> {
            e.onNext(buildTrashGroups());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trashGroups -> {
                    L.log("scanCacheCompleted");
                    // Runs on the main thread because of observeOn.
                    viewRef.get().onWhiteListLoaded(trashGroups);
                }, throwable -> L.log("scanCacheTrash err : " + throwable.getMessage()));
    }

    public List<TrashGroup> buildTrashGroups() {
        List<TrashGroup> trashGroupList = new ArrayList<>();
        // Maps each config key to its text for the current language's upload path. The map stays
        // empty when no configs exist, and it is used to name cache children by cache type.
        String language = LanguageUtil.getCurrentLanguage().getUploadPath();
        List<MulteLanguageConfig> multeLanguageConfigs = new MulteLanguageDaoHelper().queryByLanguage(language);
        Map<String, String> languageMap = new HashMap<>();
        if (EmptyUtils.isNotEmpty(multeLanguageConfigs)) {
            for (MulteLanguageConfig config : multeLanguageConfigs) {
                languageMap.put(config.getKey(), config.getValue());
            }
        }
        Context context = AppContext.getInstance().getApplication();
        PackageManager pm = context.getPackageManager();

        // Type 1 records form the group titled R.string.whitelist_Cache. A non-empty query adds
        // the group even if every child is skipped below.
        List<TrashWhiteListInfo> cache = TrashWhiteListInfoDaoHelper.getInstance().query(1);

        if (cache != null && cache.size() > 0) {
            List<TrashChild> cacheList = new ArrayList<>();
            TrashGroup group = new TrashGroup();
            group.setName(context.getString(R.string.whitelist_Cache));
            group.setExpand(false);
            group.setChecked(true);
            for (TrashWhiteListInfo whiteListInfo : cache) {
                TrashChild child = new TrashChild();
                // The record id is carried in the child's size field.
                child.setSize(whiteListInfo.getId());
                child.setTrashType(1);
                child.setPath(whiteListInfo.getPath());
                child.setPackageName(whiteListInfo.getPackageName());
                child.setSelect(true);
                try {
                    // The lookup goes through PackageManagerInvokeRedirect. If the package can't
                    // be resolved, or loading or encoding its icon fails, that child is dropped
                    // and the build goes on.
                    ApplicationInfo applicationInfo = getApplicationInfo_shadow(pm, whiteListInfo.getPackageName(), 0);
                    Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());
                    child.setIcon(BitmapUtil2.encodeDrawable(drawable, Bitmap.CompressFormat.PNG));
                    // The name falls back in steps: the translated text for the cache type, then
                    // the raw cache type, then the generic cache string. For example, the type
                    // "Unknown_Cache" with no translation ends up as R.string.whitelist_Cache.
                    String lang = languageMap.get(whiteListInfo.getCacheType());
                    if (TextUtils.isEmpty(lang)) {
                        lang = whiteListInfo.getCacheType();
                    }
                    if (TextUtils.isEmpty(lang) || "Unknown_Cache".equals(lang)) {
                        lang = context.getString(R.string.whitelist_Cache);
                    }
                    child.setName(lang);
                    cacheList.add(child);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            group.setChildList(cacheList);
            group.setType(1);
            trashGroupList.add(group);
        }

        // Groups appear in the list in call order: type 1, then 33, 4, 6, 9, 10 and 8.
        addCacheTypeGroup(trashGroupList, context.getString(R.string.JunkFiles_ADJunk));

        List<TrashWhiteListInfo> apk = TrashWhiteListInfoDaoHelper.getInstance().query(4);
        // APK
        if (apk != null && apk.size() > 0) {
            List<TrashChild> apkList = new ArrayList<>();
            TrashGroup group = new TrashGroup();
            group.setName(context.getString(R.string.Largefile_apk));
            group.setExpand(false);
            group.setChecked(true);
            for (TrashWhiteListInfo whiteListInfo : apk) {
                TrashChild child = new TrashChild();
                File childFile = new File(whiteListInfo.getPath());
                child.setSize(whiteListInfo.getId());
                child.setPath(whiteListInfo.getPath());
                child.setPackageName(whiteListInfo.getPackageName());
                child.setSelect(true);
                child.setTrashType(whiteListInfo.getTrashType());
                // buildApkInfo may return null, and the child is kept anyway with a null apkInfo.
                ApkInfo apkInfo = JunkScanner.buildApkInfo(pm, childFile);
                // The name comes from the parsed APK label, else the stored name, else the file
                // name. For example, /sdcard/a.apk with no label and no stored name shows "a.apk".
                if (apkInfo != null && !TextUtils.isEmpty(apkInfo.getAppName())) {
                    child.setName(apkInfo.getAppName());
                } else if (!TextUtils.isEmpty(whiteListInfo.getName())) {
                    child.setName(whiteListInfo.getName());
                } else {
                    child.setName(childFile.getName());
                }
                child.setApkInfo(apkInfo);
                apkList.add(child);
            }
            group.setChildList(apkList);
            group.setType(4);
            trashGroupList.add(group);
        }

        addGroupByType(trashGroupList, context.getString(R.string.WhiteList_Largefile_others), 6);
        addGroupByType(trashGroupList, context.getString(R.string.WhiteList_Largefile_video), 9);
        addGroupByType(trashGroupList, context.getString(R.string.WhiteList_Largefile_vioce), 10);
        addGroupByType(trashGroupList, context.getString(R.string.WhiteList_Largefile_Picture), 8);

        return trashGroupList;
    }

    public final void addGroupByType(List<TrashGroup> trashGroupList, String name, int trashType) {
        // Builds one checked child per record, named by its stored name, with no de-duplication.
        // Nothing is added when the query is null or empty.
        List<TrashWhiteListInfo> typeList = TrashWhiteListInfoDaoHelper.getInstance().query(trashType);
        if (typeList != null && typeList.size() > 0) {
            List<TrashChild> typeChildList = new ArrayList<>();
            TrashGroup group = new TrashGroup();
            group.setName(name);
            group.setExpand(false);
            group.setChecked(true);
            for (TrashWhiteListInfo whiteListInfo : typeList) {
                TrashChild child = new TrashChild();
                child.setSize(whiteListInfo.getId());
                child.setPath(whiteListInfo.getPath());
                child.setPackageName(whiteListInfo.getPackageName());
                child.setSelect(true);
                child.setTrashType(whiteListInfo.getTrashType());
                child.setName(whiteListInfo.getName());
                typeChildList.add(child);
            }
            group.setChildList(typeChildList);
            group.setType(trashType);
            trashGroupList.add(group);
        }
    }

    public final void addCacheTypeGroup(List<TrashGroup> trashGroupList, String name) {
        Map<String, String> cacheTypes = new HashMap<>();
        // Type 33 records give one child per distinct cache type, and the first record of each
        // type is kept. For example, types A, A, B give children A and B; cacheTypes only marks
        // which types were seen.
        List<TrashWhiteListInfo> typeList = TrashWhiteListInfoDaoHelper.getInstance().query(33);
        if (typeList != null && typeList.size() > 0) {
            List<TrashChild> typeChildList = new ArrayList<>();
            TrashGroup group = new TrashGroup();
            group.setName(name);
            group.setExpand(false);
            group.setChecked(true);
            for (TrashWhiteListInfo whiteListInfo : typeList) {
                if (cacheTypes.containsKey(whiteListInfo.getCacheType())) {
                    continue;
                }
                cacheTypes.put(whiteListInfo.getCacheType(), whiteListInfo.getCacheType());
                TrashChild child = new TrashChild();
                child.setSize(whiteListInfo.getId());
                child.setPath(whiteListInfo.getPath());
                child.setPackageName(whiteListInfo.getPackageName());
                child.setSelect(true);
                child.setCacheType(whiteListInfo.getCacheType());
                child.setTrashType(whiteListInfo.getTrashType());
                child.setName(whiteListInfo.getName());
                typeChildList.add(child);
            }
            group.setChildList(typeChildList);
            group.setType(33);
            trashGroupList.add(group);
        }
    }

    public void removeWhiteListItem(String packageName, String path, String cacheType, int trashType) {
        // A type 33 child stands for every record of its cache type, so all of them are removed.
        // Other types are removed by package name and path.
        if (trashType == 33) {
            TrashWhiteListInfoDaoHelper.getInstance().removeAllByCacheType(cacheType, trashType);
        } else {
            TrashWhiteListInfoDaoHelper.getInstance().remove(packageName, path);
        }
    }

    @Override
    public void onChildSelectChanged(int groupIndex, int childIndex, boolean isChecked, TrashGroup group, TrashChild child) {
        // The group status is recomputed from all children after any one child changes.
        group.setStatus(computeGroupStatus(group.childList));
    }

    public final int computeGroupStatus(List<TrashChild> childList) {
        List<TrashChild> childrenSelect = new ArrayList<>();
        for (TrashChild c : childList) {
            if (c.isSelect) {
                childrenSelect.add(c);
            }
        }
        // Returns 0 when nothing is selected, 2 when everything is, and 1 otherwise. An empty list
        // gives 0 because this check comes first. For example, three children with one selected
        // give 1.
        if (childrenSelect.size() == 0) {
            //全部未选中
            return 0;
        }
        if (childrenSelect.size() == childList.size()) {
            //全部选中
            return 2;
        }
        return 1;
    }


    @Override
    public void onGroupSelectChanged(int groupIndex, boolean isChecked, TrashGroup group) {
        int status = group.getStatus();
        // The incoming isChecked is overridden: none or some selected become all (2), and all
        // become none (0). Any other status keeps the caller's value.
        if (status == 0 || status == 1) {
            group.setStatus(2);
            isChecked = true;
        } else if (status == 2) {
            group.setStatus(0);
            isChecked = false;
        }
        // Every child is set to match the group's new state.
        setChildrenSelect(isChecked, group.childList);
    }

    public final void setChildrenSelect(boolean isChecked, List<TrashChild> childList) {
        for (TrashChild trashChild : childList) {
            trashChild.setSelect(isChecked);
        }
    }

    public static ApplicationInfo getApplicationInfo_shadow(PackageManager packageManager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException for an unknown package, which buildTrashGroups catches per
        // child.
        return PackageManagerInvokeRedirect.getApplicationInfo(WhiteListTrashPresenter.class.getClassLoader(), packageName, flags);
    }
}
