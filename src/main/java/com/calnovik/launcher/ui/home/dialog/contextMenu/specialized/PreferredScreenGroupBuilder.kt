/*
 * Fills the preferred-screen group with three radio entries, Top, Bottom and Ask, each pairing a
 * selection check against currentPreference with an action that sends the app and a preference to
 * onUpdateAppLaunchPreference. Top and Bottom compare against and write the caller's topPreference
 * and bottomPreference values, while Ask uses neither.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Help

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.settings.AppLaunchPreference

internal class PreferredScreenGroupBuilder(
    private val currentPreference: AppLaunchPreference,
    private val topPreference: AppLaunchPreference,
    private val onUpdateAppLaunchPreference: (String, AppLaunchPreference) -> Unit,
    private val selectedApp: InstalledApp,
    private val bottomPreference: AppLaunchPreference
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(builder: ContextMenuBuilder) {
        // Entries are added in the order Top, Bottom, Ask; their ids extend the
        // app_preferred_screen id of the group that LinkedAppSubMenuBuilder creates.
        builder.radio(
            id = "app_preferred_screen_top",
            label = "Top",
            icon = Icons.Default.ArrowUpward,
            isSelected = IsTopPreferenceSelected(currentPreference, topPreference),
            onSelect = SetTopPreferenceAction(onUpdateAppLaunchPreference, selectedApp, topPreference)
        )
        builder.radio(
            id = "app_preferred_screen_bottom",
            label = "Bottom",
            icon = Icons.Default.ArrowDownward,
            isSelected = IsBottomPreferenceSelected(currentPreference, bottomPreference),
            onSelect = SetBottomPreferenceAction(onUpdateAppLaunchPreference, selectedApp, bottomPreference)
        )
        // The Ask check takes only currentPreference, so its selected state never depends on the
        // top or bottom values.
        builder.radio(
            id = "app_preferred_screen_ask",
            label = "Ask",
            icon = Icons.Default.Help,
            isSelected = IsAskPreferenceSelected(currentPreference),
            onSelect = SetAskPreferenceAction(onUpdateAppLaunchPreference, selectedApp)
        )
    }
}
