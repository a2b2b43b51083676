/*
 * Timer task that, when it runs, closes the held LargeFileDeleteDialog with
 * dismissAllowingStateLoss, so the dismissal goes ahead even after the dialog's state has been
 * saved.
 */
package app.largefile.delete;

import com.cylerix.android.keepsafe.ui.largefile.LargeFileDeleteDialog;

import java.util.TimerTask;

public class DismissDialogTask extends TimerTask {
    public final LargeFileDeleteDialog dialog;

    public DismissDialogTask(LargeFileDeleteDialog largeFileDeleteDialog) {
        this.dialog = largeFileDeleteDialog;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.dialog.dismissAllowingStateLoss();
    }
}
