/*
 * Confirmation dialog for turning off notification-bar cleanup: the constructor inflates the
 * layout, sets the message and routes both buttons to this click handler, and show displays it.
 * Cancel logs and dismisses; confirm logs, dismisses, then forwards the click to the supplied
 * listener.
 */
package app.ui.cleanoff;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.common.dialog.CommonDialog;

import app.dialog.BaseDialog;
import analytics.event2.EventTracker;

/**
 * 关闭通知栏清理的确认dialog
 */
public class CleanOffDialog implements View.OnClickListener{

    public Dialog dialog;

    public CommonDialog.ConfirmListener listener;

    public Button confirmButton;

    public Button cancelButton;

    public CleanOffDialog(Context ctx, CommonDialog.ConfirmListener listener) {
        this.listener = listener;
        View contentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_notification_clean_off_confirm, null);
        TextView textView = (TextView) contentView.findViewById(R.id.dialog_content);
        textView.setText(R.string.Notificationbarcleanup_CloseNotice);
        confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        BaseDialog.Builder builder = new BaseDialog.Builder(ctx);
        builder.setContentView(contentView);
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference, so a click from any other view does nothing.
        if (v == cancelButton) {
            EventTracker.trackEventDelayedWithContext("Notificationbarcleanup_cleanup_CloseTipCancle_Click", dialog.getContext());
            dialog.dismiss();
        } else if (v == confirmButton) {
            EventTracker.trackEventDelayedWithContext("Notificationbarcleanup_cleanup_CloseTipClose_Click", dialog.getContext());
            dialog.dismiss();
            // The listener is optional; it runs after dismiss and receives the confirm button as
            // the view.
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
