/*
 * Builds one menu entry per aspect-ratio preset; choosing an entry stores that preset for this
 * ROM, then dismisses the menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomIconAspectRatios

internal class RomAspectRatioMenuActions(
    private val currentPresetId: String,
    private val onSetRomIconAspectRatioPresetId: (String, String) -> Unit,
    private val rom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> List<ContextMenuAction> {

    override fun invoke(): List<ContextMenuAction> {
        // Entries follow the order of RomIconAspectRatios.presets; only the entry whose id equals
        // currentPresetId gets the " (Current)" suffix, and none gets it if no id matches.
        return RomIconAspectRatios.presets.map { preset ->
            ContextMenuAction(
                label = preset.label + if (preset.id == currentPresetId) " (Current)" else "",
                onClick = {
                    onSetRomIconAspectRatioPresetId(rom.id, preset.id)
                    builder.dismissContextMenu()
                }
            )
        }
    }
}
