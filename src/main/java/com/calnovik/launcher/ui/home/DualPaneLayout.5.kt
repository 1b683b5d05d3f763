package com.calnovik.launcher.ui.home

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import com.calnovik.launcher.ui.theme.LairLauncherTheme
import com.calnovik.retroachievements.previewRetroAchievementsSummaryUiState
import com.calnovik.retroachievements.previewRetroAchievementsUiState
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import kotlin.math.roundToInt

@Preview
@Composable
private fun RetroAchievementsSummaryOverlayPreview() {
    val state = previewRetroAchievementsSummaryUiState()
    val hazeState = remember { HazeState() }

    // The first full-size box is the haze source that the overlay drawn after it blurs through
    // hazeState.
    LairLauncherTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .haze(state = hazeState)
            )

            // Draws above the haze source, since children of a Box stack in declaration order.
            RetroAchievementsSummaryOverlay(
                state,
                state.highlightedProgress,
                hazeState
            )
        }
    }
}

@Preview
@Composable
private fun RetroAchievementsDetailOverlayPreview() {
    val state = previewRetroAchievementsUiState()
    val hazeState = remember { HazeState() }

    LairLauncherTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .haze(state = hazeState)
            )

            RetroAchievementDetailOverlay(
                state,
                hazeState
            )
        }
    }
}

private fun Context.readWifiEnabled(): Boolean? {
    // Looked up on the application context; an absent service means wifi state is unknown.
    val wifiManager = applicationContext.getSystemService(WifiManager::class.java) ?: return null
    return try {
        parseWifiState(wifiManager.wifiState)
    } catch (_: SecurityException) {
        null
    }
}

// Enabling counts as on, disabling as off; anything else is unknown.
private fun parseWifiState(state: Int?): Boolean? {
    return when (state) {
        WifiManager.WIFI_STATE_ENABLED,
        WifiManager.WIFI_STATE_ENABLING -> true

        WifiManager.WIFI_STATE_DISABLED,
        WifiManager.WIFI_STATE_DISABLING -> false

        else -> null
    }
}

private fun Context.readBluetoothEnabled(): Boolean? {
    val bluetoothAdapter = (getSystemService(BluetoothManager::class.java))?.adapter ?: return null
    // From API 31 reading adapter state needs BLUETOOTH_CONNECT at runtime; without the grant this
    // reports unknown rather than relying on the catch below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
        PackageManager.PERMISSION_GRANTED
    ) {
        return null
    }
    return try {
        parseBluetoothState(bluetoothAdapter.state)
    } catch (_: SecurityException) {
        null
    }
}

// Turning on counts as on, turning off as off; anything else is unknown.
private fun parseBluetoothState(state: Int?): Boolean? {
    return when (state) {
        BluetoothAdapter.STATE_ON,
        BluetoothAdapter.STATE_TURNING_ON -> true

        BluetoothAdapter.STATE_OFF,
        BluetoothAdapter.STATE_TURNING_OFF -> false

        else -> null
    }
}

// Battery percentage from an ACTION_BATTERY_CHANGED intent, or null if level/scale are missing.
private fun extractBatteryLevel(intent: Intent): Int? {
    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    // Both extras default to -1, so a missing level fails the first test and a missing or zero
    // scale fails the second, which also keeps the division from running on zero.
    if (level >= 0 && scale > 0) {
        // Scales the raw level to a percentage, e.g. level 37 on scale 50 gives 74; the clamp
        // holds the result to 0..100 even if level exceeds scale.
        return (level * 100f / scale).roundToInt().coerceIn(0, 100)
    }
    return null
}

// Full counts as charging; unknown status gives null.
private fun extractBatteryCharging(intent: Intent): Boolean? {
    return when (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
        BatteryManager.BATTERY_STATUS_CHARGING,
        BatteryManager.BATTERY_STATUS_FULL -> true

        BatteryManager.BATTERY_STATUS_DISCHARGING,
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> false

        else -> null
    }
}

private fun Context.readBatterySnapshot(): Pair<Int?, Boolean?> {
    // Without the service neither value is known, so both halves of the pair are null.
    val batteryManager = getSystemService(BatteryManager::class.java) ?: return null to null
    val batteryLevel = batteryManager
        .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        .takeIf { it != Int.MIN_VALUE }
        ?.coerceIn(0, 100)
    val isCharging = try {
        batteryManager.isCharging
    } catch (_: SecurityException) {
        null
    }
    return batteryLevel to isCharging
}
