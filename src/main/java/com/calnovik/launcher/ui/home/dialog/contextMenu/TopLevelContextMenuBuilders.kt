/*
 * Builds the home screen's top-level context menu entries through the contextMenu builder, turning
 * localized labels and caller callbacks into actions, a group and a divider. The order is fixed:
 * console edit/add entries and a divider come first, but only in the ROM section with no active
 * ROM category. A data group with a refresh action follows, then the power-menu action.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.calnovik.R
import com.calnovik.launcher.ui.home.shared.HomePrimarySection

@Composable
fun buildTopLevelContextItems(
    section: HomePrimarySection,
    activeRomCategoryId: String?,
    activeAppCategoryId: String?,
    focusedConsoleName: String? = null,
    focusedConsoleId: String? = null,
    onAddConsole: () -> Unit = {},
    onEditConsole: (String) -> Unit = {},
    onRefreshMetadata: () -> Unit,
    onOpenPowerMenu: () -> Unit = {},
    onDismiss: () -> Unit
): List<ContextMenuItem> {
    // When no console name is focused, the format argument becomes an empty string; the label is
    // only used when the name is non-null.
    val editConsoleLabel = stringResource(R.string.top_level_edit_console_label, focusedConsoleName ?: "")
    val addConsoleLabel = stringResource(R.string.top_level_add_new_console)
    val dataMetadataTitle = stringResource(R.string.top_level_data_metadata_title)
    val refreshAllMetadataLabel = stringResource(R.string.top_level_refresh_all_metadata)
    val powerMenuLabel = stringResource(R.string.top_level_power_menu)
    
    return contextMenu {
        // Management Section
        // Shown when browsing ROMs at the console level
        when (section) {
            HomePrimarySection.Roms -> {
                // A null ROM category id marks the root category chooser, the only place console
                // management entries appear.
                if (activeRomCategoryId == null) { // Root-level category chooser
                    // Both values are needed: the id goes to onEditConsole and the name fills the
                    // label.
                    if (focusedConsoleId != null && focusedConsoleName != null) {
                        // With dismissOnClick false, choosing this entry leaves the menu open.
                        action(
                            id = "edit_console",
                            label = editConsoleLabel, 
                            icon = Icons.Default.Edit,
                            dismissOnClick = false
                        ) {
                            onEditConsole(focusedConsoleId)
                        }
                    }
                    action(
                        id = "add_console",
                        label = addConsoleLabel,
                        icon = Icons.Default.Add,
                        dismissOnClick = false
                    ) {
                        onAddConsole()
                    }
                    // This divider is emitted only together with the management entries above it.
                    divider()
                }
            }
            else -> {}
        }
        
        // Data & Metadata Section
        group(
            id = "data",
            title = dataMetadataTitle,
            icon = Icons.Default.CloudDownload,
            false
        ) {
            action(
                id = "refresh_metadata",
                label = refreshAllMetadataLabel,
                icon = Icons.Default.Refresh
            ) {
                // The refresh request is issued first, then onDismiss closes the menu explicitly.
                onRefreshMetadata()
                onDismiss()
            }
        }

        action(
            id = "power_menu",
            label = powerMenuLabel,
            icon = Icons.Default.PowerSettingsNew
        ) {
            // Unlike the refresh action, this one does not call onDismiss itself.
            onOpenPowerMenu()
        }
    }
}
