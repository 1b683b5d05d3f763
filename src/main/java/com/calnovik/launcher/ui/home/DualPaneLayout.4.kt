package com.calnovik.launcher.ui.home

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.calnovik.launcher.ui.details.DualDisplayDetailStatus
import java.io.File
import kotlinx.coroutines.awaitCancellation

private val detailImageExtensions = listOf("png", "jpg", "jpeg", "webp", "gif", "json")

@Composable
private fun SummaryStatRow(
    label: String,
    value: String,
    scaleFactor: Float = 1f,
    textScale: Float = 1f
) {
    // Gap follows the scale but stays within 4..20 dp; for example a scale of 3 gives 24 dp,
    // clamped to 20 dp.
    val rowGap = (8.dp * scaleFactor).coerceIn(4.dp, 20.dp)
    Row(horizontalArrangement = Arrangement.spacedBy(rowGap), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge.scaled(textScale, 12f, 20f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(value, modifier = Modifier.widthIn(min = 0.dp), style = MaterialTheme.typography.bodyLarge.scaled(textScale, 13f, 22f), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Medium, textAlign = TextAlign.End, maxLines = 1)
    }
}

/**
 * Clamps the scaled size; for example 16 sp at scale 0.5 is 8 sp, raised to the minimum given.
 */
internal fun TextStyle.scaled(scale: Float, minSp: Float, maxSp: Float): TextStyle =
    copy(fontSize = (fontSize.value * scale).coerceIn(minSp, maxSp).sp)

/**
 * Directories are searched in list order and extensions in detailImageExtensions order, so the
 * first match wins; a missing or non-directory entry is skipped.
 */
private fun findFirstImageFileByBaseName(directories: List<File>, baseName: String): File? {
    // Returns null on a blank name so no file named only by an extension is matched.
    if (directories.isEmpty() || baseName.isBlank()) return null
    directories.forEach { directory ->
        if (!directory.isDirectory) return@forEach
        detailImageExtensions.forEach { extension ->
            val candidate = File(directory, "$baseName.$extension")
            if (candidate.exists()) return candidate
        }
    }
    return null
}

@Composable
fun rememberSystemStatus(): State<DualDisplayDetailStatus> {
    val context = LocalContext.current
    // The application context outlives the activity, so receivers registered here do not hold onto
    // a destroyed activity; it also keys the state so a new context restarts the producer.
    val appContext = remember(context) { context.applicationContext ?: context }

    return produceState(
        initialValue = DualDisplayDetailStatus(),
        key1 = appContext
    ) {
        // A null reading leaves the field at its default from DualDisplayDetailStatus().
        readWifiEnabled(appContext)?.let { value = value.copy(wifiEnabled = it) }
        readBluetoothEnabled(appContext)?.let { value = value.copy(bluetoothEnabled = it) }

        // Registering a null receiver returns the current sticky battery intent.
        val batteryIntent = ContextCompat.registerReceiver(
            appContext,
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        if (batteryIntent != null) {
            updateBattery(batteryIntent)
        } else {
            // Used only when no sticky battery intent came back; each null part keeps the existing
            // value.
            val (level, charging) = readBatterySnapshot(appContext)
            value = value.copy(
                batteryLevel = level ?: value.batteryLevel,
                isCharging = charging ?: value.isCharging
            )
        }

        val wifiReceiver = object : BroadcastReceiver() {
            // -1 stands in when the extra is absent, and parseWifiState returning null for it
            // leaves the state unchanged.
            override fun onReceive(context: Context?, intent: Intent?) = updateWifi(intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1))
        }

        val bluetoothReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) = updateBluetooth(intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1))
        }

        val batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) = updateBattery(intent)
        }

        try {
            ContextCompat.registerReceiver(
                appContext,
                wifiReceiver,
                IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                appContext,
                bluetoothReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // Registering for the sticky battery action also delivers the current intent right
            // away, so the value is refreshed once more on registration.
            ContextCompat.registerReceiver(
                appContext,
                batteryReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // Keeps the producer alive so the three receivers stay registered until the state
            // leaves composition; the finally block then unregisters them.
            awaitCancellation()
        } finally {
            // Each unregister is wrapped separately so a failure on one, such as a receiver whose
            // registration threw before it was added, does not skip the others.
            runCatching { appContext.unregisterReceiver(wifiReceiver) }
            runCatching { appContext.unregisterReceiver(bluetoothReceiver) }
            runCatching { appContext.unregisterReceiver(batteryReceiver) }
        }
    }

}

private fun ProduceStateScope<DualDisplayDetailStatus>.updateWifi(state: Int?) {
    parseWifiState(state)?.let { value = value.copy(wifiEnabled = it) }
}

private fun ProduceStateScope<DualDisplayDetailStatus>.updateBluetooth(state: Int?) {
    parseBluetoothState(state)?.let { value = value.copy(bluetoothEnabled = it) }
}

private fun ProduceStateScope<DualDisplayDetailStatus>.updateBattery(intent: Intent?) {
    intent ?: return
    val level = extractBatteryLevel(intent)
    val charging = extractBatteryCharging(intent)
    // Fields the intent lacks keep their earlier values instead of being reset.
    value = value.copy(
        batteryLevel = level ?: value.batteryLevel,
        isCharging = charging ?: value.isCharging
    )
}
