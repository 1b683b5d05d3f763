/*
 * Turns one ROM's current settings and their update callbacks into a function that fills the ROM
 * options submenu. Each call adds entries in a fixed order: the linked app chooser and an optional
 * removal action, the title mode group, the custom name field, the achievement icon submenu, and
 * then the preferred screen radios. Selection checks and handlers are built from the constructor
 * values and handed to the menu builder. Changes leave through the callbacks, keyed by the
 * selected ROM, and never touch this class's own fields.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material.icons.filled.Tv

import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.TrophyIconOptions
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.settings.RomPreferences
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

/**
 * Builds the ROM options submenu: linked app choice and removal (multiple
 * displays only), title options, custom name, achievement icon options and
 * the preferred screen (multiple displays only).
 */
internal class RomOptionsMenuBuilder(
    private val hasMultipleDisplays: Boolean,
    private val hasLinkedApp: Boolean,
    private val selectedRom: RomItem,
    private val currentLinkedBehavior: LinkedAppBehavior,
    private val browserState: BrowserUiState,
    private val onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    private val currentLinkedPackage: String?,
    private val currentTitleMode: RomTitleSectionMode,
    private val onSetRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit,
    private val currentPreferences: RomPreferences?,
    private val onSetRomCustomName: (String, String?) -> Unit,
    private val trophyOptions: TrophyIconOptions,
    private val onSetRomTrophyIconCorner: (String, TrophyIconCorner) -> Unit,
    private val fallbackCorner: TrophyIconCorner,
    private val onSetRomTrophyIconAlpha: (String, Float) -> Unit,
    private val currentPreference: AppLaunchPreference,
    private val topPreference: AppLaunchPreference,
    private val onUpdateRomLaunchPreference: (String, AppLaunchPreference) -> Unit,
    private val bottomPreference: AppLaunchPreference,
) : (ContextMenuBuilder) -> Unit {

    /**
     * Both display-dependent blocks test the same flag. On a single display only the title group,
     * the custom name field and the achievement icon submenu are added.
     */
    override operator fun invoke(subMenu: ContextMenuBuilder) {
        // With one display, neither the linked app chooser nor the removal action is added,
        // whatever hasLinkedApp says.
        if (hasMultipleDisplays) {
            subMenu.subMenu(
                id = "rom_linked_app",
                label = "Choose linked app",
                icon = Icons.Default.Link,
                builder = RomLinkedSubMenuBuilder(
                    currentLinkedBehavior = currentLinkedBehavior,
                    browserState = browserState,
                    selectedRom = selectedRom,
                    onUpdateRomLinkedPreference = onUpdateRomLinkedPreference,
                    currentLinkedPackage = currentLinkedPackage,
                ),
            )

            // The removal action appears only when hasLinkedApp is also true. It uses the same
            // linked preference callback that the chooser submenu gets, together with the selected
            // ROM.
            if (hasLinkedApp) {
                subMenu.action(
                    id = "rom_delete_linked_app",
                    label = "Delete current linked app",
                    icon = Icons.Default.LinkOff,
                    onClick = ClearRomLinkedAction(onUpdateRomLinkedPreference, selectedRom),
                )
            }
        }

        // Title mode choices sit inline in this menu as a group, not as a nested submenu.
        subMenu.group(
            id = "rom_title_options",
            title = "ROM Title Options",
            icon = Icons.Default.TextFields,
            builder = RomTitleModeGroup(currentTitleMode, onSetRomTitleSectionMode, selectedRom),
        )

        // The field value is built from the current preferences, which may be null. The ROM's
        // display name is the placeholder. Each edit goes to the custom name callback together
        // with the selected ROM.
        subMenu.textInput(
            id = "rom_custom_name",
            label = "Custom Rom name",
            value = RomCustomNameText(currentPreferences),
            placeholder = selectedRom.displayName,
            onValueChange = SetRomCustomNameAction(onSetRomCustomName, selectedRom),
        )

        // trophyTemplate is only a local alias, so the submenu receives the same options object
        // that this class holds.
        val trophyTemplate = trophyOptions
        subMenu.subMenu(
            id = "rom_trophy_options",
            label = "Achievement Icon Options",
            icon = Icons.Default.EmojiEvents,
            // The fallback corner is passed along with the corner setter, so a ROM without its
            // own corner setting still has a corner to show.
            builder = TrophyIconSubMenu(
                trophyOptions = trophyTemplate,
                onSetRomTrophyIconCorner = onSetRomTrophyIconCorner,
                selectedRom = selectedRom,
                fallbackCorner = fallbackCorner,
                onSetRomTrophyIconAlpha = onSetRomTrophyIconAlpha,
            ),
        )

        // The preferred screen radios follow the same multiple-display rule as the linked app
        // block above.
        if (hasMultipleDisplays) {
            subMenu.group(
                id = "rom_preferred_screen",
                title = "Preferred Screen",
                icon = Icons.Default.Tv,
            ) {
                // Top gets its preference value from the caller and does not use a fixed constant.
                // The same topPreference is both checked for selection and written on select, so a
                // chosen Top always shows as selected.
                radio(
                    id = "rom_preferred_screen_top",
                    label = "Top",
                    icon = Icons.Default.ArrowUpward,
                    isSelected = IsTopPreference(currentPreference, topPreference),
                    onSelect = SetTopPreference(
                        onUpdateRomLaunchPreference,
                        selectedRom,
                        topPreference,
                    ),
                )
                // Bottom mirrors Top and uses bottomPreference for both the check and the write.
                radio(
                    id = "rom_preferred_screen_bottom",
                    label = "Bottom",
                    icon = Icons.Default.ArrowDownward,
                    isSelected = IsBottomPreference(currentPreference, bottomPreference),
                    onSelect = SetBottomPreference(
                        onUpdateRomLaunchPreference,
                        selectedRom,
                        bottomPreference,
                    ),
                )
                // Ask takes no caller-supplied preference value. Its check reads only
                // currentPreference, and its setter gets only the callback and the ROM.
                radio(
                    id = "rom_preferred_screen_ask",
                    label = "Ask",
                    icon = Icons.Default.Help,
                    isSelected = IsAskPreference(currentPreference),
                    onSelect = SetAskPreference(onUpdateRomLaunchPreference, selectedRom),
                )
            }
        }
    }
}
