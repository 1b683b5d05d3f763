/*
 * Fills a context menu for one ROM with its display and launch settings, as a function that is
 * applied to a ContextMenuBuilder. Sections are added in a fixed order: title options, achievement
 * icon submenu, icon size group, and, when several displays exist, a preferred screen group. Each
 * radio item reads its selected state from values given at construction and reports a choice
 * through the shared callbacks, keyed by rom.id. A changed setting therefore shows only after a
 * new builder is made with the updated values.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.CropSquare
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.filled.Tv

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.RomIconSizeOptions
import com.calnovik.launcher.ui.home.shared.TrophyIconOptions
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

/**
 * All current settings are passed in as fixed values, so this instance describes one snapshot of
 * the ROM's options. The callbacks object carries every write back to the caller.
 */
internal class RomBrowserContextMenuBuilder(
    private val romTitleLabel: String,
    private val hasMultipleDisplays: Boolean,
    private val currentTitleMode: RomTitleSectionMode,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val trophyOptions: TrophyIconOptions,
    private val fallbackCorner: TrophyIconCorner,
    private val iconSizeOptions: RomIconSizeOptions,
    private val currentAlignment: RomArtworkAlignment,
    private val currentPreference: AppLaunchPreference,
    private val topPreference: AppLaunchPreference,
    private val bottomPreference: AppLaunchPreference,
) : (ContextMenuBuilder) -> Unit {
    /**
     * The order of the calls below sets the order in which the sections appear in the menu.
     */
    override fun invoke(menu: ContextMenuBuilder) {
        // The title mode entries come from a separate builder that gets the current mode, the
        // setter callback and the ROM.
        menu.group(
            id = "rom_title_options",
            title = "ROM Title Options",
            icon = Icons.Default.TextFields,
            builder = RomTitleModeGroup(
                currentTitleMode = currentTitleMode,
                onSetRomTitleSectionMode = callbacks.onSetRomTitleSectionMode,
                rom = rom
            )
        )
        // The submenu label adds the ROM title, so "Achievement Icon Options: X" names the ROM
        // being edited; the fallback corner is passed to the submenu builder.
        menu.subMenu(
            id = "rom_trophy_options",
            label = "Achievement Icon Options: $romTitleLabel",
            icon = Icons.Default.EmojiEvents,
            builder = RomTrophyIconSubMenu(
                trophyOptions = trophyOptions,
                callbacks = callbacks,
                rom = rom,
                fallbackCorner = fallbackCorner
            )
        )
        // The two radios split on iconSizeOptions.preferNative, so exactly one of them is
        // selected: false marks the square icon, true marks the custom size.
        menu.group("rom_icon_size", "ROM Icon Size", Icons.Default.AspectRatio) {
            // Choosing the square icon sends preferNative = false for this ROM; the next radio
            // sends true.
            radio(id = "rom_icon_square", label = "Use square icon", icon = Icons.Default.CropSquare, isSelected = { !iconSizeOptions.preferNative }, onSelect = {
                callbacks.onSetRomPreferNativeRomIconSize(rom.id, false)
            })
            radio(id = "rom_icon_custom", label = "Use cover console or custom size icon", icon = Icons.Default.AspectRatio, isSelected = { iconSizeOptions.preferNative }, onSelect = {
                callbacks.onSetRomPreferNativeRomIconSize(rom.id, true)
            })
            // The artwork alignment submenu is offered only for the square icon, because this
            // branch runs only when preferNative is false.
            if (!iconSizeOptions.preferNative) {
                subMenu(
                    "rom_artwork_options", "ROM Artwork Options: $romTitleLabel", Icons.Default.CenterFocusStrong,
                    builder = RomArtworkAlignmentSubMenu(
                        currentAlignment = currentAlignment,
                        callbacks = callbacks,
                        rom = rom
                    )
                )
            }
            // This is the opposite test of the branch above, so the menu holds either the
            // alignment submenu or the custom size submenu, never both.
            if (iconSizeOptions.preferNative) {
                subMenu(
                    id = "rom_icon_custom_size",
                    label = "Select Custom ROM icon size: $romTitleLabel",
                    icon = Icons.Default.Tune
                ) {
                    // Each pair is a stored preset id and its label. For example, "portrait_2_3"
                    // yields the item id "rom_icon_preset_portrait_2_3" and, when picked, calls
                    // onSetRomIconAspectRatioPresetId(rom.id, "portrait_2_3"). If the stored
                    // preset id matches none of these ids, no preset is shown as selected.
                    listOf(
                        "auto" to "Auto",
                        "square_1_1" to "Square 1:1",
                        "widescreen_16_9" to "WideScreen 16:9",
                        "landscape_4_3" to "Landscape 4:3",
                        "landscape_3_2" to "Landscape 3:2",
                        "portrait_2_3" to "Portrait 2:3",
                        "portrait_3_4" to "Portrait 3:4",
                        "boxart_70_100" to "Boxart 0.70"
                    ).forEach { (presetId, label) ->
                        radio(
                            id = "rom_icon_preset_$presetId",
                            label = label,
                            icon = Icons.Default.AspectRatio,
                            isSelected = { iconSizeOptions.aspectRatioPresetId == presetId },
                            onSelect = {
                                callbacks.onSetRomIconAspectRatioPresetId(rom.id, presetId)
                            }
                        )
                    }
                }
            }
        }
        // The screen choice is left out entirely on single display setups.
        if (hasMultipleDisplays) {
            menu.group(
                id = "rom_preferred_screen",
                title = "Preferred Screen",
                icon = Icons.Default.Tv
            ) {
                // Top and Bottom compare against the preference values passed in, not fixed
                // constants, so the caller decides which values mean each screen.
                radio(
                    id = "rom_preferred_screen_top",
                    label = "Top",
                    icon = Icons.Default.ArrowUpward,
                    isSelected = { currentPreference == topPreference },
                    onSelect = {
                        callbacks.onUpdateRomLaunchPreference(rom.id, topPreference)
                    }
                )
                radio(
                    id = "rom_preferred_screen_bottom",
                    label = "Bottom",
                    icon = Icons.Default.ArrowDownward,
                    isSelected = { currentPreference == bottomPreference },
                    onSelect = {
                        callbacks.onUpdateRomLaunchPreference(rom.id, bottomPreference)
                    }
                )
                // Ask uses the fixed AppLaunchPreference.Ask value. If currentPreference equals
                // none of the three values, no screen radio is selected.
                radio(
                    id = "rom_preferred_screen_ask",
                    label = "Ask",
                    icon = Icons.Default.Help,
                    isSelected = { currentPreference == AppLaunchPreference.Ask },
                    onSelect = {
                        callbacks.onUpdateRomLaunchPreference(rom.id, AppLaunchPreference.Ask)
                    }
                )
            }
        }
    }
}
