/*
 * Fills a context-menu group with the ROM icon sizing choices for one tab. Two radios switch
 * preferNative, and a nested submenu of aspect-ratio presets is added only if preferNative is true
 * when invoke runs. Every click is reported through PlatformContextMenuCallbacks with tabId, and
 * the class keeps no state beyond its constructor values.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.RomIconSizeOptions

class RomIconSizeMenu(
    private val iconSizeOptions: RomIconSizeOptions,
    private val callbacks: PlatformContextMenuCallbacks,
    private val tabId: String,
) : (ContextMenuBuilder) -> Unit {

    override fun invoke(groupBuilder: ContextMenuBuilder) {
        // These two radios test opposite values of preferNative, so exactly one of them shows as
        // selected.
        groupBuilder.radio(
            id = "rom_icon_square",
            label = "Use square icons",
            isSelected = { !iconSizeOptions.preferNative }
        ) {
            callbacks.onSetTabPreferNativeRomIconSize(tabId, false)
        }
        groupBuilder.radio(
            id = "rom_icon_custom",
            label = "Use cover console or custom size icons",
            isSelected = { iconSizeOptions.preferNative }
        ) {
            callbacks.onSetTabPreferNativeRomIconSize(tabId, true)
        }
        if (iconSizeOptions.preferNative) {
            groupBuilder.subMenu(
                id = "rom_icon_custom_size",
                label = "Select Custom ROM icon size",
                icon = Icons.Default.Tune
            ) {
                // Each pair holds the preset id passed to the callback, which also forms the radio
                // id, and its display label. For example, "square_1_1" becomes
                // rom_icon_preset_square_1_1. If aspectRatioPresetId matches none of these ids, no
                // preset radio is selected.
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
                        isSelected = { iconSizeOptions.aspectRatioPresetId == presetId }
                    ) {
                        callbacks.onSetTabRomIconAspectRatioPresetId(tabId, presetId)
                    }
                }
            }
        }
    }
}
