package app.clean.trash;

import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.model.TrashGroup;

/**
 * What the trash whitelist screen asks of its presenter.
 */
public interface TrashScanContract {
    void scanCache();

    void onChildSelectChanged(int groupIndex, int childIndex, boolean isChecked, TrashGroup group, TrashChild child);

    void onGroupSelectChanged(int groupIndex, boolean isChecked, TrashGroup group);
}
