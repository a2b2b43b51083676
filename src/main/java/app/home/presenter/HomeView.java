/*
 * View side of the home presenter: the four trash-scan states checkTrashScan picks among,
 * navigation to a target, and the activity used for permission dialogs.
 */
package app.home.presenter;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.ui.home.TargetViewId;

import app.base.ui.TypedSourceProvider;
import app.util2.size.FileSize;

public interface HomeView
        extends TypedSourceProvider<HomePresenter> {
    void showNoPermission();

    void showScanResult(FileSize fileSize, long total);

    void showCleanHistory();

    void showNoResult();

    void navigateTo(TargetViewId id);

    BaseActivity getBaseActivity();
}
