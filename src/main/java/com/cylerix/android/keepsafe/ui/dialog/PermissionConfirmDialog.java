/*
 * Abstract dialog base whose confirm button field and onClick handler are bound by
 * PermissionConfirmDialog_ViewBinding.
 */
package com.cylerix.android.keepsafe.ui.dialog;

import android.view.View;
import android.widget.Button;

import app.dialog2.BaseDialogFragment;

public abstract class PermissionConfirmDialog extends BaseDialogFragment {

    public Button mConfirmBtn;

    public void onClick(View v) {
        throw null;
    }
}
