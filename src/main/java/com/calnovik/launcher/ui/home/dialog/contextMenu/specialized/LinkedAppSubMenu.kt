package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Android
import androidx.compose.material.icons.filled.PowerSettingsNew
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.system.DeviceProfiles

/**
 * Builds the linked app submenu: the display-off option on AYN Thor devices and
 * one entry for every other available app.
 */
internal class LinkedAppSubMenu(
    private val currentLinkedBehavior: LinkedAppBehavior,
    private val browserState: BrowserUiState,
    private val selectedApp: InstalledApp,
    private val callbacks: AppMenuHostCallbacks,
    private val currentLinkedPackage: String?
) : (ContextMenuBuilder) -> Unit {
    /**
     * Every entry closes the menu once chosen and saves the new behavior through
     * updateLinkedPreference, with no package for display-off.
     */
    override fun invoke(builder: ContextMenuBuilder) {
        builder.apply {
            // The display-off entry is only offered on AYN Thor devices; elsewhere the submenu
            // holds just the app entries.
            if (DeviceProfiles.isAynThor()) {
                action(
                    id = "app_linked_turn_off_display",
                    label = if (currentLinkedBehavior == LinkedAppBehavior.TurnOffOtherDisplay) {
                        "Turn off the other display (Current)"
                    } else {
                        "Turn off the other display"
                    },
                    icon = Icons.Default.PowerSettingsNew,
                    dismissOnClick = true,
                    onClick = {
                        updateLinkedPreference(callbacks, selectedApp, null, LinkedAppBehavior.TurnOffOtherDisplay)
                    }
                )
            }
            // The selected app is excluded so it can never be linked to itself; if no other apps
            // are available, this adds nothing.
            browserState.availableApps.filter { it.packageName != selectedApp.packageName }.forEach { app ->
                action(
                    id = "app_linked_${app.packageName}",
                    label = if (currentLinkedBehavior == LinkedAppBehavior.OppositeDisplay && currentLinkedPackage == app.packageName) {
                        "${app.label} (Current)"
                    } else {
                        // An app is marked current only when the behavior is OppositeDisplay and
                        // its package matches; a matching package under another behavior shows a
                        // plain label.
                        app.label
                    },
                    icon = Icons.Default.Android,
                    dismissOnClick = true,
                    onClick = {
                        updateLinkedPreference(
                            callbacks = callbacks,
                            selectedApp = selectedApp,
                            packageName = app.packageName,
                            behavior = LinkedAppBehavior.OppositeDisplay
                        )
                    }
                )
            }
        }
    }
}
