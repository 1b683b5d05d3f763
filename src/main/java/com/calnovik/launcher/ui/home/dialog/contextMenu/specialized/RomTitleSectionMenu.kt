/*
 * Fills a menu group with one radio per listed RomTitleSectionMode. The mode given at construction
 * is marked as selected, and a click is reported through onSetTitleSectionMode for this tab.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.settings.RomTitleSectionMode

class RomTitleSectionMenu(
    private val currentTitleMode: RomTitleSectionMode,
    private val callbacks: PlatformContextMenuCallbacks,
    private val tabId: String,
) : (ContextMenuBuilder) -> Unit {

    override fun invoke(groupBuilder: ContextMenuBuilder) {
        // Radio ids come from the lowercased enum constant name, so RomOnly gives
        // rom_title_romonly.
        listOf(
            RomTitleSectionMode.RomOnly to "Show only ROMs name",
            RomTitleSectionMode.RomAndEmulator to "Show ROMs name and Emulator",
            RomTitleSectionMode.RomEmulatorAndCore to "Show ROMs name, Emulator and Core"
        ).forEach { (mode, text) ->
            groupBuilder.radio(
                id = "rom_title_${mode.name.lowercase()}",
                label = text,
                isSelected = { currentTitleMode == mode }
            ) {
                // currentTitleMode is a fixed val, so this instance keeps checking the constructed
                // mode even after a click.
                callbacks.onSetTitleSectionMode(tabId, mode)
            }
        }
    }
}
