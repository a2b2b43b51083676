/*
 * Callbacks the APK trash presenter drives: showing and refreshing the groups, showing the
 * selected byte total, providing the host activity and signalling the end of a delete.
 */
package app.briritia;

import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;

import app.base.ui.TypedSourceProvider;

import java.util.List;

public interface ApkTrashView extends TypedSourceProvider<ApkTrashContract> {

    void showGroups(List<TrashGroup> groups, int installedCount, int uninstalledCount);

    void refreshGroups(List<TrashGroup> groups);

    void showTotalSize(long totalSize);

    BaseActivity getBaseActivity();

    void onDeleteComplete();

}
