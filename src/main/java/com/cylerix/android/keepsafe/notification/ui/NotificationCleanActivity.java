/*
 * Shows no UI; it cancels the notification whose id arrives in the notifyId extra, then finishes
 * at once.
 */
package com.cylerix.android.keepsafe.notification.ui;

import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.tencent.shadow.core.runtime.ShadowActivity;

public class NotificationCleanActivity extends ShadowActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int notifyId = 0;
        if (getIntent() != null) {
            notifyId = getIntent().getIntExtra("notifyId", -1);

            getIntent().getStringExtra("key_event_click");

        }
        // A missing extra reads as -1 and a missing intent leaves 0, so neither cancels anything.
        if (notifyId > 0) {
            NotificationManagerCompat.from(NotificationCleanActivity.this).cancel(notifyId);
        }
        finish();
    }
}
