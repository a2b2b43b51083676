package com.cylerix.android.keepsafe.ui.battery

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

/**
 * Receives the Bluetooth on/off changes while registered.
 */
abstract class BluetoothStateBroadcastReceive : BroadcastReceiver() {
    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    fun unregister(context: Context) {
        try {
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
        }
    }
}
