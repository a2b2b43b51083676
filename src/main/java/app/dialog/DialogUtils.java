/*
 * Shortcuts that build one-button dialogs on the library's standard message layout. Each creates a
 * MessageBuilder with dialog_custom_normal already inflated, fills in the title, message or custom
 * view and the positive button, and returns the created dialog without showing it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.pelrivik.android.base.R;

public class DialogUtils {

    public static MessageBuilder newMessageBuilder(Context context) {
        MessageBuilder builder = new MessageBuilder(context);
        builder.setCustomLayout(R.layout.dialog_custom_normal);
        return builder;
    }

    /**
     * Creates a message dialog.
     */
    public static Dialog showMessageDialog(Context context, String msg, String title, int buttonTextResId,
                                           final DialogInterface.OnClickListener listener) {
        MessageBuilder builder = newMessageBuilder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        // A zero buttonTextResId leaves the dialog with no positive button.
        builder.setPositiveButton(buttonTextResId, listener);
        return builder.create();
    }

    /**
     * Creates a dialog with a custom content view.
     */
    public static Dialog showCustomDialog(Context context, int titleResId, View contentView,
                                          int buttonTextResId, final DialogInterface.OnClickListener listener) {
        MessageBuilder builder = newMessageBuilder(context);
        builder.setCustomView(contentView);
        // With a zero id the title stays null, so MessageBuilder hides the title view.
        if (titleResId != 0) {
            builder.setTitleRes(titleResId);
        }
        builder.setPositiveButton(buttonTextResId, listener);
        return builder.create();
    }
}
