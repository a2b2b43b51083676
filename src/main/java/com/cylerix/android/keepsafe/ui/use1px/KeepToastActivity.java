/*
 * Shows a toast from a one-pixel activity window, reports the outcome by broadcast, then closes
 * itself. onCreate shrinks the window to 1x1 at the top-start corner and shows the toast_text
 * extra, if it is non-empty, as a short toast. It then broadcasts and finishes half a second
 * later. If the Shadow base onCreate throws, it broadcasts with toast_text emptied and finishes at
 * once.
 */
package com.cylerix.android.keepsafe.ui.use1px;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cylerix.android.keepsafe.util.RemoteViewManager;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.util3.ToastUtils;

public class KeepToastActivity
        extends ShadowActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            // This is the failure path: the broadcast still goes out, but its toast_text is
            // blanked.
            sendToastBroadcast(true);
            finish();
            return;
        }

        // 1x1 pixel window pinned to the top-start corner
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = 1;
        params.height = 1;
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        String text = getIntent().getStringExtra("toast_text");
        L.log("ADHelper RemoteViewManager toast " + text);
        try {
            if (!TextUtils.isEmpty(text)) {
                ToastUtils.showShortToast(text);
            }
        } catch (Exception ignore) {
        }
        sendToastBroadcast(false);
        // The finish is delayed by 500 ms so the activity stays up briefly after the toast is
        // shown.
        new Handler().postDelayed(() -> finish(), 500);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.log("lockStatus 1px onDestroy");
    }

    public final void sendToastBroadcast(boolean isException) {
        Intent actionIntent = new Intent();
        // All extras of the launching intent are copied, so the receiver sees the same data it was
        // started with.
        actionIntent.putExtras(getIntent());
        if (isException) {
            // Only the copied toast_text extra is overwritten; every other extra passes through
            // unchanged.
            actionIntent.putExtra("toast_text", "");
        }
        try {
            actionIntent.setAction(RemoteViewManager.OnNotificationActionReceiver.Companion.getAction());
            sendBroadcast(actionIntent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
