package app.clean.trash;

import com.cylerix.android.keepsafe.data.model.TrashGroup;

import app.base.ui.DataModel;

import java.util.List;

/**
 * The trash whitelist screen as WhiteListTrashPresenter drives it.
 */
public interface TrashScanView extends DataModel {
    void onWhiteListLoaded(List<TrashGroup> groupList);
}
