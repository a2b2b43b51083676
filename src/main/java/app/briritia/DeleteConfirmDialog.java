/*
 * Asks the user to confirm deleting APK files and offers a no-longer-remind toggle whose state is
 * kept in preferences. On construction it records in preferences that the confirmation has been
 * shown, and it preselects the toggle from the stored value. Every dismissal writes the toggle
 * state back. Confirm and cancel are both tracked as events and both dismiss the dialog, but only
 * confirm calls the listener.
 */
package app.briritia;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.common.dialog.CommonDialog;

import analytics.event2.EventTracker;
import app.dialog.BaseDialog;
import app.util2.PrefsManager;

public class DeleteConfirmDialog implements View.OnClickListener {

    public Dialog dialog;
    public View noRemindLayout;
    public ImageView noRemindIcon;
    public CommonDialog.ConfirmListener listener;
    public TextView noRemindText;
    public Button confirmButton;
    public Button cancelButton;

    public DeleteConfirmDialog(Context context, CommonDialog.ConfirmListener listener) {
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_large_file_delete_confirm, null);
        ((TextView)view.findViewById(R.id.dialog_content)).setText(R.string.Softwaremanagement_deletecheck);
        noRemindLayout = view.findViewById(R.id.layout_no_longer_remind);
        noRemindLayout.setOnClickListener(this);
        noRemindIcon = noRemindLayout.findViewById(R.id.iv_no_longer_remind);

        // 表示显示过确认提示框
        PrefsManager.getInstance().putBoolean("uninstall_apk_delete_has_show_confirm", true);
        // When the no-remind key has never been stored, the toggle starts selected because the
        // default passed is true.
        noRemindIcon.setSelected(PrefsManager.getInstance().getBoolean("uninstall_apk_delete_no_longer_remind", true));

        noRemindText = noRemindLayout.findViewById(R.id.tv_no_longer_remind);
        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);

        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setContentView(view);
        dialog = builder.create();
        // Runs on any dismissal, whether from confirm, cancel or another close, so the last toggle
        // state is stored each time.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PrefsManager.getInstance().putBoolean("uninstall_apk_delete_no_longer_remind", noRemindIcon.isSelected());
            }
        });
    }

    public void show(){
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each tap is matched against the three clickable views; a tap on the toggle row only
        // flips the toggle and leaves the dialog open.
        if(v == noRemindLayout){
            toggleNoRemind();
            return;
        }
        if(v == cancelButton){
            EventTracker.trackEventDelayedWithContext("SoftwareManagement_ApkManagement_Delete_TipDialogeCancle_Click", dialog.getContext());
            dialog.dismiss();
            return;
        }
        if(v == confirmButton){
            EventTracker.trackEventDelayedWithContext("SoftwareManagement_ApkManagement_Delete_TipDialogeConfirm_Click", dialog.getContext());
            // Dismisses before notifying the listener, and the listener is skipped when it is
            // null.
            dialog.dismiss();
            if(listener != null){
                listener.onClick(v);
            }
            return;
        }
    }

    public final void toggleNoRemind(){
        // Flips the selected state and switches the label color between t4 and t2, using t4 when
        // the toggle becomes deselected.
        if(noRemindIcon.isSelected()){
            noRemindIcon.setSelected(false);
            noRemindText.setTextColor(dialog.getContext().getResources().getColor(R.color.t4));
        } else {
            noRemindIcon.setSelected(true);
            noRemindText.setTextColor(dialog.getContext().getResources().getColor(R.color.t2));
        }
    }

}
