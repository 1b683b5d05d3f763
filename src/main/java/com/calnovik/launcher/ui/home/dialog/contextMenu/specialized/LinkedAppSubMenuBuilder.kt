/*
 * Adds an app's linked-app entries to a context menu: a submenu for choosing the linked app, a
 * delete action, and a preferred-screen group. Every value is captured at construction and
 * forwarded to the nested builders, so the menu shows the state from when this builder was made.
 * Both linked-app entries write through onUpdateAppLinkedPreference, while the screen group writes
 * through onUpdateAppLaunchPreference.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.Tv

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LinkedAppBehavior

internal class LinkedAppSubMenuBuilder(
    private val hasLinkedApp: Boolean,
    private val currentLinkedBehavior: LinkedAppBehavior,
    private val browserState: BrowserUiState,
    private val selectedApp: InstalledApp,
    private val onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    private val currentLinkedPackage: String?,
    private val currentPreference: AppLaunchPreference,
    private val topPreference: AppLaunchPreference,
    private val onUpdateAppLaunchPreference: (String, AppLaunchPreference) -> Unit,
    private val bottomPreference: AppLaunchPreference
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(builder: ContextMenuBuilder) {
        // The submenu receives only the linked-app fields; hasLinkedApp and the three launch
        // preferences are not passed to it.
        builder.subMenu(
            id = "app_linked_app",
            label = "Choose linked app",
            icon = Icons.Default.Link,
            builder = LinkedAppSubMenu(
                currentLinkedBehavior = currentLinkedBehavior,
                browserState = browserState,
                selectedApp = selectedApp,
                onUpdateAppLinkedPreference = onUpdateAppLinkedPreference,
                currentLinkedPackage = currentLinkedPackage
            )
        )
        // hasLinkedApp is supplied separately from currentLinkedPackage, so the delete entry
        // appears whenever the flag is true, whatever the package value. dismissOnClick is false,
        // so the menu stays open after the delete runs.
        if (hasLinkedApp) {
            builder.action(
                id = "app_delete_linked_app",
                label = "Delete current linked app",
                icon = Icons.Default.LinkOff,
                dismissOnClick = false,
                onClick = ClearLinkedAppAction(onUpdateAppLinkedPreference, selectedApp)
            )
        }
        // The positional false is passed between icon and builder, so its parameter position
        // must not change.
        builder.group(
            id = "app_preferred_screen",
            title = "Set preferred Screen",
            icon = Icons.Default.Tv,
            false,
            builder = PreferredScreenGroupBuilder(
                currentPreference = currentPreference,
                topPreference = topPreference,
                onUpdateAppLaunchPreference = onUpdateAppLaunchPreference,
                selectedApp = selectedApp,
                bottomPreference = bottomPreference
            )
        )
    }
}
