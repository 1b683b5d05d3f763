/*
 * Lists the linked-app choices for a ROM: an optional turn-off-other-display action, then one
 * action per app in browserState.availableApps. A label gains a (Current) suffix when it matches
 * the captured behavior and package. Every action closes the menu and writes through
 * onUpdateRomLinkedPreference.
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

internal class RomLinkedSubMenuBuilder(
    private val currentLinkedBehavior: LinkedAppBehavior,
    private val browserState: BrowserUiState,
    private val selectedRom: RomItem,
    private val onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    private val currentLinkedPackage: String?
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(builder: ContextMenuBuilder) {
        // The display entry is added only when DeviceProfiles.isAynThor() returns true; otherwise
        // the list holds just the apps.
        if (DeviceProfiles.isAynThor()) {
            builder.action(
                id = "rom_linked_turn_off_display",
                label = if (currentLinkedBehavior == LinkedAppBehavior.TurnOffOtherDisplay) {
                    "Turn off the other display (Current)"
                } else {
                    "Turn off the other display"
                },
                icon = Icons.Default.PowerSettingsNew,
                dismissOnClick = true,
                onClick = TurnOffOtherDisplayAction(selectedRom, onUpdateRomLinkedPreference)
            )
        }
        // With no available apps and no display entry, the builder adds nothing.
        for (app in browserState.availableApps) {
            // Both conditions are required: an app is marked current only under OppositeDisplay
            // with a matching package, so a package stored under another behavior marks no app.
            val title = if (
                currentLinkedBehavior == LinkedAppBehavior.OppositeDisplay &&
                currentLinkedPackage == app.packageName
            ) {
                "${app.label} (Current)"
            } else {
                app.label
            }
            builder.action(
                id = "rom_linked_${app.packageName}",
                label = title,
                icon = Icons.Default.Android,
                dismissOnClick = true,
                onClick = LinkedAppAction(selectedRom, app, onUpdateRomLinkedPreference)
            )
        }
    }
}
