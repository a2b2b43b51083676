/*
 * Dialog that shows whether two permissions are granted and lets the user continue or close. On
 * each onResume it asks PermissionChecker for the missing permissions and restyles the
 * background-pop row and the usage-stats row to match. The fields it restyles are set by
 * PermissionReportDialog_ViewBinding, which also sends the close and continue views to
 * onClickView. What happens next is left to the PermissionReportListener.
 */
package com.cylerix.android.keepsafe.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.honor.myclear.mysjql.R;

import app.dialog2.BaseDialogFragment;
import app.util3.PermissionChecker;

import java.util.ArrayList;

public class PermissionReportDialog extends BaseDialogFragment {

    public TextView tvBg;

    public CheckBox checkBg;

    public TextView tvUsage;

    public CheckBox checkUsage;

    public PermissionReportListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission_step_report;
    }

    @Override
    public void bindViews(View view) {
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Close dismisses the dialog, allowing state loss, and then notifies onClose. Continue only
     * notifies onContinue and leaves the dialog open, so the listener decides whether to dismiss
     * it. Both calls are skipped when no listener is set.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ivClose: {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onClose();
                }
            }
            break;
            case R.id.btnContinue: {
                if (listener != null) {
                    listener.onContinue();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs again on every resume, so the rows update after the user returns from
        // granting a permission elsewhere. For example, a list holding only "BACKGROUND_POP" shows
        // the background row unchecked and the usage row checked.
        ArrayList<String> permList = PermissionChecker.INSTANCE.getDeepAccelerateMissingPermissions(getContext());
        if (permList.contains("BACKGROUND_POP")) {
            showBgNotGranted();
        } else {
            showBgGranted();
        }
        if (permList.contains("android.permission.PACKAGE_USAGE_STATS")) {
            showUsageNotGranted();
        } else {
            showUsageGranted();
        }
    }

    /**
     * The granted style uses color t1, bold, 16 sp text and a checked box. The not-granted methods
     * below use t4, normal weight, 14 sp and an unchecked box.
     */
    public void showBgGranted() {
        tvBg.setTextColor(getResources().getColor(R.color.t1));
        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        tvBg.setTypeface(boldTypeface);
        tvBg.setTextSize(16);
        checkBg.setChecked(true);
    }

    public void showUsageGranted() {
        tvUsage.setTextColor(getResources().getColor(R.color.t1));
        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        tvUsage.setTypeface(boldTypeface);
        tvUsage.setTextSize(16);
        checkUsage.setChecked(true);
    }

    public void showBgNotGranted() {
        tvBg.setTextColor(getResources().getColor(R.color.t4));
        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        tvBg.setTypeface(boldTypeface);
        tvBg.setTextSize(14);
        checkBg.setChecked(false);
    }

    public void showUsageNotGranted() {
        tvUsage.setTextColor(getResources().getColor(R.color.t4));
        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        tvUsage.setTypeface(boldTypeface);
        tvUsage.setTextSize(14);
        checkUsage.setChecked(false);
    }

    public interface PermissionReportListener {
        void onContinue();
        void onClose();
    }
}
