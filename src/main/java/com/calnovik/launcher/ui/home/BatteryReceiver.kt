package com.calnovik.launcher.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.ProduceStateScope

import com.calnovik.launcher.ui.details.DualDisplayDetailStatus

/**
 * BroadcastReceiver for battery updates.
 *
 * @param scope The [ProduceStateScope] used to update UI state when battery info changes.
 */
class BatteryReceiver(
    private val scope: ProduceStateScope<DualDisplayDetailStatus>
) : BroadcastReceiver() {
    /**
     * Passes the broadcast on unchanged, and a null intent is forwarded as is. This runs on each
     * battery broadcast the receiver is registered for.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        SystemStatusUpdates.updateBattery(scope, intent)
    }
}
