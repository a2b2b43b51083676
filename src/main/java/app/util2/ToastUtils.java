package app.util2;

import android.os.Build;
import android.widget.Toast;

import app.base.ui.AppContext;

public class ToastUtils {
    public static void showLongToast(String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(AppContext.getInstance().getApplication(), msg, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(AppContext.getInstance().getApplication(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showLongToastRes(int res) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(AppContext.getInstance().getApplication(), AppContext.getInstance().getApplication()
                    .getResources().getString(res), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(AppContext.getInstance().getApplication(), res, Toast.LENGTH_LONG).show();
        }
    }
    public static void showShortToastRes(int res) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(AppContext.getInstance().getApplication(), AppContext.getInstance().getApplication()
                    .getResources().getString(res), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(AppContext.getInstance().getApplication(), res, Toast.LENGTH_SHORT).show();
        }
    }
}
