/*
 * Assembles up to three submenus for a ROM's emulator settings, with the ROM title appended to
 * each label. The emulator picker is always added. The variant picker is added only when the
 * selected emulator lists packages. The core picker is added only when the emulator has more than
 * one command. Each submenu's entries come from a builder object that receives the same rom and
 * callbacks. When no emulator is selected, only the picker appears.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.SportsEsports

import com.calnovik.emulators.EmulatorDefinition
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomPreferences

internal class RomCustomEmulatorMenu(
    private val romTitleLabel: String,
    private val selectedEmulator: EmulatorDefinition?,
    private val emulatorDefinitions: List<EmulatorDefinition>,
    private val currentPreferences: RomPreferences?,
    private val rom: RomItem,
    private val callbacks: PlatformContextMenuCallbacks,
    private val currentCommand: String?
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        subMenu.subMenu(
            id = "rom_custom_emulator",
            label = "Select Custom Emulator: $romTitleLabel",
            icon = Icons.Default.SportsEsports,
            builder = EmulatorsMenu(
                emulatorDefinitions,
                selectedEmulator,
                currentPreferences,
                rom,
                callbacks
            )
        )
        // Emulator Variants submenu
        val variants = selectedEmulator?.packages.orEmpty()
        // A null selectedEmulator gives an empty list through orEmpty, so no variant submenu is
        // added.
        if (variants.isNotEmpty()) {
            subMenu.subMenu(
                id = "rom_emulator_variant",
                label = "Select Emulator Variant: $romTitleLabel",
                icon = Icons.Default.Extension,
                builder = EmulatorVariantMenu(
                    selectedEmulator,
                    currentCommand,
                    variants,
                    currentPreferences,
                    callbacks,
                    rom
                )
            )
        }
        // Custom Core submenu
        val commandsForSelected = selectedEmulator?.commands.orEmpty()
        // With one command there is nothing to choose. A size of 1 skips the core submenu, and a
        // size of 2 or more adds it.
        if (commandsForSelected.size > 1)
            subMenu.subMenu(
                id = "rom_custom_core",
                label = "Select Custom Core: $romTitleLabel",
                icon = Icons.Default.Memory,
                builder = RomCustomCoreMenu(
                    commandsForSelected,
                    currentCommand,
                    callbacks,
                    rom
                )
            )
    }
}
