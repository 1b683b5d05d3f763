/*
 * Builds one radio entry for each package variant of the selected emulator, and choosing an entry
 * saves a package-specific command for the ROM. The template is the emulator's first command, or
 * the current command when there is none. Each entry shows as selected when the stored command
 * contains its package name.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Android
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomPreferences

internal class EmulatorVariantMenu(
    private val selectedEmulator: com.calnovik.emulators.EmulatorDefinition?,
    private val currentCommand: String?,
    private val emulatorPackagesForSelected: List<String>,
    private val currentPreferences: RomPreferences?,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        // Resolved once before the loop, so every variant entry shares the same template.
        val command = selectedEmulator?.commands?.firstOrNull()?.command ?: currentCommand
        // An empty package list adds no entries to the submenu.
        emulatorPackagesForSelected.forEach { pkg ->
            subMenu.radio(
                id = "rom_emulator_variant_${pkg.hashCode()}",
                label = pkg,
                icon = Icons.Default.Android,
                isSelected = PackageCommandCheck(currentPreferences, pkg),
                onSelect = EmulatorVariantCommandAction(
                    commandTemplate = command,
                    pkg = pkg,
                    callbacks = callbacks,
                    rom = rom,
                    selectedEmulator = selectedEmulator
                )
            )
        }
    }
}
