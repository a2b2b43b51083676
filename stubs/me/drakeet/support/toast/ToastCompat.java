// Stand-in for the toast compatibility library (not served by Maven Central): a Toast whose show()
// survives the window token of a finished screen and reports it to a listener.
package me.drakeet.support.toast;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

public class ToastCompat extends Toast {
    private BadTokenListener badTokenListener;

    public interface BadTokenListener {
        void onBadTokenCaught(Toast toast);
    }

    public ToastCompat(Context context) {
        super(context);
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        ToastCompat compat = new ToastCompat(context);
        compat.setView(toast.getView());
        compat.setDuration(duration);
        return compat;
    }

    public ToastCompat setBadTokenListener(BadTokenListener listener) {
        this.badTokenListener = listener;
        return this;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            if (badTokenListener != null) badTokenListener.onBadTokenCaught(this);
        }
    }
}
