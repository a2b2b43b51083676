/*
 * Shows app-wide toasts through the Application context. From Android R (API 30) a plain Toast
 * with the default look is used. Below that, showToast builds a ToastCompat with the custom
 * view_toast_layuot layout, remembers it in currentToast, and cancels the previous one first. The
 * feedback methods show a centred toast with a success or failure icon, or use the short resource
 * toast on R and later.
 */
package app.util3;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import me.drakeet.support.toast.ToastCompat;

/**
 * Toast辅助类
 *
 */
public class ToastUtils {

public static void showToast(CharSequence msg, int duration) {
    // Cancelling first keeps repeated calls from queueing up; toasts from the API 30 branches are
    // not tracked and are never cancelled here.
    if (currentToast != null) {
        currentToast.cancel();
    }
    try {
        ToastCompat customToast = ToastCompat.makeText(AppContext.getInstance().getApplication(), msg, duration);
        // A bad window token is reported to this listener, which only logs it.
        customToast.setBadTokenListener(toast -> L.log("add Toast err : " + toast.toString()));
        // The toast is stored before setView and show, so the next call can still cancel it even
        // if either of those throws.
        currentToast = customToast;
        // The message is shown by the custom view, which replaces the text passed to makeText.
        customToast.setView(createToastView(AppContext.getInstance().getApplication(), msg));
        customToast.show();
    } catch (Exception exception) {
        exception.printStackTrace();
        return;
    }

}

public static View createToastView(Context context, CharSequence message) {
    // Inflated with a null parent, so the layout's root layout params are not applied.
    View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_toast_layuot, null);
    ((TextView) view.findViewById(R.id.p_view_toast_message)).setText(message);
    return view;
}

/**
 * Last toast created by showToast, shared by all callers because the field is static.
 */
public static ToastCompat currentToast;

    public static void showShortToast(String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(AppContext.getInstance().getApplication(), msg, Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showToast(msg, Toast.LENGTH_SHORT);
        }
    }

    public static void showLongToast(String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(AppContext.getInstance().getApplication(), msg, Toast.LENGTH_LONG).show();
        } else {
            ToastUtils.showToast(msg, Toast.LENGTH_LONG);
        }
    }

    public static void showShortToastRes(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(AppContext.getInstance().getApplication(), AppContext.getInstance().getApplication().getResources().getString(resId), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showToast(AppContext.getInstance().getApplication().getResources().getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showLongToastRes(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(AppContext.getInstance().getApplication(), AppContext.getInstance().getApplication().getResources().getString(resId), Toast.LENGTH_LONG).show();
        } else {
            ToastUtils.showToast(
                    AppContext.getInstance().getApplication().getResources().getText(resId), Toast.LENGTH_LONG);
        }
    }

    public static void showFeedbackSuccess(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showShortToastRes(R.string.Sidebar_Feedback_SubmitSuccess);
            return;
        }
        // Empty text because the custom view carries the message.
        ToastCompat toast = ToastCompat.makeText(context, "", Toast.LENGTH_SHORT);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_toast_feedback, null);
        TextView textView = view.findViewById(R.id.tvMessage);
        ImageView imageView = view.findViewById(R.id.ivTip);
        textView.setText(R.string.Sidebar_Feedback_SubmitSuccess);
        imageView.setImageResource(R.drawable.ic_success);
        // Centred on screen, unlike the other toasts, which keep the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    public static void showFeedbackFailure(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showShortToastRes(R.string.Sidebar_Feedback_SubmitFailure);
            return;
        }
        // Same steps as showFeedbackSuccess, but with the failure text and the failure icon.
        ToastCompat toast = ToastCompat.makeText(context, "", Toast.LENGTH_SHORT);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_toast_feedback, null);
        TextView textView = view.findViewById(R.id.tvMessage);
        ImageView imageView = view.findViewById(R.id.ivTip);
        textView.setText(R.string.Sidebar_Feedback_SubmitFailure);
        imageView.setImageResource(R.drawable.ic_failure);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }
}
