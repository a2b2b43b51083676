/*
 * Confirmation dialog for deleting files. Its two buttons, wired by
 * DeleteFileConfirmDialog_ViewBinding, report to a DeleteConfirmListener and then close the
 * dialog.
 */
package com.cylerix.android.keepsafe.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.honor.myclear.mysjql.R;

import app.dialog2.BaseDialogFragment;
import app.util2.ClickUtils;

public class DeleteFileConfirmDialog extends BaseDialogFragment {

    /**
     * 标题
     */
    public TextView tvTitle;
    /**
     * 副标题
     */
    public TextView tvSubTitle;

    public DeleteConfirmListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_confirm;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void bindViews(View view) {
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves key events, including back, to the dialog's default handling.
        return false;
    }

    /**
     * The listener is called only when one is set and ClickUtils does not flag a fast repeat tap.
     * dismiss runs after either button in every case, so a skipped call still closes the dialog
     * without notifying anyone.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel: {
                if (listener != null && !ClickUtils.isFastDoubleClick()) {
                    listener.onCancel();
                }
            }
            break;
            case R.id.btn_confirm: {
                if (listener != null && !ClickUtils.isFastDoubleClick()) {
                    listener.onConfirm();
                }
            }
            break;
            default:
                break;
        }
        dismiss();
    }

    public interface DeleteConfirmListener {
        void onCancel();

        void onConfirm();
    }
}
