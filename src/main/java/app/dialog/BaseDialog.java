/*
 * Builds themed dialogs from a caller-supplied content view. A Builder collects the title, cancel
 * text, content view and cancel flags, and create() turns them into a BaseDialog. When a content
 * view is set, create() wires its optional cancel button, installs the view and sizes the window
 * to full width with wrapped height. Subclasses extend create() by calling it first and then
 * adjusting the dialog it returns.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrivik.android.base.R;

import app.util2.ClickUtils;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The fields are public and subclasses read them directly. The setters only store values, so
     * nothing reaches a dialog until create() runs.
     */
    public static class Builder {
        public Context context = null;
        public String title = null;
        public String cancelText = null;
        public View contentView = null;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public View getContentView() {
            return contentView;
        }

        public Context getContext() {
            return context;
        }

        public String getTitle() {
            return title;
        }

        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }

        /**
         * A zero id leaves the current title as it is.
         */
        public void setTitleRes(int titleId) {
            if (titleId != 0)
                title = (String) context.getText(titleId);
        }

        /**
         * Uses the library's default Dialog style; the overload accepts any theme id.
         */
        public BaseDialog create() {
            return create(R.style.Dialog);
        }

        public BaseDialog create(int style) {
            final BaseDialog dialog = new BaseDialog(context, style);

            // A null or empty cancelText hides the layout's cancel button. Otherwise the button
            // shows that text and dismisses the dialog on click. A click that
            // ClickUtils.isFastClick() flags returns early, so a quick double tap does no extra
            // work.
            if (null != contentView) {
                TextView cancelBtn = contentView.findViewById(R.id.dialog_btn_cancel);
                if (cancelBtn != null) {
                    if (TextUtils.isEmpty(cancelText)) {
                        cancelBtn.setVisibility(View.GONE);
                    } else {
                        cancelBtn.setVisibility(View.VISIBLE);
                        cancelBtn.setText(cancelText);
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(ClickUtils.isFastClick()){
                                    return;
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }

            if (contentView != null) {
                // The window attributes are changed only after the view is installed. The current
                // attributes are copied first so the theme's other window settings survive, then
                // width becomes MATCH_PARENT and height WRAP_CONTENT.
                dialog.setContentView(contentView, new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window w = dialog.getWindow();
                lp.copyFrom(w.getAttributes());
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                w.setAttributes(lp);
            }
            // Applied even when no content view is set; both flags default to true.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
