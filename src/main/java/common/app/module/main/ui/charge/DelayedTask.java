package common.app.module.main.ui.charge;

import android.content.Context;

import com.cylerix.android.keepsafe.widget.FloatWindow;

/**
 * Posted just after the permission settings screen opens: shows the floating guide over it.
 */
public class DelayedTask implements Runnable {
    public final Context context;

    public DelayedTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        FloatWindow.INSTANCE.showPermissionBackPop(context);
    }
}
