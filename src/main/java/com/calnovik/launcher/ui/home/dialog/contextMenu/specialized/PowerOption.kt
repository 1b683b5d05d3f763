/*
 * Defines the three power actions, each pairing a Material icon with a display label and a short
 * description string.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The declaration order fixes entries() and ordinal values as Sleep, Restart, Shutdown.
 */
enum class PowerOption(val icon: ImageVector, val label: String, val description: String) {
    Sleep(Icons.Default.Bedtime, "Sleep", "Put device to sleep"),
    Restart(Icons.Default.Refresh, "Restart", "Restart the device"),
    Shutdown(Icons.Default.PowerSettingsNew, "Shutdown", "Power off the device")
}
