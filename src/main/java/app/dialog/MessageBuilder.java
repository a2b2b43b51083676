/*
 * Extends the button dialog with a title and a scrollable message. create() runs the button setup
 * first, then fills or hides the layout's title and message views. Finally it places the window
 * centred vertically and filling the width. A content layout with a dialog_title view must be set
 * before create(), because both are used without a null check.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrivik.android.base.R;

public class MessageBuilder extends ButtonBuilder {
    public String message = null;
    public float messageTextSize = 0;
    public boolean needsRightPadding;

    public MessageBuilder(Context context) {
        super(context);
    }

    @Override
    public BaseDialog create() {
        BaseDialog dialog = super.create();
        View contentView = getContentView();
        TextView msgView = contentView.findViewById(R.id.dialog_msg);
        TextView titleView = contentView.findViewById(R.id.dialog_title);
        String title = getTitle();
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        if (null != msgView) {
            // The right margin changes only when needsRightPadding is set and the message sits in
            // a FrameLayout. It becomes general_dialog_padding_min in pixels.
            if (needsRightPadding && msgView.getLayoutParams() != null
                    && msgView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) msgView.getLayoutParams()).rightMargin =
                        getContext().getResources().
                                getDimensionPixelSize(R.dimen.general_dialog_padding_min);
            }
            // Lets a long message scroll inside its text view.
            msgView.setMovementMethod(ScrollingMovementMethod.getInstance());
            if (!TextUtils.isEmpty(message)) {
                msgView.setText(message);
                msgView.setVisibility(View.VISIBLE);
                // messageTextSize is in sp, and 0 keeps the layout's size. Example: 14 sets the
                // text to 14sp.
                if (messageTextSize != 0) {
                    msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageTextSize);
                }
            } else {
                msgView.setVisibility(View.GONE);
            }
        }
        dialog.getWindow().setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL);
        return dialog;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
