/*
 * Relays Bluetooth adapter state broadcasts into the shared detail-status state by reading the
 * adapter state extra and handing it to SystemStatusUpdates together with the producer scope.
 */
package com.calnovik.launcher.ui.home

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.ProduceStateScope

import com.calnovik.launcher.ui.details.DualDisplayDetailStatus

class BluetoothReceiver(
    private val scope: ProduceStateScope<DualDisplayDetailStatus>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent yields null, and an intent without the extra yields
        // BluetoothAdapter.ERROR.
        val state = intent?.getIntExtra(
            BluetoothAdapter.EXTRA_STATE,
            BluetoothAdapter.ERROR,
        )
        SystemStatusUpdates.updateBluetooth(scope, state)
    }
}
