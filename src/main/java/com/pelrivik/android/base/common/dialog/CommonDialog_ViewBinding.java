/*
 * Assigns CommonDialog's confirm button, cancel button and content text from the source view by
 * id, and throws if a view is absent or has the wrong type. unbind sets those fields back to null
 * and clears the target, so a second unbind throws IllegalStateException.
 */
package com.pelrivik.android.base.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrivik.android.base.R;

public class CommonDialog_ViewBinding implements Unbinder {
    public CommonDialog target;

    public CommonDialog_ViewBinding(CommonDialog target, View source) {
        this.target = target;

        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        target.mBtnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancle'", Button.class);
        target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'mTxtContent'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnConfirm = null;
        target.mBtnCancle = null;
        target.mTxtContent = null;
    }
}
