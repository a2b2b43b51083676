package app.clean.trash;

import com.tencent.shadow.core.runtime.ShadowActivity;
import com.trello.rxlifecycle2.LifecycleTransformer;

import app.util2.size.FileSize;

/**
 * The junk-clean screen as TrashCleanPresenter drives it.
 */
public interface TrashCleanView {
    ShadowActivity getActivity();

    <T> LifecycleTransformer<T> bindToLifecycle();

    void reportEvent(String name);

    void requestPermission();

    void onCacheScanDone();

    void onUninstallScanDone();

    void onAdScanDone();

    void onApkScanDone();

    void onScanFinished(long trashSize, int scanType, FileSize totalSizeInfo, FileSize selectedSizeInfo);

    /** Nothing to clean: the screen goes straight to its result. */
    void onBestCompleted();

    void onScanStateChanged(int status);

    void onTotalSizeChanged(int groupPosition, int childPosition, String size);
}
