/*
 * Fills a submenu with one radio entry for each emulator definition. Choosing an entry saves that
 * emulator and a derived command for the ROM. The selected mark comes from a case-insensitive name
 * match against the currently selected emulator.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Memory
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomPreferences

internal class EmulatorsMenu(
    private val emulatorDefinitions: List<com.calnovik.emulators.EmulatorDefinition>,
    private val selectedEmulator: com.calnovik.emulators.EmulatorDefinition?,
    private val currentPreferences: RomPreferences?,
    private val rom: RomItem,
    private val callbacks: PlatformContextMenuCallbacks
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        // With no definitions the submenu would otherwise be empty, so a single placeholder entry
        // with a no-op handler is added instead.
        if (emulatorDefinitions.isEmpty()) {
            subMenu.action(
                id = "rom_no_emulators",
                label = "No emulators configured",
                icon = Icons.Default.Block,
                onClick = NoEmulatorsAction
            )
            // Returning here keeps the placeholder as the only entry.
            return
        }
        // Entry ids use the lowercased emulator name, which lines up with the case-insensitive
        // selection check.
        emulatorDefinitions.forEach { emulator ->
            subMenu.radio(
                id = "rom_emulator_${emulator.name.lowercase()}",
                label = emulator.name,
                icon = Icons.Default.Memory,
                isSelected = SelectedEmulatorCheck(selectedEmulator, emulator),
                onSelect = EmulatorCommandPreferenceAction(
                    currentPreferences,
                    rom,
                    emulator,
                    callbacks
                )
            )
        }
    }
}
