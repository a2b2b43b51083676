/*
 * Logs the action of each broadcast it gets in two messages and does nothing else: no state
 * changes and nothing is started.
 */
package com.cylerix.android.keepsafe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelrivik.android.base.utils.L;

public class KeepAliveBroadcastReceiver extends BroadcastReceiver {//后台拉活，例如广播

    @Override
    public void onReceive(Context context, Intent intent) {
        L.d("KeepAlive","  intent.action ==>> " + intent.getAction());
        L.d("KeepAlive BroadcastReceiver   intent.action ==>> " + intent.getAction());
    }
}
