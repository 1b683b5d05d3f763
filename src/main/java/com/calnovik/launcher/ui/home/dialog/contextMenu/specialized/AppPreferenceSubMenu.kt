/*
 * Adds three radio entries (Top, Bottom, Ask) that set the selected app's launch preference
 * through the host callbacks, keyed by its package name. Top and Bottom use the preference values
 * passed in, while Ask always uses AppLaunchPreference.Ask. Each entry is shown as selected by
 * comparing it with currentPreference, which is fixed when this object is built. Choosing an entry
 * leaves the menu open.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Help
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.settings.AppLaunchPreference

/**
 * Builds the preferred screen radio group (top, bottom or ask) for the selected app.
 */
internal class AppPreferenceSubMenu(
    private val currentPreference: AppLaunchPreference,
    private val topPreference: AppLaunchPreference,
    private val callbacks: AppMenuHostCallbacks,
    private val selectedApp: InstalledApp,
    private val bottomPreference: AppLaunchPreference
) : (ContextMenuBuilder) -> Unit {
    /**
     * Called with the submenu's builder, and adds the entries in display order: Top, Bottom, Ask.
     */
    override fun invoke(builder: ContextMenuBuilder) {
        builder.apply {
            // isSelected is a lambda, so the check runs each time it is invoked, but it always
            // reads the same captured currentPreference.
            radio(
                 id = "app_preferred_screen_top",
                 label = "Top",
                 icon = Icons.Default.ArrowUpward,
                 isSelected = { currentPreference == topPreference },
                 dismissOnClick = false,
                 onSelect = { callbacks.onUpdateAppLaunchPreference(selectedApp.packageName, topPreference) }
             )
             radio(
                 id = "app_preferred_screen_bottom",
                 label = "Bottom",
                 icon = Icons.Default.ArrowDownward,
                 isSelected = { currentPreference == bottomPreference },
                 dismissOnClick = false,
                 onSelect = { callbacks.onUpdateAppLaunchPreference(selectedApp.packageName, bottomPreference) }
             )
             // Ask is matched against the enum constant rather than a value passed in.
             radio(
                 id = "app_preferred_screen_ask",
                 label = "Ask",
                 icon = Icons.Default.Help,
                 isSelected = { currentPreference == AppLaunchPreference.Ask },
                 dismissOnClick = false,
                 onSelect = { callbacks.onUpdateAppLaunchPreference(selectedApp.packageName, AppLaunchPreference.Ask) }
             )
        }
    }
}
