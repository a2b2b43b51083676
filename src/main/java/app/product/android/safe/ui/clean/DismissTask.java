package app.product.android.safe.ui.clean;

import com.cylerix.android.keepsafe.ui.clean.TrashWhiteListDeleteDialog;

import java.util.TimerTask;

public class DismissTask extends TimerTask {
    public final TrashWhiteListDeleteDialog dialog;

    public DismissTask(TrashWhiteListDeleteDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs on the Timer's thread; allowing state loss avoids an exception when the host has
     * already saved its state.
     */
    @Override
    public void run() {
        this.dialog.dismissAllowingStateLoss();
    }
}
