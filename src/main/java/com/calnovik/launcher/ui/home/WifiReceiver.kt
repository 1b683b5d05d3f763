/*
 * Relays Wi-Fi enable-state broadcasts into the shared detail-status state by reading the Wi-Fi
 * state extra and passing it to SystemStatusUpdates with the producer scope.
 */
package com.calnovik.launcher.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

import androidx.compose.runtime.ProduceStateScope

import com.calnovik.launcher.ui.details.DualDisplayDetailStatus

class WifiReceiver(
    private val scope: ProduceStateScope<DualDisplayDetailStatus>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent yields null, and an intent lacking the extra yields WIFI_STATE_UNKNOWN.
        val wifiState = intent?.getIntExtra(
            WifiManager.EXTRA_WIFI_STATE,
            WifiManager.WIFI_STATE_UNKNOWN,
        )
        SystemStatusUpdates.updateWifi(scope, wifiState)
    }
}
