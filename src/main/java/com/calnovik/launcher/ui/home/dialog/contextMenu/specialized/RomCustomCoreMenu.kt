/*
 * Builds a radio list from the selected emulator's commands for one ROM, with each command's
 * description as its label. A command shows as selected when EmulatorCommandOptionCheck matches it
 * against currentCommand. Choosing a command runs EmulatorCommandOptionAction with the callbacks
 * and the ROM.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Memory

import com.calnovik.emulators.EmulatorCommandDefinition
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem

internal class RomCustomCoreMenu(
    private val emulatorCommandsForSelected: List<EmulatorCommandDefinition>,
    private val currentCommand: String?,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        // Each id comes from the command string's hash, so two commands with equal strings get the
        // same id.
        emulatorCommandsForSelected.forEach { command ->
            subMenu.radio(
                id = "rom_core_${command.command.hashCode()}",
                label = command.description,
                icon = Icons.Default.Memory,
                isSelected = EmulatorCommandOptionCheck(currentCommand, command),
                onSelect = EmulatorCommandOptionAction(callbacks, rom, command)
            )
        }
    }
}
