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
 * Linked-app choices for an app: turning the other display off (on the Thor only) or opening one
 * of the other apps on the opposite display. Every entry closes the menu once chosen and saves the
 * new behavior, with no package for display-off.
 */
internal class LinkedAppSubMenu(
    private val currentLinkedBehavior: LinkedAppBehavior,
    private val browserState: BrowserUiState,
    private val selectedApp: InstalledApp,
    private val onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    private val currentLinkedPackage: String?
) : (ContextMenuBuilder) -> Unit {
    constructor(
        currentLinkedBehavior: LinkedAppBehavior,
        browserState: BrowserUiState,
        selectedApp: InstalledApp,
        callbacks: AppMenuHostCallbacks,
        currentLinkedPackage: String?
    ) : this(currentLinkedBehavior, browserState, selectedApp, callbacks.onUpdateAppLinkedPreference, currentLinkedPackage)

    override fun invoke(subMenu: ContextMenuBuilder) {
        // This entry is offered only on the device profile checked here; other devices see only
        // the app list.
        if (DeviceProfiles.isAynThor()) {
            subMenu.action(
                id = "app_linked_turn_off_display",
                label = if (currentLinkedBehavior == LinkedAppBehavior.TurnOffOtherDisplay) "Turn off the other display (Current)" else "Turn off the other display",
                icon = Icons.Default.PowerSettingsNew,
                dismissOnClick = true,
                onClick = TurnOffOtherDisplayAction(selectedApp, onUpdateAppLinkedPreference)
            )
        }

        // Every other installed app can be linked to open on the opposite display
        browserState.availableApps
            .filter { it.packageName != selectedApp.packageName }
            .forEach { app ->
                val label = if (currentLinkedBehavior == LinkedAppBehavior.OppositeDisplay && currentLinkedPackage == app.packageName) {
                    "${app.label} (Current)"
                } else {
                    // "(Current)" marks an app only when the behavior is OppositeDisplay and its
                    // package matches the stored link.
                    app.label
                }
                // Ids are built from package names, so each entry stays distinct. An empty app
                // list leaves only the optional display entry.
                subMenu.action(
                    id = "app_linked_${app.packageName}",
                    label = label,
                    icon = Icons.Default.Android,
                    dismissOnClick = true,
                    onClick = OppositeDisplayAction(selectedApp, app, onUpdateAppLinkedPreference)
                )
            }
    }
}
