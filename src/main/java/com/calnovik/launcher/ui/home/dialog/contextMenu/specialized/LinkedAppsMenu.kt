/*
 * Fills a linked-apps submenu for one ROM. The submenu shows an optional "turn off the other
 * display" entry, then one entry for each app in browserState.availableApps, in list order. Each
 * entry adds "(Current)" to its label when it matches the stored preference. A click runs
 * TurnOffOtherDisplayAction or LinkedAppAction, and both report through the callbacks' ROM
 * linked-preference update.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Android
import androidx.compose.material.icons.filled.PowerSettingsNew

import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.system.DeviceProfiles

internal class LinkedAppsMenu(
    private val currentLinkedBehavior: LinkedAppBehavior,
    private val browserState: BrowserUiState,
    private val rom: RomItem,
    private val callbacks: PlatformContextMenuCallbacks,
    private val currentLinkedPackage: String?
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        // This entry appears only when DeviceProfiles.isAynThor() returns true. The app entries
        // below are added either way.
        if (DeviceProfiles.isAynThor()) subMenu.action(
                id = "rom_linked_turn_off_display",
                label = if (currentLinkedBehavior == LinkedAppBehavior.TurnOffOtherDisplay) "Turn off the other display (Current)" else "Turn off the other display",
                icon = Icons.Default.PowerSettingsNew,
                dismissOnClick = true,
                onClick = TurnOffOtherDisplayAction(rom, callbacks)
            )
        // An app is marked current only when the behavior is OppositeDisplay and its package
        // equals currentLinkedPackage. A matching package under TurnOffOtherDisplay or None marks
        // no app.
        browserState.availableApps.forEach { app ->
            subMenu.action(
                id = "rom_linked_${app.packageName}",
                label = if (currentLinkedBehavior == LinkedAppBehavior.OppositeDisplay && currentLinkedPackage == app.packageName) "${app.label} (Current)" else app.label,
                icon = Icons.Default.Android,
                dismissOnClick = true,
                onClick = LinkedAppAction(rom, app, callbacks)
            )
        }
    }
}
