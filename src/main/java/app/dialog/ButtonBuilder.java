/*
 * Adds up to three buttons (positive, negative and neutral) and an optional inner view to the
 * dialog that BaseDialog.Builder builds. setCustomLayout inflates the whole dialog layout.
 * create() first lets the base class build the dialog, then finds the ok, cancel and neutral
 * buttons in that layout. It puts the custom view into the content container and shows, hides and
 * wires each button from its text and listener. A button that has text but no listener dismisses
 * the dialog when clicked.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivik.android.base.R;

import app.util2.ClickUtils;

public class ButtonBuilder extends BaseDialog.Builder {
    /**
     * Goes inside the layout's dialog_content_layout at create() time and replaces whatever that
     * container held. contentView, by contrast, is the whole dialog layout.
     */
    public View customView;
    public String positiveText = null;
    public String negativeText = null;
    public String neutralText = null;

    /**
     * The neutral button shows only when this is true and neutralText is also set.
     */
    public boolean neutralEnabled = false;
    public DialogInterface.OnClickListener positiveListener = null;
    public DialogInterface.OnClickListener negativeListener = null;
    public DialogInterface.OnClickListener neutralListener = null;

    public ButtonBuilder(Context context) {
        super(context);
    }

    /**
     * A zero id stores neither text nor listener, so the positive button stays hidden.
     */
    public void setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
        if (textId != 0) {
            positiveText = (String) getContext().getText(textId);
            positiveListener = listener;
        }
    }

    /**
     * Only stores the view. It is attached in create(), so a layout must be set by then for it to
     * appear.
     */
    public BaseDialog.Builder setCustomView(View contentView) {
        customView = contentView;
        return this;
    }

    /**
     * 获取dialog的内容布局，可自定义
     *
     * @param layoutId dialog的layoutId
     */
    public void setCustomLayout(int layoutId) {
        // Inflates with no parent, so the root's XML layout params are not applied until the view
        // is attached. A failure is printed and leaves the content view unchanged.
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(layoutId, null);
            setContentView(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseDialog create() {
        // super.create() runs first so the dialog exists and the click listeners below can capture
        // it.
        final BaseDialog dialog = super.create();
        TextView positiveButton = null;
        TextView negativeButton = null;
        TextView neutralButton = null;
        View contentView = getContentView();
        if (null != contentView) {
            positiveButton = contentView.findViewById(R.id.dialog_btn_ok);
            // The negative button uses the same id as the base class's cancel button, so whatever
            // the base did to it is overwritten below: negativeText alone decides its text,
            // listener and visibility.
            negativeButton = contentView.findViewById(R.id.dialog_btn_cancel);
            neutralButton = contentView.findViewById(R.id.dialog_btn_neutral);

            // Any error here, such as a layout without the content container, is printed. The
            // inner view is then left out and button setup still continues.
            if (null != customView) {
                try {
                    ViewGroup layout = contentView.findViewById(R.id.dialog_content_layout);
                    layout.removeAllViews();
                    layout.addView(customView);
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
            if (null != positiveText) {
                positiveButton.setText(positiveText);
                positiveButton.setVisibility(View.VISIBLE);
                // The listener receives the dialog and BUTTON_POSITIVE. Only the path without a
                // listener dismisses, so a listener must call dismiss itself if the dialog should
                // close.
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(ClickUtils.isFastClick()){
                            return;
                        }
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                // Without negative text, the right margin is set equal to the left so the button
                // sits evenly. Example: left 16 and right 8 become 16 and 16.
                if (null == negativeText) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
                    lp.rightMargin = lp.leftMargin;
                    positiveButton.setLayoutParams(lp);
                }
            } else if (null != positiveButton) {
                positiveButton.setVisibility(View.GONE);
            }

            if (null != negativeText) {
                negativeButton.setText(negativeText);
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(ClickUtils.isFastClick()){
                            return;
                        }
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                // The same margin evening is applied when only the negative side has text.
                if (null == positiveText) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) negativeButton.getLayoutParams();
                    lp.rightMargin = lp.leftMargin;
                    negativeButton.setLayoutParams(lp);
                }
            } else if (null != negativeButton) {
                negativeButton.setVisibility(View.GONE);
            }

            if (null != neutralText && neutralEnabled) {
                neutralButton.setText(neutralText);
                neutralButton.setVisibility(View.VISIBLE);
                neutralButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(ClickUtils.isFastClick()){
                            return;
                        }
                        if (neutralListener != null) {
                            neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                // The neutral button's margins are evened only when neither positive nor negative
                // text is set.
                if (null == positiveText && null == negativeText) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) neutralButton.getLayoutParams();
                    lp.rightMargin = lp.leftMargin;
                    neutralButton.setLayoutParams(lp);
                }
            } else if (null != neutralButton) {
                neutralButton.setVisibility(View.GONE);
            }
        }
        if (null != contentView) {
            dialog.setContentView(contentView);
            // The positive button gets the vertical primary background only when positive text is
            // set and neither negative nor neutral text is.
            if (null != positiveText && null == negativeText && null == neutralText) {
                positiveButton.setBackgroundResource(R.drawable.btn_dialog_primary_vertical_selector);
            }
        }
        return dialog;
    }
}
